/*
 * Checks that a SpecificEngineConstraint's predicate is exactly one specific-worker claim for its
 * engine, and that constraints compare by engine id.
 */
package improbable.unity.papi

import improbable.papi.engine.{EngineConstraint, EngineConstraints}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class SpecificEngineConstraintTest {
  @Test def constrainsToOneEngine(): Unit = {
    assertEquals(
      EngineConstraints.makePredicate(EngineConstraints.makeSpecificWorkerClaim("w1")),
      SpecificEngineConstraint("w1").toPredicate)
    // Two constraints for "w1" collapse into one set element, while "w1" and "w2" stay distinct.
    assertEquals(1, Set[EngineConstraint](SpecificEngineConstraint("w1"), SpecificEngineConstraint("w1")).size)
    assertEquals(2, Set[EngineConstraint](SpecificEngineConstraint("w1"), SpecificEngineConstraint("w2")).size)
  }
}
