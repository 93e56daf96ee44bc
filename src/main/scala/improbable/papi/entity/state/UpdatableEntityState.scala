package improbable.papi.entity.state

/**
  * An object with `var`s in place of `val`s, that can be used to describe the changes you want to apply to an
  * entity of type T.
  */
trait UpdatableEntityState[T] {

  /**
   * Convert the mutable update to an immutable value for internal storage and use.
   */
  def update: T

}
