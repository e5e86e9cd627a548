package se.brinorex.util

import android.content.Context

// The same as ActionUtil's Context extensions, for callers that pass the context as an argument.
fun tryCall(context: Context, phoneNumber: String?) = context.tryCall(phoneNumber)
fun tryMailTo(context: Context, mail: String) = context.tryMailTo(mail)
fun tryOpenLink(context: Context, url: String?) = context.tryOpenLink(url)
