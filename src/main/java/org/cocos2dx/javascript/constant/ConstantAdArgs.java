/*
 * Unit ids read on every load.
 */
package org.cocos2dx.javascript.constant;

/**
 * Ad unit ids, tried in order; placeholders until the store assigns the real ones.
 */
public class ConstantAdArgs {
    /**
     * Only the reference is final: slots can be overwritten, as AdsTest does, and apply at the
     * next load.
     */
    public static final String[] NATIVE_TEMPLATE_AD_UNIT_ID = {
            "YOUR_NATIVE_TEMPLATE_POS_ID_1",
            "YOUR_NATIVE_TEMPLATE_POS_ID_2",
            "YOUR_NATIVE_TEMPLATE_POS_ID_3"
    };
    public static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_POS_ID";
}
