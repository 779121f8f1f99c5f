/*
 * Singleton accessor named videoLoadStatus. It casts its argument to AlbumState and returns the
 * videoLoadStatus field; other types throw ClassCastException.
 */
package app.ui;

public final class VideoLoadStatusCheck extends PropertyReference {
	public static final VideoLoadStatusCheck INSTANCE;

	static {
		INSTANCE = new VideoLoadStatusCheck();
	}

	@Override
	public final Object get(final Object obj) {
		return ((AlbumState) obj).videoLoadStatus;
	}

	public VideoLoadStatusCheck() {
		super(AlbumState.class, "videoLoadStatus",
				"getVideoLoadStatus()Lcom/ss/android/ugc/aweme/pcs/common/ui/PcsCommonLoadStatus;", 0);
	}
}
