/*
 * Pairs a reward program with an optional level and yearly fee. mocked builds a new sample on each
 * read.
 */
package se.brinorex.network.data.my_pages

data class OrgLevelProgram(
    val id: Long,
    val program: RewardProgram,
    val organizationLevel: RewardLevel?,
    val yearlyFee: Double?
) {
    companion object {
        val mocked get() = OrgLevelProgram(
            1,
            RewardProgram.getMocked(),
            RewardLevel.mocked,
            500.0
        )
    }
}
