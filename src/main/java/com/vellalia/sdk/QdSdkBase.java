/*
 * Abstract base for a channel payment wrapper. onCreate keeps the activity and loads a JSON config
 * from the qdsdk.json asset. Subclasses supply ad setup, payment and exit. onCreate must run
 * first, because markOrder reaches shared preferences through mActivity.
 */
package com.vellalia.sdk;

import android.app.Activity;

import com.vellalia.ad.MobAd;
import com.vellalia.callback.LcaoExitCallback;
import com.vellalia.callback.LcaoPayCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

public abstract class QdSdkBase {
    protected Activity mActivity;
    protected JSONObject mJSONObject;

    public void onCreate(Activity activity) {
        mActivity = activity;
        try (var in = activity.getAssets().open("qdsdk.json")) {
            mJSONObject = new JSONObject(new String(in.readAllBytes(), "UTF-8"));
        } catch (Exception e) {
            // If the asset is missing or is not valid JSON, onCreate gets an empty config instead
            // of throwing.
            mJSONObject = new JSONObject();
        }
    }

    protected void markOrder(String orderId, String payCode, String productName) {
        // Saves the order in qdsdk_orders, keyed by order id, as a JSON array such as ["p1","金币"];
        // a repeated id overwrites the earlier entry, and apply() updates memory at once, so a
        // read right after sees it.
        mActivity.getSharedPreferences("qdsdk_orders", Activity.MODE_PRIVATE).edit()
                .putString(orderId, new JSONArray(Arrays.asList(payCode, productName)).toString()).apply();
    }

    public abstract void setMobad(MobAd mad);

    public abstract void pay(String orderNum, String payCode, String productName, int moneyAmount, LcaoPayCallback payCallback);

    public abstract void onExit(LcaoExitCallback callback);
}
