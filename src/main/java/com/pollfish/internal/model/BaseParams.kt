package com.pollfish.internal.model

/**
 * Standard parameters sent with every backend request.
 */
internal data class BaseParams(
    val apiKey: String,
    val googleAdvertisingId: String,
    val cacheTime: Int?,
    val surveyId: String?,
    val requestUuid: String?,
    val sdkVersion: String,
    val debug: Boolean,
    val timestamp: Long,
    val clickId: String?,
    val encryption: String,
    val optOut: Boolean,
)
