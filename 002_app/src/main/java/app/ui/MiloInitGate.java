package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.MiloInitTask;

// Gate: true when PushStateGate.check passes for the task.
public final class MiloInitGate {

  public static boolean check() {
    // A new task object is created on every call to check.
    return PushStateGate.check(new MiloInitTask());
  }
}
