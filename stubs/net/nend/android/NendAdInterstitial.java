/*
 * Stand-in for the nend ad SDK's interstitial, which no registry here serves. It reaches no ad
 * server: loadAd answers SUCCESS, or a failure for an empty apiKey; showAd before a successful load
 * returns AD_LOAD_INCOMPLETE, else shows a plain dialog whose "Close" and "Download" buttons call
 * onClick with CLOSE or DOWNLOAD and close it; dismissAd closes it.
 */
package net.nend.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class NendAdInterstitial {

    public enum NendAdInterstitialStatusCode { SUCCESS, FAILED_AD_REQUEST }

    public enum NendAdInterstitialShowResult { AD_SHOW_SUCCESS, AD_LOAD_INCOMPLETE }

    public enum NendAdInterstitialClickType { DOWNLOAD, CLOSE }

    public interface OnCompletionListener {
        void onCompletion(NendAdInterstitialStatusCode status);
    }

    public interface OnClickListener {
        void onClick(NendAdInterstitialClickType clickType);
    }

    private static OnCompletionListener completionListener;
    private static boolean loaded;
    private static AlertDialog dialog;

    public static void setListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public static void loadAd(Context context, String apiKey, int spotId) {
        loaded = apiKey != null && !apiKey.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (completionListener != null) {
                    completionListener.onCompletion(loaded
                            ? NendAdInterstitialStatusCode.SUCCESS
                            : NendAdInterstitialStatusCode.FAILED_AD_REQUEST);
                }
            }
        });
    }

    public static NendAdInterstitialShowResult showAd(Activity activity, final OnClickListener listener) {
        if (!loaded) {
            return NendAdInterstitialShowResult.AD_LOAD_INCOMPLETE;
        }
        dialog = new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setCancelable(false)
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onClick(NendAdInterstitialClickType.CLOSE);
                    }
                })
                .setPositiveButton("Download", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onClick(NendAdInterstitialClickType.DOWNLOAD);
                    }
                })
                .show();
        return NendAdInterstitialShowResult.AD_SHOW_SUCCESS;
    }

    public static void dismissAd() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
