/*
 * Checks that JWTUtils.decoded turns a token's payload segment into a claim map, and gives null
 * for an empty payload or no token.
 */
package se.brinorex.util

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JWTUtilsTest {
  /**
   * Real JWT segments use unpadded URL-safe Base64 without line breaks, so the decoder gets the
   * same form here.
   */
  private fun segment(json: String) =
    Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

  @Test
  fun decodesThePayloadClaimsTheAppReads() {
    val jwt = segment("""{"alg":"HS256"}""") + "." + segment("""{"oid":"user-1","roles":["admin"]}""") + ".sig"
    val claims = JWTUtils.decoded(jwt)!!
    assertEquals("user-1", claims["oid"])
    assertEquals(listOf("admin"), claims["roles"])
  }

  @Test
  fun aTokenWithoutPayloadOrNoTokenDecodesToNull() {
    assertNull(JWTUtils.decoded(segment("""{"alg":"HS256"}""") + "."))
    assertNull(JWTUtils.decoded(null))
  }
}
