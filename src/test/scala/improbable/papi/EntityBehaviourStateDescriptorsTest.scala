/*
 * Checks that EntityBehaviourStateDescriptors keeps behaviours and states as two parallel lists.
 * apply splits each pair into the same index of both lists. add appends the other instance's lists
 * after its own, keeping order and repeats.
 */
package improbable.papi

import improbable.papi.entity.EntityBehaviourStatePair
import improbable.papi.entity.behaviour.EntityBehaviourDescriptor
import improbable.papi.entity.state.StaminaDescriptor
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class EntityBehaviourStateDescriptorsTest {
  /**
   * The two pairs differ in both name and points, so any reordering or dropping shows in either
   * list.
   */
  private val first = EntityBehaviourStatePair(EntityBehaviourDescriptor("First"), StaminaDescriptor(1))
  private val second = EntityBehaviourStatePair(EntityBehaviourDescriptor("Second"), StaminaDescriptor(2))

  @Test def applySplitsPairsInStep(): Unit = {
    val descriptors = EntityBehaviourStateDescriptors(first, second)
    assertEquals(List(first.entityBehaviour, second.entityBehaviour), descriptors.behaviours)
    assertEquals(List(first.state, second.state), descriptors.states)
  }

  @Test def addKeepsOrderAndDuplicates(): Unit = {
    // Adding (second, first) after first must give First, Second, First, with the states following
    // the same order.
    val added = EntityBehaviourStateDescriptors(first).add(EntityBehaviourStateDescriptors(second, first))
    assertEquals(List("First", "Second", "First"), added.behaviours.map(_.behaviourName))
    assertEquals(List(first.state, second.state, first.state), added.states)
  }
}
