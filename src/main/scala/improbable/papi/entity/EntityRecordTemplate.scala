package improbable.papi.entity

import improbable.papi.entity.behaviour._
import improbable.papi.entity.state._
import schema.improbable.EntityStateProtos.EntityState

/**
  * Representation of an entity prefab that has not yet been spawned in simulation.
  *
  * @param prefab the [[EntityPrefab]] to spawn
  * @param behaviours a sequence of [[EntityBehaviourDescriptor]]s to attach to the entity
  * @param states a sequence of [[EntityStateDescriptor]]s to attach to the entity
  * @param protoState any prefab serialized state
  */
case class EntityRecordTemplate(
  prefab: EntityPrefab,
  behaviours: Seq[EntityBehaviourDescriptor] = Nil,
  states: Seq[EntityStateDescriptor] = Nil,
  protoState: EntityState = EntityState.getDefaultInstance)
