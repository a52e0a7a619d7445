/*
 * Unit tests of StartFlowUseCase wired with the real use cases and an AssetRepositoryImpl over a
 * LocalAssetDataStore in a TemporaryFolder. The remote store answers only fetch: it logs each url
 * into downloads and returns the download field, which a test can swap for an error. The overlay
 * params come from a SyncUseCase that counts its calls and returns what run was given. Each test
 * seeds the cache, runs the flow once, then checks the result, the files on disk and the download
 * log. Every set of overlay params lists the single asset survey.js.
 */
package com.pollfish.internal.domain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pollfish.internal.core.Result;
import com.pollfish.internal.data.asset.AssetDataStore;
import com.pollfish.internal.data.asset.AssetRepositoryImpl;
import com.pollfish.internal.data.asset.LocalAssetDataStore;
import com.pollfish.internal.domain.assets.CleanInvalidAssetsUseCase;
import com.pollfish.internal.domain.assets.ClearLocalCacheUseCase;
import com.pollfish.internal.domain.assets.DownloadAssetsUseCase;
import com.pollfish.internal.domain.assets.SaveContentPageUseCase;
import com.pollfish.internal.domain.usecase.SyncUseCase;
import com.pollfish.internal.domain.usecase.UseCaseHandler;
import com.pollfish.internal.model.Asset;
import com.pollfish.internal.model.ContentPage;
import com.pollfish.internal.model.PollfishConfiguration;
import com.pollfish.internal.model.PollfishOverlayParams;
import com.pollfish.internal.model.SdkConfiguration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The flow over the real local store in a temporary folder, with a fake server and downloads. */
@SuppressWarnings({"unchecked", "rawtypes"})
public class StartFlowUseCaseTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Asset script = new Asset("http://server/survey.js", "survey.js");
    // Bytes that every successful fetch returns. cache writes "cached" instead, so a file's
    // content tells a downloaded asset from a cached one.
    private final byte[] downloaded = "downloaded".getBytes(StandardCharsets.UTF_8);
    // Non-null configuration used by every run except nullConfigurationFetchesNoOverlayParams.
    private final SdkConfiguration configuration =
            new SdkConfiguration("key", true, false, false, null, null, null, null);
    private final List<String> downloads = new ArrayList<>();
    // A raw Result, so a test can put either a Success or an Error here before calling run.
    private Result download = new Result.Success<>(downloaded);
    private int overlayParamsRequests;
    private LocalAssetDataStore local;

    /** Only fetch is used by the flow; the rest is the local store's job. */
    private final AssetDataStore remote = new AssetDataStore() {
        public Result<byte[]> fetch(Asset asset) {
            downloads.add(asset.getUrl());
            return download;
        }

        public Result<Unit> save(Asset asset, byte[] data) {
            // Throws, because these tests expect the flow to write and clear only through the
            // local store.
            throw new UnsupportedOperationException();
        }

        public Result<Unit> save(String contentPage) {
            throw new UnsupportedOperationException();
        }

        public Result<Unit> clear() {
            throw new UnsupportedOperationException();
        }

        public Result<Unit> clear(List<Asset> assets) {
            throw new UnsupportedOperationException();
        }
    };

    @Before
    public void setUp() {
        local = new LocalAssetDataStore(new File(folder.getRoot(), "pollfish"));
    }

    private PollfishOverlayParams overlayParams(boolean clearCache) {
        // clearCache is the only thing that varies between tests; the asset list and the page are
        // always the same.
        return new PollfishOverlayParams(new PollfishConfiguration(clearCache), List.of(script),
                new ContentPage("<p>survey</p>"));
    }

    private Result run(Result overlayParams, SdkConfiguration params) {
        // A new handler and repository for each run, so nothing carries between runs except the
        // files in local.
        UseCaseHandler handler = new UseCaseHandler();
        AssetRepositoryImpl repository = new AssetRepositoryImpl(local, remote);
        SyncUseCase<SdkConfiguration, PollfishOverlayParams> fetch = new SyncUseCase<>() {
            public Result<PollfishOverlayParams> invoke(SdkConfiguration configuration) {
                overlayParamsRequests++;
                return overlayParams;
            }
        };
        return new StartFlowUseCase(fetch,
                new DownloadAssetsUseCase(repository, new CleanInvalidAssetsUseCase(repository), handler),
                new SaveContentPageUseCase(repository), new ClearLocalCacheUseCase(repository), handler)
                .execute(params);
    }

    private Result run(Result overlayParams) {
        return run(overlayParams, configuration);
    }

    private void cache(String name) {
        // Writes through the real local store, so the files sit where the flow looks for them.
        local.save(new Asset("http://server/" + name, name), "cached".getBytes(StandardCharsets.UTF_8));
    }

    private File cached(String name) {
        return new File(local.getAssetsDirectory(), name);
    }

    @Test
    public void nullConfigurationFetchesNoOverlayParams() {
        assertEquals(Result.Error.WrongOrNullParameters.INSTANCE,
                run(new Result.Success<>(overlayParams(false)), null));
        // Zero requests shows that the null check happens before the overlay params are fetched.
        assertEquals(0, overlayParamsRequests);
    }

    @Test
    public void failedOverlayParamsFetchStopsTheFlow() {
        Result error = new Result.Error.NetworkError(new IOException());
        cache("old.js");

        assertEquals(error, run(error));
        // The old asset survives and no content page is written, so a failed fetch changes nothing
        // on disk.
        assertTrue(cached("old.js").exists());
        assertFalse(local.getContentPage().exists());
        assertEquals(List.of(), downloads);
    }

    @Test
    public void clearCacheTrueEmptiesTheCacheBeforeDownloading() throws IOException {
        cache("old.js");
        cache("survey.js");
        Result overlayParams = new Result.Success<>(overlayParams(true));

        assertEquals(overlayParams, run(overlayParams));
        assertFalse(cached("old.js").exists());
        // survey.js was cached too, yet it is fetched again because the cache was cleared first.
        assertEquals(List.of(script.getUrl()), downloads);
        assertArrayEquals(downloaded, Files.readAllBytes(cached("survey.js").toPath()));
    }

    @Test
    public void clearCacheFalseUsesCachedAssetAndCleansTheUnlistedOnes() throws IOException {
        cache("old.js");
        cache("survey.js");
        Result overlayParams = new Result.Success<>(overlayParams(false));

        assertEquals(overlayParams, run(overlayParams));
        // No download happens: the cached survey.js, still holding "cached", is used as is, while
        // the unlisted old.js is removed.
        assertEquals(List.of(), downloads);
        assertEquals("cached", Files.readString(cached("survey.js").toPath()));
        assertFalse(cached("old.js").exists());
        // The content page from the overlay params is written to the local store's page file.
        assertEquals("<p>survey</p>", Files.readString(local.getContentPage().toPath()));
    }

    @Test
    public void missingAssetIsDownloadedAndSaved() throws IOException {
        Result overlayParams = new Result.Success<>(overlayParams(false));

        assertEquals(overlayParams, run(overlayParams));
        assertEquals(List.of(script.getUrl()), downloads);
        assertArrayEquals(downloaded, Files.readAllBytes(cached("survey.js").toPath()));
    }

    @Test
    public void failedDownloadIsReturnedAndNothingIsCleaned() {
        download = new Result.Error.NetworkError(new IOException());
        cache("old.js");

        assertEquals(download, run(new Result.Success<>(overlayParams(false))));
        assertFalse(cached("survey.js").exists());
        // A failed download leaves old.js in place, so no cleaning happens in that case.
        assertTrue(cached("old.js").exists());
    }

    @Test
    public void failedSaveOfDownloadedAssetIsReturned() throws IOException {
        // A plain file where the assets folder belongs makes every asset write fail.
        local.getAssetsDirectory().getParentFile().mkdirs();
        Files.writeString(local.getAssetsDirectory().toPath(), "");

        assertTrue(run(new Result.Success<>(overlayParams(false))) instanceof Result.Error.LocalStorageError);
        // The download itself still happened; the error comes from saving it.
        assertEquals(List.of(script.getUrl()), downloads);
    }
}
