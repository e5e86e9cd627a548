/*
 * An immutable value that holds a page's id, active flag, title, optional summary, body and
 * optional uri, along with a fixed sample instance.
 */
package se.brinorex.network.data.auth

data class Page(
    val id: Long,
    val active: Boolean,
    val title: String,
    val summary: String?,
    val body: String,
    val uri: String?
) {
    companion object {
        /**
         * This is a getter, so each read builds a new Page with the same fixed values.
         */
        val mocked: Page
            get() = Page(
                id = 1L,
                active = true,
                title = "Det här är en titel",
                summary = "Det här är en sammanfattning",
                body = "Det här är body",
                uri = ""
            )
    }
}
