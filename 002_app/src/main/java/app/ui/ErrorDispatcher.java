/*
 * Shows create-order error popups on the main dispatcher. Each method wraps its arguments in a
 * popup coroutine object and passes it to CoroutineLauncher.withContext, together with the
 * caller's CreateOrderErrorDispatchContinuation.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.live.wallet.model.recharge.RechargeRequestParams;
import com.bytedance.android.livesdk.wallet.Diamond;

public final class ErrorDispatcher implements PayErrorDispatcher {
    @Override
    public final Object dispatchError(Activity activity, Throwable th, CreateOrderErrorDispatchContinuation createOrderErrorDispatchContinuation) {
        DispatchersRef dispatchers = Dispatchers2.shared;
        // The KYC popup coroutine gets only the activity and the throwable.
        return CoroutineLauncher.withContext(createOrderErrorDispatchContinuation, MainDispatcherHolder.dispatcher,
                new KycErrorPopupCoroutine(activity, th, null));
    }

    @Override
    public final Object dispatchPayment(Activity activity, PromptException promptException,
                                        RechargeRequestParams rechargeRequestParams, Diamond diamond,
                                        CreateOrderErrorDispatchContinuation createOrderErrorDispatchContinuation) {
        DispatchersRef dispatchers = Dispatchers2.shared;
        // The custom popup coroutine also gets the prompt exception, request params and diamond,
        // so it can refer back to the order being attempted.
        return CoroutineLauncher.withContext(createOrderErrorDispatchContinuation, MainDispatcherHolder.dispatcher,
                new CustomErrorPopupCoroutine(activity, promptException, rechargeRequestParams, diamond, null));
    }
}
