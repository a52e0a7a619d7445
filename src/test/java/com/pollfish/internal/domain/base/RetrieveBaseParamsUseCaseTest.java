/*
 * Checks that RetrieveBaseParamsUseCase builds BaseParams from an SdkConfiguration, the
 * advertising repository's answers and the device timestamp, and that it passes errors through.
 * The stub repositories read mutable fields at the moment the use case calls them, so a test
 * changes a field before invoke. JUnit makes a new instance for each test, so every test starts
 * from two successes and zero opt-out calls.
 */
package com.pollfish.internal.domain.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pollfish.internal.core.Result;
import com.pollfish.internal.domain.advertising.AdvertisingRepository;
import com.pollfish.internal.domain.advertising.RetrieveAdvertisingInfoUseCase;
import com.pollfish.internal.domain.device.DeviceSpecsRepository;
import com.pollfish.internal.model.BaseParams;
import com.pollfish.internal.model.FrameworkInfo;
import com.pollfish.internal.model.SdkConfiguration;

import org.junit.Test;

import java.io.IOException;

@SuppressWarnings({"unchecked", "rawtypes"})
public class RetrieveBaseParamsUseCaseTest {

    // Raw Result lets a test replace the success with an Error subclass.
    private Result advertisingId = new Result.Success<>("ad-id");
    private Result optOut = new Result.Success<>(true);
    // Counts opt-out lookups so a test can prove the use case stopped after an earlier error.
    private int optOutRequests;

    private final RetrieveBaseParamsUseCase useCase = new RetrieveBaseParamsUseCase(
            new RetrieveFrameworkInfoUseCase(),
            new RetrieveAdvertisingInfoUseCase(new AdvertisingRepository() {
                public Result<String> retrieveAdvertisingId() {
                    return advertisingId;
                }

                public Result<Boolean> retrieveOptOutFlag() {
                    optOutRequests++;
                    return optOut;
                }
            }),
            new DeviceSpecsRepository() {
                public long getCurrentTimestamp() {
                    return 1234L;
                }
            });

    private static SdkConfiguration configuration(boolean releaseMode) {
        return new SdkConfiguration("key", releaseMode, true, true, 3, "survey", "uuid", "click");
    }

    @Test
    public void baseParamsComeFromConfigurationAdvertisingInfoAndDevice() {
        String sdkVersion =
                ((Result.Success<FrameworkInfo>) new RetrieveFrameworkInfoUseCase().invoke()).getData().getSdkVersion();
        // releaseMode true is expected to give debug false, and 1234 comes from the device stub's
        // timestamp.
        BaseParams expected = new BaseParams("key", "ad-id", 3, "survey", "uuid", sdkVersion, false, 1234L,
                "click", "no_encrypt", true);

        assertEquals(new Result.Success<>(expected), useCase.invoke(configuration(true)));
    }

    @Test
    public void debugIsOnWhenReleaseModeIsOff() {
        assertTrue(((Result.Success<BaseParams>) useCase.invoke(configuration(false))).getData().getDebug());
    }

    @Test
    public void nullConfigurationIsRefused() {
        assertEquals(Result.Error.WrongOrNullParameters.INSTANCE, useCase.invoke(null));
    }

    @Test
    public void advertisingIdErrorIsReturnedWithoutAskingForOptOut() {
        advertisingId = new Result.Error.AdvertisingIdError(new IOException());

        // The same error object is expected back, and the opt-out count stays at 0.
        assertEquals(advertisingId, useCase.invoke(configuration(true)));
        assertEquals(0, optOutRequests);
    }

    @Test
    public void optOutErrorIsReturned() {
        optOut = new Result.Error.AdvertisingIdError(new IOException());

        assertEquals(optOut, useCase.invoke(configuration(true)));
    }
}
