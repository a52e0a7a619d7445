/*
 * Source of the current timestamp, read as a property so each access can give a new value.
 */
package com.pollfish.internal.domain.device

internal interface DeviceSpecsRepository {

    val currentTimestamp: Long
}
