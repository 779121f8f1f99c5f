/*
 * Defers either a toast on the current activity (kind 0) or a callback invocation (kind 1), each
 * wrapped in trace markers and ExceptionFilter. The fields are shared: text and duration either
 * feed the toast or become the callback's two arguments. target is an optional Integer icon for
 * kind 0 and a Function2 for kind 1.
 */
package Y;

import X.ActivityHolder;
import X.ActivityTracker;
import X.ContextUtils;
import X.ExceptionFilter;
import X.TraceLogger;
import X.ToastBuilder;

import android.app.Activity;

import kotlin.jvm.functions.Function2;

public class ToastRunnable implements Runnable {
    public String text;
    public int duration;
    /**
     * An Integer icon or null for kind 0 and a Function2 for kind 1; the casts are unchecked.
     */
    public Object target;
    public final int kind;

    public ToastRunnable(String str, int i, Object obj, int kind) {
        this.kind = kind;
        this.text = str;
        this.duration = i;
        this.target = obj;
    }

    public static final void showGlobalToast(ToastRunnable toastRunnable) {
        TraceLogger.begin("ToastUtilsKt@2b0e.showGlobalToast$1");
        try {
            toastRunnable.showToast();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("ToastUtilsKt@2b0e.showGlobalToast$1");
    }

    public static final void invokeCallback(ToastRunnable toastRunnable) {
        TraceLogger.begin("TakoDisclaimerItemView@2eca.bindContent$2");
        try {
            Function2 callback = (Function2) toastRunnable.target;
            String text = toastRunnable.text;
            // A null text is replaced with "" so the callback always gets a non-null String;
            // duration is boxed to Integer.
            callback.invoke(text == null ? "" : text, toastRunnable.duration);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("TakoDisclaimerItemView@2eca.bindContent$2");
    }

    /**
     * Returns silently when no holder is tracked, the holder has no activity, or the activity
     * cannot be unwrapped.
     */
    public final void showToast() {
        Activity unwrapActivity;
        ActivityHolder current = ActivityTracker.getCurrentHolder();
        if (current != null) {
            Activity activity = current.getActivity();
            if (activity == null || (unwrapActivity = ContextUtils.unwrapActivity(activity)) == null) {
                return;
            }
            String str = this.text;
            int i = this.duration;
            Integer num2 = (Integer) this.target;
            ToastBuilder tux;
            // A non-null text is shown with the builder's default duration; with null text only
            // the duration is set, so no text is applied here.
            if (str != null) {
                tux = new ToastBuilder(unwrapActivity);
                tux.setText(str);
                tux.setCancelable(true);
            } else {
                tux = new ToastBuilder(unwrapActivity);
                tux.setDuration(i);
                tux.setCancelable(true);
            }
            // The icon is applied only when target holds a non-null Integer.
            if (num2 != null) {
                tux.setIcon(num2);
            }
            tux.show();
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                showGlobalToast(this);
                return;
            case 1:
                invokeCallback(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes kind to the default Object string so logs show which branch a queued instance
        // will take.
        return kind + "_" + super.toString();
    }
}
