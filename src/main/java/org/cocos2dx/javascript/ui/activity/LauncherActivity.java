/*
 * Entry screen: it goes full screen, shows its launch layout and at once starts CheckActivity,
 * finishing itself so Back cannot return to it.
 */
package org.cocos2dx.javascript.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.dreamfly.zsrsmn.vivo.R;

public class LauncherActivity extends Activity {
    private void hideStates() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    private void nextActivity() {
        startActivity(new Intent(this, CheckActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView because window features cannot be requested once content is
        // set.
        hideStates();
        setContentView(R.layout.activity_launcher);

        Log.d("GameLog", "LauncherActivity Start");

        nextActivity();
    }
}
