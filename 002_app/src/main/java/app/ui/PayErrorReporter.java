/*
 * Handles pay errors by running PayErrorCoroutine on the main dispatcher with this reporter, the
 * context and the error item. trackError turns the same item into one RechargeTracker pay event,
 * and replaces missing values so the tracker gets defaults.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.wallet.model.recharge.RechargeRequestParams;

public final class PayErrorReporter implements PayErrorHandler {

    @Override
    public final Object handlePayError(Context context, NotificationSettingsItem notificationSettingsItem,
                                       PayRetryDecideContinuation payRetryDecideContinuation) {
        DispatchersRef dispatchers = Dispatchers2.shared;
        // The caller's PayRetryDecideContinuation receives whatever the coroutine produces.
        return CoroutineLauncher.withContext(payRetryDecideContinuation, MainDispatcherHolder.dispatcher,
                new PayErrorCoroutine(this, context, notificationSettingsItem, null));
    }

    public static void trackError(Context context, NotificationSettingsItem notificationSettingsItem, String str) {
        // A missing pay method gives type code 0 and an empty method name. A missing error gives
        // an empty message. For example, an item with no pay method and no error is tracked with
        // 0, "" and "".
        PayMethodInfo payMethod = notificationSettingsItem.payMethod;
        String methodName = payMethod != null ? payMethod.typeName : null;
        String message = notificationSettingsItem.error != null ? notificationSettingsItem.error.getMessage() : null;
        RechargeRequestParams requestParams = notificationSettingsItem.requestParams;
        ErrorWebGuidanceParams guidanceParams = requestParams != null ? requestParams.errorWebGuidanceParams : null;
        // null when no guidance schema is present, otherwise whether it is non-empty
        Boolean hasGuidance = guidanceParams != null && guidanceParams.schema != null
                ? Boolean.valueOf(guidanceParams.schema.length() > 0) : null;
        // Besides the derived values, this call passes the fixed labels "pay" and "google-apple",
        // the caller's str, a message and a code that PayErrorMessages builds from the item, the
        // item's detail, Boolean.TRUE and the guidance flag.
        RechargeTracker.trackPayEvent(RechargeTracker.INSTANCE, payMethod != null ? payMethod.typeCode : 0, "pay",
                "google-apple", methodName != null ? methodName : "",
                notificationSettingsItem.errorCode, notificationSettingsItem.subErrorCode, notificationSettingsItem.errorStage,
                message != null ? message : "",
                str, PayErrorMessages.buildMessage(context, notificationSettingsItem), PayErrorMessages.buildCode(notificationSettingsItem),
                notificationSettingsItem.detail, Boolean.TRUE, hasGuidance,
                512);
    }
}
