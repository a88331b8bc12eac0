/*
 * Stand-in for the Unity engine's player (com.unity3d.player.UnityPlayer), which the game's real
 * build supplies. It holds only what this plugin code calls: the current activity, and
 * UnitySendMessage, which here writes each message to the log (tag "Unity") instead of calling
 * into the game's scripts.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
