/*
 * Assembles the BaseParams object sent with backend requests from three sources: fields of the
 * SdkConfiguration, the advertising and framework info from two injected use cases, and the
 * current timestamp from the device specs repository. Advertising info is requested first, and
 * framework info only after that succeeds. The first error is returned as is, and a null
 * configuration gives WrongOrNullParameters.
 */
package com.pollfish.internal.domain.base

import com.pollfish.internal.core.Result
import com.pollfish.internal.domain.device.DeviceSpecsRepository
import com.pollfish.internal.domain.usecase.SyncUseCase
import com.pollfish.internal.model.AdvertisingInfo
import com.pollfish.internal.model.BaseParams
import com.pollfish.internal.model.FrameworkInfo
import com.pollfish.internal.model.SdkConfiguration

/**
 * Use case retrieving fields which consist a standard backend parameters object.
 */
internal class RetrieveBaseParamsUseCase(
    private val retrieveFrameworkInfoUseCase: SyncUseCase<*, FrameworkInfo>,
    private val retrieveAdvertisingInfoUseCase: SyncUseCase<*, AdvertisingInfo>,
    private val deviceSpecsRepository: DeviceSpecsRepository,
) : SyncUseCase<SdkConfiguration, BaseParams>() {

    override fun invoke(params: SdkConfiguration?): Result<BaseParams> =
        params?.let {
            // Both injected use cases are called without a parameter. Their star-projected input
            // type means nothing but null could be passed to them anyway, and only their results
            // are read.
            when (val advertisingInfoResult = retrieveAdvertisingInfoUseCase()) {
                is Result.Success -> {
                    val advertisingInfo = advertisingInfoResult.data
                    when (val frameworkInfoResult = retrieveFrameworkInfoUseCase()) {
                        is Result.Success -> {
                            val frameworkInfo = frameworkInfoResult.data
                            // debug is the inverse of releaseMode, so releaseMode = true sends
                            // debug = false. The timestamp is read at this point, so it reflects
                            // when the params were built rather than when the configuration was
                            // created.
                            Result.Success(
                                BaseParams(
                                    apiKey = params.apiKey,
                                    googleAdvertisingId = advertisingInfo.id,
                                    cacheTime = params.surveyFormat,
                                    surveyId = params.surveyId,
                                    requestUuid = params.requestUUID,
                                    sdkVersion = frameworkInfo.sdkVersion,
                                    debug = !params.releaseMode,
                                    timestamp = deviceSpecsRepository.currentTimestamp,
                                    clickId = params.clickId,
                                    encryption = "no_encrypt",
                                    optOut = advertisingInfo.optOut,
                                ),
                            )
                        }
                        is Result.Error -> frameworkInfoResult
                    }
                }
                is Result.Error -> advertisingInfoResult
            }
        } ?: Result.Error.WrongOrNullParameters
}
