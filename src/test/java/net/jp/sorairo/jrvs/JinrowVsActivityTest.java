/*
 * Checks what JinrowVsActivity sets up for the game. The UtilPlugin singleton lives from launch
 * until destroy, and battery broadcasts are turned into a message to the game and into percent and
 * charging values. A picked picture is stored as a square icon, and the manifest requests and
 * declares the messaging permission. Each test builds a fresh activity and asserts on the
 * singleton, the shadows or the messages in UnityLog.
 */
package net.jp.sorairo.jrvs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.WindowManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

import net.jp.sorairo.UnityLog;
import net.jp.sorairo.util.UtilPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JinrowVsActivityTest {

    /**
     * Builds the battery intent with raw level, scale and status extras, the values the activity's
     * receiver reads.
     */
    private static Intent battery(int level, int scale, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void launchCreatesThePluginAndDestroyDropsIt() {
        ActivityController<JinrowVsActivity> controller = Robolectric.buildActivity(JinrowVsActivity.class).setup();

        // The singleton exists as long as the activity lives, and the destroy below clears it
        // again.
        assertNotNull(UtilPlugin.getInstance());
        // At launch the window doesn't adjust for the keyboard; UtilPluginTest checks that
        // checkHeight switches this to resize.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
                controller.get().getWindow().getAttributes().softInputMode);

        controller.pause().stop().destroy();
        assertNull(UtilPlugin.getInstance());
    }

    @Test
    public void batteryBroadcastGoesToTheGameAndGivesPercentAndCharging() {
        // Asked before any broadcast, the plugin answers 0 rather than dividing by a zero scale.
        Robolectric.buildActivity(JinrowVsActivity.class).setup().pause();
        assertEquals(0, UtilPlugin.getInstance().getCurrentBattery());

        // The broadcast is sticky and sent before the next launch, so the receiver that the launch
        // registers gets it straight away.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                battery(45, 50, BatteryManager.BATTERY_STATUS_CHARGING));
        Activity activity = Robolectric.buildActivity(JinrowVsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The message carries the raw values; 2 is BatteryManager.BATTERY_STATUS_CHARGING.
        assertTrue(UnityLog.messages().contains("PluginUtility.CallBackBatteryChanged(45,50,2)"));
        // 45 out of a scale of 50 gives 90 percent.
        assertEquals(90, UtilPlugin.getInstance().getCurrentBattery());
        // A charging status reads as charged.
        assertTrue(UtilPlugin.getInstance().getCurrentBatteryCharged());

        activity.sendBroadcast(battery(1, 3, BatteryManager.BATTERY_STATUS_DISCHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        // 1 out of 3 gives 33, the fraction being cut off rather than rounded up to 34.
        assertEquals(33, UtilPlugin.getInstance().getCurrentBattery());
        // A discharging status reads as not charged.
        assertFalse(UtilPlugin.getInstance().getCurrentBatteryCharged());
    }

    @Test
    public void pickedPictureBecomesA128SquareIconAndCancelSendsEmpty() throws Exception {
        JinrowVsActivity activity = Robolectric.buildActivity(JinrowVsActivity.class).setup().get();
        File picture = new File(activity.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A non-square 300x200 picture, so the square result below shows that the picture was
            // resized to both sides.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String iconPath = new File(activity.getFilesDir(), "icon.png").getAbsolutePath();

        // Starts an ACTION_PICK activity for a result, and receiveResult then hands the chosen URI
        // back to the activity.
        JinrowVsActivity.showFileSelectDialog(iconPath);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap icon = BitmapFactory.decodeFile(iconPath);
        // The 300x200 picture comes out 128 by 128.
        assertEquals(128, icon.getWidth());
        assertEquals(128, icon.getHeight());
        // The callback carries the path where the icon was written.
        assertTrue(UnityLog.messages().contains("PluginActivity.CallBackFinishCameraRollAccess(" + iconPath + ")"));

        // A gallery whose provider has no row for the file path still gives the icon.
        new File(iconPath).delete();
        Uri content = Uri.parse("content://media/external/images/media/1");
        shadowOf(activity.getContentResolver()).registerInputStream(content, new FileInputStream(picture));
        JinrowVsActivity.showFileSelectDialog(iconPath);
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(content));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(128, BitmapFactory.decodeFile(iconPath).getWidth());

        JinrowVsActivity.showFileSelectDialog(iconPath);
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled pick with no data makes the callback send an empty argument.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(UnityLog.messages().contains("PluginActivity.CallBackFinishCameraRollAccess()"));
    }

    @Test
    public void manifestDeclaresAndUsesTheMessagingPermission() throws Exception {
        Activity activity = Robolectric.buildActivity(JinrowVsActivity.class).setup().get();
        PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                PackageManager.GET_PERMISSIONS);

        // Manifest here is the app's own generated class in this package, not android.Manifest.
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
        PermissionInfo declared = activity.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        // The permission is declared with signature protection, not just requested.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, declared.getProtection());
    }
}
