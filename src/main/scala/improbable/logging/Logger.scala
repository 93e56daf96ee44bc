package improbable.logging

/**
  * A logger handed to user code. A trait, so that it can be replaced.
  */
trait Logger {
  def warn(message: String): Unit

  def error(message: String): Unit
}
