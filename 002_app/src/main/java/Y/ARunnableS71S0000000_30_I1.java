/*
 * Runs one of eight small tasks chosen by $t, with no state beyond $t. Cases 1 and 2 log a
 * tab_ab_arrive_when_launch event built by LIZ$0 or LIZ$1. Case 0 calls
 * shouldShowForcedLogin(false) on IMandatoryLoginService, and case 3 reschedules the
 * account-switch HUD's dismiss runnable. Case 5 reports a login result and resets login state when
 * no user is logged in. Cases 4, 6 and 7 only open and close a trace section. Only cases 1, 2 and
 * 3 route throwables through ExceptionFilter.
 */
package Y;

import X.TraceLogger;
import X.ViewUtils;
import X.AppStartTime;
import X.Result2;
import X.ResultFailure;
import X.ExtraFilterFlag;
import X.AccountService;
import X.EventTracker2;
import X.AbTestManager;
import X.NujState;
import X.NujManager;
import X.ColorResourceHolder;
import X.SwitchAccountHud;
import X.HideRunnable;
import X.TabFlag;
import X.ExceptionFilter;
import X.OperationTarget;

import android.os.Handler;
import android.os.SystemClock;

import com.ss.android.ugc.aweme.IMandatoryLoginService;
import com.ss.android.ugc.aweme.account.experiment.SwitchAccountGestureGuardSettings;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import org.json.JSONObject;

public class ARunnableS71S0000000_30_I1 implements Runnable {
    /**
     * Selects the case in run(): 0 to 7 are handled, and anything else does nothing.
     */
    public final int $t;

