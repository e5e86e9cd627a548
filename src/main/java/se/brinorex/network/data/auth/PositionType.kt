/*
 * Two position kinds, each mapped to a fixed Swedish label.
 */
package se.brinorex.network.data.auth

enum class PositionType {
    Employee,
    CompanySignature;

    /**
     * The exhaustive when forces a label for any added constant.
     */
    val displayName: String
        get() = when (this) {
            Employee -> "Anställd"
            CompanySignature -> "Firmatecknare"
        }
}
