// Stand-in for Google's consent SDK.
package com.google.android.ump;

import android.app.Activity;

import java.util.function.Consumer;

public class ConsentInformation {
    public static class FormError {
    }

    private boolean updated;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, Runnable success,
            Consumer<FormError> failure) {
        updated = true;
        // Always succeeds at once; the real update queries a server and may fail.
        success.run();
    }

    public boolean canRequestAds() {
        return updated;
    }
}
