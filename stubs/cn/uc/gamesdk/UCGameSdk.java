// Stand-in, not the channel's real SDK.
package cn.uc.gamesdk;

import android.app.Activity;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class UCGameSdk {
    private static final UCGameSdk SDK = new UCGameSdk();
    private final Set<SDKEventReceiver> receivers = new HashSet<>();

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.add(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws Exception {
        send(1, null);
    }

    public void pay(Activity activity, SDKParams params) throws Exception {
        if (Double.parseDouble((String) params.get("order_amount")) <= 0) {
            throw new IllegalArgumentException("order_amount <= 0");
        }
        send(8, "order " + params.get("cp_order_id") + " of " + params.get("order_amount") + " not paid");
    }

    public void exit(Activity activity, SDKParams params) throws Exception {
        send(15, "exit confirmed");
    }

    private void send(int event, Object data) throws Exception {
        for (SDKEventReceiver receiver : receivers) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe != null && subscribe.event() == event) {
                    method.setAccessible(true);
                    method.invoke(receiver, method.getParameterCount() == 0 ? new Object[0] : new Object[] {data});
                }
            }
        }
    }
}
