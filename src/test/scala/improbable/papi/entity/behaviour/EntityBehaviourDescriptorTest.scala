/*
 * Checks how EntityBehaviourDescriptor.fromName reads a behaviour class. Interfaces it implements
 * become behaviourInterfaces, interface-typed constructor parameters become dependencies, and
 * writer-typed parameters become state component ids. Ill-typed parameters are reported through
 * the converter's logger instead of failing.
 */
package improbable.papi.entity.behaviour

import improbable.logging.Logger
import improbable.papi.entity.state.{Stamina, StaminaWriter}
import improbable.papi.entity.{Entity, EntityBehaviour}
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import scala.collection.mutable

trait IProvided extends EntityBehaviourInterface

trait IRequired extends EntityBehaviourInterface

/**
 * The Entity parameter adds nothing. StaminaWriter yields Stamina's id, and IRequired yields the
 * one dependency.
 */
class WellFormedBehaviour(entity: Entity, stamina: StaminaWriter, required: IRequired) extends EntityBehaviour with IProvided

/**
 * The String parameter fits no category and is logged as an error. The second StaminaWriter
 * repeats a state and is logged as a warning.
 */
class MisusedBehaviour(name: String, stamina: StaminaWriter, again: StaminaWriter) extends EntityBehaviour

class EntityBehaviourDescriptorTest {
  /**
   * JUnit Jupiter builds a new instance per test method by default, so each test starts with an
   * empty buffer.
   */
  private val logged = mutable.Buffer[String]()

  // The logger is a field on the converter object, shared by every caller. Each test instance
  // points it at its own buffer before the test runs.
  EntityBehaviourConverter.logger = new Logger {
    override def warn(message: String): Unit = logged += s"warn: $message"
    override def error(message: String): Unit = logged += s"error: $message"
  }

  @Test def fromNameReadsInterfacesDependenciesAndStates(): Unit = {
    val descriptor = EntityBehaviourDescriptor.fromName(classOf[WellFormedBehaviour].getName)
    assertEquals(Seq(classOf[IProvided]), descriptor.behaviourInterfaces)
    assertEquals(Seq(classOf[IRequired]), descriptor.dependencies)
    assertEquals(Seq(Stamina.componentId), descriptor.state)
    assertEquals(classOf[WellFormedBehaviour], descriptor.implementationClass)
    // A well-formed behaviour must log nothing.
    assertEquals(Nil, logged)
  }

  @Test def fromNameReportsBadParametersAndRepeatedStates(): Unit = {
    EntityBehaviourDescriptor.fromName(classOf[MisusedBehaviour].getName)
    // Exactly two messages: one error for the String parameter and one warning naming Stamina.
    assertEquals(2, logged.size)
    assertTrue(logged.exists(line => line.startsWith("error:") && line.contains("class java.lang.String")))
    assertTrue(logged.exists(line => line.startsWith("warn:") && line.contains(classOf[Stamina].getName)))
  }
}
