/*
 * Stand-in for the nend ad SDK's banner, which no registry here serves. It reaches no ad server:
 * the banner is a plain solid placeholder of banner size (320x50 dp); loadAd answers onReceiveAd
 * on the main thread, or onFailedToReceiveAd when the apiKey is empty, as the real service refuses
 * an unknown key; a tap on it calls onClick.
 */
package net.nend.android;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class NendAdView extends View {

    private final String apiKey;
    private NendAdListener listener;

    public NendAdView(Context context, int spotId, String apiKey) {
        super(context);
        this.apiKey = apiKey;
        setBackgroundColor(Color.rgb(255, 140, 0));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(NendAdView.this);
                }
            }
        });
    }

    public void setListener(NendAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (apiKey == null || apiKey.isEmpty()) {
                    listener.onFailedToReceiveAd(NendAdView.this);
                } else {
                    listener.onReceiveAd(NendAdView.this);
                }
            }
        });
    }

    /** The placeholder has no refresh to stop. */
    public void pause() {
    }

    public void resume() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (320 * density), (int) (50 * density));
    }
}
