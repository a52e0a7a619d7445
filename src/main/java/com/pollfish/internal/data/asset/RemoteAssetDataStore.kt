/*
 * Reads each asset over the network from its url with download. The writing and clearing members
 * throw UnsupportedOperationException instead of returning an error Result, so only fetch may be
 * called on this store.
 */
package com.pollfish.internal.data.asset

import com.pollfish.internal.core.Result
import com.pollfish.internal.data.api.download
import com.pollfish.internal.model.Asset

/**
 * Downloads assets from their urls. It is read only: the local store keeps what it fetches.
 */
internal class RemoteAssetDataStore : AssetDataStore {

    override fun fetch(asset: Asset): Result<ByteArray> = download(asset.url)

    override fun save(asset: Asset, data: ByteArray): Result<Unit> = throw UnsupportedOperationException()

    override fun save(contentPage: String): Result<Unit> = throw UnsupportedOperationException()

    override fun clear(): Result<Unit> = throw UnsupportedOperationException()

    override fun clear(assets: List<Asset>): Result<Unit> = throw UnsupportedOperationException()
}
