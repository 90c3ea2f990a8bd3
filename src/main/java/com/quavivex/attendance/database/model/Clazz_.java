/*
 * Describes the Clazz entity to ObjectBox: entity id 3, three properties whose model ids are each
 * their position plus one, the id getter, and the factory that builds ClazzCursor.
 */
package com.quavivex.attendance.database.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Clazz_ implements EntityInfo<Clazz> {

    public final static Class<Clazz> __ENTITY_CLASS = Clazz.class;
    public final static String __DB_NAME = "Clazz";
    public final static int __ENTITY_ID = 3;
    public final static String __ENTITY_NAME = "Clazz";
    public final static CursorFactory<Clazz> __CURSOR_FACTORY = new ClazzCursor.Factory();
    @Internal
    final static ClazzIdGetter __ID_GETTER = new ClazzIdGetter();
    /**
     * Declared before the Property fields because each of them takes it as owner during static
     * initialisation.
     */
    public final static Clazz_ __INSTANCE = new Clazz_();
    public final static Property<Clazz> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public final static Property<Clazz> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    /**
     * nightStudy is a boxed Integer, so it can be absent, and ClazzCursor skips it when it is
     * null.
     */
    public final static Property<Clazz> nightStudy = new Property<>(__INSTANCE, 2, 3, Integer.class, "nightStudy");
    /**
     * Listed in position order 0 to 2, matching each Property's position argument.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Clazz>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            nightStudy
    };
    public final static Property<Clazz> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Clazz> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Clazz>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Clazz> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Clazz> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Clazz> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class ClazzIdGetter implements IdGetter<Clazz> {
        @Override
        public long getId(Clazz object) {
            // Returns 0 for an unsaved Clazz whose id is still null.
            Long id = object.id;
            return id != null ? id : 0;
        }
    }
}
