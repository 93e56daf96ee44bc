/*
 * Checks snapshot[T]: it returns the state of that type when present. Otherwise it throws
 * IllegalStateException whose message names both the state class and the entity.
 */
package improbable.papi.entity

import improbable.math.Coordinates
import improbable.papi.entity.state.{Stamina, StaminaData}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import stubs.InMemoryEntitySnapshot

class EntitySnapshotTest {
  /**
   * Entity id 5 is what the expected "Entity(5)" text relies on.
   */
  private def snapshot(states: StaminaData*) =
    InMemoryEntitySnapshot(5L, Coordinates(0, 0, 0), Set.empty, EntityPrefab("Runner"), states)

  @Test def applyGivesThePresentStateOrNamesTheMissingOne(): Unit = {
    assertEquals(StaminaData(3), snapshot(StaminaData(3))[Stamina])
    val missing = assertThrows(classOf[IllegalStateException], () => snapshot()[Stamina])
    // The trailing space makes the check require the full class name, not a prefix of it.
    assertTrue(missing.getMessage.contains(s"state ${classOf[Stamina].getName} "))
    assertTrue(missing.getMessage.contains("Entity(5)"))
  }
}
