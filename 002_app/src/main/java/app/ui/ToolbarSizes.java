/*
 * Converts 24 and 216 dp once, at class load, into int sizes through DpConverter and DimenMath.
 */
package app.ui;

public final class ToolbarSizes {
    public static final int iconSize;

    public static final int panelSize;

    static {
    	iconSize = DimenMath.toInt(DpConverter.dpToFloat(24.0));
    	panelSize = DimenMath.toInt(DpConverter.dpToFloat(216.0));
    }
}
