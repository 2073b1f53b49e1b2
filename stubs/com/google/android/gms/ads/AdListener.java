// Stand-in for the ads SDK's AdListener, which is not served here: the app overrides onAdClosed.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
