/*
 * Suspending recharge steps written as continuation-passing methods that each return a result or
 * the suspension marker: startRecharge runs a recharge from request params and a Diamond, and
 * handleError processes a thrown failure.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.live.wallet.model.recharge.RechargeRequestParams;
import com.bytedance.android.livesdk.wallet.Diamond;

public interface RechargeFlow {
    Object startRecharge(Activity activity, PromptException promptException, RechargeRequestParams rechargeRequestParams, Diamond diamond, CreateOrderErrorDispatchContinuation continuation);

    Object handleError(Activity activity, Throwable throwable, CreateOrderErrorDispatchContinuation continuation);
}
