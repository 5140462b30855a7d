package io.dcloud.H58E83894.pay.zfb;

import java.util.Map;

/**
 * An Alipay payment result: the resultStatus, result and memo that payV2 returns. A resultStatus
 * of "9000" means the payment succeeded.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
