/*
 * Writes FaceGate objects in a single native call that both starts and completes the put, then
 * stores the returned id back in the object.
 */
package com.quavivex.attendance.base.database.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class FaceGateCursor extends Cursor<FaceGate> {
    private static final FaceGate_.FaceGateIdGetter ID_GETTER = FaceGate_.__ID_GETTER;

    private final static int __ID_ip = FaceGate_.ip.id;
    private final static int __ID_port = FaceGate_.port.id;
    private final static int __ID_status = FaceGate_.status.id;

    public FaceGateCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FaceGate_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FaceGate entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(FaceGate entity) {
        // Id
        Long id = entity.id;
        String ip = entity.ip;
        // A null string gets property id 0 so its slot is skipped. With ip null and port "80",
        // only port's id 3 is sent.
        int __id1 = null != ip ? __ID_ip : 0;
        String port = entity.port;
        int __id2 = null != port ? __ID_port : 0;
        // Only two of the four string slots are used, and the rest pass 0 and null. Status is
        // always written because an int cannot be null. A null id goes out as 0 so that a new id
        // is assigned and written back below.
        long __assignedId = collect313311(cursor, null != id ? id.longValue() : 0, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, ip, __id2, port, 0, null, 0, null,
                __ID_status, entity.status, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);
        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<FaceGate> {
        @Override
        public Cursor<FaceGate> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new FaceGateCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
