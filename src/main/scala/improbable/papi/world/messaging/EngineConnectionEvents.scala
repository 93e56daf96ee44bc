/*
 * Global messages announcing that an engine has connected, with its platform and metadata, or
 * disconnected.
 */
package improbable.papi.world.messaging

import improbable.papi.engine.{EngineId, EnginePlatform}

case class EngineConnected(engineId: EngineId, enginePlatform: EnginePlatform, metadata: String) extends GlobalMsg

case class EngineDisconnected(engineId: EngineId, enginePlatform: EnginePlatform) extends GlobalMsg
