/*
 * Singleton accessor named isEditedNameEmpty. It casts its argument to CourseManageState and
 * returns the aiLivePhotoApi field, failing for other types.
 */
package app.ui;

public final class EditedNameEmptyCheck extends PropertyReference {
	public static final EditedNameEmptyCheck INSTANCE;

	static {
		INSTANCE = new EditedNameEmptyCheck();
	}

	@Override
	public final Object get(final Object obj) {
		return ((CourseManageState) obj).aiLivePhotoApi;
	}

	public EditedNameEmptyCheck() {
		super(CourseManageState.class, "isEditedNameEmpty", "isEditedNameEmpty()Z", 0);
	}
}
