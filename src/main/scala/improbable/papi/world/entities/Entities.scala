/*
 * Combines entity searching and entity spawning into a single interface type.
 */
package improbable.papi.world.entities

trait Entities extends EntitySearch with EntitySpawning
