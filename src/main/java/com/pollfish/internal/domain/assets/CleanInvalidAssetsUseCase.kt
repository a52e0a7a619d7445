/*
 * Passes the asset list to the repository inline, as a SyncUseCase.
 */
package com.pollfish.internal.domain.assets

import com.pollfish.internal.core.Result
import com.pollfish.internal.domain.usecase.SyncUseCase
import com.pollfish.internal.model.Asset

/**
 * Use case deleting the cached assets that the given list no longer holds.
 */
internal class CleanInvalidAssetsUseCase(
    private val assetRepository: AssetRepository,
) : SyncUseCase<List<Asset>, Unit>() {

    /**
     * A null list answers WrongOrNullParameters and never reaches the repository; an empty list is
     * passed on as it is.
     */
    override fun invoke(params: List<Asset>?): Result<Unit> =
        params?.let { assetRepository.cleanInvalidAssets(it) } ?: Result.Error.WrongOrNullParameters
}
