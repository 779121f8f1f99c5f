/*
 * Holds a compile-time zero constant, which javac inlines into its callers, so changing it
 * requires recompiling them.
 */
package app.ui;

public final class ZeroIntConstant1 {
	public static final int defaultValue = 0;
}
