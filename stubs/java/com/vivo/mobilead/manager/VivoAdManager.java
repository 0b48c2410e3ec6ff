/*
 * Stand-in for the store's ad SDK; not the real SDK. It fills ads with a plain view.
 */
package com.vivo.mobilead.manager;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public final class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /** Answers on the main thread: a media id is all the stand-in needs. */
    public void init(Context context, VAdConfig config, VInitCallback callback) {
        final boolean ok = !TextUtils.isEmpty(config.getMediaId());
        StandInAd.answer(() -> {
            if (ok) {
                callback.suceess();
            } else {
                callback.failed(new VivoAdError(StandInAd.NO_ID, "media id is empty"));
            }
        });
    }
}
