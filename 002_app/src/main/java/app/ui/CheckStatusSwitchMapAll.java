/*
 * Maps four TrackAction ordinals to case numbers 1 to 4, in the order NOT_STARTED, IN_PROGRESS,
 * RESULT_VIOLATION, RESULT_PASS. Others, such as CHECK_ENCOUNTERED_ERROR, stay 0 and match no
 * case.
 */
package app.ui;

public final class CheckStatusSwitchMapAll {
	public static final int[] $SwitchMap$app$ui$TrackAction;

	static {
		final int[] map = new int[TrackAction.values().length];
		try {
			map[TrackAction.NOT_STARTED.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[TrackAction.IN_PROGRESS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[TrackAction.RESULT_VIOLATION.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			map[TrackAction.RESULT_PASS.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$ui$TrackAction = map;
	}
}
