// Stand-in for the ad SDK's listener: an ad service is not rebuilt here, and no ad is shown.
package com.exwau.fxlje167198;

public interface AdListener {

    enum AdType { smartwall }

    void onAdCached(AdType type);

    void onAdError(String error);

    void noAdAvailableListener();

    void onSDKIntegrationError(String error);

    void onSmartWallAdClosed();

    void onSmartWallAdShowing();

    interface MraidAdListener {

        void onAdLoadingListener();

        void onAdLoadedListener();

        void onAdExpandedListner();

        void onAdClickListener();

        void onCloseListener();

        void onErrorListener(String error);
    }
}
