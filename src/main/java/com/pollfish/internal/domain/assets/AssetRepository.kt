/*
 * Cache operations that the asset use cases call: fetching an asset, saving the content page,
 * clearing the whole cache, or pruning assets not in a list.
 */
package com.pollfish.internal.domain.assets

import com.pollfish.internal.core.Result
import com.pollfish.internal.model.Asset

internal interface AssetRepository {

    fun fetch(asset: Asset): Result<Unit>

    fun saveContentPage(contentPage: String): Result<Unit>

    fun clearCache(): Result<Unit>

    fun cleanInvalidAssets(assets: List<Asset>): Result<Unit>
}
