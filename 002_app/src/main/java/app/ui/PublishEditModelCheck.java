/*
 * Singleton accessor named publishEditModel. It casts its argument to AlbumState and returns its
 * publishEditModel field; other types throw ClassCastException.
 */
package app.ui;

public final class PublishEditModelCheck extends PropertyReference {
	public static final PublishEditModelCheck INSTANCE;

	static {
		INSTANCE = new PublishEditModelCheck();
	}

	@Override
	public final Object get(final Object obj) {
		return ((AlbumState) obj).publishEditModel;
	}

	public PublishEditModelCheck() {
		super(AlbumState.class, "publishEditModel", "getPublishEditModel()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
				0);
	}
}
