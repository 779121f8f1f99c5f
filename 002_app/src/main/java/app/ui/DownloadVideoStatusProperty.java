/*
 * Singleton accessor registered as downloadVideoStatus. Its get casts the argument to
 * PublishSceneState and returns that object's downloadVideoStatus field, throwing
 * ClassCastException for other types.
 */
package app.ui;

public final class DownloadVideoStatusProperty extends PropertyReference {
	public static final DownloadVideoStatusProperty INSTANCE;

	static {
		INSTANCE = new DownloadVideoStatusProperty();
	}

	@Override
	public final Object get(final Object obj) {
		return ((PublishSceneState) obj).downloadVideoStatus;
	}

	public DownloadVideoStatusProperty() {
		super(PublishSceneState.class, "downloadVideoStatus",
				"getDownloadVideoStatus()Lcom/ss/android/ugc/aweme/pcs/common/ui/PcsCommonLoadStatus;", 0);
	}
}
