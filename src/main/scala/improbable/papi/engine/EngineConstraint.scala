/*
 * Wraps a WorkerPredicate proto as a serializable engine constraint, with equality, hashing and
 * string form taken from the wrapped proto.
 */
package improbable.papi.engine

import improbable.platform.runtime.WorkerClaimProto.WorkerPredicate
import improbable.serialization.KryoSerializable

sealed trait EngineConstraint extends KryoSerializable {

  /**
   * The cast holds because the sealed trait's only subclass here is ProtoEngineConstraint.
   */
  def toPredicate: WorkerPredicate = this.asInstanceOf[ProtoEngineConstraint].proto
}

class ProtoEngineConstraint(val proto: WorkerPredicate) extends EngineConstraint {

  override def equals(o: Any): Boolean = {
    o match {
      case pec: ProtoEngineConstraint => proto.equals(pec.proto)
      case _ => false
    }
  }

  override def hashCode(): Int = proto.hashCode

  override def toString(): String = proto.toString
}
