package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.InitAVModule;

// Gate: true when PushStateGate.check passes for the task.
public final class AvModuleGate {

  public static boolean check() {
    // Uses the shared instance, so repeated checks see the same task.
    return PushStateGate.check(InitAVModule.getInstance());
  }
}
