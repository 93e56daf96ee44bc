package improbable.papi.entity

import improbable.papi.{EntityId, Tag}
import improbable.papi.engine.EngineConstraint
import improbable.papi.entity.behaviour._
import improbable.papi.entity.state._
import improbable.{Cancellable, EntityAclProtos}
import improbable.math.Coordinates
import improbable.platform.runtime.WorkerClaimProto.WorkerPredicate

import scala.reflect.ClassTag

/**
 * The ClassTag bounds let implementations recover the runtime class of each state or interface
 * type, which erasure would otherwise lose. Engine constraints are held as a Set, and
 * ProtoEngineConstraint compares by its WorkerPredicate, so two constraints built from equal
 * predicates count as one entry there.
 */
trait Entity {

  /**
    * Returns the id of the entity.
    */
  def entityId: EntityId

  /**
    * Returns the position of the entity.
    */
  def position: Coordinates

  /**
    * Adds the tag to the entity.
    */
  def addTag(tag: Tag): Unit

  /**
    * Removes the given tag from the entity.
    */
  def removeTag(tag: Tag): Unit

  /**
    * Returns the current set of entity tags.
    */
  def tags: Set[Tag]

  /**
    * Watches the state `T` of the entity.
    */
  def watch[T <: EntityStateAccessor : ClassTag]: T#WatcherType

  /**
    * Returns a snapshot of the state `T` of the entity, if there is one.
    */
  def getSnapshot[T <: EntityStateAccessor : ClassTag]: Option[T]

  /**
    * Adds an `EntityBehaviour` to the entity.
    */
  def addBehaviour(behaviour: EntityBehaviourDescriptor): Cancellable

  /**
    * Adds a set of `EntityBehaviours` to the entity.
    */
  def addBehaviours(behaviours: Set[EntityBehaviourDescriptor]): Cancellable

  /**
    * Removes the given `EntityBehaviours` from the entity.
    */
  def removeBehaviours(behaviours: Set[EntityBehaviourDescriptor]): Unit

  /**
    * Require that the state identified by the canonical name State will be represented on an engine
    * satisfying the provided constraint.
    */
  def delegateState[State <: EntityStateAccessor: ClassTag](engineConstraint: EngineConstraint): Cancellable

  /**
    * Add the following state to this entity.
    */
  def addState(state: EntityStateDescriptor): Cancellable

  /**
    * Add the behaviour with its associated state.
    */
  def addBehaviourWithState(behaviour: EntityBehaviourDescriptor, state: EntityStateDescriptor): Cancellable

  /**
    * Destroys and deletes the entity from the simulation.
    */
  def destroy(): Unit

  /**
    * Returns the behaviour interface `T` of this entity.
    */
  def interface[T <: EntityBehaviourInterface : ClassTag]: T

  /**
    * Returns the canonical names of all `EntityState`s that are in this Entity.
    */
  def currentStateNames: Set[CanonicalEntityStateName]

  /**
    * Returns the current set of [[EngineConstraint]]s applied to this [[Entity]].
    */
  def engineConstraints: Set[EngineConstraint]

  /**
    * Adds an [[EngineConstraint]] to this [[Entity]].
    */
  def addEngineConstraint(engineConstraint: EngineConstraint): Boolean

  /**
    * Removes an [[EngineConstraint]] from this [[Entity]].
    */
  def removeEngineConstraint(engineConstraint: EngineConstraint): Boolean

  /**
    * Returns the acl of this [[Entity]].
    */
  def acl: EntityAclProtos.EntityAcl

  /**
    * Sets the acl of this [[Entity]].
    */
  def setAcl(acl: EntityAclProtos.EntityAcl): Unit

  /**
    * Sets the [[WorkerPredicate]] required to gain read access to the [[Entity]]
    */
  def setEntityReadAcl(predicate: WorkerPredicate): Unit

  /**
    * Clears the read acl of the [[Entity]]
    */
  def clearEntityReadAcl(): Unit

  /**
    * Sets the [[WorkerPredicate]] required to gain write access to a specific [[ComponentId]]
    */
  def setComponentWriteAcl(component: ComponentId, predicate: WorkerPredicate): Unit

  /**
    * Clears the write acl of the specified [[ComponentId]]
    */
  def clearComponentWriteAcl(component: ComponentId): Unit
}

object Entity {
  /**
   * Sentinel id of -1L, used where no real entity is meant.
   */
  val INVALID_ENTITY_ID: EntityId = -1L
}
