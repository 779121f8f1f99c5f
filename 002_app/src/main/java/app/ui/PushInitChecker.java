/*
 * Decides whether push setup may run right now. It first prepares the push preconditions with the
 * application context, then requires both the main process and an init mode that PushStateGate
 * allows.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.InitPushTask;

@SuppressWarnings("all")
public final class PushInitChecker {

    public static boolean canInitPushNow(PushConfig config) {
        PushPrecondition.prepare(AppContextHolder2.getContext());
        return IntentFactory.isMainProcess(config.context) && PushStateGate.isAllowed(InitPushTask.getInitMode());
    }
}
