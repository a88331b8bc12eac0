/*
 * Robolectric tests that drive both nend plugins through their public methods and check the
 * layout, the dialogs and the messages sent back to the game, which UnityLog reads from the log.
 * Each test starts from a launched JinrowVsActivity. Ad results are posted to the main looper, so
 * every request is followed by idle() before its outcome is asserted. The message list builds up
 * over a test, so later assertions list the earlier entries too.
 */
package net.jp.sorairo.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;

import java.util.Arrays;

import net.jp.sorairo.UnityLog;
import net.jp.sorairo.jrvs.JinrowVsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdPluginTest {

    private Activity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(JinrowVsActivity.class).setup().get();
    }

    /**
     * Runs the queued main-looper tasks, which is where the ad views and the interstitial deliver
     * their load results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerLandsInItsCornerReloadsAndAnswersATap() {
        NendAdPlugin plugin = new NendAdPlugin("AdBanner", true, "key", 3174);

        plugin.createBanner(0);
        idle();
        // Position 0 gives top, centered horizontally.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, plugin.layout.getGravity());
        assertEquals(1, plugin.layout.getChildCount());
        // The create message appears only after idle() has run the posted load result.
        assertEquals(Arrays.asList("AdBanner.OnFinishCreateBanner()"), UnityLog.messages());

        // The same layout is reused after destroyBanner; position 5 then moves it to the bottom
        // right.
        plugin.destroyBanner();
        assertEquals(0, plugin.layout.getChildCount());
        plugin.createBanner(5);
        idle();
        assertEquals(Gravity.RIGHT | Gravity.BOTTOM, plugin.layout.getGravity());
        assertEquals(1, plugin.layout.getChildCount());

        plugin.reloadBanner();
        idle();
        plugin.layout.getChildAt(0).performClick();
        // The list holds both create messages, then the reload result, then the tap.
        assertEquals(Arrays.asList("AdBanner.OnFinishCreateBanner()", "AdBanner.OnFinishCreateBanner()",
                "AdBanner.OnFinishReloadBanner(true)", "AdBanner.OnClickBanner()"), UnityLog.messages());

        // The reference is kept, because the assertion checks that onDestroy took the layout out
        // of its parent.
        ViewGroup container = plugin.layout;
        plugin.onDestroy();
        assertNull(container.getParent());
    }

    @Test
    public void bannerOutsideTheSixPositionsIsNotMade() {
        NendAdPlugin plugin = new NendAdPlugin("AdBanner", true, "key", 3174);
        // Position 6 throws before any view is added, so neither a child nor a message follows.
        assertThrows(UnsupportedOperationException.class, () -> plugin.createBanner(6));
        idle();
        assertEquals(0, plugin.layout.getChildCount());
        assertTrue(UnityLog.messages().isEmpty());
    }

    @Test
    public void interstitialGetsReadyShowsAndCloses() {
        NendAdPluginInterstitial plugin = new NendAdPluginInterstitial("AdInterstitial", true, "key", 213208);

        plugin.ready();
        idle();
        assertTrue(plugin.isReady());
        plugin.show();
        assertTrue(plugin.isShowing());
        AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is Download, which yields OnClickInterstitial; the negative Close
        // button below yields no click message.
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // No second ready() is needed, because the loaded state from the first load still holds.
        plugin.show();
        ad = (AlertDialog) ShadowDialog.getLatestDialog();
        ad.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(plugin.isShowing());
        assertFalse(ad.isShowing());
        assertEquals(Arrays.asList("AdInterstitial.OnFinishReadyInterstitial(true)",
                "AdInterstitial.OnFinishShowInterstitial(true)", "AdInterstitial.OnClickInterstitial()",
                "AdInterstitial.OnFinishShowInterstitial(true)"), UnityLog.messages());
    }

    @Test
    public void interstitialWithAnUnknownKeyIsNeitherReadyNorShown() {
        // The key here is empty, which the NendAdInterstitial loadAd shown here answers with
        // FAILED_AD_REQUEST, so show() also fails.
        NendAdPluginInterstitial plugin = new NendAdPluginInterstitial("AdInterstitial", true, "", 213208);

        plugin.ready();
        idle();
        assertFalse(plugin.isReady());
        plugin.show();
        assertFalse(plugin.isShowing());
        assertEquals(Arrays.asList("AdInterstitial.OnFinishReadyInterstitial(false)",
                "AdInterstitial.OnFinishShowInterstitial(false)"), UnityLog.messages());
    }
}
