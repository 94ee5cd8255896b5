// Stand-in for Google's ads SDK.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
