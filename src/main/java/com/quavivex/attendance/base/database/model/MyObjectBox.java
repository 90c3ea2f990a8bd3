/*
 * Builds the store schema and returns a BoxStoreBuilder ready to open it. getModel encodes seven
 * entities into model bytes, including their ids, uids, properties, one index and one relation,
 * and builder registers the matching EntityInfo singleton for each entity. The ids here must agree
 * with those declared in the EntityInfo classes: Employee is entity 6, PushData entity 5 and
 * FaceGate entity 8 in both places.
 */
package com.quavivex.attendance.base.database.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

  /**
   * Every entity built in getModel has its EntityInfo registered here, in the same order. A new
   * entity needs both a build method and a line here.
   */
  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(Baby_.__INSTANCE);
    builder.entity(Clazz_.__INSTANCE);
    builder.entity(Custody_.__INSTANCE);
    builder.entity(Employee_.__INSTANCE);
    builder.entity(FaceGate_.__INSTANCE);
    builder.entity(PushData_.__INSTANCE);
    builder.entity(SwipeCardHistory_.__INSTANCE);
    return builder;
  }

  /**
   * The three last-id calls come before any entity is built. Each buildEntity method ends with
   * entityDone before the next one opens its entity, and build runs only after all of them.
   */
  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // Id 8 with this uid belongs to FaceGate, the highest of the seven entity ids:
    // SwipeCardHistory 1, Custody 2, Clazz 3, Baby 4, PushData 5, Employee 6, FaceGate 8.
    modelBuilder.lastEntityId(8, 4103015450006065489L);
    // This is the index declared on FaceGate's ip property.
    modelBuilder.lastIndexId(3, 5978403167175592493L);
    // This is Baby's custodyList relation, relation id 2.
    modelBuilder.lastRelationId(2, 5731220305788751088L);
    buildEntityBaby(modelBuilder);
    buildEntityClazz(modelBuilder);
    buildEntityCustody(modelBuilder);
    buildEntityEmployee(modelBuilder);
    buildEntityFaceGate(modelBuilder);
    buildEntityPushData(modelBuilder);
    buildEntitySwipeCardHistory(modelBuilder);
    return modelBuilder.build();
  }

  private static void buildEntityBaby(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Baby");
    // lastPropertyId repeats the id and uid of busType, the highest property id, 13. Ids need not
    // follow declaration order or be contiguous: busType comes after type (4), and id 10 is not
    // used.
    entityBuilder.id(4, 6253439144198039892L).lastPropertyId(13, 4857906163613183552L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long)
        .id(1, 253796738528118210L)
        .flags(131);
    entityBuilder.property("name", PropertyType.String)
        .id(2, 2213877586854796068L);
    entityBuilder.property("head", PropertyType.String)
        .id(3, 5322023667618748046L);
    entityBuilder.property("type", PropertyType.Int)
        .id(4, 4219577609354134239L)
        .flags(2);
    entityBuilder.property("busType", PropertyType.Int)
        .id(13, 4857906163613183552L)
        .flags(2);
    entityBuilder.property("sex", PropertyType.Int)
        .id(5, 679283381441670058L)
        .flags(2);
    entityBuilder.property("classId", PropertyType.Long)
        .id(6, 600195238264448186L)
        .flags(2);
    entityBuilder.property("card", PropertyType.String)
        .id(7, 6502566427236902533L);
    entityBuilder.property("pickCard", PropertyType.String)
        .id(8, 6877660565004687813L);
    entityBuilder.property("pickCards", PropertyType.String)
        .id(9, 7385236490571750985L)
        .flags(2);
    entityBuilder.property("lastTimestamp", PropertyType.Long)
        .id(11, 1281200557870298589L);
    entityBuilder.property("status", PropertyType.Int)
        .id(12, 8978600424756506143L);
    // The relation points at target entity 2 with Custody's uid, so it links Baby to Custody.
    // Changing Custody's id or uid would require changing this call as well.
    entityBuilder.relation("custodyList", 2, 5731220305788751088L, 2, 4136984819335376649L);
    entityBuilder.entityDone();
  }

  private static void buildEntityClazz(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Clazz");
    // As in every entity here, lastPropertyId repeats the id and uid of the highest property, in
    // this case nightStudy with id 3.
    entityBuilder.id(3, 5382643217816410496L).lastPropertyId(3, 965031940107755220L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long)
        .id(1, 7257226145321101926L)
        .flags(131);
    entityBuilder.property("name", PropertyType.String)
        .id(2, 5677580447191480490L);
    entityBuilder.property("nightStudy", PropertyType.Int)
        .id(3, 965031940107755220L)
        .flags(2);
    entityBuilder.entityDone();
  }

  private static void buildEntityCustody(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Custody");
    // Baby's custodyList relation names this entity id and uid as its target.
    entityBuilder.id(2, 4136984819335376649L).lastPropertyId(5, 6524505086146291360L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long)
        .id(1, 960062789376386699L)
        .flags(131);
    entityBuilder.property("name", PropertyType.String)
        .id(2, 7515579124494809620L);
    entityBuilder.property("head", PropertyType.String)
        .id(3, 5478269161156386081L);
    entityBuilder.property("relation", PropertyType.String)
        .id(4, 3424539750039664586L);
    entityBuilder.property("card", PropertyType.String)
        .id(5, 6524505086146291360L);
    entityBuilder.entityDone();
  }

  private static void buildEntityEmployee(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Employee");
    // Entity id 6 and property ids 1 to 6 must match Employee_, where the same ids are read by
    // EmployeeCursor when writing.
    entityBuilder.id(6, 7274768996330336607L).lastPropertyId(6, 8701198571830107279L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long)
        .id(1, 5209151061904312403L)
        .flags(131);
    entityBuilder.property("name", PropertyType.String)
        .id(2, 709556349582731608L);
    entityBuilder.property("head", PropertyType.String)
        .id(3, 6935617580451514338L);
    entityBuilder.property("card", PropertyType.String)
        .id(4, 2047308522161262086L);
    entityBuilder.property("sex", PropertyType.Int)
        .id(5, 3440585796168682884L);
    entityBuilder.property("role", PropertyType.String)
        .id(6, 8701198571830107279L);
    entityBuilder.entityDone();
  }

  private static void buildEntityFaceGate(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FaceGate");
    entityBuilder.id(8, 4103015450006065489L).lastPropertyId(4, 1202666876981819932L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long)
        .id(1, 7564070390604916932L)
        .flags(3);
    // Index id 3 and its uid are the same pair that getModel passes to lastIndexId.
    entityBuilder.property("ip", PropertyType.String)
        .id(2, 5767164886957341748L)
        .flags(2080)
        .indexId(3, 5978403167175592493L);
    entityBuilder.property("port", PropertyType.String)
        .id(3, 7888206129946287057L);
    entityBuilder.property("status", PropertyType.Int)
        .id(4, 1202666876981819932L);
    entityBuilder.entityDone();
  }

  private static void buildEntityPushData(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PushData");
    // Entity id 5 and property ids 1 to 7 must match PushData_, from which PushDataCursor takes
    // the ids it writes.
    entityBuilder.id(5, 3123013062880702802L).lastPropertyId(7, 180810553136639814L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long)
        .id(1, 8569812603723420432L)
        .flags(3);
    entityBuilder.property("babyId", PropertyType.Long)
        .id(2, 5578601258808837081L)
        .flags(2);
    entityBuilder.property("card", PropertyType.String)
        .id(3, 2749204965228579316L);
    // PushData.status is a nullable Integer but is declared as Int here. PushDataCursor writes a
    // null status with property id 0 rather than as a value.
    entityBuilder.property("status", PropertyType.Int)
        .id(4, 4987184682214191681L)
        .flags(2);
    entityBuilder.property("exceptionCode", PropertyType.Int)
        .id(5, 1590588944975883795L);
    entityBuilder.property("sendTime", PropertyType.Long)
        .id(6, 7184463685434786316L)
        .flags(2);
    entityBuilder.property("type", PropertyType.Int)
        .id(7, 180810553136639814L);
    entityBuilder.entityDone();
  }

  private static void buildEntitySwipeCardHistory(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SwipeCardHistory");
    // Entity id 1 and property ids 1 to 9 must stay equal to those in SwipeCardHistory_.
    entityBuilder.id(1, 2817360452903145281L).lastPropertyId(9, 6912830511460573209L);
    entityBuilder.flags(1);
    entityBuilder.property("id", PropertyType.Long)
        .id(1, 4485924770591038421L)
        .flags(3);
    entityBuilder.property("babyId", PropertyType.Long)
        .id(2, 8052267461309736144L)
        .flags(2);
    entityBuilder.property("babyName", PropertyType.String)
        .id(3, 3359862013446711392L);
    entityBuilder.property("classId", PropertyType.Long)
        .id(4, 1520937864127744530L)
        .flags(2);
    entityBuilder.property("className", PropertyType.String)
        .id(5, 7736401958246115803L);
    entityBuilder.property("status", PropertyType.Int)
        .id(6, 5180343622790871926L)
        .flags(2);
    // sendTime is a String in this entity, while PushData stores sendTime as a Long.
    entityBuilder.property("sendTime", PropertyType.String)
        .id(7, 2649501778132083914L);
    entityBuilder.property("timeStamp", PropertyType.Long)
        .id(8, 8923410766258039147L)
        .flags(2);
    entityBuilder.property("sendDate", PropertyType.String)
        .id(9, 6912830511460573209L);
    entityBuilder.entityDone();
  }
}
