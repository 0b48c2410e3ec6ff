/*
 * Stand-in for the store's union SDK (sign-in and billing); not the real SDK.
 */
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> orderResultInfos);
}
