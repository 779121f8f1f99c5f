/*
 * Resolves the NLE editor for the preview component by going from engine to model wrapper to
 * editor. If any of the three is null, it throws IllegalArgumentException instead of returning
 * null.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

import kotlin.jvm.functions.Function0;

public final class Video2StickerEditorProvider extends LambdaBase implements Function0<NLEEditor> {
    public final Video2StickerPreviewComponent owner;

    public Video2StickerEditorProvider(Video2StickerPreviewComponent component) {
        super(0);
        this.owner = component;
    }

    @Override
    public final Object invoke() {
        EditEngine engine = ((EditPreviewController) this.owner.getEditPreviewApi()).getEngine();
        if (engine != null) {
            // The wrapper is derived from the engine's current NLE model on each call.
            NleEditorWrapper wrapper = NleModelUtil.getEditorWrapper(engine.getNleModel());
            if (wrapper != null) {
                NLEEditor editor = wrapper.editor;
                if (editor != null) {
                    return editor;
                }
            }
        }
        throw new IllegalArgumentException("Required value was null.");
    }
}
