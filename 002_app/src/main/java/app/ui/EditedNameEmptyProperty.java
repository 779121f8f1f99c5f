/*
 * Singleton property accessor registered as isEditedNameEmpty. Its get casts the argument to
 * CourseManageState and returns that object's aiLivePhotoApi field.
 */
package app.ui;

public final class EditedNameEmptyProperty extends PropertyReference {
	public static final EditedNameEmptyProperty INSTANCE;

	static {
		INSTANCE = new EditedNameEmptyProperty();
	}

	@Override
	public final Object get(final Object obj) {
		return ((CourseManageState) obj).aiLivePhotoApi;
	}

	public EditedNameEmptyProperty() {
		super(CourseManageState.class, "isEditedNameEmpty", "isEditedNameEmpty()Z", 0);
	}
}
