/*
 * Model filled by FetchPollfishOverlayParamsUseCase.parse from JSON keys of the same names as
 * these fields.
 */
package com.pollfish.internal.model

/**
 * The survey server's answer to the overlay-params request.
 */
internal data class PollfishOverlayParams(
    val pollfishConfiguration: PollfishConfiguration,
    val scripts: List<Asset>,
    val contentPage: ContentPage,
)

internal data class PollfishConfiguration(
    val clearCache: Boolean,
)

internal data class ContentPage(
    val body: String,
)
