package improbable.serialization

/**
  * Marks the types whose values may be serialized to cross between processes.
  */
trait KryoSerializable
