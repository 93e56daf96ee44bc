/*
 * Builds two immutable lists, behaviour descriptors and state descriptors, as a value. Each add
 * method returns a new instance with the given items appended after the existing ones. The
 * companion's apply splits behaviour/state pairs into both lists.
 */
package improbable.papi

import improbable.papi.entity.state.EntityStateDescriptor
import improbable.papi.entity.behaviour.EntityBehaviourDescriptor
import improbable.papi.entity.EntityBehaviourStatePair

case class EntityBehaviourStateDescriptors(behaviours: List[EntityBehaviourDescriptor] = Nil, states: List[EntityStateDescriptor] = Nil) {
  def add(that: EntityBehaviourStateDescriptors) = new EntityBehaviourStateDescriptors( this.behaviours ++ that.behaviours, this.states ++ that.states)
  def addStates(that: EntityStateDescriptor*) = new EntityBehaviourStateDescriptors( this.behaviours, this.states ++ that )
  def addBehaviours(that: EntityBehaviourDescriptor*) = new EntityBehaviourStateDescriptors( this.behaviours ++ that , this.states)
  /**
   * Each pair adds its behaviour and its state to the two lists, so two pairs grow each list by
   * two.
   */
  def addBehavioursWithStates(that: EntityBehaviourStatePair*) = new EntityBehaviourStateDescriptors( this.behaviours ++ that.map(_.entityBehaviour) , this.states ++ that.map(_.state))

}

object EntityBehaviourStateDescriptors {
  def apply(that: EntityBehaviourStatePair*) = new EntityBehaviourStateDescriptors( that.map(_.entityBehaviour).toList , that.map(_.state).toList)

}
