package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.ABTask;

// Gate: true when ABTask.featureEnabledCache is unset and PushStateGate.check passes.
public final class ABGate {

  public static boolean check() {
    // The flag read and the check use two distinct ABTask instances.
    return !(new ABTask()).featureEnabledCache && PushStateGate.check(new ABTask());
  }
}
