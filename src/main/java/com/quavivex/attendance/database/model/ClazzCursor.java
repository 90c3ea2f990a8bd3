/*
 * Writes a Clazz, its name and nightStudy, in one collect call flagged both PUT_FLAG_FIRST and
 * PUT_FLAG_COMPLETE, then stores the returned id on the entity. No relation handling follows, so
 * unlike the Baby and Custody cursors it never attaches the store.
 */
package com.quavivex.attendance.database.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class ClazzCursor extends Cursor<Clazz> {
    private final static Clazz_.ClazzIdGetter ID_GETTER = Clazz_.__ID_GETTER;
    private final static int __ID_name = Clazz_.name.id;
    private final static int __ID_nightStudy = Clazz_.nightStudy.id;

    public ClazzCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Clazz_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Clazz entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Clazz entity) {
        Long id = entity.id;
        String name = entity.name;
        // A null field gets slot id 0 and its value is skipped. In that case the 0 sent for
        // nightStudy is only a placeholder.
        int __id1 = name != null ? __ID_name : 0;
        Integer nightStudy = entity.nightStudy;
        int __id2 = nightStudy != null ? __ID_nightStudy : 0;
        // Only one string slot and one integer slot are used, and an id of 0 asks for a new
        // object.
        long __insertedId = collect313311(this.cursor, id != null ? id : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, name, 0, null, 0, null, 0, null, __id2, __id2 != 0 ? nightStudy : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __insertedId;
        return __insertedId;
    }

    @Internal
    static final class Factory implements CursorFactory<Clazz> {
        @Override
        public Cursor<Clazz> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ClazzCursor(tx, cursor, boxStore);
        }
    }
}
