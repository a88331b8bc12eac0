/*
 * Puts a single nend banner view into the layout it inherits from AdPlugin and reports the
 * banner's life to the game through the inherited send methods. _createBanner adds the view to
 * layout and starts a load, and the listener callbacks answer later, once the load finishes. The
 * isCreating and isReloading flags are set just before loadAd and cleared in the callbacks, so
 * each requested load yields exactly one message. adView being null is the shared sign that no
 * banner exists, and every method checks it first.
 */
package net.jp.sorairo.ad;

import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import net.nend.android.NendAdListener;
import net.nend.android.NendAdView;

/**
 * nendのバナー広告プラグイン
 */
public class NendAdPlugin extends AdPlugin implements NendAdListener {
	
	private String apiKey;
	private int spotId;
	
	/**
	 * Null whenever no banner exists; _destroyBanner resets it so _createBanner can build a fresh
	 * one.
	 */
	private NendAdView adView;
	
	// 最初の広告を受け取ったら生成完了を通知する
	private boolean isCreating;
	// 更新結果を通知する
	private boolean isReloading;
	
	// コンストラクタ
	public NendAdPlugin(String gameObjectName, boolean isDebugBuild, String apiKey, int spotId) {
		super(gameObjectName, isDebugBuild);
		this.apiKey = apiKey;
		this.spotId = spotId;
	}
	
	@Override
	public void _onDestroy() {
		// The banner view is removed before the layout itself is detached from its parent.
		_destroyBanner();
		if (null != layout) {
			((ViewGroup) layout.getParent()).removeView(layout);
		}
	}
	
	@Override
	public void _onPause(boolean pause) {
		if (null == adView) {
			return;
		}
		if (pause) {
			adView.pause();
		} else {
			adView.resume();
		}
	}
	
	@Override
	public void _createBanner() {
		// バナーはひとつだけ
		if (null != adView) {
			return;
		}
		adView = new NendAdView(UnityPlayer.currentActivity, spotId, apiKey);
		adView.setListener(this);
		// WRAP_CONTENT lets the ad view's own measurement set its size inside the layout.
		layout.addView(adView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// The flag must be set before loadAd, because the result arrives through the listener
		// afterwards, not during this call.
		isCreating = true;
		adView.loadAd();
	}
	
	@Override
	public void _destroyBanner() {
		if (null != adView) {
			layout.removeView(adView);
			adView = null;
		}
	}
	
	@Override
	public void _setVisibleBanner(boolean visible) {
		if (null != adView) {
			// GONE rather than INVISIBLE, so a hidden banner takes no space in the layout.
			adView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
	
	@Override
	public void _reloadBanner() {
		if (null == adView) {
			// With no banner there is nothing to load, so the game gets false at once instead of
			// waiting for a callback.
			sendOnFinishReloadBanner(false);
			return;
		}
		isReloading = true;
		adView.loadAd();
	}
	
	@Override
	public void onReceiveAd(NendAdView adView) {
		DebugLog("onReceiveAd");
		// A receipt with neither flag set sends nothing.
		if (isCreating) {
			isCreating = false;
			sendOnFinishCreateBanner();
		}
		if (isReloading) {
			isReloading = false;
			sendOnFinishReloadBanner(true);
		}
	}
	
	@Override
	public void onFailedToReceiveAd(NendAdView adView) {
		DebugLog("onFailedToReceiveAd");
		// A failed first load sends nothing; only a requested reload is answered with false.
		if (isReloading) {
			isReloading = false;
			sendOnFinishReloadBanner(false);
		}
	}
	
	@Override
	public void onClick(NendAdView adView) {
		sendOnClickBanner();
	}
	
	@Override
	public void onDismissScreen(NendAdView adView) {
		DebugLog("onDismissScreen");
	}
}
