/*
 * Supplies the Stamina component the tests share: a metaclass companion, a data class, a writer
 * trait, a descriptor and an update wrapping a prepared message. Descriptor tests use
 * StaminaWriter as a constructor parameter, snapshot tests store StaminaData, and update and
 * watcher tests build StaminaUpdate.
 */
package improbable.papi.entity.state

import com.google.protobuf.{ExtensionRegistry, Message}
import improbable.papi.EntityId
import schema.improbable.EntityStateProtos

// What code generated from a schema holding one component, Stamina, would provide to the tests.
trait Stamina extends QueryableEntityStateAccessor

object Stamina extends EntityStateMetaclass {
  /**
   * Tests expect this id in a descriptor's state list and in an opaque update's component id.
   */
  override def componentId: ComponentId = 2002
  /**
   * Equals the Stamina trait's fully qualified class name.
   */
  override def canonicalStateName: CanonicalEntityStateName = "improbable.papi.entity.state.Stamina"
  override def isSynchronized: Boolean = false
  override def createWatcher(): EntityStateWatcher = ???
  override def fromJson(json: String): EntityStateDescriptor = ???
  override def registerExtensions(registry: ExtensionRegistry): Unit = ???
  override def extractSnapshot(msg: EntityStateProtos.EntityState): EntityStateDescriptor = ???
  override def extractStateUpdate(entityId: Long, msg: EntityStateProtos.EntityComponentUpdate): EntityStateUpdate = ???
}

/**
 * Extends Stamina so that snapshot[Stamina] finds it.
 */
case class StaminaData(points: Int) extends Stamina

/**
 * A behaviour constructor parameter of this type marks the behaviour as writing Stamina.
 */
trait StaminaWriter extends Stamina with UpdatableEntityState[StaminaData]

/**
 * Used as the state half of behaviour-state pairs; two descriptors are equal when their points
 * are.
 */
case class StaminaDescriptor(points: Int) extends EntityStateDescriptor {
  override val metaclass: EntityStateMetaclass = Stamina
  override def getProtoMsg: Message = ???
  override def toImpl(entityId: EntityId, updateHandler: EntityStateUpdateHandler): EntityStateImpl = ???
  override def getEntityStateProtoMsg: EntityStateProtos.EntityState = ???
  override def toUpdate(entityId: EntityId): EntityStateUpdate = ???
}

/**
 * Returns the message exactly as given, so a test controls the payload itself; the watcher test
 * passes null.
 */
case class StaminaUpdate(entityId: EntityId, message: EntityStateProtos.EntityComponentUpdate) extends EntityStateUpdate {
  override val metaclass: EntityStateMetaclass = Stamina
  override protected def protoMsg: EntityStateProtos.EntityComponentUpdate = message
  override def aggregate(newerStateUpdate: EntityStateUpdate): EntityStateUpdate = ???
}
