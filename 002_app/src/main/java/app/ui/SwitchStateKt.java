/*
 * Converts switch flags to codes and back: true maps to 1 and false to 2. In resolveFlag, a code
 * of 1 gives true, null or 0 keeps the remote value, and any other value, including 2, gives
 * false.
 */
package app.ui;

public final class SwitchStateKt {
    public static int toStateCode(boolean flag) {
        if (flag) {
            return 1;
        } else if (!flag) {
            return 2;
        } else {
            throw new UnknownStateException();
        }
    }

    public static boolean resolveFlag(boolean remote, Integer code) {
        if (code == null) {
            return remote;
        } else if (code.intValue() == 0) {
            return remote;
        } else if (code.intValue() == 1) {
            return true;
        }
        return false;
    }
}
