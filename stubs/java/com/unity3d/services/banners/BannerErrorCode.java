// Stand-in for the Unity banner error codes.
package com.unity3d.services.banners;

public enum BannerErrorCode {
    NO_FILL
}
