/*
 * Singleton accessor registered as isEdited. Its get casts the argument to PublishSceneState and
 * returns the avatarView field.
 */
package app.ui;

public final class EditedFlagProperty extends PropertyReference {
	public static final EditedFlagProperty INSTANCE;

	static {
		INSTANCE = new EditedFlagProperty();
	}

	@Override
	public final Object get(final Object obj) {
		return ((PublishSceneState) obj).avatarView;
	}

	public EditedFlagProperty() {
		super(PublishSceneState.class, "isEdited", "isEdited()Z", 0);
	}
}
