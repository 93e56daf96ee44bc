package improbable.papi.entity.state

/**
  * Interface for entities to receive state updates.
  */
trait EntityStateUpdateHandler {
  /**
    * Receive an update about the state of the entity.
    */
  def handleStateUpdate(stateUpdate: EntityStateUpdate): Unit
}
