package improbable.papi.entity.state

import com.google.protobuf.ExtensionRegistry
import improbable.util.reflection.UserCodeReflectionTag
import schema.improbable.EntityStateProtos

/**
  * Reflection information about an entity state type.
  */
trait EntityStateMetaclass extends UserCodeReflectionTag {

  /**
    * The [[ComponentId]] of the described entity state type.
    *
    * @note This must always correspond directly with the [[canonicalStateName]].
    */
  def componentId: ComponentId

  /**
    * The user code name for this component.
    */
  def canonicalStateName: CanonicalEntityStateName

  /**
    * True if this component is a synchronized component type.
    */
  def isSynchronized: Boolean

  /**
   * The watcher starts disabled (watchedState is None) until enable is given a state.
   */
  protected[improbable] def createWatcher(): EntityStateWatcher

  /**
   * Gives an immutable snapshot, not a live EntityStateImpl.
   */
  protected[improbable] def fromJson(json: String): EntityStateDescriptor

  /**
   * Must run before parsing protos that carry this component's extensions. Protobuf treats
   * unregistered extensions as unknown fields.
   */
  protected[improbable] def registerExtensions(registry: ExtensionRegistry)

  /**
    * Extract a state snapshot from the long form protobuf representation.
    */
  protected[improbable] def extractSnapshot(msg: EntityStateProtos.EntityState): EntityStateDescriptor

  protected[improbable] def extractStateUpdate(entityId: Long, msg: EntityStateProtos.EntityComponentUpdate):
    EntityStateUpdate

}
