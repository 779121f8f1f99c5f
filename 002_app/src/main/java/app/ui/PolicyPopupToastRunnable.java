/*
 * Shows the stored message as a toast on the current activity. It reads the tracked activity
 * holder, unwraps the activity and shows the toast only when the result is non-null; otherwise it
 * does nothing.
 */
package app.ui;

import android.app.Activity;

public final class PolicyPopupToastRunnable implements Runnable {
    public final String message;

    public PolicyPopupToastRunnable(String str) {
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PolicyNoticeServiceImpl@4917.universalPopupCallback$1$showPopupToast$1");
        try {
            Activity activity = null;
            ActivityHolder holder = ActivityTracker.current();
            if (holder != null) {
                activity = holder.getActivity();
            }
            Activity hostActivity = ActivityUnwrapper.unwrap(activity);
            if (hostActivity != null) {
                String str = this.message;
                ToastBuilder toastBuilder = new ToastBuilder(hostActivity);
                toastBuilder.setText(str);
                toastBuilder.show();
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter chooses to swallow are dropped, so the trace end
            // marker still runs. Any other throwable is rethrown and skips that marker.
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("PolicyNoticeServiceImpl@4917.universalPopupCallback$1$showPopupToast$1");
    }
}
