/*
 * Sets the preview view model's title from the given string; a null title is stored as "", so
 * readers get a string either way.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TitleUpdater extends Lambda implements Function1<String, Unit> {
    public final AIEffectReeditPreviewScene state;

    public TitleUpdater(AIEffectReeditPreviewScene scene) {
        super(1);
        this.state = scene;
    }

    @Override
    public final Unit invoke(String title) {
        this.state.previewViewModel.title = title == null ? "" : title;
        return Unit.INSTANCE;
    }
}
