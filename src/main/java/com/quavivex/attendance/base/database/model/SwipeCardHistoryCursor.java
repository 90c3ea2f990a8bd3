/*
 * Turns a SwipeCardHistory into the two native collect calls that store one record, skipping null
 * fields by pairing them with property id 0. Property ids and the id getter come from
 * SwipeCardHistory_, and the nested factory lets the store build one of these cursors for a given
 * transaction.
 */
package com.quavivex.attendance.base.database.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for entity "SwipeCardHistory".
 */
public final class SwipeCardHistoryCursor extends Cursor<SwipeCardHistory> {
    private static final SwipeCardHistory_.SwipeCardHistoryIdGetter ID_GETTER = SwipeCardHistory_.__ID_GETTER;

    /**
     * These ids are read once from the property table and name the column that each value in put
     * belongs to.
     */
    private final static int __ID_babyId = SwipeCardHistory_.babyId.id;
    private final static int __ID_babyName = SwipeCardHistory_.babyName.id;
    private final static int __ID_classId = SwipeCardHistory_.classId.id;
    private final static int __ID_className = SwipeCardHistory_.className.id;
    private final static int __ID_status = SwipeCardHistory_.status.id;
    private final static int __ID_sendTime = SwipeCardHistory_.sendTime.id;
    private final static int __ID_timeStamp = SwipeCardHistory_.timeStamp.id;
    private final static int __ID_sendDate = SwipeCardHistory_.sendDate.id;

    public SwipeCardHistoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SwipeCardHistory_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SwipeCardHistory entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the string properties first, then the numeric ones, and stores the assigned id in the entity.
     */
    @Override
    public final long put(SwipeCardHistory entity) {
        String babyName = entity.babyName;
        // For example, a null babyName yields id 0, so that slot is passed but not written.
        int __id4 = babyName != null ? __ID_babyName : 0;
        String className = entity.className;
        int __id5 = className != null ? __ID_className : 0;
        String sendTime = entity.sendTime;
        int __id7 = sendTime != null ? __ID_sendTime : 0;
        String sendDate = entity.sendDate;
        int __id9 = sendDate != null ? __ID_sendDate : 0;

        // Passes id 0 with flag 1; only the later call carries the entity id.
        collect400000(cursor, 0, 1, __id4, babyName, __id5, className, __id7, sendTime,
                __id9, sendDate);

        Long id = entity.id;
        Long babyId = entity.babyId;
        int __id1 = babyId != null ? __ID_babyId : 0;
        Long classId = entity.classId;
        int __id3 = classId != null ? __ID_classId : 0;
        Long timeStamp = entity.timeStamp;
        int __id8 = timeStamp != null ? __ID_timeStamp : 0;
        Integer status = entity.status;
        int __id6 = status != null ? __ID_status : 0;

        // A null id goes as 0 so the store picks one, while a set id, say 5, writes over record 5.
        // Null numbers pass property id 0 and value 0, as the strings did.
        long __assignedId = collect004000(cursor, id != null ? id : 0, 2,
                __id1, __id1 != 0 ? babyId : 0, __id3, __id3 != 0 ? classId : 0,
                __id8, __id8 != 0 ? timeStamp : 0,
                __id6, __id6 != 0 ? status : 0);
        // With the id written back, putting the same object again updates its record.
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class CursorFactory implements io.objectbox.internal.CursorFactory<SwipeCardHistory> {
        @Override
        public Cursor<SwipeCardHistory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SwipeCardHistoryCursor(tx, cursor, boxStore);
        }
    }
}
