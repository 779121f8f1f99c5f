/*
 * Singleton accessor named musicCheckStatus. It casts its argument to AlbumState and returns the
 * musicCheckStatus field; any other argument type throws ClassCastException.
 */
package app.ui;

public final class MusicCheckStatusProperty extends PropertyReference {
	public static final MusicCheckStatusProperty INSTANCE;

	static {
		INSTANCE = new MusicCheckStatusProperty();
	}

	@Override
	public final Object get(final Object obj) {
		return ((AlbumState) obj).musicCheckStatus;
	}

	public MusicCheckStatusProperty() {
		super(AlbumState.class, "musicCheckStatus",
				"getMusicCheckStatus()Lcom/ss/android/ugc/aweme/pcs/course/videoeditpage/model/MusicCheckStatus;", 0);
	}
}
