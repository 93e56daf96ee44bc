/*
 * Builds and caches a descriptor for each entity behaviour class by reflecting on its first public
 * constructor. Constructor parameter types decide the result: state writer parameters are traced
 * up their interface chains to a state base class, whose companion object supplies a component id.
 * Behaviour interface parameters become dependencies, and behaviour interfaces the class
 * implements are listed as what it provides. Parameters of unsupported types and repeated state
 * writers are only logged, so a descriptor is still returned.
 */
package improbable.papi.entity.behaviour

import java.util.concurrent.ConcurrentHashMap

import improbable.logging.{Logger, Logging}
import improbable.papi.entity.state._
import improbable.papi.entity.{Entity, EntityBehaviour}
import improbable.papi.world.World
import improbable.util.reflection.UserCodeReflection

object EntityBehaviourConverter {
  type BehaviourType = Class[_ <: EntityBehaviour]
  type InterfaceType = Class[_ <: EntityBehaviourInterface]

  /**
   * Keyed by behaviour class, so later lookups reuse the stored descriptor and the reflection and
   * logging run only on a miss.
   */
  private val cache = new ConcurrentHashMap[BehaviourType, EntityBehaviourDescriptor]
  import scala.collection.JavaConversions._

  /** Converts an EntityBehaviour into a EntityBehaviourDescriptor by reflecting on its constructor parameters */
  def behaviourToDescriptor(behaviour: BehaviourType): EntityBehaviourDescriptor = {
    cache.getOrElseUpdate(behaviour, descriptorForBehaviour(behaviour))
  }

  private def descriptorForBehaviour(behaviour: BehaviourType): EntityBehaviourDescriptor = {
    // Only the first entry of getConstructors is inspected; a class with no public constructor
    // makes head throw here.
    val parameterTypes = behaviour.getConstructors.head.getParameterTypes.toSeq
    val canonicalStateNames = canonicalStateNamesForStateWriters(parameterTypes)

    reportUninjectableParameters(behaviour, parameterTypes)
    reportDuplicateStates(behaviour, canonicalStateNames)
    // Each state name must name a class whose companion object is an EntityStateMetaclass,
    // otherwise the lookup or cast fails.
    val componentIds: Seq[ComponentId] = canonicalStateNames
      .map(name => UserCodeReflection.getCompanionObject(name).asInstanceOf[EntityStateMetaclass].componentId)

    new EntityBehaviourDescriptor(
      behaviour.getName,
      interfaces(behaviour), dependencies(parameterTypes),
      componentIds
    ) {
      override def implementationClass: Class[EntityBehaviour] = behaviour.asInstanceOf[Class[EntityBehaviour]]
    }
  }

  /**
   * Climbs from a writer class to the top-most state interface. Example: writer W implements S, S
   * extends only EntityStateAccessor; W steps to S, S has no eligible parent, so S is returned.
   */
  private[improbable] def getStateBaseClass(runtimeClass: Class[_]): Option[Class[_]] = {
    if (classOf[EntityStateAccessor].isAssignableFrom(runtimeClass)) {
      var cls = runtimeClass
      var maybeParent = getStateBaseClassParent(cls)
      while (maybeParent.isDefined) {
        cls = maybeParent.get
        maybeParent = getStateBaseClassParent(cls)
      }
      Some(cls)
    } else {
      None
    }
  }

  private def getStateBaseClassParent(cls: Class[_]): Option[Class[_]] = {
    // find keeps only the first matching interface, so a class extending several state interfaces
    // follows the first declared one.
    cls.getInterfaces.find { parent:Class[_] =>
      classOf[EntityStateAccessor].isAssignableFrom(parent) &&
      parent != classOf[EntityStateAccessor] &&
      parent != classOf[QueryableEntityStateAccessor]
    }
  }

  /**
   * A var so code in this package can swap the logger.
   */
  private[behaviour] var logger: Logger = Logging.getLogger(getClass)

  private def reportUninjectableParameters(behaviour: BehaviourType, parameterTypes: Seq[Class[_]]): Unit = {
    val uninjectableParams: Seq[Class[_]] = parameterTypes.filterNot(isValidParameter)

    if (uninjectableParams.nonEmpty) {
      logger.error(s"Invalid constructor parameters of behaviour $behaviour: ${uninjectableParams.map(_.toString).mkString(", ")}. Please only use Entity, World, Logger, StateWriter or EntityBehaviourInterface.")
    }
  }

  private def reportDuplicateStates(behaviour: BehaviourType, stateWriters: Seq[String]): Unit = {
    // distinct makes each repeated name warn once: writers A, B, A give one warning, for A.
    stateWriters.distinct.filter(writer => stateWriters.count(writer == _) > 1).foreach(state => {
      logger.warn(s"Behaviour $behaviour injects a writer for state $state more than once.")
    })
  }

  private def isValidParameter(cls: Class[_]): Boolean = {
    isStateWriter(cls) || isWorld(cls) || isLogger(cls) || isBehaviourInterface(cls) || isEntity(cls)
  }

  private def isEntity(cls: Class[_]): Boolean = {
    classOf[Entity] isAssignableFrom cls
  }

  private def isWorld(cls: Class[_]): Boolean = {
    classOf[World] isAssignableFrom cls
  }

  private def isLogger(cls: Class[_]): Boolean = {
    classOf[Logger] isAssignableFrom cls
  }

  private def isStateWriter(cls: Class[_]): Boolean = {
    classOf[UpdatableEntityState[_]] isAssignableFrom cls
  }

  private def interfaces(implementation: Class[_]): Seq[InterfaceType] = {
    getInterfacesRecursive(implementation)
      .filter(isBehaviourInterface)
      .asInstanceOf[Seq[InterfaceType]]
  }

  /**
   * Follows getInterfaces only, so interfaces reached only through a superclass are not included,
   * and a shared parent can appear twice.
   */
  private def getInterfacesRecursive(classType: Class[_]): Seq[Class[_]] = {
    classType.getInterfaces.flatMap(cls => cls +: getInterfacesRecursive(cls))
  }

  private def dependencies(parameterTypes: Seq[Class[_]]): Seq[InterfaceType] = {
    parameterTypes
      .filter(isBehaviourInterface)
      .map(_.asInstanceOf[InterfaceType])
  }

  private def isBehaviourInterface(cls: Class[_]): Boolean = {
    // The marker interface itself is excluded; only its subtypes count.
    classOf[EntityBehaviourInterface] != cls && classOf[EntityBehaviourInterface].isAssignableFrom(cls)
  }

  private def canonicalStateNamesForStateWriters(parameterTypes: Seq[Class[_]]): Seq[String] = {
    // Writer types that are not state accessors yield None and are dropped, so they get no
    // component id.
    parameterTypes.filter(isStateWriter).flatMap(getStateBaseClass).map(_.getCanonicalName)
  }
}
