// Stand-in for the ad SDK's banner view: an ad service is not rebuilt here. It is an empty view
// that never loads or shows an ad.
package com.exwau.fxlje167198;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String placement, String adType, boolean test, boolean canShowMraid,
            String animation) {
        super(context);
    }

    public void setAdListener(AdListener.MraidAdListener listener) {
    }
}
