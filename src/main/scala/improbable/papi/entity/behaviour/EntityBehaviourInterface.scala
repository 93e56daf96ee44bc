package improbable.papi.entity.behaviour

import improbable.serialization.KryoSerializable

/**
  * Trait representing a behaviour interface. Behaviour interfaces serve as a contract in what an
  * [[improbable.papi.entity.EntityBehaviour]] implementation provides, and also as a dependency declaration for
  * behaviours that are relying on such interfaces.
  *
  * It's generally good practice to name interfaces starting with `I` to more easily distinguish them from behaviours.
  *
  * @example A behaviour interface
  * {{{
  * trait IHealth extends EntityBehaviourInterface {
  *   def damage(amount: Int): Unit
  *   def heal(amount: Int): Unit
  *   def getHealth: Int
  * }
  * }}}
  */
trait EntityBehaviourInterface extends KryoSerializable
