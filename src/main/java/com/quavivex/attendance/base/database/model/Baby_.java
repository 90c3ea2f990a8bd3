/*
 * Baby_ is the ObjectBox metadata for Baby: its entity id, property descriptors, id getter, cursor
 * factory and the relation to Custody. BabyCursor reads its property ids from here, and the
 * Property fields can name columns in queries.
 */
package com.quavivex.attendance.base.database.model;

import com.quavivex.attendance.base.database.ListStringConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class Baby_ implements EntityInfo<Baby> {
	public static final String __DB_NAME = "Baby";

	/**
	 * Entity ids 4, 3 and 2 for Baby, Clazz and Custody must match the stored model.
	 */
	public static final int __ENTITY_ID = 4;

	public static final String __ENTITY_NAME = "Baby";

	public static final Class<Baby> __ENTITY_CLASS = Baby.class;

	public static final CursorFactory<Baby> __CURSOR_FACTORY = new BabyCursor.Factory();

	static final BabyIdGetter __ID_GETTER = new BabyIdGetter();

	public final static Baby_ __INSTANCE = new Baby_();

	/**
	 * The arguments are ordinal, model property id, type and name, then for id the id flag and the
	 * db name. The cursor tags values with the model id, not the ordinal.
	 */
	public final static Property<Baby> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

	public final static Property<Baby> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

	public final static Property<Baby> head = new Property<>(__INSTANCE, 2, 3, String.class, "head");

	public final static Property<Baby> type = new Property<>(__INSTANCE, 3, 4, Integer.class, "type");

	/**
	 * busType sits fourth in order but carries model id 13. lastTimestamp and status carry 11 and
	 * 12, and no property here uses 10.
	 */
	public final static Property<Baby> busType = new Property<>(__INSTANCE, 4, 13, Integer.class, "busType");

	public final static Property<Baby> sex = new Property<>(__INSTANCE, 5, 5, Integer.class, "sex");

	public final static Property<Baby> classId = new Property<>(__INSTANCE, 6, 6, Long.class, "classId");

	public final static Property<Baby> card = new Property<>(__INSTANCE, 7, 7, String.class, "card");

	public final static Property<Baby> pickCard = new Property<>(__INSTANCE, 8, 8, String.class, "pickCard");

	/**
	 * Stored as a String column, with ListStringConverter converting to and from the List<String>
	 * field.
	 */
	public final static Property<Baby> pickCards = new Property<>(__INSTANCE, 9, 9, String.class, "pickCards", false,
			"pickCards", ListStringConverter.class, List.class);

	public final static Property<Baby> lastTimestamp = new Property<>(__INSTANCE, 10, 11, Long.TYPE, "lastTimestamp");

	public final static Property<Baby> status = new Property<>(__INSTANCE, 11, 12, Integer.TYPE, "status");

	@SuppressWarnings("unchecked")
	public final static Property<Baby>[] __ALL_PROPERTIES = new Property[]{
			id,
			name,
			head,
			type,
			busType,
			sex,
			classId,
			card,
			pickCard,
			pickCards,
			lastTimestamp,
			status
	};

	public final static Property<Baby> __ID_PROPERTY = id;

	/**
	 * Relation 2 from Baby to Custody; Custody_.babyList describes the same relation from the
	 * other side.
	 */
	public final static RelationInfo<Baby, Custody> custodyList = new RelationInfo<>(__INSTANCE,
			Custody_.__INSTANCE,
			new ToManyGetter<Baby, Custody>() {
				@Override
				public List<Custody> getToMany(Baby entity) {
					return entity.custodyList;
				}
			}, 2);

	@Override
	public String getEntityName() {
		return __ENTITY_NAME;
	}

	@Override
	public int getEntityId() {
		return __ENTITY_ID;
	}

	@Override
	public Class<Baby> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public String getDbName() {
		return __DB_NAME;
	}

	@Override
	public Property<Baby>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public Property<Baby> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter<Baby> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<Baby> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	/**
	 * A null id reads as 0, which ObjectBox treats as an object not yet stored.
	 */
	static final class BabyIdGetter implements IdGetter<Baby> {
		@Override
		public long getId(Baby object) {
			Long id = object.id;
			return id != null ? id : 0;
		}
	}
}
