/*
 * Holds one integer constant, DEFAULT_STATE, fixed at zero.
 */
package app.ui;

public final class ConstantHolderL2 {
    public static final int DEFAULT_STATE = 0;
}
