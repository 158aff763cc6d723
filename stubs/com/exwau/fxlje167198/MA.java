// Stand-in for the ad SDK's ad manager: an ad service is not rebuilt here. It caches and shows
// no ad.
package com.exwau.fxlje167198;

import android.app.Activity;

public class MA {

    public MA(Activity activity, AdListener listener, boolean caching) {
    }

    public void callSmartWallAd() {
    }

    public void showCachedAd(Activity activity, AdListener.AdType type) {
    }
}
