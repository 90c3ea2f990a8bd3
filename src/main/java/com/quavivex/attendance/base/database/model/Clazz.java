/*
 * Clazz is a school class record read from JSON, where class_id and is_hall_night fill id and
 * nightStudy, and it is stored through ClazzCursor.
 */
package com.quavivex.attendance.base.database.model;

import com.alibaba.fastjson.annotation.JSONField;

public class Clazz {
	@JSONField(name = "class_id")
	public Long id;

	public String name;

	@JSONField(name = "is_hall_night")
	public Integer nightStudy;

	@Override
	public String toString() {
		return "Clazz{" +
				"id=" + id +
				", name='" + name + '\'' +
				", nightStudy=" + nightStudy +
				'}';
	}
}
