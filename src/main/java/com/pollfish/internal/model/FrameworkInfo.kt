/*
 * Carries the SDK version that RetrieveFrameworkInfoUseCase reports.
 */
package com.pollfish.internal.model

internal data class FrameworkInfo(
    val sdkVersion: String,
)
