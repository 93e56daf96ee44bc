/*
 * Declares a single parameterless stop() operation, returning Unit, for implementers to provide.
 */
package improbable.papi.worldapp

trait WorldAppLifecycle {
  def stop(): Unit
}
