// Stand-in for the Unity banner error details: only the error code.
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final BannerErrorCode errorCode;

    public BannerErrorInfo(BannerErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
