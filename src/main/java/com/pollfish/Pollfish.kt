/*
 * Ties the SDK together and drives a survey from request to display. initWith builds a new asset
 * store, repositories and use cases on every call and runs the start flow through the shared
 * UseCaseHandler. The flow's callback records the outcome in surveyReceived and calls whichever
 * listener interface the activity implements. show reads the content page file from the same local
 * store and lays it over the activity in a full-screen WebView. The two calls share activity,
 * localDataStore and surveyReceived, so show does nothing until some initWith has succeeded.
 */
package com.pollfish

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import com.pollfish.builder.Params
import com.pollfish.callback.PollfishSurveyNotAvailableListener
import com.pollfish.callback.PollfishSurveyReceivedListener
import com.pollfish.callback.SurveyInfo
import com.pollfish.internal.core.failed
import com.pollfish.internal.data.advertising.AdvertisingRepositoryImpl
import com.pollfish.internal.data.asset.AssetRepositoryImpl
import com.pollfish.internal.data.asset.LocalAssetDataStore
import com.pollfish.internal.data.asset.RemoteAssetDataStore
import com.pollfish.internal.data.device.DeviceSpecsRepositoryImpl
import com.pollfish.internal.domain.StartFlowUseCase
import com.pollfish.internal.domain.advertising.RetrieveAdvertisingInfoUseCase
import com.pollfish.internal.domain.assets.CleanInvalidAssetsUseCase
import com.pollfish.internal.domain.assets.ClearLocalCacheUseCase
import com.pollfish.internal.domain.assets.DownloadAssetsUseCase
import com.pollfish.internal.domain.assets.SaveContentPageUseCase
import com.pollfish.internal.domain.base.RetrieveBaseParamsUseCase
import com.pollfish.internal.domain.base.RetrieveFrameworkInfoUseCase
import com.pollfish.internal.domain.overlay.FetchPollfishOverlayParamsUseCase
import com.pollfish.internal.domain.usecase.UseCaseHandler
import com.pollfish.internal.model.SdkConfiguration
import com.pollfish.internal.presentation.ContentPageBridge
import java.io.File
import java.lang.ref.WeakReference

/**
 * The SDK's entry point. The survey server's address is read from the system property
 * "pollfish.server" when it is set.
 */
object Pollfish {

    /**
     * When set, the system property replaces DEFAULT_SERVER as the base address;
     * FetchPollfishOverlayParamsUseCase appends "overlay_params?" to it with no separator, so the
     * value needs its trailing slash.
     */
    private const val SERVER_PROPERTY = "pollfish.server"
    private const val DEFAULT_SERVER = "https://survey-server.example/"

    /**
     * One handler, and so one cached thread pool, serves every initWith call for the life of the
     * process.
     */
    private val useCaseHandler = UseCaseHandler()
    /**
     * Held weakly so a finished activity can still be collected; show returns early once it has
     * been.
     */
    private var activity = WeakReference<Activity>(null)
    private var localDataStore: LocalAssetDataStore? = null
    @Volatile
    private var surveyReceived = false

    /**
     * Prepares a survey off the main thread, then calls the activity's received or not-available
     * listener on the main thread.
     */
    @JvmStatic
    fun initWith(activity: Activity, params: Params) {
        // The store is rooted at filesDir/pollfish; show later reads the page and the assets from
        // this same directory.
        val localDataStore = LocalAssetDataStore(File(activity.filesDir, "pollfish"))
        val assetRepository = AssetRepositoryImpl(localDataStore, RemoteAssetDataStore())
        val retrieveBaseParamsUseCase = RetrieveBaseParamsUseCase(
            RetrieveFrameworkInfoUseCase(),
            RetrieveAdvertisingInfoUseCase(AdvertisingRepositoryImpl(activity.applicationContext)),
            DeviceSpecsRepositoryImpl(),
        )
        val startFlowUseCase = StartFlowUseCase(
            FetchPollfishOverlayParamsUseCase(
                retrieveBaseParamsUseCase,
                System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER),
            ),
            DownloadAssetsUseCase(assetRepository, CleanInvalidAssetsUseCase(assetRepository), useCaseHandler),
            SaveContentPageUseCase(assetRepository),
            ClearLocalCacheUseCase(assetRepository),
            useCaseHandler,
        )
        // Each call replaces what an earlier initWith left, so show always uses the most recent
        // call's activity and store.
        this.activity = WeakReference(activity)
        this.localDataStore = localDataStore

        // Only these four Params fields reach the flow; surveyFormat, surveyId, requestUUID and
        // clickId keep their null defaults.
        val configuration = SdkConfiguration(
            apiKey = params.apiKey,
            releaseMode = params.releaseMode,
            offerwallMode = params.offerwallMode,
            rewardMode = params.rewardMode,
        )
        // A failed result clears surveyReceived, so a later initWith that fails also stops show
        // from showing an older saved page.
        startFlowUseCase.executeAsync(configuration) { result ->
            surveyReceived = !result.failed
            // An activity that implements neither listener gets no call, but surveyReceived is
            // still set.
            if (result.failed) {
                (activity as? PollfishSurveyNotAvailableListener)?.onPollfishSurveyNotAvailable()
            } else {
                (activity as? PollfishSurveyReceivedListener)?.onPollfishSurveyReceived(SurveyInfo())
            }
        }
    }

    /**
     * Shows the saved content page over the activity given to initWith; nothing when there is none,
     * or when its survey was completed and initWith has not received another one since.
     */
    @JvmStatic
    fun show() {
        val activity = activity.get() ?: return
        val localDataStore = localDataStore ?: return
        // surveyReceived is false after a failed initWith even when an older page file is still on
        // disk; the file check covers a store that holds no page.
        if (!surveyReceived || !localDataStore.contentPage.exists()) return

        val webView = WebView(activity)
        // JavaScript must be on for the page to reach the bridge; file access lets it load the
        // cached assets from disk.
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        // The lambda returns the old surveyReceived and clears it in one step. Only the first
        // surveyCompleted after a received survey returns true and reaches the completed listener,
        // and show stays inert until initWith succeeds again.
        webView.addJavascriptInterface(ContentPageBridge(activity, webView) { surveyReceived.also { surveyReceived = false } }, ContentPageBridge.NAME)
        // With the assets directory as base URL, relative script names in the page resolve to the
        // cached files, which the store saves under each Asset's name.
        webView.loadDataWithBaseURL(
            localDataStore.assetsDirectory.toURI().toString(),
            localDataStore.contentPage.readText(),
            "text/html",
            "UTF-8",
            null,
        )
        // Laid at full size over the activity's own content; ContentPageBridge removes it again
        // when the survey is completed.
        activity.addContentView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
    }
}
