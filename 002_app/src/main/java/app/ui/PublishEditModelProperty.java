/*
 * Singleton accessor registered as publishEditModel. Its get casts the argument to AlbumState and
 * returns the publishEditModel field, failing for other types.
 */
package app.ui;

public final class PublishEditModelProperty extends PropertyReference {
	public static final PublishEditModelProperty INSTANCE;

	static {
		INSTANCE = new PublishEditModelProperty();
	}

	@Override
	public final Object get(final Object obj) {
		return ((AlbumState) obj).publishEditModel;
	}

	public PublishEditModelProperty() {
		super(AlbumState.class, "publishEditModel", "getPublishEditModel()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
				0);
	}
}
