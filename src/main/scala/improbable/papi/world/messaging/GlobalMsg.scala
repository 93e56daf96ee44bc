/*
 * Base type for messages delivered through GlobalMessaging subscriptions, such as engine
 * connection events.
 */
package improbable.papi.world.messaging

import improbable.messages.Msg

abstract class GlobalMsg extends Msg
