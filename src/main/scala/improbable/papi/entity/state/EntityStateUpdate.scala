/*
 * Base for an entity's component update. Subclasses supply the metaclass, the entity id and a
 * protobuf message, and toOpaqueUpdate wraps that message's bytes with both ids.
 */
package improbable.papi.entity.state

import improbable.math.Coordinates
import improbable.papi.EntityId
import improbable.platform.runtime.ComponentUpdateProto.OpaqueComponentUpdate
import schema.improbable.EntityStateProtos

/**
  * An immutable collection of an entity's updated values.
  */
abstract class EntityStateUpdate {
  val metaclass: EntityStateMetaclass
  val entityId: EntityId
  /**
   * None unless a subclass overrides it with a position.
   */
  val entityPosition: Option[Coordinates] = None

  def toOpaqueUpdate: OpaqueComponentUpdate = OpaqueComponentUpdate.newBuilder()
    .setEntityId(entityId)
    .setComponentId(metaclass.componentId)
    .setEntityComponentUpdate(protoMsg.toByteString)
    .build()

  protected def protoMsg: EntityStateProtos.EntityComponentUpdate
  def aggregate(newerStateUpdate: EntityStateUpdate): EntityStateUpdate
}
