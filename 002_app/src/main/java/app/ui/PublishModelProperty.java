/*
 * Singleton read-write accessor for a PublishSceneState's publishModel field. Its get returns the
 * field and its set replaces it on the given state object.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;

public final class PublishModelProperty extends MutableBlockCountProperty {
	public static final PublishModelProperty INSTANCE;

	static {
		INSTANCE = new PublishModelProperty();
	}

	@Override
	public final Object get(final Object obj) {
		return ((PublishSceneState) obj).publishModel;
	}

	/**
	 * The cast throws ClassCastException for a value that is not a PublishModel, while null passes
	 * and is stored as is.
	 */
	@Override
	public final void set(final Object obj, final Object value) {
		((PublishSceneState) obj).publishModel = (PublishModel) value;
	}

	public PublishModelProperty() {
		super(PublishSceneState.class, "publishModel",
				"getPublishModel()Lcom/ss/android/ugc/aweme/shortvideo/publish/PublishModel;", 0);
	}
}
