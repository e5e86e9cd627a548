/*
 * A transaction's station, identified by name alone, with a fixed sample instance.
 */
package se.brinorex.network.data.transaction

data class TransactionStation(
    val name: String,
) {
    companion object {
        fun getMocked() =
            TransactionStation("Exampletown, Sample Road 1")
    }
}
