/*
 * Describes the PushData entity to ObjectBox: entity id 5, seven properties, and the id getter and
 * cursor factory the store uses. PushDataCursor reads its property ids from the Property fields
 * here, so changing an id here changes what it writes. The ids must also stay equal to those that
 * MyObjectBox encodes for PushData.
 */
package com.quavivex.attendance.base.database.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class PushData_ implements EntityInfo<PushData> {

    public static final String __DB_NAME = "PushData";
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "PushData";

    public static final Class<PushData> __ENTITY_CLASS = PushData.class;
    public static final CursorFactory<PushData> __CURSOR_FACTORY = new PushDataCursor.Factory();

    static final PushDataIdGetter __ID_GETTER = new PushDataIdGetter();

    /**
     * This must precede the Property fields, which receive it as their entity. Static initializers
     * run in textual order, so moving it down would give them null.
     */
    public final static PushData_ __INSTANCE = new PushData_();

    public final static Property<PushData> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    /**
     * babyId, status and sendTime use boxed types such as Long.class and Integer.class because the
     * fields can be null. exceptionCode and type use int.class and are never null.
     */
    public final static Property<PushData> babyId = new Property<>(__INSTANCE, 1, 2, Long.class, "babyId");
    public final static Property<PushData> card = new Property<>(__INSTANCE, 2, 3, String.class, "card");
    public final static Property<PushData> status = new Property<>(__INSTANCE, 3, 4, Integer.class, "status");
    public final static Property<PushData> exceptionCode = new Property<>(__INSTANCE, 4, 5, int.class, "exceptionCode");
    public final static Property<PushData> sendTime = new Property<>(__INSTANCE, 5, 6, Long.class, "sendTime");
    public final static Property<PushData> type = new Property<>(__INSTANCE, 6, 7, int.class, "type");

    /**
     * The properties are listed by their second constructor argument, 0 to 6.
     */
    public final static Property<PushData>[] __ALL_PROPERTIES = new Property[]{
            id,
            babyId,
            card,
            status,
            exceptionCode,
            sendTime,
            type
    };

    public final static Property<PushData> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<PushData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PushData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PushData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PushData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PushData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    static final class PushDataIdGetter implements IdGetter<PushData> {
        @Override
        public long getId(PushData object) {
            Long id = object.id;
            // A null id becomes 0, matching the 0 that PushDataCursor.put sends for a PushData
            // whose id is null.
            return null != id ? id : 0;
        }
    }
}
