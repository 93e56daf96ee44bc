package improbable.papi

/**
  * A container for query results that captures whether the query was complete or partial.
  */
sealed abstract class Result[+T] {

  /** Returns `true` if self contains a complete result */
  def isComplete: Boolean

  /** Returns `true` if self contains a partial result */
  final def isPartial = !isComplete

  /**
    * Returns the result, regardless of whether it is complete or partial.
    */
  def get: T

  /**
    * Returns the result as an option if complete, or `None` if partial
    */
  def completeOption: Option[T]

  /**
    * Combine the values contained within two `Result`s using a binary operator.
    *
    * If both `Result`s are `Complete`, then the returned `Result` will also be Complete. Even if just one
    * of the `Result`s is `Partial`, the returned `Result` will also be Partial.
    *
    * @return a Complete `Result` if both `this` and `other` are Complete, however if either or both are Partial then
    *         a Partial `Result` is returned.
    */
  final def merge[U, V](other: Result[U], op: (T, U) => V): Result[V] = {
    // A single partial side makes the merged result partial. The op function runs on both values
    // either way, so it must accept partial data.
    if (this.isComplete && other.isComplete) {
      Complete(op(get, other.get))
    } else {
      Partial(op(get, other.get))
    }
  }

  /**
    * Applies a function to the result value, keeping whether self is complete or partial.
    */
  def map[U](f: T => U): Result[U]

  /**
    * Applies a function returning a `Result` to the result value and flattens the outcome.
    */
  final def flatMap[U](f: T => Result[U]): Result[U] = map(f).flatten

  /**
    * Flattens a nested result; if self is partial, the flattened result is partial too.
    */
  def flatten[U](implicit ev: T <:< Result[U]): Result[U]

  /**
    * Applies the given function to the value from this `Result` if this is a `Partial` result. That is, if calling
    * `isPartial` would return `true`.
    */
  def recoverWith[U >: T](f: PartialFunction[T, Result[U]]): Result[U]

  /**
   * Runs f even when this is Partial, unlike completeOption.foreach.
   */
  final def foreach[U](f: T => U): Unit = {
    f(get)
  }
}

object Result {

  implicit sealed class ResultIterable[T](val results: Iterable[Result[T]]) {

    /**
      * Special case fold operation on [[Iterable]] of [[Result]].
      * This operation will only result in a [[Complete]] if all values of the given iterable are [[Complete]].
      *
      * @param z an initial value.
      * @param op a binary operator that is applied across the iterable.
      * @return a [[Result]] of the folded values resulting from the binary operator across the iterable.
      */
    def resultFold(z: T)(op: (T, T) => T): Result[T] =
      // Folding starts from Complete(z), so an empty iterable gives Complete(z), and one Partial
      // anywhere makes the whole fold Partial. Because fold may group in any order, op should be
      // associative.
      results.fold[Result[T]](Complete(z))((a, b) => a.merge(b, op))
  }

}

/**
  * Container for a partial (and potentially erroneous) `Result` value.
  */
final case class Partial[+T](value: T) extends Result[T] {
  override def isComplete: Boolean = false

  override def get: T = value

  override def completeOption: Option[T] = None

  override def map[U](f: T => U): Result[U] = Partial(f(value))

  /**
   * The outer Partial wins, so Partial(Complete(x)) flattens to Partial(x).
   */
  override def flatten[U](implicit ev: T <:< Result[U]): Result[U] = Partial(value.get)

  override def recoverWith[U >: T](f: PartialFunction[T, Result[U]]): Result[U] = {
    if (f.isDefinedAt(value)) {
      f(value)
    } else {
      this
    }
  }
}

/**
  * Container for a complete `Result` value.
  */
final case class Complete[+T](value: T) extends Result[T] {
  override def isComplete: Boolean = true

  override def get: T = value

  override def completeOption: Option[T] = Some(value)

  override def map[U](f: T => U): Result[U] = Complete(f(value))

  /**
   * The inner Result is returned as it is, so Complete(Partial(x)) flattens to Partial(x).
   */
  override def flatten[U](implicit ev: T <:< Result[U]): Result[U] = value

  /**
   * Complete ignores f, because recovery applies only to partial values.
   */
  override def recoverWith[U >: T](f: PartialFunction[T, Result[U]]): Result[U] = this
}
