/*
 * Returns PushStateGate.check's answer for the shared InitModules instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.InitModules;

public final class InitModulesGate {
    public static boolean check() {
        return PushStateGate.check(InitModules.getInstance());
    }
}
