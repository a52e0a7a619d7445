/*
 * Hands a content page string to the repository for storage.
 */
package com.pollfish.internal.domain.assets

import com.pollfish.internal.core.Result
import com.pollfish.internal.domain.usecase.SyncUseCase

/**
 * Use case keeping the survey's content page locally, for it to be shown later.
 */
internal class SaveContentPageUseCase(
    private val assetRepository: AssetRepository,
) : SyncUseCase<String, Unit>() {

    /**
     * null answers WrongOrNullParameters; an empty string is passed on and saved like any other.
     */
    override fun invoke(params: String?): Result<Unit> =
        params?.let { assetRepository.saveContentPage(it) } ?: Result.Error.WrongOrNullParameters
}
