// Stand-in for the in-app update install statuses.
package com.google.android.play.core.install.model;

public final class InstallStatus {
    public static final int UNKNOWN = 0;
    /**
     * Play Core numbers these statuses differently, so the values here do not match its constants.
     */
    public static final int INSTALLED = 1;
    public static final int CANCELED = 2;
    public static final int DOWNLOADED = 3;

    private InstallStatus() {
    }
}
