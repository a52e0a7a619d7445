/*
 * Reads the device's advertising id and ad-tracking opt-out flag, each as a Result.
 */
package com.pollfish.internal.domain.advertising

import com.pollfish.internal.core.Result

internal interface AdvertisingRepository {

    fun retrieveAdvertisingId(): Result<String>

    fun retrieveOptOutFlag(): Result<Boolean>
}
