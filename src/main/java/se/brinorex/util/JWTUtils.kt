package se.brinorex.util

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber
import java.nio.charset.Charset

@Suppress("JoinDeclarationAndAssignment")
object JWTUtils {
  /**
   * Decode base64 string
   * @param strEncoded base64 str
   */
  private fun getJson(strEncoded: String): String {
    // URL_SAFE expects the '-' and '_' alphabet used by JWT segments.
    val decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE)
    return String(decodedBytes, Charset.forName("UTF-8"))
  }

  /**
   * Manually decode the JWT
   * @param jwt JWT
   * @return Map<String, Any> // contains all the variables and values
   */
  fun decoded(jwt: String?): Map<String, Any>? {
    Timber.d("Decoding: $jwt")
    var parts : List<String?>?
    return try {
      if (jwt.isNullOrEmpty()) {
        return null;
      } else {
        // The dot is escaped because split takes a regex; trailing empty segments are then
        // dropped, so "h.p." becomes [h, p].
        parts = jwt.split("\\.".toRegex())
        // Drop trailing empty entries
        val split: List<String?> = parts
          .reversed()
          .dropWhile { it.isNullOrEmpty() }
          .reversed()
        val array: Array<String?> = split.toTypedArray()

        Timber.d("Split $array")
        // Fewer than two segments throws on indexing, which the catch turns into null.
        Timber.d("JWT_DECODED Header: %s", array[0]?.let { getJson(it) })
        Timber.d("JWT_DECODED Body: %s", array[1]?.let { getJson(it) })
        // Only the payload segment is parsed; the signature is never verified.
        Gson().fromJson<Map<String, Any>>(
          array[1]?.let { getJson(it) },
          object : TypeToken<Map<String, Any>>() {}.type
        )
      }
    } catch (e: Exception) {
      Timber.e(e)
      null
    }
  }
}
