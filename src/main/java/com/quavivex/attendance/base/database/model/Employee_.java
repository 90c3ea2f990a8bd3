/*
 * Describes the Employee entity to ObjectBox: entity id 6, six properties, and the id getter and
 * cursor factory that the store uses to read ids and to create EmployeeCursor instances. Each
 * getter returns one of the static fields, so every caller gets the same shared objects.
 */
package com.quavivex.attendance.base.database.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Employee_ implements EntityInfo<Employee> {

    public static final String __DB_NAME = "Employee";
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "Employee";

    public static final Class<Employee> __ENTITY_CLASS = Employee.class;
    public static final CursorFactory<Employee> __CURSOR_FACTORY = new EmployeeCursor.Factory();

    static final EmployeeIdGetter __ID_GETTER = new EmployeeIdGetter();

    /**
     * This must stay above the Property fields that pass it in. Java runs static initializers in
     * textual order, so moving it below them would hand them null.
     */
    public final static Employee_ __INSTANCE = new Employee_();

    /**
     * The third argument is the property id used when writing, for example name 2 and role 6.
     * These ids match the ones MyObjectBox declares for Employee, and EmployeeCursor reads them
     * from here. The trailing true marks id as the id property.
     */
    public final static Property<Employee> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public final static Property<Employee> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public final static Property<Employee> head = new Property<>(__INSTANCE, 2, 3, String.class, "head");
    public final static Property<Employee> card = new Property<>(__INSTANCE, 3, 4, String.class, "card");
    public final static Property<Employee> sex = new Property<>(__INSTANCE, 4, 5, int.class, "sex");
    public final static Property<Employee> role = new Property<>(__INSTANCE, 5, 6, String.class, "role");

    /**
     * The properties are listed in the order of their second constructor argument, 0 to 5.
     */
    public final static Property<Employee>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            head,
            card,
            sex,
            role
    };

    public final static Property<Employee> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<Employee> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<Employee>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Employee> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Employee> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Employee> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    static final class EmployeeIdGetter implements IdGetter<Employee> {
        @Override
        public long getId(Employee object) {
            Long id = object.id;
            return null != id ? id : 0;
        }
    }
}
