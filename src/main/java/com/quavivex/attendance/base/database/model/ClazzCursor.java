/*
 * ClazzCursor writes Clazz objects in a single native call per put, and Clazz_ supplies its
 * factory and property ids.
 */
package com.quavivex.attendance.base.database.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ClazzCursor extends Cursor<Clazz> {
	static final class Factory implements CursorFactory<Clazz> {
		@Override
		public Cursor<Clazz> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
			return new ClazzCursor(tx, cursorHandle, boxStoreForEntities);
		}
	}

	private static final Clazz_.ClazzIdGetter ID_GETTER = Clazz_.__ID_GETTER;

	private final static int __ID_name = Clazz_.name.id;
	private final static int __ID_nightStudy = Clazz_.nightStudy.id;

	public ClazzCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, Clazz_.__INSTANCE, boxStore);
	}

	@Override
	public final long getId(Clazz entity) {
		return ID_GETTER.getId(entity);
	}

	@Override
	public final long put(Clazz entity) {
		Long id = entity.id;
		String name = entity.name;
		int __id1 = name != null ? __ID_name : 0;
		Integer nightStudy = entity.nightStudy;
		int __id2 = nightStudy != null ? __ID_nightStudy : 0;
		// Flag 3 starts and completes the put in one call. name takes the first string slot and
		// nightStudy the first long slot, and a null in either drops its slot through id 0. An id
		// of 0 lets the store assign one, which is then written back to entity.id.
		long __assignedId = collect313311(cursor, id != null ? id : 0, 3, __id1, name, 0, null, 0, null, 0, null, __id2, __id2 != 0 ? nightStudy : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
		entity.id = __assignedId;
		return __assignedId;
	}
}
