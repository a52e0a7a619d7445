/*
 * Implemented by the host activity; initWith's callback calls it when the flow's result is an
 * error.
 */
package com.pollfish.callback

interface PollfishSurveyNotAvailableListener {
    fun onPollfishSurveyNotAvailable()
}
