/*
 * Robolectric tests of the ad paths on AppActivity: the timed native-then-interstitial loop,
 * hiding the native ad, unit-id fallthrough and the drawn close button. The native ad is found by
 * searching the window's view tree, and the shared unit-id array is restored after each test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.nativeexpress.VivoNativeExpressView;

import org.cocos2dx.javascript.ad.AdState;
import org.cocos2dx.javascript.ad.manager.NativeTemplateAdMgr;
import org.cocos2dx.javascript.constant.ConstantAdArgs;
import org.cocos2dx.javascript.view.CustomCloseBtn;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Copied when each test instance is built, before any test edits the shared array.
     */
    private final String[] unitIds = ConstantAdArgs.NATIVE_TEMPLATE_AD_UNIT_ID.clone();

    @After
    public void restoreUnitIds() {
        // ConstantAdArgs is static state shared by every test in the run, so the ids are put back
        // after each one.
        System.arraycopy(unitIds, 0, ConstantAdArgs.NATIVE_TEMPLATE_AD_UNIT_ID, 0, unitIds.length);
    }

    /**
     * Depth-first: the first VivoNativeExpressView found, or null when the tree has none.
     */
    private static View nativeAdView(View view) {
        if (view instanceof VivoNativeExpressView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = nativeAdView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theLoopShowsANativeAdThenAnInterstitial() {
        AppActivity game = Robolectric.setupActivity(AppActivity.class);
        // After the first idle the native ad must show with no dialog yet; the second idle must
        // bring up the interstitial as a dialog in the SHOW state.
        SignInTest.idle(53_000);
        View adView = nativeAdView(game.getWindow().getDecorView());
        assertNotNull(adView);
        assertTrue(adView.isShown());
        assertNull(ShadowDialog.getLatestDialog());

        SignInTest.idle(50_000);
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        assertEquals(AdState.AD_STATE_SHOW, game.interstitialAdHandler.getAdState());
    }

    @Test
    public void hidingTheNativeAdHidesItsView() {
        AppActivity game = Robolectric.setupActivity(AppActivity.class);
        // Show, idle briefly, then hide with force-close; the view must end up off screen.
        AppActivity.showNativeAd(true, true);
        SignInTest.idle(100);
        AppActivity.showNativeAd(false, true);

        assertFalse(nativeAdView(game.getWindow().getDecorView()).isShown());
    }

    @Test
    public void aFailingUnitFallsThroughToTheNextAndAllFailingIsAnError() {
        AppActivity game = Robolectric.setupActivity(AppActivity.class);
        NativeTemplateAdMgr manager = new NativeTemplateAdMgr(game);
        manager.init(0);
        // With unit 0 blanked the test expects the load to land on unit 1 and its view to be
        // shown.
        ConstantAdArgs.NATIVE_TEMPLATE_AD_UNIT_ID[0] = "";
        manager.load(true);
        SignInTest.idle(100);
        assertEquals(1, manager.getLoadSuccessIndex());
        assertTrue(nativeAdView(game.getWindow().getDecorView()).isShown());

        // With every id blanked the manager must end in ERROR and no ad view may remain.
        Arrays.fill(ConstantAdArgs.NATIVE_TEMPLATE_AD_UNIT_ID, "");
        manager.load(true);
        SignInTest.idle(100);
        assertEquals(AdState.AD_STATE_ERROR, manager.getAdState());
        assertNull(nativeAdView(game.getWindow().getDecorView()));
    }

    @Test
    public void closeButtonDrawsTheAdSdkCloseImage() {
        CustomCloseBtn button = new CustomCloseBtn(Robolectric.setupActivity(AppActivity.class));
        button.layout(0, 0, 400, 800);
        Bitmap screen = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(screen));

        // At mdpi the 48 px image sits 10 px from the right edge, its top 108 px above the middle.
        assertEquals(0xFFD32F2F, screen.getPixel(400 - 10 - 24, 800 / 2 - 108 + 24));
        // The image spans x 342 to 390 and y 292 to 340; the first check hits its middle, (366,
        // 316), and this one x 330, 12 px left of it, where nothing may be drawn.
        assertEquals(0, screen.getPixel(400 - 10 - 60, 800 / 2 - 108 + 24));
    }
}
