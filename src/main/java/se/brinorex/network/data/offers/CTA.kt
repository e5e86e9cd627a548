/*
 * Describes a call-to-action with a type, target URL and label, and implements
 * java.io.Serializable.
 */
package se.brinorex.network.data.offers

import java.io.Serializable

data class CTA(
    val type: String,
    val linkUrl: String,
    val text: String,
) : Serializable {
    /**
     * True when type equals "link" ignoring case, so "LINK" matches but the default "button" does
     * not.
     */
    val isLink: Boolean
        get() =
            type.equals(
                "link",
                true,
            )

    companion object {
        fun getMocked(type: String = "button"): CTA {
            return CTA(
                type = type,
                linkUrl = "https://google.com",
                text = "Google!!",
            )
        }
    }
}
