/*
 * Maps TrackAction ordinals to case numbers: RESULT_VIOLATION to 1 and IN_PROGRESS to 2. Every
 * other constant stays 0.
 */
package app.ui;

public final class CheckStatusSwitchMap {
	public static final int[] $SwitchMap$app$ui$TrackAction;

	static {
		final int[] map = new int[TrackAction.values().length];
		try {
			map[TrackAction.RESULT_VIOLATION.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[TrackAction.IN_PROGRESS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$ui$TrackAction = map;
	}
}
