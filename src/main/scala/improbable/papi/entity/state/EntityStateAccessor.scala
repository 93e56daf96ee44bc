package improbable.papi.entity.state

/**
  * A trait that represents an ability to watch an entity's state.
  */
trait EntityStateAccessor {

  /**
    * The type of watcher that can be created for this entity's state.
    */
  type WatcherType <: EntityStateWatcher

}
