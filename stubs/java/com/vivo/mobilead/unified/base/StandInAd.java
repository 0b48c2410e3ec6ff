/*
 * Stand-in for the store's ad SDK; not the real SDK. It fills ads with a plain view.
 */
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

/** What the stand-in's ads share: answers on the main thread, the fill rule and the plain view. */
public final class StandInAd {
    public static final int NO_ID = 40001;

    private StandInAd() {
    }

    public static void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /** Answers a load on the main thread: a blank unit id fails, any other fills. */
    public static void load(AdParams params, Consumer<VivoAdError> failed, Runnable filled) {
        answer(() -> {
            if (TextUtils.isEmpty(params.getPositionId())) {
                failed.accept(new VivoAdError(NO_ID, "no ad unit id"));
            } else {
                filled.run();
            }
        });
    }

    public static TextView plainView(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        return view;
    }
}
