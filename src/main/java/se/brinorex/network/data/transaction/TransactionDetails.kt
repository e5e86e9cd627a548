/*
 * Describes one line item of a transaction: its product, whether it is fuel, its amounts, rebates
 * and quantity. The per-item central amount and rebate may be null. The companion supplies three
 * fixed sample items, and Transaction.getMocked uses the first two as its line items.
 */
package se.brinorex.network.data.transaction

data class TransactionDetails(
    val id: Long,
    val transactionProduct: Product?,
    val isFuel: Boolean,
    val posAmount: Float,
    val centralAmount: Float,
    val vatAmount: Float,
    val rebate: Float?,
    val centralAmountPerItem: Float?,
    val rebatePerItem: Float?,
    val quantity: Float,
) {
    companion object {

        /**
         * Sample fuel line whose posAmount and centralAmount are equal, with a fractional
         * quantity.
         */
        fun getMockedFuel(): TransactionDetails =
            TransactionDetails(
                id = 314,
                transactionProduct = Product.getMockedFuel(),
                isFuel = true,
                posAmount = 856.25f,
                centralAmount = 856.25f,
                vatAmount = 89f,
                rebate = 10f,
                centralAmountPerItem = 249f,
                rebatePerItem = 1f,
                quantity = 46.51f,
            )

        /**
         * Sample with a small fractional quantity. It shares every amount except posAmount with
         * the fuel sample.
         */
        fun getMockedWiperFluid(): TransactionDetails =
            TransactionDetails(
                id = 83,
                transactionProduct = Product.getMockedWiperFluid(),
                isFuel = true,
                posAmount = 6.65f,
                centralAmount = 856.25f,
                vatAmount = 89f,
                rebate = 10f,
                centralAmountPerItem = 249f,
                rebatePerItem = 1f,
                quantity = 0.35f,
            )

        /**
         * Sample with quantity 1 and isFuel false, so posAmount equals centralAmountPerItem at
         * 249. Transaction.getMocked does not use it.
         */
        fun getMockedCarWash(): TransactionDetails =
            TransactionDetails(
                id = 316,
                transactionProduct = Product.getMockedWiperFluid(),
                isFuel = false,
                posAmount = 249f,
                centralAmount = 856.25f,
                vatAmount = 89f,
                rebate = 10f,
                centralAmountPerItem = 249f,
                rebatePerItem = 1f,
                quantity = 1f,
            )
    }
}
