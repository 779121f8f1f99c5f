/*
 * Opens when BusyChecker reports not busy and PushStateGate accepts IdleTaskSource.get().
 */
package app.ui;

public final class IdleStateGate {
    public static boolean check() {
        return !BusyChecker.isBusy() && PushStateGate.check(IdleTaskSource.get());
    }
}
