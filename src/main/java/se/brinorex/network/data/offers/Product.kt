/*
 * Holds a serializable product and its list of articles. The companion builds a fixed sample whose
 * only variable part is the article list.
 */
package se.brinorex.network.data.offers

import java.io.Serializable

data class Product(
    val id: Int,
    val active: Boolean,
    val name: String,
    val slug: String,
    val summary: String,
    val description: String,
    val regularPrice: Double,
    val articleTitle: String,
    val productArticles: List<ProductArticle>,
) : Serializable {
    companion object {
        /**
         * Every field except productArticles is fixed. With the default argument, the sample
         * product has no articles.
         */
        fun getMocked(articles : List<ProductArticle> = listOf()): Product {
            return Product(
                id = 1,
                active = true,
                name= "Name",
                slug = "Slug",
                summary = "Summary",
                description = "description",
                regularPrice = 20.0,
                articleTitle = "Article title",
                productArticles = articles
            )
        }
    }
}
