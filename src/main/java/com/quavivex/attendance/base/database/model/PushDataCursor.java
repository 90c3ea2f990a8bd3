/*
 * Writes PushData objects in one native call. Each nullable field is sent with property id 0 when
 * null, so that it is skipped. The primitive fields are always written, and the id the store
 * returns is copied back into the object.
 */
package com.quavivex.attendance.base.database.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PushDataCursor extends Cursor<PushData> {
    private static final PushData_.PushDataIdGetter ID_GETTER = PushData_.__ID_GETTER;

    private final static int __ID_babyId = PushData_.babyId.id;
    private final static int __ID_card = PushData_.card.id;
    private final static int __ID_status = PushData_.status.id;
    private final static int __ID_exceptionCode = PushData_.exceptionCode.id;
    private final static int __ID_sendTime = PushData_.sendTime.id;
    private final static int __ID_type = PushData_.type.id;

    public PushDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PushData_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PushData entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PushData entity) {
        // Id
        Long id = entity.id;
        String card = entity.card;
        int __id1 = null != card ? __ID_card : 0;

        Long babyId = entity.babyId;
        // For example, babyId null and sendTime 1000 give slot ids 0 and 6. Only sendTime is then
        // written.
        int __id2 = null != babyId ? __ID_babyId : 0;
        Long sendTime = entity.sendTime;
        int __id3 = null != sendTime ? __ID_sendTime : 0;
        Integer status = entity.status;
        int __id4 = null != status ? __ID_status : 0;

        // Each boxed value is read only when its id is non-zero. A null Long or Integer is
        // therefore never unboxed and cannot throw NullPointerException. exceptionCode and type go
        // in with fixed ids, and the unused string, long and floating-point slots pass 0 or null.
        long __insertedId = collect313311(cursor, null != id ? id.longValue() : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, card, 0, null, 0, null, 0, null,
                __id2, __id2 != 0 ? babyId : 0,
                __id3, __id3 != 0 ? sendTime : 0,
                __id4, __id4 != 0 ? status : 0, __ID_exceptionCode,
                entity.exceptionCode, __ID_type, entity.type, 0,
                0, 0, 0.0F, 0, 0.0);
        // Writing the id back lets a later put of the same object replace the stored record rather
        // than add a new one.
        entity.id = __insertedId;
        return __insertedId;
    }

    static final class Factory implements CursorFactory<PushData> {
        @Override
        public Cursor<PushData> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new PushDataCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
