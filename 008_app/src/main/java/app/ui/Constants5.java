/*
 * Holds a single integer constant, DEFAULT, whose value is zero.
 */
package app.ui;

public final class Constants5 {
    public static final int DEFAULT = 0x0;

    public Constants5() {
    }
}
