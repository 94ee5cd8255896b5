// Stand-in for Google's consent SDK.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import java.util.function.Consumer;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, Consumer<ConsentInformation.FormError> dismissed) {
        // Never shows a form; reports no error at once.
        dismissed.accept(null);
    }
}
