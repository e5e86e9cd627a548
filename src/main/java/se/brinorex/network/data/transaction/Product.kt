package se.brinorex.network.data.transaction

/**
 * The product of one transaction row; vat is the VAT rate in percent.
 */
data class Product(
    val id: Long,
    val name: String,
    val vat: Int,
    val type: ProductType,
) {
    companion object {
        fun getMockedFuel() = Product(id = 32023, name = "DIESEL", vat = 25, type = ProductType.FUEL)

        fun getMockedWiperFluid() =
            Product(id = 32024, name = "SPOLARVÄTSKA", vat = 25, type = ProductType.DISCOUNT)
    }
}
