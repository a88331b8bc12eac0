/*
 * Stand-in for the nend ad SDK (banner listener), which no registry here serves. Part of the plain
 * stand-in for the ad network: see NendAdView.
 */
package net.nend.android;

public interface NendAdListener {

    void onReceiveAd(NendAdView adView);

    void onFailedToReceiveAd(NendAdView adView);

    void onClick(NendAdView adView);

    void onDismissScreen(NendAdView adView);
}
