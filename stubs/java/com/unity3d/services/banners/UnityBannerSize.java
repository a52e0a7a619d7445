// Stand-in for the Unity banner size: only the dynamic size.
package com.unity3d.services.banners;

import android.content.Context;

public class UnityBannerSize {

    private UnityBannerSize() {
    }

    public static UnityBannerSize getDynamicSize(Context context) {
        // Holds no width or height here, unlike Unity's.
        return new UnityBannerSize();
    }
}
