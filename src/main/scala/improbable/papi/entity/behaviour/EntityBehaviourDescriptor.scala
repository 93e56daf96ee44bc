/*
 * Describes a behaviour by its class name, the interfaces it provides, the interfaces it depends
 * on and the state component ids it uses, and can be serialized with Kryo. The companion builds a
 * descriptor from a class name.
 */
package improbable.papi.entity.behaviour

import improbable.papi.entity.EntityBehaviour
import improbable.papi.entity.state.ComponentId
import improbable.papi.entity.behaviour.EntityBehaviourInterfaceDescriptor.Type
import improbable.serialization.KryoSerializable
import improbable.util.reflection.UserCodeReflection

case class EntityBehaviourDescriptor(
  behaviourName: String,
  behaviourInterfaces: Seq[Type] = Seq.empty,
  dependencies: Seq[Type] = Seq.empty,
  state: Seq[ComponentId] = Seq.empty
) extends KryoSerializable {

  /**
   * Resolves behaviourName through UserCodeReflection on each call; the descriptor stores only the
   * name.
   */
  private[improbable] def implementationClass: Class[EntityBehaviour] =
    UserCodeReflection.getClassByName(behaviourName)
}

object EntityBehaviourDescriptor {
  def fromName(behaviourClassname: String): EntityBehaviourDescriptor = {
    // Loads the class first, then lets EntityBehaviourConverter derive the whole descriptor from
    // it.
    EntityBehaviourConverter.behaviourToDescriptor(
      UserCodeReflection.getClassByName(behaviourClassname)
    )
  }
}
