/*
 * Starts at most one feedback-sheet coroutine at a time. launch returns early while the previously
 * stored job is active. Otherwise it resolves the current activity, and if that unwraps to a
 * HostActivity, it creates a non-cancelable loading dialog and launches FeedbackSheetCoroutine on
 * the IO dispatcher with a DialogErrorHandler bound to that dialog. The resulting job is kept in
 * the static field for the next call's check.
 */
package app.ui;

import android.app.Activity;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.JobSupport;

public final class FeedbackSheetLauncher {
    /**
     * Shared across calls and null until the first launch; it is never cleared here, so only the
     * isActive check lets a later call launch again.
     */
    public static CoroutineJob job = null;

    public static final void launch(final PanelType2 panelType, final String s, final String s2, final String s3) {
        JobSupport job = FeedbackSheetLauncher.job;
        if (job != null && job.isActive()) {
            return;
        }
        final ActivityHolder currentHolder = ActivityTracker.getCurrentHolder();
        Activity activity;
        // A missing holder or activity leaves activity null, which fails the instanceof test below
        // and skips the launch.
        if (currentHolder == null || (activity = currentHolder.getActivity()) == null) {
            activity = null;
        } else {
            activity = ContextUtils.unwrap(activity);
        }
        Object o = null;
        if (activity instanceof HostActivity) {
            o = activity;
        }
        final HostActivity hostActivity = (HostActivity)o;
        // Any activity that is not a HostActivity ends the call without a dialog or a launch.
        if (hostActivity != null) {
            final LoadingDialog3 loadingDialog = new LoadingDialog3(hostActivity);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            FeedbackSheetLauncher.job = CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.IO.plus(new DialogErrorHandler(CoroutineExceptionHandler.Key, loadingDialog))), null, null, new FeedbackSheetCoroutine(panelType, loadingDialog, s, s2, s3, hostActivity, null), 3);
        }
    }
}
