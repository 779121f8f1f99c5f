/*
 * Maps each CaptureMode ordinal to a case number for switch statements: 1 for permission, 2 for
 * scan and 3 for default. Unlisted ordinals stay 0.
 */
package app.ui;

public final class ModeSwitchMap10 {
	public static final int[] $SwitchMap$app$ui$CaptureMode;

	static {
		int[] switchMap = new int[CaptureMode.values().length];
		try {
			switchMap[CaptureMode.MODE_PERMISSION.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			switchMap[CaptureMode.MODE_SCAN.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			switchMap[CaptureMode.DEFAULT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$app$ui$CaptureMode = switchMap;
	}
}
