package improbable.papi.world.timing

import improbable.Cancellable

import scala.concurrent.duration._

/**
 * The callback receives the time elapsed since its previous run, so per-update work can scale with
 * it.
 */
trait ContinuousTiming {

  /**
    * Executes some calculation that is parameterised by the duration since the last execution.
    * @param callback a function to execute with the elapsed time as an argument
    * @return A [[improbable.Cancellable]] that can be used to stop the [[ContinuousTiming.onUpdate]] callback loop
    */
  def onUpdate(callback: Duration => Unit): Cancellable
}
