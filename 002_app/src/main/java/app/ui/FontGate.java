package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.FontTask;

// Gate: true when PushStateGate.check passes for the task.
public final class FontGate {

  public static boolean check() {
    // A new task object is created on every call to check.
    return PushStateGate.check(new FontTask());
  }
}
