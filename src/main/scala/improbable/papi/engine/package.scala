/*
 * Engine ids, platforms and asset contexts alias String, so mixing them compiles.
 */
package improbable.papi

package object engine {
  type EngineId = String
  type EnginePlatform = String
  type AssetContext = String
}
