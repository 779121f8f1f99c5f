/*
 * Builds an EditorPlaybackController from the gesture component's editor state and pairs it with
 * an ArbiterValueProvider, which fetches the arbiter only when it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ArbiterProvider extends Lambda implements Function0<EditorPlaybackController> {
    public final Video2StickerGestureComponent gestureComponent;

    public ArbiterProvider(Video2StickerGestureComponent component) {
        super(0);
        this.gestureComponent = component;
    }

    @Override
    public final EditorPlaybackController invoke() {
        // Only the holder and its editor state are null-checked; getEditPreviewApi is used as if
        // it were non-null.
        EditorHolder holder = gestureComponent.getEditPreviewApi().getEditorHolder();
        if (holder != null) {
            EditorState editorState = holder.getEditorState();
            if (editorState != null) {
                ArbiterValueProvider valueProvider = new ArbiterValueProvider(gestureComponent);
                return new EditorPlaybackController(editorState, valueProvider);
            }
        }
        // Reached when the holder or its editor state is null, so the caller gets
        // IllegalArgumentException instead of a controller.
        String msg = "Required value was null.";
        msg.toString();
        throw new IllegalArgumentException(msg);
    }
}
