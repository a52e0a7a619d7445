/*
 * Passes a clear-cache flag to the repository inline, as a SyncUseCase.
 */
package com.pollfish.internal.domain.assets

import com.pollfish.internal.core.Result
import com.pollfish.internal.domain.usecase.SyncUseCase

/**
 * Use case clearing the local cache, only when the given flag asks for it.
 */
internal class ClearLocalCacheUseCase(
    private val assetRepository: AssetRepository,
) : SyncUseCase<Boolean, Unit>() {

    /**
     * false succeeds without touching the cache, and null answers WrongOrNullParameters rather
     * than counting as false.
     */
    override fun invoke(params: Boolean?): Result<Unit> =
        params?.let { clearCache ->
            if (clearCache) assetRepository.clearCache() else Result.Success(Unit)
        } ?: Result.Error.WrongOrNullParameters
}
