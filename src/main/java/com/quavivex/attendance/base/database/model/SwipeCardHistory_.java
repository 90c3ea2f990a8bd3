/*
 * Describes SwipeCardHistory to the store: its name and entity id, one Property per field with
 * ordinal, id and Java type, the id property, the cursor factory and an id getter. The getters
 * hand back these shared statics, and SwipeCardHistoryCursor reads the property ids from here to
 * label each value it writes.
 */
package com.quavivex.attendance.base.database.model;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "SwipeCardHistory". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SwipeCardHistory_ implements EntityInfo<SwipeCardHistory> {

    public static final String __ENTITY_NAME = "SwipeCardHistory";
    /**
     * This is the entity id reported by getEntityId; property ids are numbered separately, from 1.
     */
    public static final int __ENTITY_ID = 1;
    public static final Class<SwipeCardHistory> __ENTITY_CLASS = SwipeCardHistory.class;
    public static final String __DB_NAME = "SwipeCardHistory";

    public final static CursorFactory<SwipeCardHistory> __CURSOR_FACTORY = new SwipeCardHistoryCursor.CursorFactory();
    static final SwipeCardHistoryIdGetter __ID_GETTER = new SwipeCardHistoryIdGetter();

    /**
     * Must stay above the Property fields, which pass __INSTANCE when built; static fields start
     * in text order, so moving it below would hand them null.
     */
    public final static SwipeCardHistory_ __INSTANCE = new SwipeCardHistory_();

    /**
     * The arguments are ordinal, property id, type, field name, whether it is the id, and DB name;
     * only this property passes true.
     */
    public final static io.objectbox.Property<SwipeCardHistory> id =
            new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    /**
     * Property ids run one above the ordinal, so babyId has ordinal 1 and id 2, the value the
     * cursor keeps as __ID_babyId.
     */
    public final static io.objectbox.Property<SwipeCardHistory> babyId =
            new io.objectbox.Property<>(__INSTANCE, 1, 2, Long.class, "babyId");

    public final static io.objectbox.Property<SwipeCardHistory> babyName =
            new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "babyName");

    public final static io.objectbox.Property<SwipeCardHistory> classId =
            new io.objectbox.Property<>(__INSTANCE, 3, 4, Long.class, "classId");

    public final static io.objectbox.Property<SwipeCardHistory> className =
            new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "className");

    public final static io.objectbox.Property<SwipeCardHistory> status =
            new io.objectbox.Property<>(__INSTANCE, 5, 6, Integer.class, "status");

    public final static io.objectbox.Property<SwipeCardHistory> sendTime =
            new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "sendTime");

    public final static io.objectbox.Property<SwipeCardHistory> timeStamp =
            new io.objectbox.Property<>(__INSTANCE, 7, 8, Long.class, "timeStamp");

    public final static io.objectbox.Property<SwipeCardHistory> sendDate =
            new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "sendDate");

    /**
     * Listed in ordinal order, 0 to 8, so a property's ordinal is also its index here.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<SwipeCardHistory>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            babyId,
            babyName,
            classId,
            className,
            status,
            sendTime,
            timeStamp,
            sendDate
    };

    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<SwipeCardHistory> __ID_PROPERTY = id;

    @Override
    public Class<SwipeCardHistory> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public io.objectbox.Property<SwipeCardHistory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SwipeCardHistory> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<SwipeCardHistory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<SwipeCardHistory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Used by the cursor's getId, which reads an unsaved object's id as 0.
     */
    static final class SwipeCardHistoryIdGetter implements IdGetter<SwipeCardHistory> {
        @Override
        public long getId(SwipeCardHistory object) {
            Long id = object.id;
            // A null id becomes 0, matching what put sends for an object not yet stored.
            return id != null ? id : 0;
        }
    }

}
