package improbable.papi.entity.state

import com.google.protobuf.Message
import improbable.math.Coordinates
import improbable.papi.EntityId
import improbable.serialization.KryoSerializable
import schema.improbable.EntityStateProtos

/**
  * An immutable collection of an entity state's values. The values in an EntityStateDescriptor are not
  * associated with an [[EntityStateImpl]] instance, and thus are immutable at runtime.
  */
trait EntityStateDescriptor extends KryoSerializable {
  /**
   * Links this snapshot to its component type. Its componentId is what toUpdate and the proto
   * messages are keyed by.
   */
  val metaclass: EntityStateMetaclass
  private[improbable] def getProtoMsg: Message
  /**
   * Builds a mutable EntityStateImpl for entityId. The snapshot itself stays unchanged, and the
   * handler is passed on to the new state.
   */
  private[improbable] def toImpl(entityId: EntityId, updateHandler: EntityStateUpdateHandler): EntityStateImpl

  /**
    * The position that should be used to position this entity spatially. Returns None by default, i.e. when this
    * state is not spatially located.
    */
  def entityPosition: Option[Coordinates] = None

  /**
    * @return the protobuf representation of this EntityState.
    */
  def getEntityStateProtoMsg: EntityStateProtos.EntityState

  /**
    * Returns the update struct needed to convert an existing entity state to this snapshot via
    * [[EntityStateImpl.applyUpdateFromEngine()]].
    *
    * @param entityId The [[EntityId]] of the entity this snapshot is associated with.
    */
  def toUpdate(entityId: EntityId): EntityStateUpdate
}
