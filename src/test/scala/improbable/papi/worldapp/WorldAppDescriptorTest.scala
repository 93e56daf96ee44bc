/*
 * Checks that a world app can be described by class or by name, and that lookup by name falls back
 * to a descriptor object of that name.
 */
package improbable.papi.worldapp

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class Simulation extends WorldApp

/**
 * Its name "deprecated" differs from the class name, which shows forName returns the object itself
 * rather than building a descriptor.
 */
object DeprecatedSimulation extends WorldAppDescriptor("deprecated", classOf[Simulation])

class WorldAppDescriptorTest {
  private val simulation = WorldAppDescriptor(classOf[Simulation].getName, classOf[Simulation])

  @Test def describesWorldAppClasses(): Unit = {
    assertEquals(simulation, WorldAppDescriptor.forClass[Simulation])
    assertEquals(simulation, WorldAppDescriptor.forName(classOf[Simulation].getName))
  }

  @Test def forNameFallsBackToDescriptorObjects(): Unit = {
    // assertSame requires the very same object, not an equal descriptor.
    assertSame(DeprecatedSimulation, WorldAppDescriptor.forName("improbable.papi.worldapp.DeprecatedSimulation"))
    // With neither a class nor an object of that name, forName throws ClassNotFoundException.
    assertThrows(classOf[ClassNotFoundException], () => WorldAppDescriptor.forName("improbable.papi.worldapp.Missing"))
  }
}
