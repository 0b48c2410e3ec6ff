/*
 * main runs the nested Launch test through JUnitCore, prints each failure's trace and exits with 0
 * on success or 1 otherwise. Launch.run builds the activity each intent names and prints its text.
 * It then asks every activity started so far for its next started intent. The walk stops once
 * AppActivity is reached and idled twice, or when nothing new has started even after an extra
 * second.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dreamfly.zsrsmn.vivo.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric from its launcher activity, as a user would, accepts the
 * consent dialog and follows each screen the app opens, printing what each one shows.
 */
public class RunApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The runner annotation is what makes JUnitCore give this class a Robolectric environment with
     * the app's application and resources.
     */
    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        /**
         * Every activity built so far is kept, because the next screen may be started by an
         * earlier one rather than the latest; SignInTest shows the advice screen starting
         * AppActivity after sign-in.
         */
        private final List<Activity> started = new ArrayList<>();
        /**
         * The last toast printed, so idle prints a toast only when its text changes; the same text
         * shown twice in a row prints once.
         */
        private CharSequence lastToast;

        @Test
        public void run() {
            ShadowLog.stream = System.out;
            Application app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (next != null) {
                Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
                started.add(activity);
                show("screen " + activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Only a showing dialog that has an accept button is tapped; any other dialog is
                // left alone.
                if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.button_accept) != null) {
                    show("dialog", dialog.getWindow().getDecorView());
                    System.out.println("--- tap " + ((Button) dialog.findViewById(R.id.button_accept)).getText());
                    dialog.findViewById(R.id.button_accept).performClick();
                }
                if (activity instanceof AppActivity) {
                    for (int round = 1; round <= 2; round++) {
                        // The main looper's clock advances 54 seconds in the first round and 50 in
                        // the second, and the screen and any showing dialog are printed after
                        // each.
                        idle(round == 1 ? 54 : 50);
                        show("screen AppActivity after ad loop round " + round, activity.getWindow().getDecorView());
                        Dialog ad = ShadowDialog.getLatestDialog();
                        if (ad != null && ad.isShowing()) {
                            show("dialog over AppActivity", ad.getWindow().getDecorView());
                        }
                    }
                    // AppActivity ends the walk; screens it starts are not followed.
                    return;
                }
                next = nextStarted();
                // Nothing has started yet, so posted work gets one more second before asking
                // again; a second null ends the loop.
                if (next == null) {
                    idle(1);
                    next = nextStarted();
                }
            }
        }

        private void idle(int seconds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                System.out.println("--- toast: " + toast);
                lastToast = toast;
            }
        }

        /**
         * getNextStartedActivity removes the intent it returns, so each start is followed once,
         * and earlier activities are asked first.
         */
        private Intent nextStarted() {
            for (Activity activity : started) {
                Intent intent = shadowOf(activity).getNextStartedActivity();
                if (intent != null) {
                    return intent;
                }
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> activityClass(Intent intent) {
            try {
                return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void show(String title, View root) {
            System.out.println("=== " + title);
            print(root);
        }

        /**
         * Depth first: a view that is not shown is skipped with its whole subtree, and each
         * nonempty TextView prints one line. Buttons, being TextViews too, print in brackets.
         */
        private static void print(View view) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                String text = ((TextView) view).getText().toString();
                System.out.println(view instanceof Button ? "  [" + text + "]" : "  " + text);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
