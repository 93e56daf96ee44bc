/*
 * Runs five library features in turn against one made-up component, printing one numbered line for
 * each. The steps are: resolving a world app by name, reading a behaviour's constructor into a
 * descriptor, and reading engine ids back out of a specific-engine constraint's predicate. The
 * last two search in-memory entities by position, tags and id, and pack a component update into an
 * opaque update. The Health types supply the metaclass, data, writer and update classes that the
 * descriptor and update steps need. No step uses another step's output.
 */
package example

import java.util.regex.Pattern

import com.google.protobuf.{ExtensionRegistry, UnknownFieldSet}
import improbable.math.Coordinates
import improbable.papi.EntityId
import improbable.papi.engine.EngineConstraints
import improbable.papi.entity.behaviour.{EntityBehaviourDescriptor, EntityBehaviourInterface}
import improbable.papi.entity.state._
import improbable.papi.entity.{Entity, EntityBehaviour, EntityPrefab}
import improbable.papi.worldapp.{WorldApp, WorldAppDescriptor}
import improbable.unity.papi.SpecificEngineConstraint
import schema.improbable.EntityStateProtos
import stubs.{InMemoryEntitySearch, InMemoryEntitySnapshot}

import scala.collection.JavaConverters._

// What code generated from a schema holding one component, Health, would provide.
trait Health extends QueryableEntityStateAccessor {
  /**
   * Read in step 4 through snapshot[Health]; HealthData supplies it as a case-class field.
   */
  def hitPoints: Int
}

object Health extends EntityStateMetaclass {
  /**
   * Reused as the field number in HealthUpdate.protoMsg, so the payload's field and the opaque
   * update's component id agree.
   */
  override def componentId: ComponentId = 1001
  override def canonicalStateName: CanonicalEntityStateName = "example.Health"
  override def isSynchronized: Boolean = true
  override def createWatcher(): EntityStateWatcher = ???
  override def fromJson(json: String): EntityStateDescriptor = ???
  override def registerExtensions(registry: ExtensionRegistry): Unit = ???
  override def extractSnapshot(msg: EntityStateProtos.EntityState): EntityStateDescriptor = ???
  override def extractStateUpdate(entityId: Long, msg: EntityStateProtos.EntityComponentUpdate): EntityStateUpdate = ???
}

/**
 * Because it extends Health, snapshot[Health] finds it among a snapshot's states.
 */
case class HealthData(hitPoints: Int) extends Health

/**
 * A constructor parameter of this type is what puts Health's component id into a behaviour
 * descriptor's state list.
 */
trait HealthWriter extends Health with UpdatableEntityState[HealthData]

case class HealthUpdate(entityId: EntityId, hitPoints: Int) extends EntityStateUpdate {
  override val metaclass: EntityStateMetaclass = Health

  // The component's field, numbered as its extension of EntityComponentUpdate would be.
  override protected def protoMsg: EntityStateProtos.EntityComponentUpdate =
    // Stores hitPoints as varint field number 1001. For HealthUpdate(2L, 25) that is a two-byte
    // tag (1001 << 3 = 8008, below 16384) plus one byte for 25, so step 5 prints a 3-byte payload.
    EntityStateProtos.EntityComponentUpdate.newBuilder().setUnknownFields(
      UnknownFieldSet.newBuilder().mergeVarintField(Health.componentId, hitPoints).build()).build()

  override def aggregate(newerStateUpdate: EntityStateUpdate): EntityStateUpdate = ???
}

// Game code: a world app, two behaviour interfaces and a behaviour.
class Spawner extends WorldApp

trait IDamageable extends EntityBehaviourInterface

trait IHealer extends EntityBehaviourInterface

/**
 * Laid out like WellFormedBehaviour in the descriptor test: it provides IDamageable, depends on
 * IHealer and writes Health, so step 2 lists those and id 1001.
 */
class HealthBehaviour(entity: Entity, health: HealthWriter, healer: IHealer) extends EntityBehaviour with IDamageable

object Example {
  def main(args: Array[String]): Unit = {
    // forName takes the class's fully qualified name and throws ClassNotFoundException when
    // nothing of that name exists.
    println(s"1. world app: ${WorldAppDescriptor.forName("example.Spawner")}")

    // Constructor parameters of the wrong kind are logged by the converter, not thrown, so this
    // line succeeds even for a malformed behaviour.
    val behaviour = EntityBehaviourDescriptor.fromName("example.HealthBehaviour")
    println(s"2. behaviour ${behaviour.behaviourName}: interfaces ${behaviour.behaviourInterfaces.map(_.getName).mkString(", ")}; " +
      s"dependencies ${behaviour.dependencies.map(_.getName).mkString(", ")}; state component ids ${behaviour.state.mkString(", ")}")

    val constraint = SpecificEngineConstraint("client-7")
    // The predicate holds one claim with the atom "engineId:client-7". The pattern must match a
    // whole atom, and group(1) is the part after the colon, so "client-7" prints.
    val engineIds = EngineConstraints.findAtoms(Pattern.compile("engineId:(.*)"), constraint.toPredicate).asScala.map(_.group(1))
    println(s"3. engine ids in the predicate of the constraint for ${constraint.engineId}: ${engineIds.mkString(", ")}")

    // Distances from the origin are 0, 5 (3-4-5) and 50.
    val search = new InMemoryEntitySearch(Seq(
      InMemoryEntitySnapshot(1L, Coordinates(0, 0, 0), Set("player"), EntityPrefab("Player"), Seq(HealthData(100))),
      InMemoryEntitySnapshot(2L, Coordinates(3, 0, 4), Set("npc"), EntityPrefab("Goblin"), Seq(HealthData(30))),
      InMemoryEntitySnapshot(3L, Coordinates(30, 0, 40), Set("npc"), EntityPrefab("Troll"), Seq(HealthData(250)))))
    // Keeps entity 2 alone: entity 1 lacks the npc tag and entity 3 is 50 away.
    val nearby = search.find(Coordinates(0, 0, 0), 10, Set("npc"))
    // find(3L) gives an Option, and its Health state holds 250. snapshot[Health] would throw
    // IllegalStateException if the state were absent.
    println(s"4. npc entities within 10 of the origin: ${nearby.map(_.entityId).mkString(", ")}; " +
      s"entity 3 has ${search.find(3L).map(snapshot => snapshot[Health].hitPoints).getOrElse("no")} hit points")

    val update = HealthUpdate(2L, 25).toOpaqueUpdate
    // Prints entity 2, component 1001 and 3 bytes.
    println(s"5. opaque update: entity ${update.getEntityId}, component ${update.getComponentId}, " +
      s"payload ${update.getEntityComponentUpdate.size} bytes")
  }
}
