/*
 * Clazz_ is the ObjectBox metadata for Clazz: three properties with model ids 1 to 3, entity id 3,
 * the cursor factory and an id getter, with no relations.
 */
package com.quavivex.attendance.base.database.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Clazz_ implements EntityInfo<Clazz> {
	public static final String __DB_NAME = "Clazz";

	public static final int __ENTITY_ID = 3;

	public static final String __ENTITY_NAME = "Clazz";

	public static final Class<Clazz> __ENTITY_CLASS = Clazz.class;

	public static final CursorFactory<Clazz> __CURSOR_FACTORY = new ClazzCursor.Factory();

	static final ClazzIdGetter __ID_GETTER = new ClazzIdGetter();

	public final static Clazz_ __INSTANCE = new Clazz_();

	/**
	 * id is the id property, so a Clazz with a null id is saved as new.
	 */
	public final static Property<Clazz> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

	public final static Property<Clazz> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

	public final static Property<Clazz> nightStudy = new Property<>(__INSTANCE, 2, 3, Integer.class, "nightStudy");

	/**
	 * The order here follows the ordinals 0 to 2 given to each Property.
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

	/**
	 * Maps a null id to 0, so ClazzCursor and the box see an unsaved object.
	 */
	static final class ClazzIdGetter implements IdGetter<Clazz> {
		@Override
		public long getId(Clazz object) {
			Long id = object.id;
			return id != null ? id : 0;
		}
	}
}
