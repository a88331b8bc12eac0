package net.jp.sorairo.jrvs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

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
        ShadowLog.stream = System.out;

        ActivityController<JinrowVsActivity> app = Robolectric.buildActivity(JinrowVsActivity.class).setup();

        // The device reports its battery.
        app.get().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();

        // The game asks the plugin.
        UtilPlugin plugin = UtilPlugin.getInstance();
        System.out.println("battery: " + plugin.getCurrentBattery() + "%, charged: " + plugin.getCurrentBatteryCharged());
        System.out.println("version: " + plugin.getVersionName());

        app.pause().stop().destroy();
        System.out.println("destroyed; plugin instance: " + UtilPlugin.getInstance());
    }
}
