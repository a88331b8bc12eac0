/*
 * A single test that runs the app the way the game would, printing what happens to the console
 * instead of asserting. It launches JinrowVsActivity and sends a battery broadcast, then reads the
 * battery, charging and version values from UtilPlugin. It then shows a banner and an interstitial
 * and tears everything down. The messages sent to the game appear next to the printed lines
 * because the log is streamed to standard output.
 */
package net.jp.sorairo.jrvs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import net.jp.sorairo.ad.NendAdPlugin;
import net.jp.sorairo.ad.NendAdPluginInterstitial;
import net.jp.sorairo.util.UtilPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric plays Android's launcher and this class plays the game's scripts.
 * Run with: mvn -q test -Dtest=UnityHost
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() {
        // Streams Robolectric's log, including the Unity-tagged game messages, to standard output.
        ShadowLog.stream = System.out;

        ActivityController<JinrowVsActivity> app = Robolectric.buildActivity(JinrowVsActivity.class).setup();

        // The device reports its battery.
        app.get().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // Delivers the broadcast, so the values read next are 90 percent and charging.
        shadowOf(Looper.getMainLooper()).idle();

        // The game asks the plugin.
        UtilPlugin plugin = UtilPlugin.getInstance();
        System.out.println("battery: " + plugin.getCurrentBattery() + "%, charged: " + plugin.getCurrentBatteryCharged());
        System.out.println("version: " + plugin.getVersionName());

        // The game shows a banner at the bottom and an interstitial.
        NendAdPlugin banner = new NendAdPlugin("AdBanner", false, "host-key", 1);
        // Position 1 is the bottom placement, as the comment above says.
        banner.createBanner(1);
        NendAdPluginInterstitial interstitial = new NendAdPluginInterstitial("AdInterstitial", false, "host-key", 2);
        interstitial.ready();
        // One idle runs both the banner's load result and the interstitial's completion.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("interstitial ready: " + interstitial.isReady());
        // The key isn't empty, so the load succeeded and this show opens the ad dialog.
        interstitial.show();
        System.out.println("interstitial showing: " + interstitial.isShowing());
        // The ads are torn down before the activity, which they depend on.
        banner.onDestroy();
        interstitial.onDestroy();

        app.pause().stop().destroy();
        // Prints null, because destroying the activity clears the singleton.
        System.out.println("destroyed; plugin instance: " + UtilPlugin.getInstance());
    }
}
