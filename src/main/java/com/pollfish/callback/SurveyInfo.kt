package com.pollfish.callback

/**
 * The survey a callback is about.
 */
class SurveyInfo
