/*
 * Writes a new subtitle into the re-edit preview view model, storing an empty string when given
 * null so this path never leaves the field null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubtitleUpdater extends Lambda implements Function1<String, Unit> {
    public final AIEffectReeditPreviewScene state;

    public SubtitleUpdater(AIEffectReeditPreviewScene scene) {
        super(1);
        this.state = scene;
    }

    @Override
    public final Unit invoke(String subtitle) {
        this.state.previewViewModel.subtitle = subtitle == null ? "" : subtitle;
        return Unit.INSTANCE;
    }
}
