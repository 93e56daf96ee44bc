package improbable.papi.world.timing

import improbable.Cancellable

import scala.concurrent.duration._

/**
 * every repeats until cancelled, while after fires once. Callbacks are by-name, so they are
 * evaluated at each firing rather than when scheduled.
 */
trait DiscreteTiming {
  /**
    * Executes a callback on a regular time interval.
    *
    * @param duration the length of time between consecutive callback executions
    * @param callback the code to execute
    * @return A [[improbable.Cancellable]] that can be used to stop the [[DiscreteTiming.every]] callback loop
    */
  def every(duration: Duration)(callback: => Unit): Cancellable

  /**
    * Executes a callback after the provided duration
    *
    * @param duration the amount of time to delay prior to executing the callback
    * @param callback the code to execute
    * @return A [[improbable.Cancellable]] that can be used to stop the callback from occurring
    */
  def after(duration: Duration)(callback: => Unit): Cancellable
}
