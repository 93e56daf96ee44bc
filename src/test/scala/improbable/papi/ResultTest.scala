/*
 * Pins down Result's two cases. Combining anything with a Partial yields a Partial, and only
 * recoverWith can turn a Partial into a Complete.
 */
package improbable.papi

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class ResultTest {
  private val add = (a: Int, b: Int) => a + b

  /**
   * merge combines the two values with the given function, e.g. 1 + 2 = 3, and is Complete only
   * when both sides are.
   */
  @Test def mergeIsPartialWhenEitherSideIs(): Unit = {
    assertEquals(Complete(3), Complete(1).merge(Complete(2), add))
    assertEquals(Partial(3), Complete(1).merge(Partial(2), add))
    assertEquals(Partial(3), Partial(1).merge(Complete(2), add))
  }

  @Test def flatteningKeepsPartialOnEitherLevel(): Unit = {
    assertEquals(Partial(2), Complete(1).flatMap(x => Partial(x + 1)))
    assertEquals(Partial(2), Partial(1).flatMap(x => Complete(x + 1)))
    assertEquals(Complete(2), Complete(1).flatMap(x => Complete(x + 1)))
    // Flattening keeps the outer Partial even though the inner result is Complete.
    assertEquals(Partial(1), Partial(Complete(1)).flatten)
  }

  @Test def recoverWithAppliesToPartialOnly(): Unit = {
    // Defined only for 1, so Partial(2) passes through unchanged and a Complete is never
    // recovered.
    val recover: PartialFunction[Int, Result[Int]] = { case 1 => Complete(10) }
    assertEquals(Complete(10), Partial(1).recoverWith(recover))
    assertEquals(Partial(2), Partial(2).recoverWith(recover))
    assertEquals(Complete(1), Complete(1).recoverWith(recover))
  }

  @Test def resultFoldIsCompleteOnlyWhenAllAre(): Unit = {
    // An empty sequence yields Complete of the seed. Folding 0 + 1 + 2 + 3 = 6 is Partial because
    // one element is.
    assertEquals(Complete(5), Seq.empty[Result[Int]].resultFold(5)(add))
    assertEquals(Partial(6), Seq(Complete(1), Partial(2), Complete(3)).resultFold(0)(add))
  }
}
