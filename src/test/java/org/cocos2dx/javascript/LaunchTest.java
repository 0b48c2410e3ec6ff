/*
 * Checks the app's entry path under Robolectric: the application object is a GameApp, the
 * package's launch intent names LauncherActivity, and once that activity has been set up it has
 * already started CheckActivity and called finish on itself, so it only hands over.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.cocos2dx.javascript.ui.activity.CheckActivity;
import org.cocos2dx.javascript.ui.activity.LauncherActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherHandsOverToTheConsentGate() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start, post-create, resume and visible, so anything the launcher
        // starts in those callbacks is queued by then.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();

        assertEquals(CheckActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
