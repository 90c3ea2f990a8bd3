/*
 * CustodyCursor writes Custody objects through one native call per put, then saves the babyList
 * relation.
 */
package com.quavivex.attendance.base.database.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class CustodyCursor extends Cursor<Custody> {
	static final class Factory implements CursorFactory<Custody> {
		@Override
		public Cursor<Custody> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
			return new CustodyCursor(tx, cursorHandle, boxStoreForEntities);
		}
	}

	private static final Custody_.CustodyIdGetter ID_GETTER = Custody_.__ID_GETTER;

	private final static int __ID_name = Custody_.name.id;
	private final static int __ID_head = Custody_.head.id;
	private final static int __ID_relation = Custody_.relation.id;
	private final static int __ID_card = Custody_.card.id;

	public CustodyCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, Custody_.__INSTANCE, boxStore);
	}

	@Override
	public final long getId(Custody entity) {
		return ID_GETTER.getId(entity);
	}

	@Override
	public final long put(Custody entity) {
		Long id = entity.id;
		String name = entity.name;
		int __id1 = name != null ? __ID_name : 0;
		String head = entity.head;
		int __id2 = head != null ? __ID_head : 0;
		String relation = entity.relation;
		int __id3 = relation != null ? __ID_relation : 0;
		String card = entity.card;
		int __id4 = card != null ? __ID_card : 0;
		// All four fields are strings, so one collect400000 with flag 3 carries them all. Unlike
		// BabyCursor, the id goes into this call directly, and 0 for a null id lets the store
		// assign one.
		long __assignedId = collect400000(cursor, id != null ? id : 0, 3, __id1, name, __id2, head, __id3, relation, __id4, card);
		entity.id = __assignedId;
		// The assigned id must be set before the relation is applied, since its rows point at this
		// custodian. The attached store serves later lazy loads of babyList.
		attachEntity(entity);
		checkApplyToManyToDb(entity.babyList, Baby.class);
		return __assignedId;
	}

	private void attachEntity(Custody entity) {
		entity.__boxStore = boxStoreForEntities;
	}
}
