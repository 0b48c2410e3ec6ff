/*
 * Two calls for a timer-driven ad: one starts the cycle, one runs each turn.
 */
package org.cocos2dx.javascript.ad.base;

/** An ad that shows itself again and again on a timer. */
public interface ILoopShowAd {
    void loopShow();

    void startLoopShow();
}
