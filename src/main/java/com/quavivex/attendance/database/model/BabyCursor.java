/*
 * Writes a Baby into the ObjectBox store by passing its fields to native collect calls, in a chain
 * that opens with PUT_FLAG_FIRST and closes with PUT_FLAG_COMPLETE. Property ids come from Baby_,
 * where a property's position and id can differ. After the write, put stores the returned id on
 * the entity, attaches the store and saves pending custodyList changes. Baby_ creates instances
 * through the nested Factory.
 */
package com.quavivex.attendance.database.model;

import com.quavivex.attendance.database.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class BabyCursor extends Cursor<Baby> {
    /**
     * These are cached from Baby_ so each put reads plain ints. They are model ids, not positions:
     * busType is 13 though it is the fifth property.
     */
    private final static Baby_.BabyIdGetter ID_GETTER = Baby_.__ID_GETTER;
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
    private final static int __ID_shuttleStatus = Baby_.shuttleStatus.id;
    /**
     * Turns the pickCards list into the String value that Baby_ declares for that property. There
     * is one converter per cursor.
     */
    private final ListStringConverter pickCardsConverter = new ListStringConverter();

    public BabyCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Baby_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Baby entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Baby entity) {
        String name = entity.name;
        // A slot id of 0 makes the collect call skip the value, so a null name is left unset
        // instead of written.
        int __id1 = name != null ? __ID_name : 0;
        String head = entity.head;
        int __id2 = head != null ? __ID_head : 0;
        String card = entity.card;
        int __id7 = card != null ? __ID_card : 0;
        String pickCard = entity.pickCard;
        int __id8 = pickCard != null ? __ID_pickCard : 0;
        // Properties are written in several chunks; the last call completes the put and returns the id
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id1, name, __id2, head, __id7, card, __id8, pickCard);
        List<String> pickCards = entity.pickCards;
        int __id9 = pickCards != null ? __ID_pickCards : 0;
        Long classId = entity.classId;
        int __id6 = classId != null ? __ID_classId : 0;
        Integer type = entity.type;
        int __id4 = type != null ? __ID_type : 0;
        Integer busType = entity.busType;
        int __id13 = busType != null ? __ID_busType : 0;
        Integer sex = entity.sex;
        int __id5 = sex != null ? __ID_sex : 0;
        // Boxed fields follow the same null-to-0 rule, and the converter runs only for a non-null
        // list. lastTimestamp and status are primitives, so their real ids are always passed.
        collect313311(this.cursor, 0, 0, __id9, __id9 != 0 ? pickCardsConverter.convertToDatabaseValue(pickCards) : null, 0, null, 0, null, 0, null, __id6, __id6 != 0 ? classId : 0, __ID_lastTimestamp, entity.lastTimestamp, __id4, __id4 != 0 ? type : 0, __id13, __id13 != 0 ? busType : 0, __id5, __id5 != 0 ? sex : 0, __ID_status, entity.status, 0, 0, 0, 0);
        Long id = entity.id;
        // A null id is sent as 0, which ObjectBox treats as a new object and gives a fresh id. The
        // returned id is copied to the entity on the next line.
        long __insertedId = collect004000(this.cursor, id != null ? id : 0, PUT_FLAG_COMPLETE, __ID_shuttleStatus, entity.shuttleStatus, 0, 0, 0, 0, 0, 0);
        entity.id = __insertedId;
        // The store is attached first. Then checkApplyToManyToDb writes any changes queued on
        // custodyList as part of this same put.
        attachEntity(entity);
        checkApplyToManyToDb(entity.custodyList, Custody.class);
        return __insertedId;
    }

    private void attachEntity(Baby entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<Baby> {
        @Override
        public Cursor<Baby> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BabyCursor(tx, cursor, boxStore);
        }
    }
}
