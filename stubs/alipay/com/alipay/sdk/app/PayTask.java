// Stand-in for the Alipay SDK's PayTask. Paying is a host service that is not here: no pay page
// opens and nothing connects; every payment ends unpaid, as when the payer backs out of it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** The result of the order as the SDK reports one the payer cancelled (status 6001). */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
