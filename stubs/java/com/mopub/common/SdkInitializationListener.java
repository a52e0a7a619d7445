// Stand-in for the MoPub SDK initialization listener interface.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
