/*
 * Runnable that shows a success toast for a message resource on the top host activity. run goes
 * from the tracker's top holder to its activity and then to the host activity, and skips the toast
 * quietly if any step yields null. The toast has a tick icon, is not error-styled and has a
 * duration of 5000.
 */
package app.ui;

import android.app.Activity;

import online.lihon.tiktok.R;

public final class PiiSuccessToastRunnable implements Runnable {
    public final int messageRes;

    public PiiSuccessToastRunnable(int i) {
        this.messageRes = i;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PiiSuccessToast@a339.show$1$1");
        try {
            ActivityHolder topHolder = ActivityTracker.getTopHolder();
            if (topHolder != null) {
                Activity activity = topHolder.getActivity();
                if (activity != null) {
                    HostActivity hostActivity =
                            ContextUtils.findHostActivity(activity);
                    if (hostActivity != null) {
                        new ToastBuilder(hostActivity)
                                .setText(this.messageRes)
                                .setIcon(R.raw.icon_tick_circle_fill)
                                .setIconTint(R.attr.a00)
                                .setError(false)
                                .setDuration(5000L)
                                .show();
                    }
                }
            }
        } catch (Throwable th) {
            // Throwables that the filter judges ignorable are dropped; all others are rethrown to
            // the caller.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PiiSuccessToast@a339.show$1$1");
    }
}
