/*
 * Describes the FaceGate entity to ObjectBox: entity id 8, four properties, the id getter and the
 * factory that creates FaceGateCursor instances. The getters all return static fields, so the
 * store and FaceGateCursor share the same singletons and property ids.
 */
package com.quavivex.attendance.base.database.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class FaceGate_ implements EntityInfo<FaceGate> {

    public static final String __DB_NAME = "FaceGate";
    /**
     * This must equal the entity id MyObjectBox gives FaceGate, which is also the id it passes to
     * lastEntityId.
     */
    public static final int __ENTITY_ID = 8;
    public static final String __ENTITY_NAME = "FaceGate";

    public static final Class<FaceGate> __ENTITY_CLASS = FaceGate.class;
    public static final CursorFactory<FaceGate> __CURSOR_FACTORY = new FaceGateCursor.Factory();

    static final FaceGateIdGetter __ID_GETTER = new FaceGateIdGetter();

    /**
     * This must be declared before the Property fields, which take it as their first argument.
     * Static fields initialize in textual order, so declaring it later would leave them holding
     * null.
     */
    public final static FaceGate_ __INSTANCE = new FaceGate_();

    public final static Property<FaceGate> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    /**
     * ip, with property id 2, is the one FaceGate property that MyObjectBox indexes. Its id and
     * type here must match that declaration.
     */
    public final static Property<FaceGate> ip = new Property<>(__INSTANCE, 1, 2, String.class, "ip");
    public final static Property<FaceGate> port = new Property<>(__INSTANCE, 2, 3, String.class, "port");
    public final static Property<FaceGate> status = new Property<>(__INSTANCE, 3, 4, int.class, "status");

    /**
     * The properties are listed in the order of their second constructor argument, 0 to 3.
     */
    public final static Property<FaceGate>[] __ALL_PROPERTIES = new Property[]{
            id,
            ip,
            port,
            status
    };

    public final static Property<FaceGate> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<FaceGate> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<FaceGate>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FaceGate> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FaceGate> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FaceGate> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    static final class FaceGateIdGetter implements IdGetter<FaceGate> {
        @Override
        public long getId(FaceGate object) {
            // An unset id is returned as 0, the same value FaceGateCursor.put sends when the id is
            // null.
            Long id = object.id;
            return null != id ? id : 0;
        }
    }
}
