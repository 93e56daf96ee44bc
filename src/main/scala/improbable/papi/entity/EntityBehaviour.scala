package improbable.papi.entity

/**
 * Both hooks default to doing nothing, so subclasses override only what they need.
 */
abstract class EntityBehaviour {

  /**
    * Hook called when the behaviour is ready.
    */
  def onReady(): Unit = ()

  /**
    * Hook called when the behaviour is removed from the entity.
    */
  def onRemove(): Unit = ()

}
