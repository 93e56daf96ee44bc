package improbable.messages

/**
  * Base of all messages.
  */
trait Msg
