/*
 * Writes Employee objects to the ObjectBox store. The factory builds one EmployeeCursor per
 * transaction, and put sends the fields to the native cursor as pairs of property id and value,
 * then copies the returned id back into the object.
 */
package com.quavivex.attendance.base.database.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class EmployeeCursor extends Cursor<Employee> {
    private static final Employee_.EmployeeIdGetter ID_GETTER = Employee_.__ID_GETTER;

    private final static int __ID_name = Employee_.name.id;
    private final static int __ID_head = Employee_.head.id;
    private final static int __ID_card = Employee_.card.id;
    private final static int __ID_sex = Employee_.sex.id;
    private final static int __ID_role = Employee_.role.id;

    public EmployeeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Employee_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Employee entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Employee entity) {
        String name = entity.name;
        // A null string is sent with property id 0 so that its slot is skipped. For example, name
        // "Ann" with head null sends id 2 for name and 0 for head.
        int __id1 = null != name ? __ID_name : 0;
        String head = entity.head;
        int __id2 = null != head ? __ID_head : 0;
        String card = entity.card;
        int __id3 = null != card ? __ID_card : 0;
        String role = entity.role;
        int __id5 = null != role ? __ID_role : 0;

        // The strings go in a first call flagged FIRST, and the put only ends with the call
        // flagged COMPLETE, so these two calls must stay in this order.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, name, __id2, head, __id3, card, __id5, role);

        // Id
        Long id = entity.id;

        // A null id is sent as 0 so the store assigns a new one. Writing the returned id back lets
        // a later put of the same object update it rather than insert it again.
        long __insertedId = collect004000(cursor, null != id ? id.longValue() : 0, PUT_FLAG_COMPLETE,
                __ID_sex, entity.sex, 0, 0, 0, 0, 0, 0);
        entity.id = __insertedId;
        return __insertedId;
    }
    static final class Factory implements CursorFactory<Employee> {
        @Override
        public Cursor<Employee> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new EmployeeCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
