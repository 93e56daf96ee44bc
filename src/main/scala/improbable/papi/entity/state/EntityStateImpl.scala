package improbable.papi.entity.state

/**
  * A collection of an [[improbable.papi.entity.EntityBehaviour]]'s fields that correspond directly to the state of an entity.
  * Entity state classes are mutable, marking the state of the entity in the world at that given time.
  */
trait EntityStateImpl {
  /**
   * The same metaclass as the snapshots and updates of this state. applyUpdateFromEngine does
   * nothing unless overridden. getAndResetStateChange moves the baseline, so a second call reports
   * only changes made after the first.
   */
  val metaclass: EntityStateMetaclass

  /**
    * Returns an immutable snapshot ([[EntityStateDescriptor]]) of this entity state by value.
    *
    * @return the snapshot instance of this entity state.
    */
  def takeSnapshot: EntityStateDescriptor

  /**
    * Applies an update from the engine to this [[EntityStateImpl]] instance. Does nothing by default.
    *
    * @param deltaData The change to be applied to this state.
    */
  def applyUpdateFromEngine(deltaData: EntityStateUpdate): Unit = {}

  /**
    * Returns the update struct needed to convert an existing entity state to this snapshot via
    * [[EntityStateImpl.applyUpdateFromEngine()]].
    */
  def asUpdate: EntityStateUpdate

  /**
    * Return update representing state change from last snapshot and reset the last snapshot to the current state.
    */
  def getAndResetStateChange(): EntityStateUpdate
}
