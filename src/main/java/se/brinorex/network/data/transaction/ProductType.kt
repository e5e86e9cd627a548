/*
 * Kinds of product a transaction row's Product can carry.
 */
package se.brinorex.network.data.transaction

enum class ProductType {
    FUEL,
    DISCOUNT,
}
