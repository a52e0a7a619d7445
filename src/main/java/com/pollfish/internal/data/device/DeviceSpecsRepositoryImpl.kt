/*
 * Gives the current time in epoch milliseconds from the system clock, read anew on each access.
 */
package com.pollfish.internal.data.device

import com.pollfish.internal.domain.device.DeviceSpecsRepository

internal class DeviceSpecsRepositoryImpl : DeviceSpecsRepository {

    override val currentTimestamp: Long
        get() = System.currentTimeMillis()
}
