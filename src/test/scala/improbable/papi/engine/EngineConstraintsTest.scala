/*
 * Covers building worker claims and predicates from atom names, and reading atom matches back out
 * of a predicate with a regex.
 */
package improbable.papi.engine

import java.util.regex.Pattern

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import scala.collection.JavaConverters._

class EngineConstraintsTest {
  private val engineIdPattern = Pattern.compile("engineId:(.*)")

  /**
   * Atom names of one claim, in their stored order.
   */
  private def atomNames(claim: improbable.platform.runtime.WorkerClaimProto.WorkerClaim) =
    claim.getAtomList.asScala.map(_.getName)

  @Test def makesClaimsAndPredicates(): Unit = {
    // Given plain strings, makePredicate builds a single claim holding both atoms.
    val predicate = EngineConstraints.makePredicate("a", "b")
    assertEquals(1, predicate.getClaimCount)
    assertEquals(Seq("a", "b"), atomNames(predicate.getClaim(0)))
    // A specific-worker claim is one atom, the worker name prefixed with "engineId:".
    assertEquals(Seq("engineId:w1"), atomNames(EngineConstraints.makeSpecificWorkerClaim("w1")))
  }

  @Test def findsWorkerNamesInClaimThenAtomOrder(): Unit = {
    val predicate = EngineConstraints.makePredicate(
      EngineConstraints.makeClaim("engineId:w1", "other", "engineId:w2"),
      EngineConstraints.makeClaim("xengineId:w3"),
      EngineConstraints.makeSpecificWorkerClaim("w4"))
    // "other" does not match, and neither does "xengineId:w3", so a match must cover the whole
    // atom. Results follow claim order, then atom order.
    val found = EngineConstraints.findAtoms(engineIdPattern, predicate).asScala.map(_.group(1))
    assertEquals(Seq("w1", "w2", "w4"), found)
    // An empty predicate gives an empty result rather than an error.
    assertTrue(EngineConstraints.findAtoms(engineIdPattern, EngineConstraints.emptyPredicate).isEmpty)
  }
}
