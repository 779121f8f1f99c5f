/*
 * Builds a table from SceneType4 ordinal to case number: CHOOSE_FROM_ALBUM 1, RE_EDIT_SCENE 2,
 * UNKNOWN 3. Entries whose constant is absent at run time stay 0.
 */
package app.ui;

public final class EditStepSwitchMapCopy {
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
