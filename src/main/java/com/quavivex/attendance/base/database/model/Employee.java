/*
 * Employee is a staff record parsed from JSON, with user_id and role_name mapped to id and role.
 */
package com.quavivex.attendance.base.database.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 员工
 */
public class Employee {

    @JSONField(name = "user_id")
    public Long id;

    public String name;

    public String head;

    public String card;

    /**
     * A primitive, so a missing sex key leaves 0 rather than null.
     */
    public int sex;

    @JSONField(name = "role_name")
    public String role;   //角色

    @Override
    public String toString() {
        return "Employee{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", head='" + head + '\'' +
                ", card='" + card + '\'' +
                ", sex=" + sex +
                ", role='" + role + '\'' +
                '}';
    }
}
