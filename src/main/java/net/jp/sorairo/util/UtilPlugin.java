/*
 * Exposes device and app utilities to a Unity game through one instance bound to the current
 * Activity, and reports asynchronous results back by UnitySendMessage to the object named in
 * CALLBACK_OBJECT. createInstance must run before getInstance returns anything. resumeInstance
 * then registers the battery receiver and signal listener, and pauseInstance unregisters them.
 * Battery broadcasts are cached in three fields that getCurrentBattery and
 * getCurrentBatteryCharged read. Screenshot saving, the date picker and battery changes answer
 * through named Unity callbacks rather than return values.
 */
package net.jp.sorairo.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Unityのユーティリティプラグイン */
public class UtilPlugin {
    /** ログ用タグ */
    private static final String TAG = UtilPlugin.class.getSimpleName();

    /** コールバック受け取りオブジェクト名 */
    private static final String CALLBACK_OBJECT = "PluginUtility";

    /**
     * Context for the system service, package and resource calls here; set by the constructor and
     * cleared by onDestroy, so use the instance only between createInstance and destroyInstance.
     */
    private Activity activity;

    /** シングルトン */
    private static UtilPlugin instance;

    /**
     * Null until createInstance has run, and null again after destroyInstance.
     */
    public static UtilPlugin getInstance() { return instance; }
    /**
     * The new instance starts with nothing registered, so call resumeInstance to begin monitoring.
     */
    public static void createInstance(Activity _activity) {
        // 開放
        destroyInstance();

        instance = new UtilPlugin(_activity);
    }
    /**
     * Does nothing when no instance exists.
     */
    public static void pauseInstance() {
        if (instance != null)
            instance.onPause();
    }
    public static void resumeInstance() {
        if (instance != null)
            instance.onResume();
    }
    /**
     * Drops the Activity reference, then the singleton, so getInstance returns null afterwards.
     */
    public static void destroyInstance() {
        if (instance != null) {
            instance.onDestroy();
            instance = null;
        }
    }

    /** バッテリーの監視 */
    private BroadcastReceiver mBatteryReceiver = null;
    /** 電波強度の監視 */
    private PhoneStateListener mPhoneStateListener = null;

    /**
     * Cached from the last ACTION_BATTERY_CHANGED broadcast; all three stay 0 until the first one
     * arrives after a resume.
     */
    private int mBatteryLevel = 0;
    private int mBatteryLevelMax = 0;
    private int mBatteryStatus = 0;

    private UtilPlugin(Activity _activity)
    {
        activity = _activity;

        // バッテリーの監視
        mBatteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // ACTION_BATTERY_CHANGED is sticky, so registering in onResume normally delivers
                // the current state at once, without waiting for a change.
                if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                    mBatteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    mBatteryLevelMax = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                    // Missing extras read as 0. Unity receives the raw level, scale and status
                    // joined by commas, not a percentage; getCurrentBattery does that conversion.
                    mBatteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);

