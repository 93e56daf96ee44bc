/*
 * Base type for the custom messages that Messaging sends and receives.
 */
package improbable.papi.world.messaging

import improbable.messages.Msg

abstract class CustomMsg extends Msg
