/*
 * Singleton accessor registered as isEdited. It reads editStickerScene from the CourseManageState
 * passed to get.
 */
package app.ui;

public final class EditedStateProperty extends PropertyReference {
	public static final EditedStateProperty INSTANCE;

	static {
		INSTANCE = new EditedStateProperty();
	}

	@Override
	public final Object get(final Object obj) {
		return ((CourseManageState) obj).editStickerScene;
	}

	public EditedStateProperty() {
		super(CourseManageState.class, "isEdited", "isEdited()Z", 0);
	}
}
