/*
 * Runs the close callback of the scene's top bar actions when the debounce base class reports a
 * single click; the cast requires the scene's actions to be top bar actions.
 */
package app.ui;

import android.view.View;

public final class CloseClickHandler extends DebounceClickListener {
    public final CropVisibilityScene host;

    public CloseClickHandler(CropVisibilityScene cropVisibilityScene) {
        super(0, 3);
        this.host = cropVisibilityScene;
    }

    @Override
    public final void onSingleClick(View view) {
        ((Video2StickerTopBarActions) this.host.getActions()).onClose.invoke();
    }
}
