/*
 * Provides assets through a local store that acts as a cache in front of a remote store. fetch
 * reads locally first and, on a cache miss, downloads the asset and saves it locally before
 * reporting success. Content pages, cache clearing and removal of invalid assets use only the
 * local store.
 */
package com.pollfish.internal.data.asset

import com.pollfish.internal.core.Result
import com.pollfish.internal.domain.assets.AssetRepository
import com.pollfish.internal.model.Asset

internal class AssetRepositoryImpl(
    private val localDataStore: AssetDataStore,
    private val apiDataStore: AssetDataStore,
) : AssetRepository {

    override fun fetch(asset: Asset): Result<Unit> =
        when (val localResult = localDataStore.fetch(asset)) {
            is Result.Error.AssetNotFoundInCache -> {
                // Only AssetNotFoundInCache leads here. Any other local error is returned without
                // trying the remote store, and a failed save is reported as the result even though
                // the download succeeded.
                when (val remoteResult = apiDataStore.fetch(asset)) {
                    is Result.Success -> {
                        when (val saveResult = localDataStore.save(asset, remoteResult.data)) {
                            is Result.Success -> Result.Success(Unit)
                            is Result.Error -> saveResult
                        }
                    }
                    is Result.Error -> remoteResult
                }
            }
            is Result.Success -> Result.Success(Unit)
            is Result.Error -> localResult
        }

    override fun saveContentPage(
        contentPage: String,
    ): Result<Unit> = localDataStore.save(contentPage)

    override fun clearCache(): Result<Unit> = localDataStore.clear()

    override fun cleanInvalidAssets(
        assets: List<Asset>,
    ): Result<Unit> = localDataStore.clear(assets)
}
