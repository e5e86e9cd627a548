package se.brinorex.network.data.auth

public data class UserMemberOpt(
  val email: Boolean? = null,
  val sms: Boolean? = null,
  val partner: Boolean? = null,
) {
  /**
   * Fetch NOT NULL values from mergeData.
   *
   * Fetches missing values from current params.
   */
  fun mergeWithSentData(mergeData: UserMemberOpt): UserMemberOpt {
    // Non-null values in mergeData win, and nulls keep the current value. E.g. (true, false, null)
    // merged with (null, true, null) gives (true, true, null).
    val emailData = mergeData.email ?: email
    val smsData = mergeData.sms ?: sms
    val partnerData = mergeData.partner ?: partner
    // Fetch missing values from current data
    return copy(email = emailData, sms = smsData, partner = partnerData)
  }
}
