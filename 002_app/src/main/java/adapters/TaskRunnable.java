/*
 * Runs one of ten deferred UI, launch, login or music tasks, chosen by kind, against a single
 * target object and a boolean flag. run() dispatches to a static helper that casts target to the
 * type its kind needs and reads flag as its on/off argument. Most helpers wrap their work in a
 * begin/end trace pair and swallow only exceptions that ExceptionFilter reports as ignorable,
 * while the two login-failure helpers close their trace themselves, including on early return.
 * preStartMainActivity reads and writes the shared MainLaunchState.launched, so at most one run
 * gets past its guards and starts the splash activity.
 */
package adapters;

import app.ui.AbTestRecorder;
import helpers.AbilityHost;
import helpers.AbilityLocator;
import helpers.ActivityStarter;
import helpers.AuthorizeFailCallback;
import helpers.ButtonView;
import helpers.CoroutineLauncher;
import helpers.EncodedText;
import helpers.ExceptionFilter;
import helpers.FeatureGate6;
import helpers.HostActivity;
import app.ui.IntentLauncher;
import helpers.JourneyLauncher;
import app.ui.KakaoSyncService;
import app.ui.Logger16;
import helpers.MainLaunchState;
import app.ui.MonitorUtils;
import app.ui.MusicCallback;
import helpers.MusicPanelHost;
import app.ui.PerfTracker;
import helpers.ProcessorFailCallback;
import helpers.SplashRouter;
import helpers.SyncLoginAction;
import app.ui.ThirdPartyLoginHandler;
import helpers.TraceLogger;
import helpers.ViewUtils;
import helpers.ViewUtils6;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.account.login.authorize.AuthorizeActivity;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageContainer;
import com.ss.android.ugc.aweme.compliance.agegate.view.DatePickerBottomSheetFragment;

