/*
 * Bridges a Unity game to Android banner ads. Each public final entry point logs, then posts its
 * abstract underscore-prefixed hook to the UI thread of UnityPlayer.currentActivity. createBanner
 * first builds and positions a full-screen RelativeLayout that subclasses share through the layout
 * field, then calls _createBanner. Subclasses report outcomes through the protected send methods,
 * which call UnitySendMessage on the game object named at construction. onDestroy nulls the layout
 * after _onDestroy, so a later createBanner builds a new container.
 */
package net.jp.sorairo.ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

public abstract class AdPlugin {
	
	/**
	 * Position codes the caller passes to createBanner; createLayout maps each one to a Gravity
	 * and throws on any other value.
	 */
	private static final int POSITION_TOP = 0;
	private static final int POSITION_BOTTOM = 1;
	private static final int POSITION_TOP_LEFT = 2;
	private static final int POSITION_TOP_RIGHT = 3;
	private static final int POSITION_BOTTOM_LEFT = 4;
	private static final int POSITION_BOTTOM_RIGHT = 5;
	
	/**
	 * Container created lazily by createLayout, then reused; onDestroy resets it to null on the UI
	 * thread.
	 */
	protected RelativeLayout layout;
	
	protected String gameObjectName;
	protected boolean isDebugBuild;
	
	// コンストラクタ
	public AdPlugin(String gameObjectName, boolean isDebugBuild) {
		this.gameObjectName = gameObjectName;
		this.isDebugBuild = isDebugBuild;
		DebugLog(getClass().getSimpleName() + "(" + gameObjectName + "," + isDebugBuild + ")");
	}
	
	protected void DebugLog(String str) {
		// Logs only when the constructor's debug flag is true, tagged with the runtime subclass's
		// simple name.
		if(isDebugBuild) {
			Log.d(this.getClass().getSimpleName(), str);
		}
	}
	
	// アプリ終了時に呼ぶ処理
	public final void onDestroy() {
		DebugLog("onDestroy");
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				_onDestroy();
				// Cleared after the subclass hook so the next createLayout adds a new container
				// instead of reusing this one.
				layout = null;
			}
		});
	}
	
	public abstract void _onDestroy();
	
	// アプリ休眠時と復帰時に呼び出す処理
	public final void onPause(final boolean pause) {
		DebugLog("onPause(pause="+pause+")");
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				_onPause(pause);
			}
		});
	}
	
	public abstract void _onPause (boolean pause);
	
	// バナー生成
	public final void createBanner(final int positionCode) {
		DebugLog("createBanner positionCode=" + positionCode);
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Runs before _createBanner so the hook finds layout non-null and already
				// positioned.
				createLayout(UnityPlayer.currentActivity, positionCode);
				_createBanner();
			}
		});
	}
	
	public abstract void _createBanner();
	
	
	// バナー破棄
	public final void destroyBanner() {
		DebugLog("destroyBanner");
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				_destroyBanner();
			}
		});
	}
	
	public abstract void _destroyBanner();
	
	// バナー表示または非表示にする
	public final void setVisibleBanner(final boolean visible) {
		DebugLog("setVisibleBanner visible=" + visible);
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				_setVisibleBanner(visible);
			}
		});
	}
	
	public abstract void _setVisibleBanner(boolean visible);
	
	// Loads a new ad.
	public final void reloadBanner() {
		DebugLog("reloadBanner");
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				_reloadBanner();
			}
		});
	}
	
	public abstract void _reloadBanner();
	
	// 広告のレイアウト位置を登録する
	public void createLayout(Activity activity, int positionCode) {
		// Only the first call creates and attaches the container; later calls just change its
		// gravity. For example, createBanner(1) then createBanner(0) moves the same container from
		// bottom-center to top-center.
		if( null == layout ) {
			Context context = activity.getApplicationContext();
			
			layout = new RelativeLayout(context);
			
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			
			activity.addContentView(layout, layoutParams);
		}
		
		int position;
		switch (positionCode) {
			case POSITION_TOP: position = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				break;
			case POSITION_BOTTOM: position = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
				break;
			case POSITION_TOP_LEFT: position = Gravity.LEFT | Gravity.TOP;
				break;
			case POSITION_TOP_RIGHT: position = Gravity.RIGHT | Gravity.TOP;
				break;
			case POSITION_BOTTOM_LEFT: position = Gravity.LEFT | Gravity.BOTTOM;
				break;
			case POSITION_BOTTOM_RIGHT: position = Gravity.RIGHT | Gravity.BOTTOM;
				break;
			// This runs inside the posted Runnable, so an unknown code such as 6 throws on the UI
			// thread rather than to the caller of createBanner. The container may already exist,
			// and _createBanner is skipped.
			default: throw new UnsupportedOperationException("positionCode=" + positionCode);
		}
		layout.setGravity(position);
	}
	
	private void sendMessageUnity(String callbackMessage, String result) {
		DebugLog("sendMessageUnity(" + gameObjectName + "#" + callbackMessage + ")");
		// Unity receives three strings: the target game object, the method name on it, and the
		// result text.
		UnityPlayer.UnitySendMessage(gameObjectName, callbackMessage, result);
	}
	
	// 通知処理（バナー生成完了）
	protected void sendOnFinishCreateBanner() {
		String callbackMessage = "OnFinishCreateBanner";
		// The event carries no payload, so the result is an empty string.
		String result = "";
		
		sendMessageUnity(callbackMessage, result);
	}
	
	// 通知処理（バナー更新完了）
	protected void sendOnFinishReloadBanner(boolean success) {
		String callbackMessage = "OnFinishReloadBanner";
		// Success is encoded as the string "true" or "false" because UnitySendMessage only carries
		// strings.
		String result = (success ? "true" : "false");
		
		sendMessageUnity(callbackMessage, result);
	}
	
	// 通知処理（バナークリック）
	protected void sendOnClickBanner() {
		String callbackMessage = "OnClickBanner";
		String result = "";
		
		sendMessageUnity(callbackMessage, result);
	}
	
	public void runOnUiThread (Runnable action) {
		Activity activity = UnityPlayer.currentActivity;
		
		// With no current activity the action is dropped silently, so neither the hook nor any
		// callback runs.
		if(null != activity) {
			activity.runOnUiThread(action);
		}
	}
}
