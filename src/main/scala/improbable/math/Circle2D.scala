package improbable.math

/**
  * A circle in a plane, given by its centre and its radius.
  */
case class Circle2D(centreX: Double, centreY: Double, radius: Double)
