/*
 * Gives the advertising id and the opt-out flag from a single lookup of Google Play services'
 * advertising info, whose outcome is kept.
 */
package com.pollfish.internal.data.advertising

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.pollfish.internal.core.Result
import com.pollfish.internal.core.resultOf
import com.pollfish.internal.domain.advertising.AdvertisingRepository

/**
 * Reads the device's advertising info once, on first use (it must not be on the main thread).
 */
internal class AdvertisingRepositoryImpl(
    private val context: Context,
) : AdvertisingRepository {

    /**
     * lazy runs the lookup on the first retrieve call only and keeps a failure as well, so a
     * failed lookup is not retried for this instance; lazy is synchronized by default, so
     * concurrent first calls share one lookup.
     */
    private val info by lazy {
        resultOf(Result.Error::AdvertisingIdError) { AdvertisingIdClient.getAdvertisingIdInfo(context) }
    }

    override fun retrieveAdvertisingId(): Result<String> = read { it.id }

    override fun retrieveOptOutFlag(): Result<Boolean> = read { it.isLimitAdTrackingEnabled }

    /**
     * Maps a kept Success through value and passes an Error on unchanged.
     */
    private fun <T> read(value: (AdvertisingIdClient.Info) -> T): Result<T> =
        when (val infoResult = info) {
            is Result.Success -> Result.Success(value(infoResult.data))
            is Result.Error -> infoResult
        }
}
