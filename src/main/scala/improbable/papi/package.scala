package improbable

/**
  * This package object contains types that are used throughout the papi API.
  */
package object papi {

  /**
   * A plain alias, so any Long type-checks as an EntityId.
   */
  type EntityId = Long
  /** Tags are labels that can be applied to entities. */
  type Tag = String
  /** Name of a world app. */
  type WorldAppName = String

}
