/*
 * Counterpart of PushInitChecker: after the same preparation it returns true only outside the main
 * process, and only when PushStateGate allows the current init mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.InitPushTask;

@SuppressWarnings("all")
public final class PushInitDeferrer {

    public static boolean canInitPushLater(PushConfig config) {
        PushPrecondition.prepare(AppContextHolder2.getContext());
        return !IntentFactory.isMainProcess(config.context) && PushStateGate.isAllowed(InitPushTask.getInitMode());
    }
}
