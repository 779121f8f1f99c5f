/*
 * Singleton holding one VibeTaskMappingCache, created when this class is initialized.
 */
package app.ui;

public final class VibeTaskManagerHolder {
	public static final VibeTaskManagerHolder INSTANCE = new VibeTaskManagerHolder();

	public final VibeTaskMappingCache manager = new VibeTaskMappingCache();
}
