/*
 * Custom message whose whole payload is a single string body.
 */
package improbable.papi.world.messaging

case class FromExternalMsg(body: String) extends CustomMsg
