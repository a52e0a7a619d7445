/*
 * Storage operations shared by the local cache and the remote source, each answering a Result
 * instead of throwing. save is overloaded: an asset's bytes stored under its name, or the content
 * page's text.
 */
package com.pollfish.internal.data.asset

import com.pollfish.internal.core.Result
import com.pollfish.internal.model.Asset

internal interface AssetDataStore {

    fun fetch(asset: Asset): Result<ByteArray>

    fun save(asset: Asset, data: ByteArray): Result<Unit>

    fun save(contentPage: String): Result<Unit>

    fun clear(): Result<Unit>

    /**
     * Deletes the cached assets that are not in the given list.
     */
    fun clear(assets: List<Asset>): Result<Unit>
}
