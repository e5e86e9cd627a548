/*
 * Holds an employee's position code and maps it to a position type.
 */
package se.brinorex.network.data.auth

data class EmployeePosition(
        val type: Int,
        val slug: String?) {
    companion object {
        fun getMocked() = EmployeePosition(1, "firmatecknare")
    }

    val positionType: PositionType
        get() = when (type) {
            1 -> PositionType.CompanySignature
            2 -> PositionType.Employee
            else -> PositionType.Employee
        }
}
