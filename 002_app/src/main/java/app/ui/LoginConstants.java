/*
 * Holds one integer constant, DEFAULT_STATE, fixed at zero.
 */
package app.ui;

public final class LoginConstants {
    public static final int DEFAULT_STATE = 0;
}
