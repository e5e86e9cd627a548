/*
 * Context extensions that hand a phone number, mail address or link to the dialer or a viewer
 * through implicit intents, logging any exception instead of letting it propagate.
 */
package se.brinorex.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import timber.log.Timber

fun Context.tryCall(phoneNumber: String?) {
    Timber.d("Try call $phoneNumber")

    try {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    } catch (e: Exception) {
        Timber.e(e)
    }
}

fun Context.tryMailTo(mail: String) {
    tryOpenLink("mailto:$mail")
}

fun Context.tryOpenLink(link: String?) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    } catch (e: Exception) {
        Timber.e(e)
    }
}
