/*
 * Implemented by the host activity; initWith's callback calls it with an empty SurveyInfo when the
 * flow succeeds.
 */
package com.pollfish.callback

interface PollfishSurveyReceivedListener {
    fun onPollfishSurveyReceived(surveyInfo: SurveyInfo)
}
