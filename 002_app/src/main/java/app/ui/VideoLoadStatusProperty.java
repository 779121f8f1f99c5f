/*
 * Singleton accessor registered as videoLoadStatus. Its get casts the argument to AlbumState and
 * returns that object's videoLoadStatus field, failing for other types.
 */
package app.ui;

public final class VideoLoadStatusProperty extends PropertyReference {
	public static final VideoLoadStatusProperty INSTANCE;

	static {
		INSTANCE = new VideoLoadStatusProperty();
	}

	@Override
	public final Object get(final Object obj) {
		return ((AlbumState) obj).videoLoadStatus;
	}

	public VideoLoadStatusProperty() {
		super(AlbumState.class, "videoLoadStatus",
				"getVideoLoadStatus()Lcom/ss/android/ugc/aweme/pcs/common/ui/PcsCommonLoadStatus;", 0);
	}
}
