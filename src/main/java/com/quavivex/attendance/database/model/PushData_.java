/*
 * Describes the PushData entity to ObjectBox: its names, its entity id, the seven property
 * descriptors used to build queries, and the cursor factory and id getter the store uses to read
 * and write objects. Each Property records its ordinal within the entity and its property id. The
 * EntityInfo getters just hand back these static constants.
 */
package com.quavivex.attendance.database.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PushData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PushData_ implements EntityInfo<PushData> {

    public static final String __DB_NAME = "PushData";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "PushData";

    public static final Class<PushData> __ENTITY_CLASS = PushData.class;

    public static final CursorFactory<PushData> __CURSOR_FACTORY = new PushDataCursor.Factory();

    @Internal
    static final PushDataIdGetter __ID_GETTER = new PushDataIdGetter();
    /**
     * Must stay declared above the Property fields, because static initializers run top to bottom
     * and each new Property below would otherwise receive a null __INSTANCE.
     */
    public final static PushData_ __INSTANCE = new PushData_();

    /**
     * The arguments are the owning entity, the ordinal, the property id, the Java type and the
     * name; true marks this as the id property, and the last "id" is its database name.
     */
    public final static Property<PushData> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<PushData> babyId = new Property<>(__INSTANCE, 1, 2, Long.class, "babyId");

    public final static Property<PushData> card = new Property<>(__INSTANCE, 2, 3, String.class, "card");

    public final static Property<PushData> status = new Property<>(__INSTANCE, 3, 4, Integer.class, "status");

    public final static Property<PushData> exceptionCode = new Property<>(__INSTANCE, 4, 5, int.class, "exceptionCode");

    public final static Property<PushData> sendTime = new Property<>(__INSTANCE, 5, 6, Long.class, "sendTime");

    public final static Property<PushData> type = new Property<>(__INSTANCE, 6, 7, int.class, "type");

    /**
     * Each property's index in this array equals its ordinal, from 0 for id to 6 for type, so a
     * new property needs both to stay in step.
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

    @Internal
    static final class PushDataIdGetter implements IdGetter<PushData> {
        @Override
        public long getId(PushData object) {
            // A null id becomes 0, which ObjectBox treats as an object not yet stored; an object
            // with id 7 returns 7.
            Long id = object.id;
            return id != null ? id : 0;
        }
    }
}
