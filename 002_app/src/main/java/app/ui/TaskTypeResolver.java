/*
 * Maps a status code to a task holder: 3 gives the Vibe holder, while null or any other code gives
 * null.
 */
package app.ui;

public final class TaskTypeResolver {

	public TaskTypeResolver() {
	}

	public static final VibeTaskManagerHolder fromStatusCode(Integer code) {
		if (code != null && code.intValue() == 3) {
			return VibeTaskManagerHolder.INSTANCE;
		}
		
		
		return null;
	}
}
