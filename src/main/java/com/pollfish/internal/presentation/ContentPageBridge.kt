/*
 * show exposes this bridge to the page under NAME. Calls from page JavaScript arrive on a WebView
 * background thread, so surveyCompleted moves its work to the UI thread.
 */
package com.pollfish.internal.presentation

import android.app.Activity
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.pollfish.callback.PollfishSurveyCompletedListener
import com.pollfish.callback.SurveyInfo

/**
 * The content page's JavaScript interface: completing the survey closes the page and tells the
 * activity, on the main thread, when [completeSurvey] says that its survey was not completed before.
 */
internal class ContentPageBridge(
    private val activity: Activity,
    private val webView: WebView,
    private val completeSurvey: () -> Boolean,
) {

    @JavascriptInterface
    fun surveyCompleted() {
        activity.runOnUiThread {
            (webView.parent as? ViewGroup)?.removeView(webView)
            if (completeSurvey()) {
                (activity as? PollfishSurveyCompletedListener)?.onPollfishSurveyCompleted(SurveyInfo())
            }
        }
    }

    companion object {
        const val NAME = "PollfishBridge"
    }
}
