/*
 * Declares the messaging interfaces: Messaging sends custom messages to an entity or app and
 * registers a receive callback; GlobalMessaging subscribes to global messages.
 */
package improbable.papi.world

import improbable.Cancellable
import improbable.papi.world.messaging.{CustomMsg, GlobalMsg}
import improbable.papi.{EntityId, WorldAppName}

trait GlobalMessaging {
  def subscribe(callback: PartialFunction[GlobalMsg, Unit]): Cancellable
}

trait Messaging {
  // TODO: sendTo(all) functionality?
  def sendToEntity(entity: EntityId, msg: CustomMsg): Unit
  def sendToApp(app: WorldAppName, msg: CustomMsg): Unit

  def onReceive(callback: PartialFunction[CustomMsg, Unit]): Cancellable

}
