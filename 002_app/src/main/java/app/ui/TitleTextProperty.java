/*
 * Singleton accessor named titleText. It casts its argument to PublishVmState and returns the
 * dataChannel field.
 */
package app.ui;

public final class TitleTextProperty extends PropertyReference {
	public static final TitleTextProperty INSTANCE;

	static {
		INSTANCE = new TitleTextProperty();
	}

	@Override
	public final Object get(final Object obj) {
		return ((PublishVmState) obj).dataChannel;
	}

	public TitleTextProperty() {
		super(PublishVmState.class, "titleText", "getTitleText()Ljava/lang/String;", 0);
	}
}
