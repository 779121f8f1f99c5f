package app.ui;

// Gate: true when the process type is not 1 and PushStateGate.check passes;
// the process clause is the negation of PrimaryProcessGate's.
public final class SecondaryProcessGate {

  public static boolean check() {
    // Short-circuits: PushStateGate.check is skipped when the process type is 1.
    return ProcessUtils.getProcessType() != 1 && PushStateGate.check(AppHolder.INSTANCE.getContext());
  }
}
