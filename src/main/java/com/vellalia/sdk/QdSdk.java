/*
 * Connects this app's lifecycle, payment and exit hooks from QdSdkBase to UCGameSdk. onCreate
 * registers the event receiver and then initializes the SDK with the gameId read from mJSONObject.
 * pay stores the order id, pay code, product name and callback in fields before it hands the order
 * to the SDK. The SDK reports results later through the receiver's subscribed events, and those
 * handlers read the stored fields. A pay result is therefore always matched to the most recent pay
 * call.
 */
package com.vellalia.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.vellalia.ad.MobAd;
import com.vellalia.callback.LcaoExitCallback;
import com.vellalia.callback.LcaoPayCallback;

public class QdSdk extends QdSdkBase {
    private static QdSdk instance;
    private static LcaoExitCallback callback;
    /**
     * Static, so every instance shares it; each pay call replaces it, and the receiver's success
     * and failure handlers read it.
     */
    private static LcaoPayCallback payCallback;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }

    };
    private String mOrderId;
    private String mPayCode;
    private String mProductName;
    private SDKEventReceiver receiver = new SDKEventReceiver() {

        @Subscribe(event = 1)
        private void onInitSucc() {
            Log.e("UCGameSdk", "初始化成功");
        }

        @Subscribe(event = 2)
        private void onInitFailed(String data) {
            Log.e("UCGameSdk", "初始化失败");
        }


        @Subscribe(event = 7)
        private void onPaySucc(Bundle data) {
            Log.e("UCGameSdk", "支付成功回调data: " + data);
            // Records the order and reports the ids saved by the latest pay call, then writes "00"
            // into the result bundle the SDK passed in.
            markOrder(mOrderId,mPayCode,mProductName);
            payCallback.paySuccess(mOrderId, mPayCode);
            data.putString("result", "00");
            Log.e("UCGameSdk", "6666666666");
        }


        @Subscribe(event = 8)
        private void onPayFail(String data) {
            Log.e("UCGameSdk", "支付失败回调data:" + data);
            // Posts the failure report to the UI thread so the game's callback runs there.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    payCallback.payFaild("支付失败！");
                }
            });

        }

        @Subscribe(event = 15)
        private void onExit(String data) {
            Log.e("UCGameSdk", "确认退出:" + data);
            // The user confirmed the SDK exit dialog, so the host activity is closed.
            mActivity.finish();
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String data) {
            Log.e("UCGameSdk", "取消退出:" + data);
        }

    };

    public QdSdk() {
        super();
    }


    /**
     * Creates the single shared instance on the first call and returns that same object afterward.
     */
    public static QdSdk getInstance() {
        if (instance == null) {
            synchronized (QdSdk.class) {
                instance = new QdSdk();
            }
        }
        return instance;
    }
    @Override
    public void setMobad(MobAd mad){}
    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        /**
         * 注册SDK生命周期内的各种状态的监听
         */
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }}, 2000);//表示延时2S

        // Runs after the receiver is registered, so the init success and failure events reach it.
        initUC();
    }
    private void initUC() {
        try {

            ParamInfo gameParamInfo = new ParamInfo();
            // getInt throws when gameId is missing or is not a number; the catch below only logs
            // it, and the SDK is then never initialized.
            int gameId = mJSONObject.getInt("gameId");
            Log.e("UCGameSdk", "gameId: " +gameId );
            gameParamInfo.setGameId(gameId);//游戏ID
            gameParamInfo.setOrientation( UCOrientation.PORTRAIT);// 游戏启动横竖屏功能设置

            SDKParams sdkParams = new SDKParams();
            sdkParams.put("gameParams", gameParamInfo);

            UCGameSdk.defaultSdk().initSdk(mActivity, sdkParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void pay(String orderNum, String payCode, String productName, int moneyAmount, LcaoPayCallback payCallback) {
        this.payCallback = payCallback;
        mOrderId = orderNum;
        mPayCode = payCode;
        mProductName = productName;
        // moneyAmount is in cents: 1990 becomes 19.9 and is sent as the string "19.9".
        double pay_money = moneyAmount / 100.0;
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("app_name", mJSONObject.optString("appName"));
        sdkParams.put("product_name", productName);
        sdkParams.put("order_amount", String.valueOf(pay_money));
        sdkParams.put("notify_url", mJSONObject.optString("notify_url"));
        sdkParams.put("attach_info", productName);
        sdkParams.put("cp_order_id", mOrderId);

        // If the SDK call throws, failure is reported at once and the order is not marked.
        try {
            UCGameSdk.defaultSdk().pay(mActivity, sdkParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("UCGameSdk", "Exception:" + e.toString());
            payCallback.payFaild("支付失败！");
            return;
        }

        markOrder(mOrderId,mPayCode,mProductName);
    }



    @Override
    public void onExit(LcaoExitCallback callback) {
        try {
            // The user's choice in the exit dialog comes back as event 15 or 16 on the receiver.
            UCGameSdk.defaultSdk().exit(mActivity, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
