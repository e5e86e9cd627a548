/*
 * Hosts a WebView that loads a payment page and watches each navigation for result URLs. When a
 * navigated URL contains one of three substrings, the matching callback runs and the load is
 * blocked; any other URL loads normally. After each page finishes, a script sets the page body's
 * margins.
 */
package se.brinorex.pages.payment

import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import timber.log.Timber

@Composable
fun BrinorexWebView(
    url: String,
    onCompleteMatch: String = "payment-completed",
    onCancelMatch: String = "payment-exit",
    onFailMatch: String = "payment-cancelled",
    onPaymentCompleted: () -> Unit,
    onPaymentFailed: () -> Unit,
    onPaymentCancelled: () -> Unit
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.apply {
                    // Needed for the javascript: URL that onPageFinished runs to restyle the page.
                    javaScriptEnabled = true
                }
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        // Intercept the result urls and report the payment outcome
                        Timber.tag("webview").d("Load ${request.url}")

                        // Checks run in the order complete, fail, cancel, so a URL containing more
                        // than one substring fires only the first match; matching is a plain
                        // substring test anywhere in the full URL, query string included.
                        if (request.url.toString().contains(onCompleteMatch)) {
                            Timber.tag("webview").d("onCompleteMatch")
                            onPaymentCompleted()
                            // Returning true stops the WebView from loading the result URL, so the
                            // result page itself is never shown.
                            return true
                        }
                        if (request.url.toString().contains(onFailMatch)) {
                            Timber.tag("webview").d("onFailMatch")
                            onPaymentFailed()
                            return true
                        }
                        // Reached only when neither the complete nor the fail substring matched.
                        if (request.url.toString().contains(onCancelMatch)) {
                            Timber.tag("webview").d("onCancelMatch")
                            onPaymentCancelled()
                            return true
                        }
                        // Load the url
                        return false
                    }

                    override fun onLoadResource(view: WebView?, url: String?) {
                        Timber.tag("CPD").d("onLoadResource $url")
                        super.onLoadResource(view, url)
                    }

                    // Adds margins around the loaded page body
                    override fun onPageFinished(
                        view: WebView?,
                        url: String?
                    ) {
                        // The trailing void 0 makes the script evaluate to undefined, so the
                        // WebView keeps the current page instead of replacing it with the script's
                        // result.
                        view?.loadUrl("javascript:document.body.style.margin='40px 0px 100% 0px'; void 0");
                        super.onPageFinished(view, url)
                    }
                }
                // Starts the first load when the view is created; the update block loads url again
                // when the composable recomposes.
                loadUrl(url)
            }
        },
        update = {
            it.loadUrl(url)
        }
    )
}
