// Stand-in for the simulation runtime, which hands EntitySearch and EntitySnapshot to game code
// and is not part of this library. It answers, from an in-memory list of entities, only the
// queries that the library's own helpers send.
package stubs

import improbable.math.Coordinates
import improbable.papi.entity.state.QueryableEntityStateAccessor
import improbable.papi.entity.{EntityPrefab, EntitySnapshot}
import improbable.papi.world.entities.{EntityFind, EntityQuery, EntitySearch, SpatialFind}
import improbable.papi.{Complete, EntityId, Result, Tag}

import scala.reflect.ClassTag

class InMemoryEntitySearch(entities: Seq[EntitySnapshot]) extends EntitySearch {

  override def query(query: EntityQuery): Result[Seq[EntitySnapshot]] = Complete(query match {
    case EntityFind(entityId) => entities.filter(_.entityId == entityId)
    case SpatialFind(position, radius, tags) =>
      entities.filter(entity => distance(entity.position, position) <= radius && tags.subsetOf(entity.tags))
    case other => throw new UnsupportedOperationException(s"The stand-in does not answer $other")
  })

  override def count(query: EntityQuery): Result[Int] = this.query(query).map(_.size)

  private def distance(a: Coordinates, b: Coordinates): Double =
    math.sqrt(math.pow(a.x - b.x, 2) + math.pow(a.y - b.y, 2) + math.pow(a.z - b.z, 2))
}

case class InMemoryEntitySnapshot(entityId: EntityId,
                                  position: Coordinates,
                                  tags: Set[Tag],
                                  prefab: EntityPrefab,
                                  states: Seq[QueryableEntityStateAccessor]) extends EntitySnapshot {

  override def get[T <: QueryableEntityStateAccessor : ClassTag]: Option[T] = states.collectFirst { case state: T => state }
}
