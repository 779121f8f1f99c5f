/*
 * Singleton accessor named isEdited that casts its argument to CourseManageState and returns its
 * editStickerScene field.
 */
package app.ui;

public final class EditedProperty extends PropertyReference {
	public static final EditedProperty INSTANCE;

	static {
		INSTANCE = new EditedProperty();
	}

	@Override
	public final Object get(final Object obj) {
		return ((CourseManageState) obj).editStickerScene;
	}

	public EditedProperty() {
		super(CourseManageState.class, "isEdited", "isEdited()Z", 0);
	}
}
