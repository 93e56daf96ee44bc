package improbable.papi.entity.state

import improbable.Cancellable

/**
  * A type that acts as a read-only reference to an [[EntityStateImpl]]. Updates to the watched state
  * are passed to the [[EntityStateWatcher]]'s [[this.update()]] method.
  */
abstract class EntityStateWatcher(private[improbable] val componentId: ComponentId) {

  /**
    * Bind callback to an update being received on this component
    */
  def bind: Function1[Any => Unit, Cancellable]

  protected var watchedState: Option[EntityStateImpl] = None

  private[improbable] def isEnabled: Boolean = watchedState.isDefined

  /**
    * Start updating this watcher from the given [[EntityStateImpl]].
    *
    * @param newState The new state to monitor.
    */
  private[improbable] def enable(newState: EntityStateImpl): Unit =
    // Calling this again replaces the watched state without disabling the previous one first.
    watchedState = Some(newState)

  /**
    * Stop updating from the watched state.
    *
    * @note This method does NOT disable update events.
    */
  private[improbable] def disable(): Unit = watchedState = None

  /**
    * Receives update event from the state.  This in turn calls the user update callback.
    *
    * @param updateMsg the update message
    */
  private[improbable] def stateUpdate(updateMsg: EntityStateUpdate): Unit =
    // Forwards even when isEnabled is false, so disable() does not stop update callbacks.
    update(updateMsg)

  /**
    * @param updateMsg The component update.
    */
  protected def update(updateMsg: EntityStateUpdate): Unit
}
