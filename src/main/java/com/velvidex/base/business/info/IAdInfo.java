/*
 * Ad settings the app supplies: SDK app ids, ad position ids, whether to start the Ks SDK, and the
 * callback BaseApp makes when the app comes back from the background.
 */
package com.velvidex.base.business.info;

/**
 * What the app tells the base library about its ads.
 */
public interface IAdInfo {
    /**
     * Receives whole seconds, truncated, measured on SystemClock.elapsedRealtime().
     */
    void showSplashHotActivityAd(long appInBackgroundDuration);
    String ttAppId();
    String gdtAppId();
    String ksAppId();
    int adPosBanner();
    int adPosFixedPosition();
    int adPosFullscreen();
    int adPosInsertScreen();
    int adPosRewardVideo();
    int adPosSplash();
    int adPosStaticImage();
    boolean initKsAdSdk();
}
