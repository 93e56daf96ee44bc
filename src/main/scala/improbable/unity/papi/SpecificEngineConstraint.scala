/*
 * Wraps one engine id's specific worker claim, turned into a predicate, as a
 * ProtoEngineConstraint.
 */
package improbable.unity.papi

import improbable.papi.engine.{EngineConstraints, EngineId, ProtoEngineConstraint}

case class SpecificEngineConstraint(engineId: EngineId)
  extends ProtoEngineConstraint(EngineConstraints.makePredicate(EngineConstraints.makeSpecificWorkerClaim(engineId)))
