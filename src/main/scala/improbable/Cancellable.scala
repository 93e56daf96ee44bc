package improbable

/**
  * Handed back for a subscription, a watch or a scheduled callback; `cancel` stops it.
  */
trait Cancellable {
  def cancel(): Unit
}
