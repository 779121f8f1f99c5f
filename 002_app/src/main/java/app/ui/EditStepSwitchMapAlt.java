/*
 * Maps SceneType4 ordinals to case numbers 1, 2 and 3 for CHOOSE_FROM_ALBUM, RE_EDIT_SCENE and
 * UNKNOWN. A NoSuchFieldError leaves that slot at 0.
 */
package app.ui;

public final class EditStepSwitchMapAlt {
	public static final int[] $SwitchMap$app$ui$SceneType4;

	static {
		final int[] map = new int[SceneType4.values().length];
		try {
			map[SceneType4.CHOOSE_FROM_ALBUM.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			map[SceneType4.RE_EDIT_SCENE.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			map[SceneType4.UNKNOWN.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$app$ui$SceneType4 = map;
	}
}
