/*
 * Keyboard listener that moves a view's bottom padding with the keyboard offset through
 * AITheaterCreationRootScene.applyKeyboardPadding. The original padding is kept in an ObjectRef
 * shared with the creator: onSavedOffsetStart records it if it is unset, and onOffsetEnd restores
 * it and clears it.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.theater.creation.scene.AITheaterCreationRootScene;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class TheaterPaddingAdjuster implements KeyboardEventListener {
    public final View target;
    public final ObjectRef<Integer> savedPadding;

    public TheaterPaddingAdjuster(View target, ObjectRef savedPadding) {
        this.savedPadding = savedPadding;
        this.target = target;
    }

    @Override
    public void onOffsetStart(int offset) {
        AITheaterCreationRootScene.applyKeyboardPadding(this.savedPadding, this.target, offset);
    }

    @Override
    public void onSavedOffsetStart(int offset) {
        // Only the first start records a value, so repeated starts keep the original; for example,
        // padding 16, two starts, then an end restores 16.
        if (this.savedPadding.element == null) {
            this.savedPadding.element = this.target.getPaddingBottom();
        }
        AITheaterCreationRootScene.applyKeyboardPadding(this.savedPadding, this.target, offset);
    }

    @Override
    public void onOffsetEnd(int offset) {
        View target = this.target;
        Integer savedPadding = this.savedPadding.element;

        if (savedPadding != null) {
            int padding = savedPadding.intValue();
            // Clearing lets the next keyboard cycle record the padding afresh.
            this.savedPadding.element = null;
            if (target.getPaddingBottom() != padding) {
                target.setPadding(target.getPaddingLeft(), target.getPaddingTop(),
                        target.getPaddingRight(), padding);
            }
        }
    }
}
