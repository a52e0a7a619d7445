/*
 * Holds an advertising id together with the user's ad-tracking opt-out flag.
 */
package com.pollfish.internal.model

internal data class AdvertisingInfo(
    val id: String,
    val optOut: Boolean,
)
