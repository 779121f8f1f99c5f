/*
 * Calls TextStickerEditView2.handleSoftKeyboard with the stored view, two flags and callback, at
 * the moment chosen by variant. Variant 0 does this when the animation ends or is cancelled and
 * then notifies the view's soft-keyboard listener with the view itself. Variant 1 does it when the
 * animation starts and notifies no one. Any other variant only gets the base adapter's empty
 * callbacks.
 */
package Y;

import app.ui.TextStickerEditView2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

public class ALAdapterS0S0220000_36_I1 extends AnimatorListenerAdapter {
    public final int variant;
    public Object editView;
    public boolean label;
    public boolean result;
    public Object callback;

    public ALAdapterS0S0220000_36_I1(TextStickerEditView2 editView, boolean label, boolean result, Function0 callback, int variant) {
        this.variant = variant;
        this.editView = editView;
        this.label = label;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancel and end share the same body, so an interrupted animation still leaves the
        // keyboard handled and the listener notified.
        if (this.variant != 0) {
            super.onAnimationCancel(animation);
            return;
        }
        TextStickerEditView2.handleSoftKeyboard((TextStickerEditView2) this.editView, this.label, this.result, (Function0) this.callback);
        ((TextStickerEditView2) this.editView).getSoftKeyBoardListener().notifyListener((TextStickerEditView2) this.editView);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (this.variant != 0) {
            super.onAnimationEnd(animation);
            return;
        }
        TextStickerEditView2.handleSoftKeyboard((TextStickerEditView2) this.editView, this.label, this.result, (Function0) this.callback);
        ((TextStickerEditView2) this.editView).getSoftKeyBoardListener().notifyListener((TextStickerEditView2) this.editView);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // 1 - variant != 0 is true for every variant except 1, which is the only one that acts at
        // start.
        if (1 - this.variant != 0) {
            super.onAnimationStart(animation);
        } else {
            TextStickerEditView2.handleSoftKeyboard((TextStickerEditView2) this.editView, this.label, this.result, (Function0) this.callback);
        }
    }
}
