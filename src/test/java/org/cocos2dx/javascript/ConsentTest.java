/*
 * Robolectric tests of the consent flow from CheckActivity: accepting, declining, a stored
 * consent, the policy link with its two lists, and the splash route. The helpers count only a
 * showing dialog as the consent dialog, let the main looper run briefly before taking the next
 * started activity, and read the URL a screen's WebView last loaded.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dreamfly.zsrsmn.vivo.R;

import org.cocos2dx.javascript.ui.activity.CheckActivity;
import org.cocos2dx.javascript.ui.activity.HealthyGamingAdviceActivity;
import org.cocos2dx.javascript.ui.activity.ListPersonalInfoActivity;
import org.cocos2dx.javascript.ui.activity.ListThirdShareActivity;
import org.cocos2dx.javascript.ui.activity.PrivacyPolicyActivity;
import org.cocos2dx.javascript.ui.activity.SplashActivity;
import org.cocos2dx.javascript.util.SPUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private static Dialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so assertNull(consentDialog()) means nothing is
        // showing.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static Intent next(Activity activity) {
        // 10 ms of main-looper time lets posted starts run; getNextStartedActivity then consumes
        // that intent, or gives null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    private static String loadedUrl(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.web_view_container);
        // Takes the container's first child to be the WebView the screen added.
        return shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void acceptStoresConsentAndOpensTheAdviceScreen() {
        CheckActivity check = Robolectric.setupActivity(CheckActivity.class);
        consentDialog().findViewById(R.id.button_accept).performClick();

        // With default false, true can only come from a stored value.
        assertTrue((Boolean) SPUtil.get(check, "privacyPass", false));
        assertEquals(check.getString(R.string.confirmed), ShadowToast.getTextOfLatestToast());
        assertOpens(HealthyGamingAdviceActivity.class, next(check));
        assertTrue(check.isFinishing());
    }

    @Test
    public void declineClosesAndTheNextLaunchAsksAgain() {
        CheckActivity check = Robolectric.setupActivity(CheckActivity.class);
        consentDialog().findViewById(R.id.button_decline).performClick();

        // Here the default is true, so false proves decline wrote false rather than leaving the
        // key unset.
        assertFalse((Boolean) SPUtil.get(check, "privacyPass", true));
        assertTrue(check.isFinishing());
        // Null: declining starts no other screen.
        assertNull(next(check));

        // Since only false was stored, a new launch must ask again.
        Robolectric.setupActivity(CheckActivity.class);
        assertTrue(consentDialog().findViewById(R.id.button_accept).isShown());
    }

    @Test
    public void storedConsentSkipsTheDialog() {
        // Any activity of the app works here, since SPUtil opens the same named file for every
        // context.
        SPUtil.put(Robolectric.setupActivity(Activity.class), "privacyPass", true);
        CheckActivity check = Robolectric.setupActivity(CheckActivity.class);

        assertNull(consentDialog());
        assertOpens(HealthyGamingAdviceActivity.class, next(check));
    }

    @Test
    public void theLinkOpensThePolicyWhichOpensBothLists() {
        CheckActivity check = Robolectric.setupActivity(CheckActivity.class);
        TextView content = consentDialog().findViewById(R.id.textView_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The consent text must hold exactly one link, covering the userNotePrivacy string.
        assertEquals(1, links.length);
        assertEquals(check.getString(R.string.userNotePrivacy),
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(content);

        Intent policyIntent = next(check);
        assertOpens(PrivacyPolicyActivity.class, policyIntent);
        // The policy screen is built from the very intent the link started, so it gets what the
        // app sent.
        Activity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, policyIntent).setup().get();
        assertEquals("file:///android_asset/privacy_policy.html", loadedUrl(policy));

        // Both lists are opened from the same policy screen, one after the other; next() takes
        // each intent in turn.
        policy.findViewById(R.id.button_list_personal).performClick();
        Intent personal = next(policy);
        assertOpens(ListPersonalInfoActivity.class, personal);
        assertEquals("file:///android_asset/list_personal_info.html",
                loadedUrl(Robolectric.buildActivity(ListPersonalInfoActivity.class, personal).setup().get()));

        policy.findViewById(R.id.button_list_sdk).performClick();
        Intent sdk = next(policy);
        assertOpens(ListThirdShareActivity.class, sdk);
        assertEquals("file:///android_asset/list_sdk_share.html",
                loadedUrl(Robolectric.buildActivity(ListThirdShareActivity.class, sdk).setup().get()));
    }

    @Test
    public void theSplashRouteReachesTheAdviceScreen() {
        CheckActivity check = Robolectric.setupActivity(CheckActivity.class);
        // gotoSplash is called directly; the test expects SplashActivity and then, from it, the
        // advice screen.
        check.gotoSplash();

        Intent splashIntent = next(check);
        assertOpens(SplashActivity.class, splashIntent);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        assertOpens(HealthyGamingAdviceActivity.class, next(splash));
    }
}
