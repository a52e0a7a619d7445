/*
 * Turns an SdkConfiguration into the server's overlay params through three chained steps, each
 * passing an error on unchanged. The base params use case builds BaseParams, query encodes them
 * into the request URL, and the downloaded body is parsed as JSON into scripts, the content page
 * and the clearCache flag. A failure in the first step means no request is made. The request
 * blocks the calling thread, so the use case belongs on a background one.
 */
package com.pollfish.internal.domain.overlay

import com.pollfish.internal.core.Result
import com.pollfish.internal.core.resultOf
import com.pollfish.internal.data.api.download
import com.pollfish.internal.domain.usecase.SyncUseCase
import com.pollfish.internal.model.Asset
import com.pollfish.internal.model.BaseParams
import com.pollfish.internal.model.ContentPage
import com.pollfish.internal.model.PollfishConfiguration
import com.pollfish.internal.model.PollfishOverlayParams
import com.pollfish.internal.model.SdkConfiguration
import org.json.JSONObject
import java.net.URLEncoder

/**
 * Use case asking the survey server for the overlay params, the base params going with the request
 * as its query.
 */
internal class FetchPollfishOverlayParamsUseCase(
    private val retrieveBaseParamsUseCase: SyncUseCase<SdkConfiguration, BaseParams>,
    private val serverUrl: String,
) : SyncUseCase<SdkConfiguration, PollfishOverlayParams>() {

    override fun invoke(params: SdkConfiguration?): Result<PollfishOverlayParams> =
        when (val baseParamsResult = retrieveBaseParamsUseCase(params)) {
            is Result.Success -> {
                // serverUrl is joined with no separator: a base of "S/" gives "S/overlay_params?"
                // followed by the query.
                when (val response = download("${serverUrl}overlay_params?${query(baseParamsResult.data)}")) {
                    is Result.Success -> resultOf(Result.Error::ParseError) {
                        // String(bytes) decodes as UTF-8. A body that is not JSON, or that lacks a
                        // required key, throws JSONException, which resultOf turns into
                        // ParseError.
                        parse(JSONObject(String(response.data)))
                    }
                    is Result.Error -> response
                }
            }
            is Result.Error -> baseParamsResult
        }

    /**
     * The pairs keep a fixed order, so the same BaseParams always give the same query, and null
     * values are left out instead of being sent empty. With cacheTime null and debug false the
     * query holds "debug=false" and no cache_time at all. Only the values are encoded, form style:
     * a space becomes "+" and "&" becomes "%26".
     */
    private fun query(baseParams: BaseParams): String = with(baseParams) {
        listOf(
            "api_key" to apiKey,
            "google_advertising_id" to googleAdvertisingId,
            "cache_time" to cacheTime,
            "survey_id" to surveyId,
            "request_uuid" to requestUuid,
            "sdk_version" to sdkVersion,
            "debug" to debug,
            "timestamp" to timestamp,
            "click_id" to clickId,
            "encryption" to encryption,
            "opt_out" to optOut,
        )
    }
        .filter { it.second != null }
        .joinToString("&") { (name, value) -> "$name=${URLEncoder.encode(value.toString(), "UTF-8")}" }

    /**
     * Every field is required: a missing key, or a value that cannot be read as the requested
     * type, throws and fails the whole parse, while extra keys are ignored. scripts keeps the
     * array's order and may be empty.
     */
    private fun parse(json: JSONObject): PollfishOverlayParams {
        val scripts = json.getJSONArray("scripts")
        return PollfishOverlayParams(
            pollfishConfiguration = PollfishConfiguration(
                clearCache = json.getJSONObject("pollfishConfiguration").getBoolean("clearCache"),
            ),
            scripts = (0 until scripts.length()).map { index ->
                val script = scripts.getJSONObject(index)
                Asset(url = script.getString("url"), name = script.getString("name"))
            },
            contentPage = ContentPage(body = json.getJSONObject("contentPage").getString("body")),
        )
    }
}
