/*
 * Receives the result of a pay call: either the order and pay code on success, or a failure
 * message.
 */
package com.vellalia.callback;

public interface LcaoPayCallback {
    void paySuccess(String orderId, String payCode);

    void payFaild(String msg);
}
