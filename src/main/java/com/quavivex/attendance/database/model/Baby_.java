/*
 * Describes the Baby entity to ObjectBox: entity id 4, thirteen properties with their positions
 * and model ids, how to read an object's id, the factory that builds BabyCursor, and a to-many
 * relation to Custody. BabyCursor reads its property ids here, so both must stay in step with the
 * stored model.
 */
package com.quavivex.attendance.database.model;

import com.quavivex.attendance.database.ListStringConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class Baby_ implements EntityInfo<Baby> {

    public final static Class<Baby> __ENTITY_CLASS = Baby.class;
    public final static String __DB_NAME = "Baby";
    public final static int __ENTITY_ID = 4;
    public final static String __ENTITY_NAME = "Baby";
    public final static CursorFactory<Baby> __CURSOR_FACTORY = new BabyCursor.Factory();
    @Internal
    final static BabyIdGetter __ID_GETTER = new BabyIdGetter();
    /**
     * Must be declared before the Property fields below, since each Property takes it as its owner
     * and static fields initialise in textual order.
     */
    public final static Baby_ __INSTANCE = new Baby_();
    /**
     * The arguments are the position in __ALL_PROPERTIES, the model id, the Java type and the
     * name, then whether it is the id and its database name.
     */
    public final static Property<Baby> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public final static Property<Baby> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public final static Property<Baby> head = new Property<>(__INSTANCE, 2, 3, String.class, "head");
    public final static Property<Baby> type = new Property<>(__INSTANCE, 3, 4, Integer.class, "type");
    /**
     * Position 4 but model id 13, so the two numbers are not interchangeable. lastTimestamp (10,
     * 11) and shuttleStatus (12, 14) also differ.
     */
    public final static Property<Baby> busType = new Property<>(__INSTANCE, 4, 13, Integer.class, "busType");
    public final static Property<Baby> sex = new Property<>(__INSTANCE, 5, 5, Integer.class, "sex");
    public final static Property<Baby> classId = new Property<>(__INSTANCE, 6, 6, Long.class, "classId");
    public final static Property<Baby> card = new Property<>(__INSTANCE, 7, 7, String.class, "card");
    public final static Property<Baby> pickCard = new Property<>(__INSTANCE, 8, 8, String.class, "pickCard");
    /**
     * Stored as a String but held on the entity as a List, with ListStringConverter converting in
     * both directions.
     */
    public final static Property<Baby> pickCards = new Property<>(__INSTANCE, 9, 9, String.class, "pickCards", false, "pickCards", ListStringConverter.class, List.class);
    public final static Property<Baby> lastTimestamp = new Property<>(__INSTANCE, 10, 11, long.class, "lastTimestamp");
    public final static Property<Baby> status = new Property<>(__INSTANCE, 11, 12, int.class, "status");
    public final static Property<Baby> shuttleStatus = new Property<>(__INSTANCE, 12, 14, int.class, "shuttleStatus");
    /**
     * The order must match each Property's position argument, 0 through 12.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Baby>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            head,
            type,
            busType,
            sex,
            classId,
            card,
            pickCard,
            pickCards,
            lastTimestamp,
            status,
            shuttleStatus
    };
    public final static Property<Baby> __ID_PROPERTY = id;
    public final static RelationInfo<Baby, Custody> custodyList;

    static {
        // Built in a static block once __INSTANCE exists. The getter hands ObjectBox the entity's
        // own custodyList, which BabyCursor applies on put.
        custodyList = new RelationInfo<>(__INSTANCE, Custody_.__INSTANCE, new ToManyGetter<Baby>() {
            @Override
            public List<Custody> getToMany(Baby entity) {
                return entity.custodyList;
            }
        }, 2);
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Baby> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Baby>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Baby> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Baby> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Baby> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class BabyIdGetter implements IdGetter<Baby> {
        @Override
        public long getId(Baby object) {
            // An unset id reads as 0, which marks the object as not yet stored.
            Long id = object.id;
            return id != null ? id : 0;
        }
    }
}
