/*
 * Checks the two find helpers of EntitySearch, spatial with tags and by id, against three tagged
 * entities.
 */
package improbable.papi.world.entities

import improbable.math.Coordinates
import improbable.papi.entity.EntityPrefab
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import stubs.{InMemoryEntitySearch, InMemoryEntitySnapshot}

class EntitySearchTest {
  private def entity(id: Long, position: Coordinates, tags: String*) =
    InMemoryEntitySnapshot(id, position, tags.toSet, EntityPrefab("Thing"), Nil)

  /**
   * Distances from the origin are 5, 1 and 50.
   */
  private val search = new InMemoryEntitySearch(Seq(
    entity(1, Coordinates(3, 0, 4), "npc", "hostile"),
    entity(2, Coordinates(1, 0, 0), "npc"),
    entity(3, Coordinates(30, 0, 40), "npc", "hostile")))

  @Test def spatialFindKeepsEntitiesInRangeWithTheTags(): Unit = {
    // Entity 1 lies exactly at radius 5 and is kept, since the in-memory search tests distance <=
    // radius. Entity 2 lacks "hostile".
    assertEquals(Seq(1L), search.find(Coordinates(0, 0, 0), 5, Set("npc", "hostile")).map(_.entityId))
    // With no tags the tag filter passes everything, leaving entities 1 and 2 in list order.
    assertEquals(Seq(1L, 2L), search.find(Coordinates(0, 0, 0), 5).map(_.entityId))
  }

  @Test def findByIdIsSomeOnlyForAKnownId(): Unit = {
    assertEquals(Some(3L), search.find(3L).map(_.entityId))
    // An id absent from the list gives None, not an error.
    assertEquals(None, search.find(4L))
  }
}
