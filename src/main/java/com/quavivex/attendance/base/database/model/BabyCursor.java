/*
 * BabyCursor writes Baby objects into the ObjectBox store, and Baby_.__CURSOR_FACTORY creates it
 * through Factory for each transaction. Property ids are read once from Baby_ so the native
 * collect calls can tag each value. put also saves the custodyList relation and attaches the store
 * to the entity.
 */
package com.quavivex.attendance.base.database.model;

import com.quavivex.attendance.base.database.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class BabyCursor extends Cursor<Baby> {
	static final class Factory implements CursorFactory<Baby> {
		@Override
		public Cursor<Baby> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
			return new BabyCursor(tx, cursorHandle, boxStoreForEntities);
		}
	}

	private static final Baby_.BabyIdGetter ID_GETTER = Baby_.__ID_GETTER;

	private final static int __ID_name = Baby_.name.id;
	private final static int __ID_head = Baby_.head.id;
	private final static int __ID_type = Baby_.type.id;
	private final static int __ID_busType = Baby_.busType.id;
	private final static int __ID_sex = Baby_.sex.id;
	private final static int __ID_classId = Baby_.classId.id;
	private final static int __ID_card = Baby_.card.id;
	private final static int __ID_pickCard = Baby_.pickCard.id;
	private final static int __ID_pickCards = Baby_.pickCards.id;
	private final static int __ID_lastTimestamp = Baby_.lastTimestamp.id;
	private final static int __ID_status = Baby_.status.id;

	/**
	 * Turns the pickCards list into the single string column declared for it in Baby_.
	 */
	private final ListStringConverter pickCardsConverter = new ListStringConverter();

	public BabyCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, Baby_.__INSTANCE, boxStore);
	}

	@Override
	public final long getId(Baby entity) {
		return ID_GETTER.getId(entity);
	}

	@Override
	public final long put(Baby entity) {
		String name = entity.name;
		// A property id of 0 tells the collect call to skip that slot, which is how null fields
		// stay unwritten.
		int __id1 = name != null ? __ID_name : 0;
		String head = entity.head;
		int __id2 = head != null ? __ID_head : 0;
		String card = entity.card;
		int __id7 = card != null ? __ID_card : 0;
		String pickCard = entity.pickCard;
		int __id8 = pickCard != null ? __ID_pickCard : 0;
		// First of two native calls for one object: id 0 and flag 1 open the put and write the
		// four string fields.
		collect400000(cursor, 0, 1, __id1, name, __id2, head, __id7, card, __id8, pickCard);

		Long id = entity.id;
		List<String> pickCards = entity.pickCards;
		int __id9 = pickCards != null ? __ID_pickCards : 0;
		String pickCardsData = __id9 != 0 ? pickCardsConverter.convertToDatabaseValue(pickCards) : null;
		Long classId = entity.classId;
		int __id6 = classId != null ? __ID_classId : 0;
		Integer type = entity.type;
		int __id3 = type != null ? __ID_type : 0;
		Integer busType = entity.busType;
		int __id4 = busType != null ? __ID_busType : 0;
		Integer sex = entity.sex;
		int __id5 = sex != null ? __ID_sex : 0;
		// Completes the put with flag 2 and the real id, or 0 to have the store assign one. Slot
		// order is three strings, one byte array, three longs, three ints, one float and one
		// double. type goes in the third long slot because the three int slots carry busType, sex
		// and status. lastTimestamp and status are primitives and are always written.
		long __assignedId = collect313311(cursor, id != null ? id : 0, 2, __id9, pickCardsData, 0, null, 0, null, 0, null, __id6, __id6 != 0 ? classId : 0, __ID_lastTimestamp, entity.lastTimestamp, __id3, __id3 != 0 ? type : 0, __id4, __id4 != 0 ? busType : 0, __id5, __id5 != 0 ? sex : 0, __ID_status, entity.status, 0, 0, 0, 0);
		entity.id = __assignedId;

		// Runs after the id is known, because the relation rows need this id. The attached store
		// lets custodyList load lazily later.
		attachEntity(entity);
		// 保存与监护人的关联
		checkApplyToManyToDb(entity.custodyList, Custody.class);
		return __assignedId;
	}

	private void attachEntity(Baby entity) {
		entity.__boxStore = boxStoreForEntities;
	}
}
