package improbable.math

/**
  * A position in the world.
  */
case class Coordinates(x: Double, y: Double, z: Double)
