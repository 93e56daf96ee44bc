/*
 * Groups messaging, timing and entity access into a World; AppWorld narrows messaging so it also
 * supports global subscriptions.
 */
package improbable.papi.world

import improbable.papi.world.entities.Entities
import improbable.papi.world.timing.Timing

trait World {
  // TODO: do we like this?
  def messaging: Messaging

  def timing: Timing

  def entities: Entities
}

trait AppWorld extends World {
  override def messaging: Messaging with GlobalMessaging
}
