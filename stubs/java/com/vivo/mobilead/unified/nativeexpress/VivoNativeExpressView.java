/*
 * Stand-in for the store's ad SDK; not the real SDK. It fills ads with a plain view.
 */
package com.vivo.mobilead.unified.nativeexpress;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.StandInAd;

/** The filled native template ad: a plain view; a tap on it closes the ad. */
public class VivoNativeExpressView extends FrameLayout {
    public VivoNativeExpressView(Context context) {
        super(context);
        addView(StandInAd.plainView(context, "AD"), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void destroy() {
        removeAllViews();
    }
}
