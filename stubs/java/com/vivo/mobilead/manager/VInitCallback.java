/*
 * Stand-in for the store's ad SDK; not the real SDK. It fills ads with a plain view.
 */
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError vivoAdError);
}
