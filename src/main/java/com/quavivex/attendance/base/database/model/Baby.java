/*
 * Baby holds one child record as parsed from JSON by fastjson and stored through ObjectBox, with
 * JSON keys mapped by the JSONField names. Its custodian links live in custodyList, a ToMany that
 * BabyCursor saves along with the entity. custodys is a plain list that is not among the stored
 * properties in Baby_.
 */
package com.quavivex.attendance.base.database.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavivex.attendance.base.database.DBHelper;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;

import java.util.List;
import java.util.Objects;

/**
 * 孩子
 */
public class Baby {

    @JSONField(name = "baby_id")
    public Long id;
    public String name;
    public String head;
    @JSONField(name = "stay_type")
    public Integer type;
    @JSONField(name = "bus_type")
    public Integer busType = 0;

    public Integer sex;

    @JSONField(name = "class_id")
    public Long classId;
    /**
     * Not a stored property; getClazz fills it on demand from classId.
     */
    private Clazz clazz;

    public String card;

    @JSONField(name = "pick_card")
    public String pickCard;

    @JSONField(name = "pick_cards")
    public List<String> pickCards; // 多张可接小孩卡卡号

    public long lastTimestamp;

    public int status;

    /**
     * Excluded from JSON in both directions; its contents persist through relation 2 declared in
     * Baby_.
     */
    @JSONField(deserialize = false, serialize = false)
    public ToMany<Custody> custodyList = new ToMany<>(this, Baby_.custodyList);

    public List<Custody> custodys;  // 监护人列表

    /**
     * Set by BabyCursor on each put so the ToMany can reach the store afterwards.
     */
    transient BoxStore __boxStore;

    /**
     * Loads once and caches the result. When classId is set but the box has no such Clazz, get
     * yields null, so the lookup repeats on the next call.
     */
    public Clazz getClazz() {
        if (clazz == null && classId != null){
            clazz = DBHelper.get().getBox(Clazz.class).get(classId);
        }
        return clazz;
    }

    /**
     * Equality rests on id alone, so two unsaved babies with null ids compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Baby)) return false;
        Baby baby = (Baby) o;
        return Objects.equals(id, baby.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "Baby{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", head='" + head + '\'' +
                ", type=" + type +
                ", sex=" + sex +
                ", classId=" + classId +
                ", card='" + card + '\'' +
                ", pickCard='" + pickCard + '\'' +
                ", pickCards=" + pickCards +
                ", lastTimestamp=" + lastTimestamp +
                '}';
    }
}
