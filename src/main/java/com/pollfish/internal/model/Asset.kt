package com.pollfish.internal.model

/**
 * A script the content page uses: where it is downloaded from, and the file name it is cached under.
 */
internal data class Asset(
    val url: String,
    val name: String,
)
