/*
 * Singleton accessor registered as editPublishStatus. Its get casts the argument to
 * PublishSceneState and returns that object's editPublishStatus field, throwing ClassCastException
 * for other types.
 */
package app.ui;

public final class EditPublishStatusProperty extends PropertyReference {
	public static final EditPublishStatusProperty INSTANCE;

	static {
		INSTANCE = new EditPublishStatusProperty();
	}

	@Override
	public final Object get(final Object obj) {
		return ((PublishSceneState) obj).editPublishStatus;
	}

	public EditPublishStatusProperty() {
		super(PublishSceneState.class, "editPublishStatus",
				"getEditPublishStatus()Lcom/ss/android/ugc/aweme/pcs/common/ui/PcsCommonLoadStatus;", 0);
	}
}
