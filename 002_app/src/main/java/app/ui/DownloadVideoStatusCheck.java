/*
 * Singleton accessor named downloadVideoStatus. It casts its argument to PublishSceneState and
 * returns the downloadVideoStatus field; a non-PublishSceneState argument throws
 * ClassCastException.
 */
package app.ui;

public final class DownloadVideoStatusCheck extends PropertyReference {
	public static final DownloadVideoStatusCheck INSTANCE;

	static {
		INSTANCE = new DownloadVideoStatusCheck();
	}

	@Override
	public final Object get(final Object obj) {
		return ((PublishSceneState) obj).downloadVideoStatus;
	}

	public DownloadVideoStatusCheck() {
		super(PublishSceneState.class, "downloadVideoStatus",
				"getDownloadVideoStatus()Lcom/ss/android/ugc/aweme/pcs/common/ui/PcsCommonLoadStatus;", 0);
	}
}
