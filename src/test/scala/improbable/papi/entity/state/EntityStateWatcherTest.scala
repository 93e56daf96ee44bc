/*
 * Checks that stateUpdate hands every update to update in call order, including updates that
 * arrive after disable.
 */
package improbable.papi.entity.state

import improbable.Cancellable
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import scala.collection.mutable

class EntityStateWatcherTest {
  @Test def stateUpdateReachesUpdateAlsoAfterDisable(): Unit = {
    val received = mutable.Buffer[EntityStateUpdate]()
    // Records each update it receives; bind is never called in this test.
    val watcher = new EntityStateWatcher(Stamina.componentId) {
      override def bind: (Any => Unit) => Cancellable = ???
      override protected def update(updateMsg: EntityStateUpdate): Unit = received += updateMsg
    }
    // The updates are compared only by equality, so they carry no message.
    val first = StaminaUpdate(1L, null)
    val second = StaminaUpdate(2L, null)
    watcher.stateUpdate(first)
    watcher.disable()
    watcher.stateUpdate(second)
    assertEquals(Seq(first, second), received)
  }
}
