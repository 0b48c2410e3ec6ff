/*
 * Tests sign-in from the advice screen. signIn builds HealthyGamingAdviceActivity, follows the
 * LoginActivity it starts and idles a second until the sign-in answer arrives; PaymentTest reuses
 * signIn and idle. The tests check the success toast, which screens finish, that the advice screen
 * starts AppActivity, and that a second tap only toasts.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dreamfly.zsrsmn.vivo.R;

import org.cocos2dx.javascript.ui.activity.HealthyGamingAdviceActivity;
import org.cocos2dx.javascript.ui.activity.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Advances the main looper's clock by millis and runs every task due by then, which is how
     * posted answers reach the asserts.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The advice screen, as consent opens it, and the sign-in screen it opens, signed in. */
    static Activity[] signIn() {
        HealthyGamingAdviceActivity advice = Robolectric.setupActivity(HealthyGamingAdviceActivity.class);
        Intent login = shadowOf(advice).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Frames wait for the test's clock here, or the button's endless pulse would run it on.
        ShadowChoreographer.setPaused(true);
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertFalse("sign-in answers later, not inside the call", loginActivity.isFinishing());
        ShadowChoreographer.setPaused(false);
        idle(1000);
        // Index 0 is the advice screen and index 1 the sign-in screen; callers read them by these
        // positions.
        return new Activity[] {advice, loginActivity};
    }

    @Test
    public void signInLeadsFromTheAdviceScreenToTheGameScreen() {
        Activity[] screens = signIn();

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue("the switch is off: the sign-in screen closes", screens[1].isFinishing());
        // The game screen is started by the advice screen, not by the sign-in screen, so its
        // intent is read from screens[0].
        Intent game = shadowOf(screens[0]).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(screens[0].isFinishing());

        Activity appActivity = Robolectric.buildActivity(AppActivity.class, game).setup().get();
        // Setting up AppActivity must leave AppActivity.instance pointing at this very object.
        assertSame(appActivity, AppActivity.instance);
    }

    @Test
    public void aSecondSignInOnlyToasts() {
        Activity login = signIn()[1];
        login.findViewById(R.id.loginButton).performClick();
        idle(1000);

        assertEquals("已登录成功，禁止重复登录", ShadowToast.getTextOfLatestToast());
        assertEquals("the sign-in toast, then this one", 2, ShadowToast.shownToastCount());
    }
}
