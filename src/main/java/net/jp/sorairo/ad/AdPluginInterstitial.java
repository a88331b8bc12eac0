/*
 * Bridges a Unity game to Android interstitial ads. ready, show and onDestroy log, then post their
 * abstract hooks to the current Unity activity's UI thread, dropping them if there is no activity.
 * isReady and isShowing return the plain isLoaded and isOpen flags. Subclasses report load, show
 * and click results through the protected send methods.
 */
package net.jp.sorairo.ad;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public abstract class AdPluginInterstitial {
	
	protected String gameObjectName;
	protected boolean isDebugBuild;
	/**
	 * isReady returns this flag, but this class never sets it, so it stays false until a subclass
	 * sets it.
	 */
	protected boolean isLoaded;
	/**
	 * show sets this to true and nothing in this class resets it.
	 */
	protected boolean isOpen;
	
	// コンストラクタ
	public AdPluginInterstitial (String gameObjectName, boolean isDebugBuild) {
		this.gameObjectName = gameObjectName;
		this.isDebugBuild = isDebugBuild;
		DebugLog(this.getClass().getSimpleName() + "(" + gameObjectName + "," + isDebugBuild + ")");
	}
	
	protected void DebugLog (String str) {
		if(isDebugBuild) {
			Log.d(this.getClass().getSimpleName(), str);
		}
	}
	
	// アプリ終了時に呼ぶ処理
	public final void onDestroy () {
		DebugLog("onDestroy()");
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				_onDestroy();
			}
		});
	}
	
	public abstract void _onDestroy();
	
	// インタースティシャル読み込み
	public final void ready () {
		DebugLog("ready()");
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				_ready();
			}
		});
	}
	
	public abstract void _ready();
	
	public final boolean isReady () {
		return isLoaded;
	}
	
	// インタースティシャル表示
	public final void show () {
		DebugLog("show()");
		// Set on the calling thread before posting, so isShowing returns true at once. This holds
		// even if _show has not run yet, or never runs because there is no activity.
		isOpen = true;
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				_show();
			}
		});
	}
	
	public abstract void _show();
	
	public final boolean isShowing () {
		return isOpen;
	}
	
	private void sendMessageUnity(String callbackMessage, String result) {
		DebugLog("sendMessageUnity(" + gameObjectName + "#" + callbackMessage + ")");
		UnityPlayer.UnitySendMessage(gameObjectName, callbackMessage, result);
	}
	
	// 通知処理（読み込み後）
	protected void sendOnFinishReady(boolean success) {
		String callbackMessage = "OnFinishReadyInterstitial";
		// Success is sent to Unity as the string "true" or "false".
		String result = (success ? "true" : "false");
		
		sendMessageUnity(callbackMessage, result);
	}
	
	// 通知処理（表示後）
	protected void sendOnFinishShowInterstitial(boolean success) {
		String callbackMessage = "OnFinishShowInterstitial";
		String result = (success ? "true" : "false");
		
		sendMessageUnity(callbackMessage, result);
	}
	
	// 通知処理（タップ時）
	protected void sendOnClickInterstitial () {
		String callbackMessage = "OnClickInterstitial";
		// The click event carries no payload, so the result is an empty string.
		String result = "";
		
		sendMessageUnity(callbackMessage, result);
	}
	
	public void runOnUiThread (Runnable action) {
		Activity activity = UnityPlayer.currentActivity;
		
		if(null != activity) {
			activity.runOnUiThread(action);
		}
	}
}
