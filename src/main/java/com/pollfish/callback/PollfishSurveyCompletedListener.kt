/*
 * Implemented by the host activity to hear from ContentPageBridge that its shown survey was
 * completed.
 */
package com.pollfish.callback

interface PollfishSurveyCompletedListener {
    fun onPollfishSurveyCompleted(surveyInfo: SurveyInfo)
}
