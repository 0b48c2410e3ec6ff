/*
 * Runs vivo union SDK login and payment for the game. login initialises the SDK and registers the
 * account callback once, then starts login; a successful login stores openId in mUid, which
 * payAfterLogin requires. payAfterLogin builds an order from the public cpOrder fields, which the
 * caller must set first, signs it and starts payment; result code 0 leads to completeOrder
 * reporting the transaction as delivered. Missed orders sent to the registered handler are
 * reported through checkOrder.
 */
package org.cocos2dx.javascript.app;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.cocos2dx.javascript.GameApp;
import org.cocos2dx.javascript.tools.DFLog;
import org.cocos2dx.javascript.ui.activity.HealthyGamingAdviceActivity;
import org.cocos2dx.javascript.ui.activity.LoginActivity;
import org.cocos2dx.javascript.util.OrderBean;
import org.cocos2dx.javascript.util.RoleInfoBean;
import org.cocos2dx.javascript.util.SpUtilVv;
import org.cocos2dx.javascript.util.VivoSign;
import org.cocos2dx.javascript.util.VivoUnionHelper;

public class UnionSdkHelper {
    
    public String cpOrderTitle;
    public String cpOrderAmount;
    public String cpOrderDes;
    public String cpPayId;
    private String cpPayOrderNumber;
    /**
     * Empty until a login succeeds; payAfterLogin refuses to pay while it is empty.
     */
    private String mUid = "";
    private Activity owner;
    /**
     * Set before init runs, so later login calls skip SDK init and callback registration.
     */
    private boolean isInitialized = false;
    private boolean isLogin = false;

    public UnionSdkHelper(Activity a) {
        owner = a;
    }

