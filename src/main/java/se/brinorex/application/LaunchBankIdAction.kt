/*
 * Passes a URL string unchanged to the activity's launchBankId, as a callback.
 */
package se.brinorex.application

class LaunchBankIdAction(private val activity: MainActivityB2B) : (String) -> Unit {
    override fun invoke(url: String) = activity.launchBankId(url)
}
