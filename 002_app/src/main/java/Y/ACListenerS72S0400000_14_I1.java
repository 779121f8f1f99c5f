/*
 * Runs one-time work after the next layout of a view, chosen by kind. Kind 0 binds tab data to a
 * tab layout through an AnimationController and then tells its animator listeners the animation
 * ended. Kind 1 re-anchors two views according to the line count of a title. The four fields carry
 * different types per kind and are cast where used; for example, $this is the AnimationController
 * for kind 0 and the TuxTextView for kind 1.
 */
package Y;

import app.ui.AnimationController;
import app.ui.ConstraintLayoutParams;
import app.ui.TabData;
import app.ui.TabLayoutView;
import app.ui.ViewUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public class ACListenerS72S0400000_14_I1 implements View.OnLayoutChangeListener {
    public final int kind;
    public Object $this;
    public Object $bindLabelMarginB;
    public Object $SelectTagStickerMobParams;
    public Object $endTarget;

    public ACListenerS72S0400000_14_I1(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.$this = obj;
        this.$bindLabelMarginB = obj2;
        this.$SelectTagStickerMobParams = obj3;
        this.$endTarget = obj4;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 0:
                onAnimatedLayoutChange(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            case 1:
                onTitleLayoutChange(this, view, i, i2, i3, i4, i5, i6, i7, i8);
                return;
            default:
                return;
        }
    }

    public static final void onAnimatedLayoutChange(ACListenerS72S0400000_14_I1 aCListenerS72S0400000_14_I1, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // The listener removes itself before doing anything, so it runs once. Later layout passes,
        // including ones its own changes cause, do not call it again.
        view.removeOnLayoutChangeListener(aCListenerS72S0400000_14_I1);
        ((AnimationController) aCListenerS72S0400000_14_I1.$this).bind((TabLayoutView) aCListenerS72S0400000_14_I1.$bindLabelMarginB, (TabData) aCListenerS72S0400000_14_I1.$SelectTagStickerMobParams);
        // Each registered listener gets onAnimationEnd with $endTarget as the Animator, and only
        // after bind has run.
        for (AnimatorListenerAdapter animatorListenerAdapter : ((AnimationController) aCListenerS72S0400000_14_I1.$this).listeners) {
            animatorListenerAdapter.onAnimationEnd((Animator) aCListenerS72S0400000_14_I1.$endTarget);
        }
    }

    public static final void onTitleLayoutChange(ACListenerS72S0400000_14_I1 aCListenerS72S0400000_14_I1, View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        view.removeOnLayoutChangeListener(aCListenerS72S0400000_14_I1);
        // A title with one line, or zero lines, selects R.id.hy0; two or more lines select
        // R.id.hy3.
        int i9 = ((TuxTextView) aCListenerS72S0400000_14_I1.$this).getLineCount() <= 1 ? R.id.hy0 : R.id.hy3;
        // Anchor the bottom of both views to the target chosen by the title's line count
        View firstView = (View) aCListenerS72S0400000_14_I1.$SelectTagStickerMobParams;
        ViewGroup.LayoutParams layoutParams = firstView.getLayoutParams();
        if (layoutParams instanceof ConstraintLayoutParams) {
            ConstraintLayoutParams params = (ConstraintLayoutParams) layoutParams;
            // Layout params are reapplied only when the anchor differs, so a repeat call with the
            // same line count changes nothing.
            if (params.bottomToBottom != i9) {
                params.bottomToBottom = i9;
                ViewUtils.applyLayoutParams(firstView, params);
            }
        }
        View secondView = (View) aCListenerS72S0400000_14_I1.$endTarget;
        ViewGroup.LayoutParams layoutParams2 = secondView.getLayoutParams();
        if (layoutParams2 instanceof ConstraintLayoutParams) {
            ConstraintLayoutParams params2 = (ConstraintLayoutParams) layoutParams2;
            if (params2.bottomToBottom != i9) {
                params2.bottomToBottom = i9;
                ViewUtils.applyLayoutParams(secondView, params2);
            }
        }
    }
}