    // 登录回调
    private final VivoAccountCallback mAccountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String userName, String openId, String authToken) {
            //isLogin后，调用支付；
            isLogin = true;
            // The openId becomes the user id passed to VivoSign when an order is signed.
            mUid = openId;
            Toast.makeText(owner, "登录成功", Toast.LENGTH_SHORT).show();
            DFLog.logInfo("登录成功:" + userName + "-" + openId);
            // When the GameApp switch is off the login screen is advanced here; both static
            // activity instances must be non-null.
            if (!GameApp.instance.getSwEnable()) {
                DFLog.logWarn("close LoginActivity");
                LoginActivity.instance.nextActivity();
            }
            // The ad SDK is initialised only after a successful login.
            HealthyGamingAdviceActivity.instance.initAdSdk();
        }

        @Override
        public void onVivoAccountLoginCancel() {
            DFLog.logWarn("取消登录");
        }

        @Override
        public void onVivoAccountLogout(int code) {
            DFLog.logInfo("登出成功");
        }
    };

    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        @Override
        public void process(List<OrderResultInfo> orderResultInfos) {
            DFLog.logInfo("registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
            checkOrder(orderResultInfos);
        }
    };
    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
            // orderResultInfo is read for every result code, including cancel and failure.
            DFLog.logInfo("onVivoPayResult: " + orderResultInfo.getTransNo());
            DFLog.logInfo("CpOrderNumber: " + cpPayOrderNumber + " i = " + code);
            // Only code 0 completes the order; -1 is a cancel, -100 an unknown state, and any
            // other code a failure.
            if (code == 0) {
                Toast.makeText(owner, "支付成功", Toast.LENGTH_SHORT).show();
                completeOrder(orderResultInfo);
                DFLog.logInfo("sendCompleteOrderNotification: " + orderResultInfo.getTransNo());
            } else if (code == -1) {
                Toast.makeText(owner, "取消支付", Toast.LENGTH_SHORT).show();
            } else if (code == -100) {
                Toast.makeText(owner, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(owner, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void initGameCenterSdk() {
        DFLog.logWarn("initGameCenterSdk");
        SpUtilVv spUtil = SpUtilVv.getInstance();
        spUtil.init(GameApp.instance);
        VivoUnionSDK.registerMissOrderEventHandler(GameApp.instance, mMissOrderEventHandler);
        VivoUnionSDK.registerInitCallback(new SdkInitCallback() {
            @Override
            public void onInitFinished() {
                DFLog.logWarn("UnionSDK onInitFinished");
            }
        });
    }

    /**
     * 上报收到道具，由客户端发起
     */
    private void reportOrderComplete(String tranNo) {
        // An empty transaction number is skipped, so nothing is reported for it.
        if (TextUtils.isEmpty(tranNo)) {
            return;
        }
        DFLog.logInfo("上报收到道具:" + tranNo);
        List<String> order = new ArrayList<>();
        order.add(tranNo);
        // Reports a single order with false as the second argument, while sendProp passes true.
        VivoUnionHelper.reportOrderComplete(order, false);
    }

    private boolean isPaySuccess() {
        //游戏的支付结果，例如，角色更新信息返回成功的结果，客户端判断ture，否则false
        return true;
    }

    private void sendProduct() {
        //调用游戏的发送写口，客户端，否则绘继续轮训重试
    }

    private boolean isReceiveProduct() {
        // 通过游戏的查询接口，查询是否收到道具，客户端判断ture，否则继续轮训重试
        return true;
    }

    private void sendProp(OrderResultInfo orderInfo) {
        //主动关闭的情况
        VivoUnionHelper.reportOrderComplete(orderInfo.getTransNo(), true);
    }

    public void checkOrder(List<OrderResultInfo> orderResultInfos) {
        // A null or empty list does nothing.
        if (orderResultInfos == null || orderResultInfos.isEmpty()) {
            return;
        }
        List<String> order = new ArrayList<>();
        for (int i = 0; i < orderResultInfos.size(); i++) {
            order.add(orderResultInfos.get(i).getTransNo());
            VivoUnionHelper.reportOrderComplete(order);
        }
    }

    public void completeOrder(OrderResultInfo orderResultInfo) {
        // 支付成功之后，需要对接自身的游戏服务器，查询支付结果
        if (!isPaySuccess()) {
            return;
        }
        // 查到当前角色成功充值后，调用游戏的发货接口
        sendProduct();
        //  在确认玩家收到道具后主动 上报vivo服务器完成订单
        if (isReceiveProduct()) {
            DFLog.logInfo("游戏收到道具");
            reportOrderComplete(orderResultInfo.getTransNo());
        }
    }

    /**
     * 封装 vivo 支付订单基本信息
     */
    public OrderBean getOrderBean() {
        // The order number joins the current millis with an unpadded random 0 to 999, e.g. 123456
        // and 42 give "12345642"; each call overwrites the value logged in the pay callback.
        cpPayOrderNumber = System.currentTimeMillis() + "" + new Random().nextInt(1000);
        return new OrderBean(cpPayOrderNumber,
                "扩展参数", "", cpOrderAmount, cpOrderTitle, cpOrderDes, getRoleInfoBean());
    }

    /**
     * 封装vivo 支付游戏角色信息
     */
    public RoleInfoBean getRoleInfoBean() {
        // Role info is built from fixed literal strings, not from player data.
        return new RoleInfoBean("用户余额", "用户vip等级", "用户角色等级", "工会", "角色ID", "角色名", "区服信息");
    }

    public void login() {
        DFLog.logWarn("开始登录");
        // isLogin is never cleared in this class, not even on logout, so after one success every
        // later call stops here.
        if (isLogin) {
            Toast.makeText(owner, "已登录成功，禁止重复登录", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isInitialized) {
            isInitialized = true;
            initGameCenterSdk();
            VivoUnionSDK.registerAccountCallback(owner, mAccountCallback);
        }
        // 开始登录
        VivoUnionHelper.login(owner);
    }

    public void payAfterLogin(int cpOrderPayType, String cpOrderId) {
        if (TextUtils.isEmpty(mUid)) {
            Toast.makeText(GameApp.instance, "支付失败，请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // cpPayId is stored but is not part of the order bean built below.
        cpPayId = cpOrderId;
        VivoPayInfo orderParam = VivoSign.createPayInfo(this.mUid, getOrderBean());
        // 开始支付
        DFLog.logInfo("支付开始+");
        VivoUnionHelper.payNowV2(owner, orderParam, mVivoPayCallback, cpOrderPayType);
    }

    /**
     * Only changes the activity used from now on; the account callback stays registered with the
     * activity that first called login.
     */
    public void setOwner(Activity owner) {
        this.owner = owner;
    }
}