    /**
     * Builds the launch event payload with is_after_save_ab set to 1; LIZ$1 is identical except
     * that it writes 0.
     */
    public static void LIZ$0() {
        JSONObject jSONObject = new JSONObject();
        try {
            // Uses uptime since AppStartTime.startUptime, so deep sleep is not counted; a start of
            // 1000 and a current value of 4500 give 3500.
            long uptimeMillis = SystemClock.uptimeMillis() - AppStartTime.startUptime;
            // The Boolean is unboxed below, so a null here throws inside the try and is caught.
            Boolean isFirstLaunch = ExtraFilterFlag.isFirstLaunch();
            int newUserState = AbTestManager.INSTANCE.getNewUserState();
            boolean nujFinished;
            // A new-user state of 3 counts as finished without consulting NujManager; any other
            // state reads its finished flag.
            if (newUserState != 3) {
                NujState nujState = NujState.INSTANCE;
                nujFinished = NujManager.getInstance().finished;
            } else {
                nujFinished = true;
            }
            // On a first launch the tab counts as on screen only if the tab layout is active and
            // nuj is finished; on later launches the layout flag alone decides. For example, a
            // first launch with the layout true and nuj unfinished gives 0.
            boolean tabOnScreen = isFirstLaunch.booleanValue() ? (TabFlag.isTabLayout && nujFinished) : TabFlag.isTabLayout;
            jSONObject.put("is_first_launch", isFirstLaunch.booleanValue() ? 1 : 0);
            jSONObject.put("is_nuj_finished", nujFinished ? 1 : 0);
            jSONObject.put("from_start_to_current_duration", uptimeMillis);
            jSONObject.put("is_tab_layout", TabFlag.isTabLayout ? 1 : 0);
            jSONObject.put("is_tab_on_screen", tabOnScreen ? 1 : 0);
            // The wrapped result is discarded; if anything throws before this point, the object
            // keeps only the keys put so far.
            Result2.constructor_impl(jSONObject.put("is_after_save_ab", 1));
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        // The event is logged even after a failure, so the payload may be partial or empty.
        EventTracker2.logJsonEvent("tab_ab_arrive_when_launch", jSONObject);
    }

    /**
     * Called from run$2; it differs from LIZ$0 only in writing is_after_save_ab as 0.
     */
    public static void LIZ$1() {
        JSONObject jSONObject = new JSONObject();
        try {
            long uptimeMillis = SystemClock.uptimeMillis() - AppStartTime.startUptime;
            Boolean isFirstLaunch = ExtraFilterFlag.isFirstLaunch();
            int newUserState = AbTestManager.INSTANCE.getNewUserState();
            boolean nujFinished;
            if (newUserState != 3) {
                NujState nujState = NujState.INSTANCE;
                nujFinished = NujManager.getInstance().finished;
            } else {
                nujFinished = true;
            }
            boolean tabOnScreen = isFirstLaunch.booleanValue() ? (TabFlag.isTabLayout && nujFinished) : TabFlag.isTabLayout;
            jSONObject.put("is_first_launch", isFirstLaunch.booleanValue() ? 1 : 0);
            jSONObject.put("is_nuj_finished", nujFinished ? 1 : 0);
            jSONObject.put("from_start_to_current_duration", uptimeMillis);
            jSONObject.put("is_tab_layout", TabFlag.isTabLayout ? 1 : 0);
            jSONObject.put("is_tab_on_screen", tabOnScreen ? 1 : 0);
            Result2.constructor_impl(jSONObject.put("is_after_save_ab", 0));
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }

        EventTracker2.logJsonEvent("tab_ab_arrive_when_launch", jSONObject);
    }

    public static final void run$2(ARunnableS71S0000000_30_I1 runnable) {
        TraceLogger.beginSection("HomeTabMonitorHelper@3235.registerConfigurationChunkCallback$1$onBeforeDataSave$1");
        try {
            LIZ$1();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("HomeTabMonitorHelper@3235.registerConfigurationChunkCallback$1$onBeforeDataSave$1");
    }

    /**
     * Unlike cases 1 to 3, throwables are not filtered here, so a failure in the service lookup or
     * call propagates out of run().
     */
    public static final void run$0(ARunnableS71S0000000_30_I1 runnable) {
        TraceLogger.beginSection("InitAllServiceImpl@9f53.lambda$initNewUserHook$1$1L");
        ColorResourceHolder.INSTANCE.getClass();
        ((IMandatoryLoginService) ServiceManager.get().getService(IMandatoryLoginService.class)).shouldShowForcedLogin(false);
        TraceLogger.endSection("InitAllServiceImpl@9f53.lambda$initNewUserHook$1$1L");
    }

    public static final void run$1(ARunnableS71S0000000_30_I1 runnable) {
        TraceLogger.beginSection("HomeTabMonitorHelper@3235.registerConfigurationChunkCallback$1$onAfterDataSave$1");
        try {
            LIZ$0();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("HomeTabMonitorHelper@3235.registerConfigurationChunkCallback$1$onAfterDataSave$1");
    }

    /**
     * Does nothing unless the HUD's loadingView is set. The delay is the guard window clamped at
     * 0: -200 becomes 0 and 300 stays 300. Removing the pending dismiss before reposting leaves
     * exactly one queued.
     */
    public static final void run$3(ARunnableS71S0000000_30_I1 runnable) {
        TraceLogger.beginSection("SwitchAccountLoadingHud@d0e3.onSwitchSucceeded$$inlined$runOnMain$1");
        try {
            if (SwitchAccountHud.loadingView != null) {
                SwitchAccountHud switchAccountHud = SwitchAccountHud.INSTANCE;
                long j = SwitchAccountGestureGuardSettings.get().guardWindowMs;
                if (j < 0) {
                    j = 0;
                }
                switchAccountHud.getClass();
                Handler handler = SwitchAccountHud.handler;
                HideRunnable hideRunnable = SwitchAccountHud.dismissRunnable;
                handler.removeCallbacks(hideRunnable);
                ViewUtils.postDelayed(j, handler, hideRunnable);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SwitchAccountLoadingHud@d0e3.onSwitchSucceeded$$inlined$runOnMain$1");
    }

    /**
     * Records only an empty trace section, as cases 6 and 7 do.
     */
    public static final void run$4(ARunnableS71S0000000_30_I1 runnable) {
        TraceLogger.beginSection("CoordinatePopCountOperation@e739.executeNoAnimationOperation$1$1L");
        TraceLogger.endSection("CoordinatePopCountOperation@e739.executeNoAnimationOperation$1$1L");
    }

    public static final void run$6(ARunnableS71S0000000_30_I1 runnable) {
        TraceLogger.beginSection("MessageShowHandler@5daa.showNotificationInner$2L");
        TraceLogger.endSection("MessageShowHandler@5daa.showNotificationInner$2L");
    }

    public static final void run$7(ARunnableS71S0000000_30_I1 runnable) {
        TraceLogger.beginSection("MessageShowHandler@5daa.showNotificationInner$4L");
        TraceLogger.endSection("MessageShowHandler@5daa.showNotificationInner$4L");
    }

    /**
     * Acts only when AccountService reports no login. It first passes codes 1 and 3 with an empty
     * message to notifyLoginResult, then resets the login state, in that order.
     */
    public static final void run$5(ARunnableS71S0000000_30_I1 runnable) {
        TraceLogger.beginSection("BaseI18nLoginDialog@2e52.dismiss$1L");
        if (!AccountService.isLoggedIn()) {
            AccountService.notifyLoginResult(1, 3, "");
            AccountService.resetLoginState();
        }
        TraceLogger.endSection("BaseI18nLoginDialog@2e52.dismiss$1L");
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    @Override
    public final void run() {
        switch(this.$t) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            case 2:
                run$2(this);
                break;
            case 3:
                run$3(this);
                break;
            case 4:
                run$4(this);
                break;
            case 5:
                run$5(this);
                break;
            case 6:
                run$6(this);
                break;
            case 7:
                run$7(this);
                break;
            default:
                break;
        }
    }

    public ARunnableS71S0000000_30_I1(int i) {
        this.$t = i;
    }

    /**
     * Only the case number is kept from this constructor.
     */
    public ARunnableS71S0000000_30_I1(OperationTarget operationTarget, int i) {
        this.$t = i;
    }
}
