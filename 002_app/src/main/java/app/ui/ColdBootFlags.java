/*
 * Reads two int settings eagerly at class initialization, and each later access sees those stored
 * values.
 */
package app.ui;

public final class ColdBootFlags {
	public static final int eglInitFix = SettingsManager2.getInstance().getInt(31744, 0, "coldboot_eglinit_fix", true);
	/**
	 * Read after eglInitFix because static initializers run in declaration order.
	 */
	public static final int nativelibReportPort = SettingsManager2.getInstance().getInt(31744, 0, "coldboot_nativelib_report_port", true);
}
