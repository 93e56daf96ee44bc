/*
 * Aliases the class of any EntityBehaviourInterface subtype as Type.
 */
package improbable.papi.entity.behaviour

object EntityBehaviourInterfaceDescriptor {
  type Type = Class[_ <: EntityBehaviourInterface]
}
