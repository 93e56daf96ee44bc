package improbable.papi.entity

import improbable.serialization.KryoSerializable

/**
  * Representation of a prefab.
  * @param name name of the prefab
  */
case class EntityPrefab(name: String) extends KryoSerializable
