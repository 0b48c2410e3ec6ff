/*
 * Thin wrapper over Umeng analytics calls, all bound to the GameApp context. preInitUma and
 * initUma use the same app key and the channel "Vivo". Because page collection is set to manual,
 * activities must call onUmaPause and onUmaResume from their own lifecycle for page data to be
 * recorded.
 */
package org.cocos2dx.javascript.app;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import org.cocos2dx.javascript.GameApp;

public class UmaHelper {
    
    private final GameApp gameApp;

    public UmaHelper(GameApp gameApp) {
        this.gameApp = gameApp;
    }

    public void initUma() {
        // Logging is enabled unconditionally here, not only in debug builds.
        UMConfigure.init(gameApp, "YOUR_UMENG_APPKEY", "Vivo",
                UMConfigure.DEVICE_TYPE_PHONE, null);
        // 手动采集页面信息
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        // 支持在子进程中统计自定义事件
        UMConfigure.setProcessEvent(true);
        // 参数：true(开启日志),false(关闭日志);
        UMConfigure.setLogEnabled(true);
    }
    public void preInitUma() {
        UMConfigure.preInit(gameApp, "YOUR_UMENG_APPKEY", "Vivo");
    }

    public void onUmaPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public void onUmaResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void onUmaKillProcess() {
        MobclickAgent.onKillProcess(gameApp);
    }

    // 监测时间或数值型的事件用这个
    public void umaEvent(String eventName, Map<String, Object> object) {
        MobclickAgent.onEventObject(gameApp, eventName, object);
    }
}
