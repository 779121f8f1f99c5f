/*
 * Singleton accessor registered as videoLoadStatus that reads the videoLoadStatus field of the
 * AlbumState passed to get; other types throw ClassCastException.
 */
package app.ui;

public final class VideoLoadStatusFlag extends PropertyReference {
	public static final VideoLoadStatusFlag INSTANCE;

	static {
		INSTANCE = new VideoLoadStatusFlag();
	}

	@Override
	public final Object get(final Object obj) {
		return ((AlbumState) obj).videoLoadStatus;
	}

	public VideoLoadStatusFlag() {
		super(AlbumState.class, "videoLoadStatus",
				"getVideoLoadStatus()Lcom/ss/android/ugc/aweme/pcs/common/ui/PcsCommonLoadStatus;", 0);
	}
}
