/*
 * Displays a bundled HTML page about collected personal information in a WebView. The WebView is
 * built in code, placed in the layout's container and torn down in onDestroy.
 */
package org.cocos2dx.javascript.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.dreamfly.zsrsmn.vivo.R;

import org.cocos2dx.javascript.util.AppUtil;

public class ListPersonalInfoActivity extends Activity {

    private static final String TAG = ListPersonalInfoActivity.class.getSimpleName();
    private final String LANGUAGE_CN = "zh-CN";
    private WebView web_view;
    private FrameLayout web_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_personal);
        initView();
    }

    private void initView() {
        web_view_container = findViewById(R.id.web_view_container);
        // Built from the application context rather than the activity, then sized to fill the
        // container.
        web_view = new WebView(getApplicationContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        web_view.setLayoutParams(layoutParams);
        // An empty WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        web_view.setWebViewClient(new WebViewClient() {
        });
        web_view_container.addView(web_view);

        // The language is only logged; the same asset page loads whatever its value.
        String language = AppUtil.getLanguage(this);
        Log.i(TAG, "当前语言：" + language);
        web_view.loadUrl("file:///android_asset/list_personal_info.html");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching first means the WebView is outside any view hierarchy when it is destroyed.
        web_view_container.removeAllViews();
        web_view.destroy();
    }

}
