/*
 * Singleton property reference that reads the mediaPreparation field from a KeyboardState, so
 * callers can select that field by reference.
 */
package app.ui;

public final class MediaPreparationProperty extends PropertyRef {
    public static final MediaPreparationProperty INSTANCE = new MediaPreparationProperty();

    @Override
    public final Object get(Object obj) {
        return ((KeyboardState) obj).mediaPreparation;
    }

    public MediaPreparationProperty() {
        super(KeyboardState.class, "mediaPreparation", "getMediaPreparation()Lcom/ss/android/ugc/aweme/comment/keyboard/keyboardv2/refactor/CommentInputMediaPreparation;", 0);
    }
}
