/*
 * Singleton property reference reading updateSceneSubtitleTextValue, a Pair, from a SceneState for
 * subtitle text observers.
 */
package app.ui;

public final class UpdateSceneSubtitleTextValueRef extends PropertyReference {
    public static final UpdateSceneSubtitleTextValueRef INSTANCE = new UpdateSceneSubtitleTextValueRef();

    public final Object get(Object obj) {
        return ((SceneState) obj).updateSceneSubtitleTextValue;
    }

    public UpdateSceneSubtitleTextValueRef() {
        super(SceneState.class, "updateSceneSubtitleTextValue", "getUpdateSceneSubtitleTextValue()Lkotlin/Pair;", 0);
    }
}
