package improbable.gsim.papi

import improbable.logging.Logger
import improbable.papi.entity.Entity
import improbable.papi.world.World

/** No operation EntityActivator, where nothing happens when an entity is activated. */
object NoOpEntityActivator extends EntityActivator {
  /**
   * Same empty body as the trait default, so activation adds nothing.
   */
  override def onActivate(entity: Entity, world: World, logger: Logger): Unit = {}
}
