/*
 * Property reference to AiLivePromptState.imagePath; get casts its argument to AiLivePromptState,
 * so an object of any other type throws ClassCastException.
 */
package app.ui;

public final class ImagePathAccessor extends PropertyReference {
    public static final ImagePathAccessor INSTANCE = new ImagePathAccessor();

    public ImagePathAccessor() {
        super(AiLivePromptState.class, "imagePath", "getImagePath()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiLivePromptState) obj).imagePath;
    }
}
