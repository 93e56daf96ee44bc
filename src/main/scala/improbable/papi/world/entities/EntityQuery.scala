package improbable.papi.world.entities

import improbable.math.{Circle2D, Coordinates}
import improbable.papi.entity.state.ComponentId
import improbable.papi.{EntityId, Tag}
import improbable.serialization.KryoSerializable

/**
  * Base class of the queries that can be run to find entities.
  */
sealed abstract class EntityQuery extends KryoSerializable {}

/**
  * An EntityQuery to find an entity by its [[improbable.papi.EntityId]].
  * @param entityId The [[improbable.papi.EntityId]] of the entity sought.
  */
case class EntityFind(entityId: EntityId) extends EntityQuery

/**
  * An EntityQuery to find all entities that have a specific [[improbable.papi.Tag]]
  * applied to them.
  * @param tag The [[improbable.papi.Tag]] sought.
  */
case class EntityFindByTag(tag: Tag) extends EntityQuery

/**
  * An EntityQuery to find entities within a certain radius, filtered by
  * a set of [[improbable.papi.Tag]]'s.
  *
  * @param position The point around which to search.
  * @param radius The distance from position to allow entities.
  * @param tags A set of tags to filter entities.
  */
case class SpatialFind(position: Coordinates, radius: Double, tags: Set[Tag]) extends EntityQuery

/**
  * An EntityQuery to find entities within a 2D area, filtered by
  * a set of [[improbable.papi.Tag]]'s.
  *
  * @param area The [[improbable.math.Circle2D]] within which to search.
  * @param tags A set of tags to filter entities.
  */
case class SpatialFind2D(area: Circle2D, tags: Set[Tag]) extends EntityQuery

/**
  * An EntityQuery to find the entities nearest to a given position,
  * optionally within a maximum radius, filtered by a set of [[improbable.papi.Tag]]'s.
  *
  * @param position The point around which to search.
  * @param tags A set of tags to filter entities.
  * @param numNeighbors The number of neighbours desired. Default 1.
  * @param maxRadius The maximum distance from position to allow entities. Optional.
  */
case class NearestNeighborFind(
                                      position: Coordinates,
                                      tags: Set[Tag],
                                      numNeighbors: Int = 1,
                                      maxRadius: Option[Double] = None
                                    ) extends EntityQuery

/**
  * An EntityQuery to find all entities that have a specific Component.
  * @param componentId The [[improbable.papi.entity.state.ComponentId]] sought.
  */
case class EntityFindByComponent(componentId: ComponentId) extends EntityQuery

/**
  * An EntityQuery to find all entities within a certain radius that have the
  * specified Component.
  *
  * @param componentId The [[improbable.papi.entity.state.ComponentId]] sought.
  * @param position The point around which to search.
  * @param radius The distance from position to allow entities.
  */
case class SpatialFindByComponent(componentId: ComponentId, position: Coordinates, radius: Double) extends EntityQuery
