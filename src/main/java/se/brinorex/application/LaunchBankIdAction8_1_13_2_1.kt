package se.brinorex.application

/**
 * Passes the url string unchanged to the activity's launchBankId.
 */
class LaunchBankIdAction8_1_13_2_1(private val activity: MainActivityB2B) : (String) -> Unit {
    override fun invoke(url: String) = activity.launchBankId(url)
}
