/*
 * Describes an entity's id, position, tags and prefab, and looks up state accessors by type,
 * either optionally through the abstract get or strictly through apply, which builds on get.
 */
package improbable.papi.entity

import improbable.math.Coordinates
import improbable.papi.entity.state.QueryableEntityStateAccessor
import improbable.papi.{EntityId, Tag}
import improbable.serialization.KryoSerializable

import scala.reflect.{ClassTag, classTag}

trait EntitySnapshot extends KryoSerializable {
  val entityId: EntityId
  val position: Coordinates
  val tags: Set[Tag]
  val prefab: EntityPrefab

  /**
   * Implementations pick the accessor by its ClassTag, and None means the state is absent.
   */
  def get[T <: QueryableEntityStateAccessor: ClassTag]: Option[T]

  // Throws IllegalStateException if the state does not exist on the entity - use `get` if unsure.
  def apply[T <: QueryableEntityStateAccessor: ClassTag]: T = {
    // The throw runs only when get returns None, and its message names the missing class, entity,
    // prefab and tags.
    get[T].getOrElse(
      throw new IllegalStateException(
        s"""You attempted to get state ${classTag[T].runtimeClass.getName} from the entity snapshot, but it wasn't on Entity($entityId) (prefab $prefab, with tags $tags).
           |If the state is dynamically added and removed from the entity, you should use the get method to get an option otherwise
           |you should ensure that you are creating this entity with all the required states.
         """.stripMargin))
  }
}
