/*
 * Factory that assembles a PresetEditorHandlers bundle of six handlers. Only the model image click
 * handler receives the preview component; the other five are built with no arguments. Each call
 * creates new handler objects.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateEditorHandlers extends Lambda implements Function0<PresetEditorHandlers> {

    public CreateEditorHandlers(final AIEffectPreviewComponent deps) {
        super(0);
        this.deps = deps;
    }

    @Override
    public final Object invoke() {
        return new PresetEditorHandlers(new ModelImageClickRef(deps),
                new PresetSliderHandler(), new PresetToggleHandler(),
                new PresetColorHandler(), new PresetResetHandler(), new PresetTextHandler());
    }

    public final AIEffectPreviewComponent deps;
}
