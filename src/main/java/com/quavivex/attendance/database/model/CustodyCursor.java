/*
 * Writes a Custody with its four string fields (name, head, relation and card) in a single
 * collect400000 call that both opens and completes the put. It then stores the returned id on the
 * entity, attaches the store, and saves pending changes of the babyList relation.
 */
package com.quavivex.attendance.database.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class CustodyCursor extends Cursor<Custody> {
    private final static Custody_.CustodyIdGetter ID_GETTER = Custody_.__ID_GETTER;
    private final static int __ID_name = Custody_.name.id;
    private final static int __ID_head = Custody_.head.id;
    private final static int __ID_relation = Custody_.relation.id;
    private final static int __ID_card = Custody_.card.id;

    public CustodyCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Custody_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Custody entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Custody entity) {
        Long id = entity.id;
        String name = entity.name;
        // Null strings get slot id 0 and are skipped rather than written.
        int __id1 = name != null ? __ID_name : 0;
        String head = entity.head;
        int __id2 = head != null ? __ID_head : 0;
        String relation = entity.relation;
        int __id4 = relation != null ? __ID_relation : 0;
        String card = entity.card;
        int __id5 = card != null ? __ID_card : 0;
        // Four string slots are all this call needs, so no further chunks follow. A null id
        // becomes 0, which means a new object.
        long __insertedId = collect400000(this.cursor, id != null ? id : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, name, __id2, head, __id4, relation, __id5, card);
        entity.id = __insertedId;
        // As in BabyCursor, the store is attached before checkApplyToManyToDb, so babyList is
        // saved with the store already set.
        attachEntity(entity);
        checkApplyToManyToDb(entity.babyList, Baby.class);
        return __insertedId;
    }

    private void attachEntity(Custody entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<Custody> {
        @Override
        public Cursor<Custody> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CustodyCursor(tx, cursor, boxStore);
        }
    }
}
