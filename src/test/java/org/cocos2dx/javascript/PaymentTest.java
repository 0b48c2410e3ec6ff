/*
 * Tests payment through the helper GameApp holds. A case signs in via SignInTest.signIn, fills the
 * order fields, picks the outcome, calls payAfterLogin and idles the main looper. It then checks
 * the latest toast and the orders reported complete since setUp. The last case checks
 * VivoSignUtils.getVivoSign against an MD5 built by hand.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.cocos2dx.javascript.app.UnionSdkHelper;
import org.cocos2dx.javascript.util.VivoSignUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private List<String> reportedBefore;

    @Before
    public void setUp() {
        // Unpaid is the outcome every test starts from; only the cases that expect success set
        // PAID.
        VivoUnionSDK.setPayResult(VivoUnionSDK.PAY_RESULT_UNPAID);
        reportedBefore = VivoUnionSDK.getCompletedOrders();
    }

    /**
     * Orders reported after setUp are the current list minus everything that was already in it
     * then.
     */
    private List<String> reportedSince() {
        List<String> now = VivoUnionSDK.getCompletedOrders();
        now.removeAll(reportedBefore);
        return now;
    }

    private static UnionSdkHelper signedInHelper() {
        SignInTest.signIn();
        UnionSdkHelper helper = GameApp.instance.getUnionSdkHelper();
        helper.cpOrderTitle = "100 gems";
        helper.cpOrderAmount = "600";
        helper.cpOrderDes = "a pack of gems";
        return helper;
    }

    @Test
    public void aPaidOrderIsCompletedAndReported() {
        UnionSdkHelper helper = signedInHelper();
        VivoUnionSDK.setPayResult(VivoUnionSDK.PAY_RESULT_PAID);
        helper.payAfterLogin(1, "gems_100");
        // Advances the main looper one second so the payment answer and its toast run before the
        // asserts.
        SignInTest.idle(1000);

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, reportedSince().size());
    }

    @Test
    public void anUnpaidOrderToastsItsFailureAndReportsNothing() {
        signedInHelper().payAfterLogin(1, "gems_100");
        SignInTest.idle(1000);

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(reportedSince().isEmpty());
    }

    @Test
    public void payingWithoutSignInOnlyAsksToSignIn() {
        // A fresh helper on a plain activity, never signed in, so payAfterLogin must refuse even
        // though the outcome is set to PAID.
        GameApp.instance.initUnionSDKHelper(Robolectric.setupActivity(Activity.class));
        VivoUnionSDK.setPayResult(VivoUnionSDK.PAY_RESULT_PAID);
        GameApp.instance.getUnionSdkHelper().payAfterLogin(1, "gems_100");
        SignInTest.idle(1000);

        assertEquals("支付失败，请先登录", ShadowToast.getTextOfLatestToast());
        // A count of one shows the sign-in prompt is the only toast, so no payment result was
        // toasted.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(reportedSince().isEmpty());
    }

    @Test
    public void missedOrdersAreReportedComplete() {
        signedInHelper();
        // An empty batch must report nothing; then two missed orders must be reported by their
        // trans numbers, in the order delivered.
        VivoUnionSDK.deliverMissOrders(Collections.emptyList());
        SignInTest.idle(1000);
        assertTrue(reportedSince().isEmpty());

        VivoUnionSDK.deliverMissOrders(Arrays.asList(new OrderResultInfo("missed-1"), new OrderResultInfo("missed-2")));
        SignInTest.idle(1000);
        assertEquals(Arrays.asList("missed-1", "missed-2"), reportedSince());
    }

    @Test
    public void signatureFollowsTheStoreRule() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("orderAmount", "600");
        params.put("appId", "app-1");
        params.put("extInfo", "");
        params.put("notifyUrl", null);
        params.put("signature", "old");
        params.put("signMethod", "MD5");

        // The rule as this case fixes it: the signature and signMethod entries and the empty and
        // null values are left out. The rest are joined as key=value with & in ascending key order
        // (appId before orderAmount), then & and the MD5 of the key are appended, and the whole
        // string is hashed.
        String expected = md5("appId=app-1&orderAmount=600&" + md5("key-1"));
        assertEquals(expected, VivoSignUtils.getVivoSign(params, "key-1"));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the number positive, and %032x pads to 32 lowercase hex digits, so
        // leading zero bytes of the digest are kept.
        return String.format("%032x", new BigInteger(1, digest));
    }
}
