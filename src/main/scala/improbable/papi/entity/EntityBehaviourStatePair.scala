/*
 * Holds one behaviour descriptor with one state descriptor, compared by value on both.
 */
package improbable.papi.entity

import improbable.papi.entity.behaviour.EntityBehaviourDescriptor
import improbable.papi.entity.state.EntityStateDescriptor

case class EntityBehaviourStatePair(entityBehaviour: EntityBehaviourDescriptor, state: EntityStateDescriptor)
