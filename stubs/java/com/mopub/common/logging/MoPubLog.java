// Stand-in for the MoPub log settings: only the log level type.
package com.mopub.common.logging;

public final class MoPubLog {

    private MoPubLog() {
    }

    public enum LogLevel {
        DEBUG
    }
}
