/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app; a payment host that cannot run
 * here): no payment can be made, so every order comes back unpaid, with Alipay's "payment
 * failed" status 4000 (success would be 9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** The answer to a payment request: resultStatus, result and memo, as Alipay gives them. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝支付不可用，订单未支付");
        return result;
    }
}
