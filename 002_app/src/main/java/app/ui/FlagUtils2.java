/*
 * Checks that every bit of a mask is set; zero masks always pass.
 */
package app.ui;

public final class FlagUtils2 {
    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
