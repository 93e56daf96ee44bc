/*
 * Merges elapsed-time update callbacks with fixed-interval and delayed callbacks into one
 * interface.
 */
package improbable.papi.world.timing

trait Timing
  extends ContinuousTiming
    with DiscreteTiming
  { }