// Runs one of several small tasks, chosen by kind, on a target object with a boolean flag.
public class TaskRunnable implements Runnable {
    /**
     * Only 0 through 9 are handled; any other value makes run() return without doing anything.
     */
    public final int kind;
    /**
     * Per kind this is the reset switch (0), the enabled or loading state (1, 2), a skip switch
     * (3), a gate for the comment container action (4, 5), or the value forwarded to the failure
     * or selection handlers (6 to 9).
     */
    public boolean flag;
    public Object target;

    
    /**
     * Argument order is target, flag, kind; the caller must pass the target type that kind later
     * casts to.
     */
    public TaskRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                playContainerAnimation(this);
                return;
            case 1:
                setNextButtonEnabled(this);
                return;
            case 2:
                setNextButtonLoading(this);
                return;
            case 3:
                runPreStartMainActivity(this);
                return;
            case 4:
                showReminderPage(this);
                return;
            case 5:
                closeReminderPage(this);
                return;
            case 6:
                authorizeFailed(this);
                return;
            case 7:
                processorFailed(this);
                return;
            case 8:
                notifyMusicCallback(this);
                return;
            case 9:
                notifyMusicCallbackAgain(this);
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    public static final void playContainerAnimation(TaskRunnable task) {
        TraceLogger.begin("SearchKeyframeOptDir3Assem@530c.playContainerAnimation$1");
        try {
            // The reset runs only when flag is set; alpha 1 and translation 0 are applied in both
            // cases.
            if (task.flag) {
                ViewUtils6.resetView((View) task.target);
            }
            ViewUtils.setAlpha((View) task.target, 1f);
            ViewUtils.setTranslation((View) task.target, 0f);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("SearchKeyframeOptDir3Assem@530c.playContainerAnimation$1");
    }

    public static final void setNextButtonEnabled(TaskRunnable task) {
        TraceLogger.begin("DatePickerBottomSheetFragment@a610.setNextButtonEnabled$1");
        try {
            ButtonView nextButton = ((DatePickerBottomSheetFragment) task.target).getNextButton();
            // A fragment without a next button is skipped, not treated as an error.
            if (nextButton != null) {
                nextButton.setEnabled(task.flag);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("DatePickerBottomSheetFragment@a610.setNextButtonEnabled$1");
    }

    public static final void setNextButtonLoading(TaskRunnable task) {
        TraceLogger.begin("DatePickerBottomSheetFragment@a610.setNextButtonLoading$1");
        try {
            ButtonView nextButton = ((DatePickerBottomSheetFragment) task.target).getNextButton();
            if (nextButton != null) {
                nextButton.setLoading(task.flag);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("DatePickerBottomSheetFragment@a610.setNextButtonLoading$1");
    }

    public static final void runPreStartMainActivity(TaskRunnable task) {
        TraceLogger.begin("PrestartMain@9924.preStartMainActivity$1");
        try {
            task.preStartMainActivity();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("PrestartMain@9924.preStartMainActivity$1");
    }

    public final void preStartMainActivity() {
        // Recorded before the guards, so every call logs this event, including those that return
        // early.
        PerfTracker.getInstance().recordEvent("cold_boot_start_to_preload_main", false);
        // True flag or an earlier launch ends the method here; this makes the launch below happen
        // at most once per process state.
        if (flag || MainLaunchState.launched) {
            return;
        }
        Activity activity = (Activity) target;
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                // An intent that came through a deep link redirect is left alone, and launched
                // stays false.
                if (intent.getBooleanExtra("redirected_from_deeplink", false)) {
                    return;
                }
            }
        }
        // Set before the launch attempt, so even if starting the activity throws, later calls
        // return early.
        MainLaunchState.launched = true;
        JourneyLauncher journeyLauncher = JourneyLauncher.INSTANCE;
        Activity activity2 = (Activity) target;
        journeyLauncher.getClass();
        try {
            if (activity2 != null) {
                Intent intent = activity2.getIntent();
                Intent intent1;
                if (intent != null) {
                    // Reuses the current activity's own intent, keeping its extras, and retargets
                    // it to the splash activity class; setClassName returns the same Intent
                    // object.
                    intent1 = intent.setClassName(activity2, SplashRouter.INSTANCE.getSplashActivityClass().getName());
                    if (intent1 != null) {
                        // FLAG_ACTIVITY_NEW_TASK, then FLAG_ACTIVITY_CLEAR_TOP
                        Intent intent2 = intent1.setFlags(268435456);
                        if (intent2 != null) {
                            intent2.addFlags(67108864);
                        }
                        intent1.putExtra("reorder_new_journey_front", true);
                        intent1.putExtra("from_new_user_journey", true);
                        intent1.putExtra("pre_mainactivity_first_enter", true);
                    }
                } else {
                    intent1 = null;
                }
                if (activity2 != null) {
                    // The router monitor is told about the navigation before the intent is handed
                    // to the launchers.
                    RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity2, intent1, "Context_startActivity_1");
                    IntentLauncher.start(intent1, activity2);
                    ActivityStarter.launchActivity(activity2, intent1, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOCndo3A2SvpG2/ayDLWUDgaBucWozM9xi9BYXkNrzjKItr8CK3Qk6VtJK5D1pgXUuhi5BmwHiMLxhO6bGwy9r9/d7woBHlEpkH6Mx3QHqhkj8dhN6CKd2jrVPfVPLqbIlKCgcHaYJ9529JR/gL9mO5YBvTSsI1soLU8Rishm6afio4u3F9pZsIZ+0pMIApzWCCnl/MnIwNorFwbO3aUakTLbAWXpwpuwgvnxAr4DQdZ91xnKijgLhJyflu0B90LjHkV7LquWK9zuksl5ceUe9ZFcR86TX1RunXlJg==", null));
                }
            }
            // These run even when the activity is null and nothing was started.
            MonitorUtils.report(1, "is_preload_main");
            Logger16.log("NewUserLaunchActivity", "preStartMainActivity2");
            AbTestRecorder.record("cold_boot_new_user_pre_main", false);
        } catch (Exception e) {
            String string;
            String errorMsg = e.getMessage();
            // getMessage() may be null, so a fixed text keeps the log entry non-empty.
            if (errorMsg == null) {
                string = "Error starting Main";
            } else {
                string = errorMsg;
            }
            Logger16.logError("NewUserLaunchActivity", string);
        }
    }

    public static final void showReminderPage(TaskRunnable task) {
        TraceLogger.begin("CommentPublishViewModel@7f7.tryShowReminderDialog$1$1");
        try {
            // When flag is false nothing happens; the container lookup is done only when it is
            // true.
            if (task.flag) {
                CommentPublishViewModel viewModel = (CommentPublishViewModel) task.target;
                AbilityHost host = viewModel.abilityHost;
                if (host != null) {
                    // The lookup can find no container, and a null result is skipped.
                    ICommentPageContainer container = AbilityLocator.locate(host, ICommentPageContainer.class, null);
                    if (container != null) {
                        container.setPageTitle("");
                    }
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("CommentPublishViewModel@7f7.tryShowReminderDialog$1$1");
    }

    public static final void closeReminderPage(TaskRunnable task) {
        TraceLogger.begin("CommentPublishViewModel@7f7.tryShowReminderDialog$1$2");
        try {
            if (task.flag) {
                CommentPublishViewModel viewModel = (CommentPublishViewModel) task.target;
                AbilityHost host = viewModel.abilityHost;
                if (host != null) {
                    ICommentPageContainer container = AbilityLocator.locate(host, ICommentPageContainer.class, null);
                    if (container != null) {
                        container.closeCommentPage();
                    }
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("CommentPublishViewModel@7f7.tryShowReminderDialog$1$2");
    }

    public static final void authorizeFailed(TaskRunnable task) {
        AuthorizeActivity authorizeActivity = (AuthorizeActivity) task.target;
        boolean flag = task.flag;
        String pnsPageId = AuthorizeActivity._pnsPageId;
        authorizeActivity.getClass();
        TraceLogger.begin("AuthorizeActivity@bcc6.failed$1L");
        // A destroyed activity ends the handler early, but the trace is still closed so begin and
        // end stay paired.
        if (authorizeActivity.isDestroyed()) {
            TraceLogger.end("AuthorizeActivity@bcc6.failed$1L");
            return;
        }
        // Both a matching platform string and an enabled feature gate are needed to try the sync
        // login; otherwise the plain finish path runs.
        if ("kakaotalk".equals(authorizeActivity.platform) && FeatureGate6.isEnabled()) {
            String from = authorizeActivity.enterFrom;
            AuthorizeFailCallback failCallback = new AuthorizeFailCallback(authorizeActivity, flag);
            // The callback carries the activity and flag, so the failure can be completed once the
            // launched sync action reports back.
            CoroutineLauncher.launch(KakaoSyncService.scope, null, null, new SyncLoginAction(authorizeActivity, from, failCallback, null), 3);
        } else {
            // Completes the failure directly with the original flag.
            authorizeActivity.finishAuthorization(flag);
        }
        TraceLogger.end("AuthorizeActivity@bcc6.failed$1L");
    }

    public static final void processorFailed(TaskRunnable task) {
        ThirdPartyLoginHandler thirdPartyLoginHandler = (ThirdPartyLoginHandler) task.target;
        boolean flag = task.flag;
        thirdPartyLoginHandler.getClass();
        TraceLogger.begin("AuthorizeProcessor@b443.failed$1L");
        // An invalid host ends the handler early, with the trace closed as in authorizeFailed.
        if (thirdPartyLoginHandler.isHostInvalid()) {
            TraceLogger.end("AuthorizeProcessor@b443.failed$1L");
            return;
        }
        if ("kakaotalk".equals(thirdPartyLoginHandler.platform) && FeatureGate6.isEnabled()) {
            // The sync action receives the host's fragment activity, where authorizeFailed passes
            // the activity itself.
            HostActivity fragmentActivity = thirdPartyLoginHandler.host.getFragmentActivity();
            String from = thirdPartyLoginHandler.enterFrom;
            ProcessorFailCallback failCallback = new ProcessorFailCallback(thirdPartyLoginHandler, flag);
            CoroutineLauncher.launch(KakaoSyncService.scope, null, null, new SyncLoginAction(fragmentActivity, from, failCallback, null), 3);
        } else {
            thirdPartyLoginHandler.showAgeGateOrSignUp(flag);
        }
        TraceLogger.end("AuthorizeProcessor@b443.failed$1L");
    }

    public static final void notifyMusicCallback(TaskRunnable task) {
        MusicPanelHost musicPanelHost = (MusicPanelHost) task.target;
        boolean flag = task.flag;
        // No callback registered means the change is dropped; the second argument is always true.
        MusicCallback callback = musicPanelHost.musicState.callback;
        if (callback != null) {
            callback.onSelectionChanged(flag, true);
        }
    }

    /**
     * Behaves the same as kind 8: it forwards flag and true to the panel's callback when one is
     * set.
     */
    public static final void notifyMusicCallbackAgain(TaskRunnable task) {
        MusicPanelHost musicPanelHost = (MusicPanelHost) task.target;
        boolean flag = task.flag;
        MusicCallback callback = musicPanelHost.musicState.callback;
        if (callback != null) {
            callback.onSelectionChanged(flag, true);
        }
    }
}
