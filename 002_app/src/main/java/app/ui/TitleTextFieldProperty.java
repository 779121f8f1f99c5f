/*
 * Singleton accessor named titleText that returns the editExitApi field of a PublishSceneState.
 * Any other argument type fails with ClassCastException.
 */
package app.ui;

public final class TitleTextFieldProperty extends PropertyReference {
	public static final TitleTextFieldProperty INSTANCE;

	static {
		INSTANCE = new TitleTextFieldProperty();
	}

	@Override
	public final Object get(final Object obj) {
		return ((PublishSceneState) obj).editExitApi;
	}

	public TitleTextFieldProperty() {
		super(PublishSceneState.class, "titleText", "getTitleText()Ljava/lang/String;", 0);
	}
}
