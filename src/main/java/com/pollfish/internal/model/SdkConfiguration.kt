package com.pollfish.internal.model

/**
 * The host app's settings, as given to initWith.
 */
internal data class SdkConfiguration(
    val apiKey: String,
    val releaseMode: Boolean,
    val offerwallMode: Boolean,
    val rewardMode: Boolean,
    val surveyFormat: Int? = null,
    val surveyId: String? = null,
    val requestUUID: String? = null,
    val clickId: String? = null,
)
