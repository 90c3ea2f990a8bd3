/*
 * Custody_ is the ObjectBox metadata for Custody: entity id 2, five properties with model ids 1 to
 * 5, the cursor factory, an id getter and the inverse view of the Baby-to-Custody relation.
 */
package com.quavivex.attendance.base.database.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class Custody_ implements EntityInfo<Custody> {
	public static final String __DB_NAME = "Custody";

	public static final int __ENTITY_ID = 2;

	public static final String __ENTITY_NAME = "Custody";

	public static final Class<Custody> __ENTITY_CLASS = Custody.class;

	public static final CursorFactory<Custody> __CURSOR_FACTORY = new CustodyCursor.Factory();

	static final CustodyIdGetter __ID_GETTER = new CustodyIdGetter();

	public final static Custody_ __INSTANCE = new Custody_();

	public final static Property<Custody> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

	public final static Property<Custody> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

	public final static Property<Custody> head = new Property<>(__INSTANCE, 2, 3, String.class, "head");

	public final static Property<Custody> relation = new Property<>(__INSTANCE, 3, 4, String.class, "relation");

	public final static Property<Custody> card = new Property<>(__INSTANCE, 4, 5, String.class, "card");

	@SuppressWarnings("unchecked")
	public final static Property<Custody>[] __ALL_PROPERTIES = new Property[]{
			id,
			name,
			head,
			relation,
			card
	};

	/**
	 * CustodyIdGetter reads this id property, and a null value counts as 0.
	 */
	public final static Property<Custody> __ID_PROPERTY = id;

	/**
	 * Takes two getters, one for Custody.babyList and one for Baby.custodyList, plus the same
	 * relation id 2 as Baby_.custodyList, so both lists are views of one set of links.
	 */
	public final static RelationInfo<Custody, Baby> babyList = new RelationInfo<>(__INSTANCE,
			Baby_.__INSTANCE,
			new ToManyGetter<Custody, Baby>() {
				@Override
				public List<Baby> getToMany(Custody entity) {
					return entity.babyList;
				}
			}, new ToManyGetter<Baby, Custody>() {
		@Override
		public List<Custody> getToMany(Baby entity) {
			return entity.custodyList;
		}
	}
			, 2
	);

	@Override
	public String getEntityName() {
		return __ENTITY_NAME;
	}

	@Override
	public int getEntityId() {
		return __ENTITY_ID;
	}

	@Override
	public Class<Custody> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public String getDbName() {
		return __DB_NAME;
	}

	@Override
	public Property<Custody>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public Property<Custody> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter<Custody> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public CursorFactory<Custody> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	/**
	 * Maps a null id to 0 so the store treats the custodian as new.
	 */
	static final class CustodyIdGetter implements IdGetter<Custody> {
		@Override
		public long getId(Custody object) {
			Long id = object.id;
			return id != null ? id : 0;
		}
	}
}
