/*
 * Checks that toOpaqueUpdate copies the entity id and the metaclass's component id. It also checks
 * that the serialized payload parses back to a message equal to the one given.
 */
package improbable.papi.entity.state

import com.google.protobuf.UnknownFieldSet
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import schema.improbable.EntityStateProtos.EntityComponentUpdate

class EntityStateUpdateTest {
  @Test def toOpaqueUpdateCarriesIdsAndPayload(): Unit = {
    // The payload carries value 42 in a field numbered with Stamina's component id.
    val message = EntityComponentUpdate.newBuilder()
      .setUnknownFields(UnknownFieldSet.newBuilder().mergeVarintField(Stamina.componentId, 42).build()).build()
    val opaque = StaminaUpdate(7L, message).toOpaqueUpdate
    assertEquals(7L, opaque.getEntityId)
    assertEquals(Stamina.componentId, opaque.getComponentId)
    // Compared after a full serialize-and-parse round trip.
    assertEquals(message, EntityComponentUpdate.parseFrom(opaque.getEntityComponentUpdate))
  }
}
