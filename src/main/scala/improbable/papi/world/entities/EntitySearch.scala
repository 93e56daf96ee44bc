package improbable.papi.world.entities

import improbable.math.Coordinates
import improbable.papi.entity.EntitySnapshot
import improbable.papi.{EntityId, Result, Tag}

object EntitySearch {
  /**
    * The name of the entity search actor
    */
  val ACTOR_NAME = "EntitySearch"
}

trait EntitySearch {

  def query(query: EntityQuery): Result[Seq[EntitySnapshot]]

  def count(query: EntityQuery): Result[Int]

  /**
    * Utility function to simplify waiting for the results of a query
    */
  def find(query: EntityQuery): Seq[EntitySnapshot] = this.query(query).get

  /**
    * Utility function for a typical spatial find
    */
  def find(position: Coordinates, range: Double, tags: Set[Tag] = Set.empty): Seq[EntitySnapshot] =
    // Wraps the arguments in a SpatialFind and waits for the result via get.
    this.query(SpatialFind(position, range, tags)).get

  def find(entity: EntityId): Option[EntitySnapshot] =
    // headOption gives None when nothing matches; any matches after the first are dropped.
    this.query(EntityFind(entity)).get.headOption
}
