/*
 * Builds AdvertisingInfo from two repository calls made in order: the advertising id first, then
 * the opt-out flag. If the id lookup fails, the opt-out flag is never requested. The first error
 * met is returned unchanged, and params is not read.
 */
package com.pollfish.internal.domain.advertising

import com.pollfish.internal.core.Result
import com.pollfish.internal.domain.usecase.SyncUseCase
import com.pollfish.internal.model.AdvertisingInfo

/**
 * Use case retrieving device's advertising info, first retrieving device's
 * advertising Id and then checking if ad tracking is disabled.
 */
internal class RetrieveAdvertisingInfoUseCase(
    private val advertisingRepository: AdvertisingRepository,
) : SyncUseCase<Void, AdvertisingInfo>() {
    override fun invoke(params: Void?): Result<AdvertisingInfo> {
        return when (val advertisingIdResult = advertisingRepository.retrieveAdvertisingId()) {
            is Result.Success -> {
                val advertisingId = advertisingIdResult.data
                // This is reached only once the id is known, so an AdvertisingInfo is built only
                // when both values were retrieved successfully.
                when (val optOutResult = advertisingRepository.retrieveOptOutFlag()) {
                    is Result.Success -> {
                        val optOut = optOutResult.data

                        Result.Success(
                            data = AdvertisingInfo(
                                id = advertisingId,
                                optOut = optOut,
                            ),
                        )
                    }

                    is Result.Error -> optOutResult
                }
            }
            is Result.Error -> advertisingIdResult
        }
    }
}
