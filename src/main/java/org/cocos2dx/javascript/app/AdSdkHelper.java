/*
 * Initialises the vivo ad SDK once per helper instance. initAdSdk builds a VAdConfig whose custom
 * controller allows location, external storage writes, phone state, Android ID, IP, MAC, IMSI and
 * personalised recommendation, refuses the installed-app list, and supplies no location object or
 * IMEI. Initialisation is asynchronous: isInitialized turns true only in the success callback, so
 * a call made before that callback arrives runs init again. On success the advice activity is
 * notified; on failure the error is only logged.
 */
package org.cocos2dx.javascript.app;

import android.util.Log;

import androidx.annotation.NonNull;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;

import org.cocos2dx.javascript.GameApp;
import org.cocos2dx.javascript.tools.DFLog;
import org.cocos2dx.javascript.ui.activity.HealthyGamingAdviceActivity;

public class AdSdkHelper {

    /**
     * Written from the SDK callback, so it stays false after a failed init and a later call
     * retries.
     */
    private boolean isInitialized = false;
    private final GameApp gameApp;

    public AdSdkHelper(GameApp gameApp) {
        this.gameApp = gameApp;
    }

    public void initAdSdk() {
        // Catches repeats only after a successful init, not while one is still pending.
        if (isInitialized) {
            DFLog.logWarn("VV AdSDK is isInitialized.");
            return;
        }
        DFLog.logInfo("VivoAdManager init start.");
        VAdConfig config =
                new VAdConfig.Builder()
                        .setMediaId("YOUR_VIVO_MEDIA_ID")
                        .setDebug(false)
                        .setCustomController(new VCustomController() {
                            @Override
                            public boolean isCanUseLocation() {
                                return true; // 可使用系统定位信息
                            }

                            @Override
                            public VLocation getLocation() {
                                // Returning null means no location is handed over even though
                                // location use is allowed above.
                                return null;
                            }

                            @Override
                            public boolean isCanUseWriteExternal() {
                                return true; // 可使用外部存储器写入权限
                            }

                            @Override
                            public String getImei() {
                                return null;
                            }
                            @Override
                            public boolean isCanUsePhoneState() {
                                return true; // 可使用电话状态权限
                            }

                            @Override
                            public boolean isCanUseApplist() {
                                return false; // 不可读取已安装包列表
                            }

                            @Override
                            public boolean isCanUseAndroidId() {
                                return true; // 可使用AndroidId
                            }

                            @Override
                            public boolean isCanUseIp() {
                                return true; // 可读取用户ip地址
                            }

                            @Override
                            public boolean isCanUseMac() {
                                return true; // 可读取用户Mac地址
                            }
                            @Override
                            public boolean isCanUseImsi() {
                                return true; // 可读取用户IMSI
                            }
                            @Override
                            public boolean isCanPersonalRecommend() {
                                return true; // 可使用用户个性化推荐
                            }
                        })
                        .build();
        VivoAdManager.getInstance().init(gameApp, config, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("GameLog", "VivoAdManager init success.");
                isInitialized = true;
                // The static instance must already be set when the SDK reports success, or this
                // throws.
                HealthyGamingAdviceActivity.instance.onAdSdkInitialize();
            }

            @Override
            public void failed(@NonNull VivoAdError vivoAdError) {
                Log.e("GameLog", "VivoAdManager init failed: " + vivoAdError.toString());
            }
        });
        // SDK logging is switched off right after init is requested, without waiting for the
        // callback.
        VOpenLog.setEnableLog(false);

    }
}