                    // バッテリーの変化通知
                    UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "CallBackBatteryChanged",
                            mBatteryLevel + "," + mBatteryLevelMax + "," + mBatteryStatus);
                }
            }
        };

        // 電波強度の監視
        mPhoneStateListener = new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                // Only logs the CDMA and EVDO dBm values; nothing is stored or sent to Unity.
                Log.d(TAG, "SIGNAL=" + signalStrength.getCdmaDbm() + "," + signalStrength.getEvdoDbm());
            }
        };
    }

    // ポーズ
    private void onPause() {
        // バッテリー監視の解除
        activity.unregisterReceiver(mBatteryReceiver);

        // 電波強度の監視解除
        getTelephonyManager().listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

    // レジューム
    private void onResume() {
        // バッテリー変化の監視
        IntentFilter filter = new IntentFilter();
        // The receiver acts only on this action, matching its own check.
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        activity.registerReceiver(mBatteryReceiver, filter);

        // 電波強度の監視
        getTelephonyManager().listen(mPhoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    // 破棄
    private void onDestroy() {
        // Only the Activity link is dropped; the receiver and listener objects are left as they
        // are.
        activity = null;
    }


    /**
     * Looked up from the Activity on each call. onPause and onResume pass the same listener, so
     * LISTEN_NONE removes what LISTEN_SIGNAL_STRENGTHS added.
     */
    TelephonyManager getTelephonyManager() {
        return (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
    }


    public int getCurrentBattery() {
        // Gives 0 until a battery broadcast sets a nonzero scale. Integer division truncates:
        // level 45 of 50 gives 90, and 1 of 3 gives 33.
        if (mBatteryLevelMax == 0) return 0;
        return mBatteryLevel * 100 / mBatteryLevelMax;
    }

    /**
     * True only for the charging and full statuses; every other status, including the initial 0
     * before any broadcast, gives false.
     */
    public boolean getCurrentBatteryCharged() {
        boolean ret = false;
        switch (mBatteryStatus) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
            case BatteryManager.BATTERY_STATUS_FULL:
                ret = true;
                break;
            default:
                break;
        }

        return ret;
    }

    public void PluginVibration(int ms)
    {
        // Vibrates once for the given number of milliseconds.
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(ms);
    }

    /**
     * Returns the empty string when the lookup of the app's own package fails; otherwise it
     * returns the manifest versionName, which is null if the manifest sets none.
     */
    public String getVersionName()
    {
        PackageManager packageManager = activity.getPackageManager();
        String versionName = "";
        try
        {
            PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            versionName = packageInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Tests only whether one specific package is installed; NameNotFoundException from the lookup
     * means false.
     */
    public boolean isRoot()
    {
        // superuser.apk がインストールされているかチェック.
        boolean ret = false;
        try {
            activity.getPackageManager().getApplicationInfo("com.noshufou.android.su", 0);
            ret = true;
        } catch (PackageManager.NameNotFoundException e) { }

        return ret;
    }

    /**
     * Installed means getApplicationInfo returned without NameNotFoundException; the metadata flag
     * changes only what is loaded, not the answer.
     */
    public boolean checkInstalled(String packageName) {
        boolean ret = false;
        try {

            activity.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            ret = true;

        } catch (PackageManager.NameNotFoundException e) { }
        return ret;
    }

    /**
     * getLaunchIntentForPackage gives null for a missing package or one without a launcher
     * activity. The resulting exception is swallowed with any other, so nothing happens.
     */
    public void launchApp(String packageName) {
        try {
            // インストールされていれば起動
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            activity.startActivity(intent);
        }
        catch (Exception e) { ; }
    }

    /**
     * Returns the hardware address of the interface whose name equals key exactly, as lowercase
     * hex with no separators. Interfaces without an address are skipped, and an unknown name or
     * any exception yields the empty string.
     */
    public String getMacAddress(String key) {
        String strRet = "";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                String interfaceName = intf.getName();
                if (interfaceName != null && key.compareTo(interfaceName) == 0) {
                    byte[] mac = intf.getHardwareAddress();
                    if (mac == null) {
                        continue;
                    }
                    StringBuilder buf = new StringBuilder();
                    for (int idx = 0; idx<mac.length; idx++) {
                        // %02x formats a Byte as unsigned, so 10 becomes 0a and -1 becomes ff.
                        buf.append(String.format("%02x", mac[idx]));
                    }
                    strRet = buf.toString();
                }
            }
        } catch (Exception e) { }


        return strRet;
    }

    public String getIMEI(){
        TelephonyManager telephonyManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    public String getIMSI(){
        TelephonyManager telephonyManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getSubscriberId();
    }

    /**
     * Reads the ANDROID_ID secure setting through the Activity's content resolver.
     */
    public String getAndroidId() {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Uses the Activity passed in, not the field, and hands the parsed URI to whatever app handles
     * ACTION_VIEW.
     */
    public void startActivity(Activity activity, String url)
    {
        // アクティビティの起動
        Intent startIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(startIntent);
    }

    /**
     * Replaces the primary clip with plain text labelled copied_text.
     */
    public void CopyClipBoard(String copyText)
    {
        ClipboardManager clipManager =
                (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData =
                ClipData.newPlainText("copied_text",  copyText);
        clipManager.setPrimaryClip(clipData);
    }

    /**
     * Copies an existing file to a timestamped PNG under external storage, then has the media
     * scanner index it. Unity gets ERROR1 when the source is missing, ERROR2 when creating the
     * folder throws, ERROR3 when reading or writing fails, and SUCCESS only later, from the scan
     * listener.
     */
    public void saveScreenShot(String filePath, String folderName) {
        File orgfile= new File(filePath);
        if(!orgfile.exists()){
            Log.d(TAG,"[saveScreenShot]File Is Not Exist Error!!");
            UnityPlayer.UnitySendMessage(CALLBACK_OBJECT,"CallBackFinishSaveScreenShot","ERROR1");
            return;
        }

        //保存先のフォルダを作成
        File saveDirectory = new File(Environment.getExternalStorageDirectory().getPath()
                + "/sorairo/" + folderName + "/");

        Log.d(TAG,"saveDirectory="+saveDirectory.getAbsolutePath());

        try {
            if (!saveDirectory.exists()) {
                // mkdirs also creates the sorairo parent when needed; its boolean result is
                // ignored, so a folder that cannot be made shows up as ERROR3 at the write.
                saveDirectory.mkdirs();
            }

        } catch (Exception e) {
            e.printStackTrace();
            UnityPlayer.UnitySendMessage(CALLBACK_OBJECT,"CallBackFinishSaveScreenShot","ERROR2");
            return;
        }

        //yyyyMMdd_HHmmssという形式でファイル名は作成
        Date date = new Date();
        // Uses second resolution, so two saves within the same second get one path and the later
        // overwrites the earlier.
        SimpleDateFormat fileNameDate = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String saveFilePath = saveDirectory.getAbsolutePath()
                + "/sc-" + fileNameDate.format(date) + ".png";
        try{
            byte[] orgdata;
            try (FileInputStream fis = new FileInputStream(orgfile)) {
                // The buffer is sized from available(), and one read fills it before the output
                // file is created.
                orgdata = new byte[fis.available()];
                fis.read(orgdata);
            }

            File file = new File (saveFilePath);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(orgdata);
                fos.flush();
            }
        }catch(Exception e){
            e.printStackTrace();
            UnityPlayer.UnitySendMessage(CALLBACK_OBJECT,"CallBackFinishSaveScreenShot","ERROR3");
            return;
        }
        String[] paths = { saveFilePath };
        String[] mimeType = {"image/png"};

        // The scan runs asynchronously and reports through mScanCompletedListener after this
        // method has returned.
        MediaScannerConnection.scanFile(
                activity.getApplicationContext(),
                paths, mimeType, mScanCompletedListener);

    }

    /**
     * Shared by every saveScreenShot call; sends SUCCESS without checking the uri it receives.
     */
    MediaScannerConnection.OnScanCompletedListener mScanCompletedListener = new MediaScannerConnection.OnScanCompletedListener() {
        @Override
        public void onScanCompleted(String path, Uri uri) {
            Log.d(TAG, "Scanned " + path + ":");
            Log.d(TAG, "-> uri=" + uri);
            UnityPlayer.UnitySendMessage(CALLBACK_OBJECT,"CallBackFinishSaveScreenShot","SUCCESS");
        }
    };

    //キーボード表示時に画面をリサイズして位置を調整する
    public void checkHeight(Activity activity){
        // Acts on the Activity passed in, so its window resizes instead of panning when the soft
        // keyboard opens.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Log.d("TEST","CALL A");
    }

    //日付選択ダイアログを表示
    public void openDatePicker(Activity activity,int year,int month,int day){
        // month is zero-based, as DatePickerDialog expects, and onDateSet returns it in the same
        // form, so values round-trip unchanged.
        DatePickerDialog dateDialog = new DatePickerDialog(activity, endDateSetListener, year, month, day);
        dateDialog.show();
    }

    //プラグイン用のコールバック定義
    DatePickerDialog.OnDateSetListener endDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            // Sends year, zero-based month and day joined by commas; picking the third month sends
            // month 2.
            UnityPlayer.UnitySendMessage(CALLBACK_OBJECT, "CallBackFinishDateSet", year+","+monthOfYear+","+dayOfMonth);
        }
    };

}
