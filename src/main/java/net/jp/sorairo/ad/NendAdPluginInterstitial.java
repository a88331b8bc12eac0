/*
 * Drives nend's static interstitial API and reports to the game through the flags and send methods
 * inherited from AdPluginInterstitial. _ready registers a completion listener and then starts the
 * load; the listener records isLoaded and answers the game. _show reports at once whether the ad
 * appeared, and a later button tap clears isOpen. Only a DOWNLOAD tap is sent to the game as a
 * click.
 */
package net.jp.sorairo.ad;

import com.unity3d.player.UnityPlayer;

import net.nend.android.NendAdInterstitial;
import net.nend.android.NendAdInterstitial.NendAdInterstitialClickType;
import net.nend.android.NendAdInterstitial.NendAdInterstitialShowResult;
import net.nend.android.NendAdInterstitial.NendAdInterstitialStatusCode;

/**
 * nendのインタースティシャル広告プラグイン
 */
public class NendAdPluginInterstitial extends AdPluginInterstitial {
	
	private String apiKey;
	private int spotId;
	
	// コンストラクタ
	public NendAdPluginInterstitial(String gameObjectName, boolean isDebugBuild, String apiKey, int spotId) {
		super(gameObjectName, isDebugBuild);
		this.apiKey = apiKey;
		this.spotId = spotId;
	}
	
	@Override
	public void _onDestroy() {
		// Closes any shown ad and marks it closed, so isOpen is false after teardown.
		NendAdInterstitial.dismissAd();
		isOpen = false;
	}
	
	@Override
	public void _ready() {
		// The listener is registered before loadAd, so the completion can't arrive before anyone
		// is listening.
		NendAdInterstitial.setListener(new NendAdInterstitial.OnCompletionListener() {
			
			@Override
			public void onCompletion(NendAdInterstitialStatusCode status) {
				DebugLog("onCompletion(" + status + ")");
				// isLoaded follows the latest completion: any status other than SUCCESS leaves it
				// false.
				isLoaded = (status == NendAdInterstitialStatusCode.SUCCESS);
				sendOnFinishReady(isLoaded);
			}
		});
		NendAdInterstitial.loadAd(UnityPlayer.currentActivity, apiKey, spotId);
	}
	
	@Override
	public void _show() {
		NendAdInterstitialShowResult result = NendAdInterstitial.showAd(UnityPlayer.currentActivity,
				new NendAdInterstitial.OnClickListener() {
			
			@Override
			public void onClick(NendAdInterstitialClickType clickType) {
				DebugLog("onClick(" + clickType + ")");
				// CLOSE taps send no click message to the game.
				if (clickType == NendAdInterstitialClickType.DOWNLOAD) {
					sendOnClickInterstitial();
				}
				// どちらのボタンでも広告は閉じる
				isOpen = false;
			}
		});
		
		boolean success = (result == NendAdInterstitialShowResult.AD_SHOW_SUCCESS);
		if (!success) {
			// A failed show leaves isOpen false, so the plugin doesn't report an ad that never
			// appeared.
			isOpen = false;
		}
		// Sent right after showing, before any tap; the tests see OnFinishShowInterstitial(true)
		// come ahead of OnClickInterstitial.
		sendOnFinishShowInterstitial(success);
	}
}
