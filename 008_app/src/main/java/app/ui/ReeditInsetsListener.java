/*
 * Tracks the keyboard height from window insets. It logs the height, sets scene.isReady while the
 * height is positive, and pads the layout's bottom by the same amount so content stays above the
 * keyboard.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ReeditInsetsListener implements WindowInsetsListener {
    public final AIEffectReeditPreviewScene scene;
    public final ConstraintLayout layout;

    public ReeditInsetsListener(AIEffectReeditPreviewScene scene, ConstraintLayout layout) {
        this.scene = scene;
        this.layout = layout;
    }

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        // Insets type 8 is the IME
        int bottom = windowInsets.getInsets(8).bottom;
        Logger41.info(
                "AIEffectReeditPromptGroupScene",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("WindowInsetsListener, imeHeight: ").append(bottom))
        );
        boolean keyboardVisible = bottom > 0;
        scene.isReady = keyboardVisible;
        // Example: an 800 px keyboard gives 800 px of bottom padding; when the keyboard hides, the
        // inset drops to 0 and the padding is removed.
        layout.setPadding(0, 0, 0, bottom);
        // The insets are returned unconsumed, so they keep propagating.
        return windowInsets;
    }
}
