package improbable.papi.entity.state

/**
  * A trait implemented when an entity state can be queried by an [[improbable.papi.entity.EntityBehaviour]].
  */
trait QueryableEntityStateAccessor extends EntityStateAccessor
