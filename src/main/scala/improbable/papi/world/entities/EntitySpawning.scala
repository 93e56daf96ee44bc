/*
 * Creates entities from a record template, returning the new id, and destroys entities by id.
 */
package improbable.papi.world.entities

import improbable.papi.EntityId
import improbable.papi.entity.EntityRecordTemplate

trait EntitySpawning {
  def spawnEntity(entityRecordTemplate: EntityRecordTemplate): EntityId

  def destroyEntity(entityId: EntityId): Unit
}
