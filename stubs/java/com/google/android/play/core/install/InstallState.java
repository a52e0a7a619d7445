// Stand-in for the in-app update install state.
package com.google.android.play.core.install;

public interface InstallState {
    int installStatus();
}
