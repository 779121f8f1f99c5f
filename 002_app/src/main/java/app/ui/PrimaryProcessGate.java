package app.ui;

// Gate: true when the process type is 1 and PushStateGate.check passes.
public final class PrimaryProcessGate {

  public static boolean check() {
    // Process type is checked first, so PushStateGate.check runs only in type 1.
    return ProcessUtils.getProcessType() == 1 && PushStateGate.check(AppHolder.INSTANCE.getContext());
  }

}
