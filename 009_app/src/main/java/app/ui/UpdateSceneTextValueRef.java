/*
 * Singleton property reference reading updateSceneTextValue from a SceneState; as a boxed Integer
 * it may be null.
 */
package app.ui;

public final class UpdateSceneTextValueRef extends PropertyReference {
    public static final UpdateSceneTextValueRef INSTANCE = new UpdateSceneTextValueRef();

    public final Object get(Object obj) {
        return ((SceneState) obj).updateSceneTextValue;
    }

    public UpdateSceneTextValueRef() {
        super(SceneState.class, "updateSceneTextValue", "getUpdateSceneTextValue()Ljava/lang/Integer;", 0);
    }
}
