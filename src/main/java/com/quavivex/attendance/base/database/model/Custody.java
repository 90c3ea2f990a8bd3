/*
 * Custody is a custodian record from JSON, with user_id and pickup_card mapped to id and card, and
 * it is stored by CustodyCursor.
 */
package com.quavivex.attendance.base.database.model;

import com.alibaba.fastjson.annotation.JSONField;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;

/**
 * 监护人
 */
public class Custody {

    @JSONField(name = "user_id")
    public Long id;

    public String name;

    public String head;

    public String relation;  // 关系

    @JSONField(name = "pickup_card")
    public String card;

    /**
     * Excluded from JSON; holds the babies linked through relation 2, the other side of
     * Baby.custodyList.
     */
    @JSONField(deserialize = false, serialize = false)
    public ToMany<Baby> babyList = new ToMany<>(this, Custody_.babyList);

    transient BoxStore __boxStore;

    @Override
    public String toString() {
        return "Custody{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", head='" + head + '\'' +
                ", relation='" + relation + '\'' +
                ", card='" + card + '\'' +
                '}';
    }
}
