/*
 * Singleton accessor registered as video. Its get casts the argument to PublishSceneState and
 * returns the dataChannel field, failing for any other type.
 */
package app.ui;

public final class VideoStateProperty extends PropertyReference {
	public static final VideoStateProperty INSTANCE;

	static {
		INSTANCE = new VideoStateProperty();
	}

	@Override
	public final Object get(final Object obj) {
		return ((PublishSceneState) obj).dataChannel;
	}

	public VideoStateProperty() {
		super(PublishSceneState.class, "video", "getVideo()Lcom/ss/android/ugc/aweme/pcs/course/api/ui/IPcsVideoStateAdapter;", 0);
	}
}
