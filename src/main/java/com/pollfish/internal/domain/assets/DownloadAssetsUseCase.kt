package com.pollfish.internal.domain.assets

import com.pollfish.internal.core.Result
import com.pollfish.internal.domain.usecase.SyncUseCase
import com.pollfish.internal.domain.usecase.UseCaseHandler
import com.pollfish.internal.model.Asset
import java.util.concurrent.Callable

/**
 * Use case managing script download, first retrieving script if this
 * exists locally and if not, retrieving it again from backend service
 * and saving it locally for future use.
 */
internal class DownloadAssetsUseCase(
    private val assetRepository: AssetRepository,
    private val cleanInvalidAssetsUseCase: SyncUseCase<in List<Asset>, Unit>,
    private val useCaseHandler: UseCaseHandler,
) : SyncUseCase<List<Asset>, Unit>() {

    override fun invoke(params: List<Asset>?): Result<Unit> =
        params?.let {
            // One fetch task is created per asset in the given list, and all of them go to the
            // handler at once.
            val results = useCaseHandler.executeMultiple(
                tasks = params.map { asset ->
                    Callable {
                        assetRepository.fetch(asset)
                    }
                },
            )

            if (results is Result.Success) {
                // Invalid assets are cleaned only after every fetch succeeded, using the same
                // list. On any fetch error nothing is cleaned and that error is returned.
                return@let cleanInvalidAssetsUseCase(params)
            } else {
                return@let results as Result.Error
            }
        } ?: Result.Error.WrongOrNullParameters
}
