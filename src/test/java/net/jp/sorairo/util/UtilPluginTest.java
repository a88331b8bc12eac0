/*
 * Exercises UtilPlugin's device utilities against Robolectric shadows: vibration, version name and
 * installed apps, device identifiers, URLs and the clipboard, screenshot saving, the keyboard mode
 * and the date picker. Before each test a JinrowVsActivity is launched and the UtilPlugin
 * singleton it creates is taken. Each result is read back from the matching shadow, from storage
 * or from the game messages in UnityLog.
 */
package net.jp.sorairo.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import java.io.File;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.util.Collections;

import net.jp.sorairo.UnityLog;
import net.jp.sorairo.jrvs.JinrowVsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class UtilPluginTest {

    private Activity activity;
    private UtilPlugin plugin;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(JinrowVsActivity.class).setup().get();
        plugin = UtilPlugin.getInstance();
    }

    /**
     * Registers a bare PackageInfo with the shadow package manager, which is enough for the
     * installed-app checks.
     */
    private void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void vibratesForTheAskedTime() {
        plugin.PluginVibration(300);
        assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // Each call replaces the last; the shadow reports only the latest duration.
        plugin.PluginVibration(50);
        assertEquals(50, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void versionNameIsTheManifests() {
        // The manifest's version name is read as it stands.
        assertEquals("1.0.0", plugin.getVersionName());
    }

    @Test
    public void tellsAndLaunchesInstalledApps() {
        // isRoot is false until a package with that name is installed.
        assertFalse(plugin.isRoot());
        installApp("com.noshufou.android.su");
        assertTrue(plugin.isRoot());

        installApp("com.example.game");
        assertTrue(plugin.checkInstalled("com.example.game"));
        assertFalse(plugin.checkInstalled("com.example.absent"));

        // launchApp only finds a component if a ResolveInfo is registered for exactly this MAIN
        // and LAUNCHER intent restricted to the package.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.game";
        launcher.activityInfo.name = "com.example.game.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.game"),
                launcher);
        plugin.launchApp("com.example.game");
        assertEquals("com.example.game.Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // For a package with no launcher entry nothing is started and nothing throws.
        plugin.launchApp("com.example.absent");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void givesTheDeviceIdentifiers() throws Exception {
        // An interface name that doesn't exist gives an empty string.
        assertEquals("", plugin.getMacAddress("no-such-interface"));
        // Only interfaces with a hardware address are compared. The expected value is read from
        // the host's /sys/class/net files with the colons removed.
        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (intf.getHardwareAddress() != null) {
                String address = new String(Files.readAllBytes(new File("/sys/class/net/" + intf.getName() + "/address").toPath()));
                assertEquals(address.trim().replace(":", ""), plugin.getMacAddress(intf.getName()));
            }
        }

        // The phone-state permission is granted before the IMEI and IMSI are read.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("356938035643809");
        shadowOf(telephony).setSubscriberId("440101234567890");
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");

        assertEquals("356938035643809", plugin.getIMEI());
        assertEquals("440101234567890", plugin.getIMSI());
        assertEquals("9774d56d682e549c", plugin.getAndroidId());
    }

    @Test
    public void opensUrlAndCopiesText() {
        // The URL is opened as an ACTION_VIEW intent, with the query string kept in the data URI.
        plugin.startActivity(activity, "https://example.com/news?id=3");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/news?id=3"), view.getData());

        plugin.CopyClipBoard("room 42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is read back from the first item of the primary clip.
        assertEquals("room 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void savesScreenshotAndAnswersOnceScanned() throws Exception {
        File shot = new File(activity.getCacheDir(), "shot.png");
        Files.write(shot.toPath(), new byte[] {1, 2, 3, 4});

        plugin.saveScreenShot(shot.getPath(), "album");
        // The copy goes to sorairo/<album> under external storage, and exactly one file is
        // expected there.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "sorairo/album").listFiles();
        assertEquals(1, saved.length);
        // The name is "sc-", eight digits, an underscore, six digits, then ".png".
        assertTrue(saved[0].getName().matches("sc-\\d{8}_\\d{6}\\.png"));
        // The bytes are copied unchanged.
        assertArrayEquals(new byte[] {1, 2, 3, 4}, Files.readAllBytes(saved[0].toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        // Saving only asks for a media scan; success isn't reported until the scan completes.
        assertFalse(UnityLog.messages().contains("PluginUtility.CallBackFinishSaveScreenShot(SUCCESS)"));
        // The shadow doesn't finish scans on its own, so the test calls the plugin's scan listener
        // itself.
        plugin.mScanCompletedListener.onScanCompleted(saved[0].getAbsolutePath(), Uri.fromFile(saved[0]));
        assertTrue(UnityLog.messages().contains("PluginUtility.CallBackFinishSaveScreenShot(SUCCESS)"));
    }

    @Test
    public void screenshotErrorsEndWithTheirOwnAnswer() throws Exception {
        // A missing source file is answered with ERROR1, and no album folder is made.
        plugin.saveScreenShot(new File(activity.getCacheDir(), "missing.png").getPath(), "missing");
        assertEquals("PluginUtility.CallBackFinishSaveScreenShot(ERROR1)", UnityLog.messages().get(0));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "sorairo/missing").exists());

        // A file where the folder should be makes the copy fail.
        File shot = new File(activity.getCacheDir(), "shot.png");
        Files.write(shot.toPath(), new byte[] {1});
        new File(Environment.getExternalStorageDirectory(), "sorairo").mkdirs();
        // A plain file named blocked stands where the album folder would go, so the folder can't
        // be made.
        Files.write(new File(Environment.getExternalStorageDirectory(), "sorairo/blocked").toPath(), new byte[0]);
        plugin.saveScreenShot(shot.getPath(), "blocked");
        // The copy failure is answered with ERROR3, and no scan is requested.
        assertEquals("PluginUtility.CallBackFinishSaveScreenShot(ERROR3)", UnityLog.messages().get(1));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void checkHeightResizesForTheKeyboard() {
        plugin.checkHeight(activity);
        // The mask keeps only the adjust bits, which checkHeight sets to resize.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
                activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    }

    @Test
    public void datePickerSendsTheSetDate() {
        plugin.openDatePicker(activity, 2026, 2, 14);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based as DatePicker counts them, so the 2 passed in shows as 2.
        assertEquals(2, dialog.getDatePicker().getMonth());
        dialog.updateDate(2027, 0, 5);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message carries the date the picker holds when OK is pressed, month 0 included.
        assertTrue(UnityLog.messages().contains("PluginUtility.CallBackFinishDateSet(2027,0,5)"));
    }
}
