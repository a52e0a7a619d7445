/*
 * Keeps the assets and the content page as files under one directory, with every IO exception
 * wrapped into LocalStorageError. fetch reads an asset by its name. Both save overloads create the
 * parent directories first. clear removes everything, and clear(assets) prunes the assets by name.
 */
package com.pollfish.internal.data.asset

import com.pollfish.internal.core.Result
import com.pollfish.internal.core.resultOf
import com.pollfish.internal.model.Asset
import java.io.File
import java.io.IOException

/**
 * Cache in the app's storage: the content page, and the assets under their names in [assetsDirectory].
 */
internal class LocalAssetDataStore(
    private val directory: File,
) : AssetDataStore {

    /**
     * Public so show can check for the page and read it directly.
     */
    val contentPage = File(directory, "content_page.html")
    val assetsDirectory = File(directory, "assets")

    override fun fetch(asset: Asset): Result<ByteArray> {
        val file = File(assetsDirectory, asset.name)
        return if (file.exists()) {
            resultOf(Result.Error::LocalStorageError) { file.readBytes() }
        } else {
            // Kept apart from LocalStorageError: a missing file is a cache miss, not a failed
            // read.
            Result.Error.AssetNotFoundInCache
        }
    }

    override fun save(asset: Asset, data: ByteArray): Result<Unit> =
        write(File(assetsDirectory, asset.name)) { it.writeBytes(data) }

    override fun save(contentPage: String): Result<Unit> =
        write(this.contentPage) { it.writeText(contentPage) }

    override fun clear(): Result<Unit> = resultOf(Result.Error::LocalStorageError) {
        // deleteRecursively answers false when some file cannot be removed, and the throw turns
        // that into LocalStorageError; a directory that does not exist counts as deleted.
        if (!directory.deleteRecursively()) throw IOException("Cannot delete $directory")
    }

    override fun clear(assets: List<Asset>): Result<Unit> = resultOf(Result.Error::LocalStorageError) {
        val names = assets.map { it.name }.toSet()
        // Files are matched by name only. For assets named a.js and b.js, a cached c.js is deleted
        // and a.js kept. A null listFiles, when there is no assets directory yet, skips the loop,
        // and a failed delete is ignored.
        assetsDirectory.listFiles()?.filter { it.name !in names }?.forEach { it.delete() }
        Unit
    }

    private fun write(file: File, writer: (File) -> Unit): Result<Unit> =
        resultOf(Result.Error::LocalStorageError) {
            // The directories are created first, so the first save works on a fresh install where
            // neither directory exists yet.
            file.parentFile?.mkdirs()
            writer(file)
        }
}
