/*
 * Maps only RE_EDIT_SCENE's ordinal to 1. Every other SceneType4 constant stays 0 and matches no
 * case.
 */
package app.ui;

public final class EditStepSwitchMapSingle {
	public static final int[] $SwitchMap$app$ui$SceneType4;

	static {
		final int[] map = new int[SceneType4.values().length];
		try {
			map[SceneType4.RE_EDIT_SCENE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$ui$SceneType4 = map;
	}
}
