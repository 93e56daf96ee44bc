package improbable.papi.entity

/**
  * Type aliases shared by the entity state API.
  */
package object state {

  /**
   * A plain Int, so any Int type-checks as a component id.
   */
  type ComponentId = Int
  type CanonicalEntityStateName = String

}
