/*
 * On an uncaught coroutine exception, fails the bridge call with the fixed message "error" and,
 * when an activity was supplied, shows an info toast on that activity using a string resource.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ToastErrorHandler extends CoroutineContextHolder implements CoroutineExceptionHandler {
    public final Activity $activity;

    public final CompletionBlock $completionBlock;

    public ToastErrorHandler(CoroutineExceptionHandlerKey key, CompletionBlock paramCompletionBlock, Activity $activity) {
        super((CoroutineExceptionHandlerKey) key);
        this.$completionBlock = paramCompletionBlock;
        this.$activity = $activity;
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("e: ").append(th.getMessage()));
        // The callback is failed first, so the bridge caller gets an answer even when no activity
        // is available for the toast.
        BridgeCallbacks.fail(this.$completionBlock, 0, "error", null, 4);
        Activity activity = this.$activity;
        // A null activity skips only the toast; the failure has already been reported.
        if (activity != null) {
            ToastBuilder ToastBuilder = new ToastBuilder(activity);
            ToastBuilder.setMessage(activity.getString(2131825055));
            ToastBuilder.setIcon(online.lihon.tiktok.R.raw.icon_info_circle_fill);
            ToastBuilder.show();
        }
    }
}
