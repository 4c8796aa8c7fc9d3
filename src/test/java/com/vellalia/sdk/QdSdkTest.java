/*
 * Robolectric tests of the QdSdk singleton driven by the stub channel SDK. Each test builds a new
 * activity and calls onCreate on the same instance. The tests then check logs under the UCGameSdk
 * tag, the text built up by the pay callback, the qdsdk_orders preferences and whether the
 * activity is finishing.
 */
package com.vellalia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.vellalia.callback.LcaoPayCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QdSdkTest {
    private Activity activity;
    /**
     * Callback messages are appended in arrival order, so one string shows the whole sequence of
     * calls.
     */
    private String result = "";
    private final LcaoPayCallback callback = new LcaoPayCallback() {
        public void paySuccess(String orderId, String payCode) {
            result += "paid " + orderId + " " + payCode;
        }

        public void payFaild(String msg) {
            result += msg;
        }
    };

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        QdSdk.getInstance().onCreate(activity);
    }

    @Test
    public void startInitsChannelSdk() {
        // The stub's initSdk only sends event 1 with no data, so this log line must come from
        // QdSdk's handler for that event.
        assertTrue(ShadowLog.getLogsForTag("UCGameSdk").stream().anyMatch(log -> log.msg.equals("初始化成功")));
    }

    @Test
    public void payMarksOrderAndReportsResult() throws Exception {
        // The stub's message shows 150 as "1.5", so order_amount is sent as moneyAmount divided by
        // 100; the stub's event 8 then leads to payFaild.
        QdSdk.getInstance().pay("o1", "p1", "金币", 150, callback);
        assertEquals("支付失败！", result);
        assertTrue(ShadowLog.getLogsForTag("UCGameSdk").stream().anyMatch(log -> log.msg.contains("o1 of 1.5 not paid")));
        assertEquals("[\"p1\",\"金币\"]", activity.getSharedPreferences("qdsdk_orders", 0).getString("o1", null));

        // The stub never reports a successful payment, so the test reaches the private receiver by
        // reflection and calls its success handler directly.
        var field = QdSdk.class.getDeclaredField("receiver");
        field.setAccessible(true);
        var receiver = field.get(QdSdk.getInstance());
        var onPaySucc = receiver.getClass().getDeclaredMethod("onPaySucc", Bundle.class);
        onPaySucc.setAccessible(true);
        onPaySucc.invoke(receiver, new Bundle());
        // An empty Bundle still yields o1 and p1, so the handler takes the order from the last pay
        // call, not from the bundle.
        assertEquals("支付失败！paid o1 p1", result);

        // With amount 0 the callback still fails but o2 is never stored, so a zero amount is
        // rejected before markOrder runs.
        QdSdk.getInstance().pay("o2", "p2", "金币", 0, callback);
        assertEquals("支付失败！paid o1 p1支付失败！", result);
        assertTrue(!activity.getSharedPreferences("qdsdk_orders", 0).contains("o2"));
    }

    @Test
    public void exitFinishesActivity() {
        // The stub's exit sends event 15, and the activity finishing shows QdSdk ends it on that
        // event, even with a null callback.
        QdSdk.getInstance().onExit(null);
        assertTrue(activity.isFinishing());
    }
}
