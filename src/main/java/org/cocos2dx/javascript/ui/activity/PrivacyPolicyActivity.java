/*
 * Shows the bundled policy page in a WebView it builds itself and wires two buttons that start the
 * list screens. The WebView is created in onCreate and added to the layout's container, then
 * removed and destroyed in onDestroy.
 */
package org.cocos2dx.javascript.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.dreamfly.zsrsmn.vivo.R;

/**
 * The privacy policy, opened from the consent dialog's link: the bundled policy page, and buttons
 * to the list of personal information collected and the list of third-party sharing.
 */
public class PrivacyPolicyActivity extends Activity {
    private WebView web_view;
    private FrameLayout web_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        web_view_container = findViewById(R.id.web_view_container);
        web_view = new WebView(getApplicationContext());
        web_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // With a WebViewClient set, links on the page load in this WebView instead of going to
        // another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view_container.addView(web_view);
        web_view.loadUrl("file:///android_asset/privacy_policy.html");

        // Each button opens its list on top; this screen stays underneath, so both lists can be
        // reached in turn.
        findViewById(R.id.button_list_personal).setOnClickListener(
                v -> startActivity(new Intent(this, ListPersonalInfoActivity.class)));
        findViewById(R.id.button_list_sdk).setOnClickListener(
                v -> startActivity(new Intent(this, ListThirdShareActivity.class)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached from the view tree before destroy, the order WebView expects.
        web_view_container.removeAllViews();
        web_view.destroy();
    }
}
