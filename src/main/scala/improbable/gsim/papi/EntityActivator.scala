package improbable.gsim.papi

import improbable.logging.Logger
import improbable.papi.entity.Entity
import improbable.papi.world.World

/**
 * An `EntityActivator` is invoked when activating an entity,
 * enabling the injection of components/behaviours into the entity.
 */
trait EntityActivator {
  /**
   * Callback to be invoked when the entity is activated, so that we can lazily populate the entity with components and behaviours.
   * Does nothing by default.
   * @param entity the entity that was activated.
   * @param world the world that is backing the entity.
   * @param logger a logger for the entity.
   */
  def onActivate(entity: Entity, world: World, logger: Logger): Unit = {}
}
