/*
 * Answers the SDK_VERSION constant as FrameworkInfo and ignores its parameter, so it always
 * succeeds.
 */
package com.pollfish.internal.domain.base

import com.pollfish.internal.core.Result
import com.pollfish.internal.domain.usecase.SyncUseCase
import com.pollfish.internal.model.FrameworkInfo

/**
 * Use case reporting the SDK's own version.
 */
internal class RetrieveFrameworkInfoUseCase : SyncUseCase<Void, FrameworkInfo>() {

    /**
     * Void can only be null, so callers use the no-argument invoke from SyncUseCase.
     */
    override fun invoke(params: Void?): Result<FrameworkInfo> =
        Result.Success(FrameworkInfo(sdkVersion = SDK_VERSION))

    private companion object {
        const val SDK_VERSION = "1.0"
    }
}
