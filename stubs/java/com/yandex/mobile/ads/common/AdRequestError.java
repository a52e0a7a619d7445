// Stand-in for the Yandex ad load error: a description.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Yandex exposes this text through getDescription; here only toString gives it.
        return description;
    }
}
