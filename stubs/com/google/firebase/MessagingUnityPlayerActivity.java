/*
 * Stand-in for Firebase messaging's Unity activity, which the game's real build supplies. Like
 * Unity's player activity, it makes itself UnityPlayer.currentActivity when created; it does no
 * messaging.
 */
package com.google.firebase;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class MessagingUnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}
