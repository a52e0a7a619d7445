/*
 * Runs the SDK start sequence on the use-case handler. It first fetches the overlay params for a
 * configuration and clears the local cache according to the flag those params carry. It then
 * downloads the assets and saves the content page together through executeMultiple. The overlay
 * params are returned only when every step succeeds; otherwise the first error met is returned,
 * and a null configuration yields WrongOrNullParameters.
 */
package com.pollfish.internal.domain

import com.pollfish.internal.core.Result
import com.pollfish.internal.core.failed
import com.pollfish.internal.domain.usecase.AsyncUseCase
import com.pollfish.internal.domain.usecase.SyncUseCase
import com.pollfish.internal.domain.usecase.UseCaseHandler
import com.pollfish.internal.model.Asset
import com.pollfish.internal.model.PollfishOverlayParams
import com.pollfish.internal.model.SdkConfiguration
import java.util.concurrent.Callable

/**
 * Use case managing a multi-step SDK flow when scripts and assets download is needed,
 * as well as text caching.
 */
internal class StartFlowUseCase(
    private val fetchPollfishOverlayParamsUseCase: SyncUseCase<in SdkConfiguration, PollfishOverlayParams>,
    private val downloadAssetsUseCase: SyncUseCase<in List<Asset>, Unit>,
    private val saveContentPageUseCase: SyncUseCase<in String, Unit>,
    private val clearLocalCacheUseCase: SyncUseCase<in Boolean, Unit>,
    private val useCaseHandler: UseCaseHandler,
) : AsyncUseCase<SdkConfiguration, PollfishOverlayParams>(
    useCaseHandler,
) {

    override fun execute(params: SdkConfiguration?): Result<PollfishOverlayParams> {
        return params?.let {
            when (val overlayParamsResult = fetchPollfishOverlayParamsUseCase(params)) {
                is Result.Success -> {
                    val overlayParams = overlayParamsResult.data
                    // The clear runs and finishes before the two tasks below are created, so a
                    // failed clear stops the flow before any script download or content page save
                    // is attempted.
                    val cleanStorageResult = clearLocalCacheUseCase(
                        overlayParams.pollfishConfiguration.clearCache,
                    )

                    if (cleanStorageResult.failed) {
                        return cleanStorageResult as Result.Error
                    }

                    // Both callables are handed to executeMultiple in one call, since downloading
                    // the scripts and saving the content page do not use each other's output. Only
                    // a combined Success lets the overlay params through; any other result is
                    // passed on as an Error.
                    val tasksResult = useCaseHandler.executeMultiple(
                        listOf(
                            Callable {
                                downloadAssetsUseCase(overlayParams.scripts)
                            },
                            Callable {
                                saveContentPageUseCase(overlayParams.contentPage.body)
                            },
                        ),
                    )

                    if (tasksResult is Result.Success) {
                        Result.Success(overlayParams)
                    } else {
                        tasksResult as Result.Error
                    }
                }
                is Result.Error -> overlayParamsResult
            }
        } ?: Result.Error.WrongOrNullParameters
    }
}
