/*
 * Reads the int setting "enable_jato_priority_protect" once, when this interface is initialized,
 * because interface fields are implicitly public static final.
 */
package app.ui;

public interface JatoPriorityProtectFlag {
	int value = SettingsManager2.getInstance().getInt(31744, 0, "enable_jato_priority_protect", true);
}
