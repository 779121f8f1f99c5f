/*
 * Applies margins from a template Layout to a target view once the listened view first attaches to
 * a window. The resolver supplies each side's margin. The shared margin is the fallback, and the
 * view's current margin is the last resort. Start and end fall back to left and right. Targets
 * inside a CardContainer, or without margin layout params, are left unchanged.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.nimblecard.tako.model.Layout;

public final class MarginApplier implements View.OnAttachStateChangeListener {
    public final View listenedView;
    public final Layout layout;
    public final JsonRewriter resolver;
    public final View target;

    public MarginApplier(View view, View view2, Layout layout, JsonRewriter resolver) {
        this.listenedView = view;
        this.target = view2;
        this.layout = layout;
        this.resolver = resolver;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
        ViewGroup.MarginLayoutParams margin;
        int leftMargin;
        int rightMargin;
        // Removing itself first makes this a one-shot listener, so a later re-attach does not
        // reapply the margins.
        this.listenedView.removeOnAttachStateChangeListener(this);
        if (this.target.getParent() instanceof CardContainer) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.target.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            margin = (ViewGroup.MarginLayoutParams) layoutParams;
        }
        else {
            margin = null;
        }
        if (margin == null) {
            return;
        }
        // A null result means the field is unset; allMargin then serves as the fallback for every
        // side.
        Integer allMargin = CardDataFactory.resolveInt(this.resolver, this.layout.margin);
        Integer leftValue = CardDataFactory.resolveInt(this.resolver, this.layout.marginLeft);
        Integer rightValue = CardDataFactory.resolveInt(this.resolver, this.layout.marginRight);
        Integer topValue = CardDataFactory.resolveInt(this.resolver, this.layout.marginTop);
        if (topValue == null) {
            topValue = allMargin;
        }
        Integer bottomValue = CardDataFactory.resolveInt(this.resolver, this.layout.marginBottom);
        if (bottomValue == null) {
            bottomValue = allMargin;
        }
        if (leftValue != null) {
            leftMargin = leftValue.intValue();
        }
        else if (allMargin != null) {
            leftMargin = allMargin.intValue();
        }
        else {
            // With neither a side value nor allMargin, the existing margin stays; for example, if
            // margin and marginLeft are both unset, margin.leftMargin is kept.
            leftMargin = margin.leftMargin;
        }
        if (rightValue != null) {
            rightMargin = rightValue.intValue();
        }
        else if (allMargin != null) {
            rightMargin = allMargin.intValue();
        }
        else {
            rightMargin = margin.rightMargin;
        }
        // start/end 未设置时依次回退到 left/right 与 margin
        Integer startValue = CardDataFactory.resolveInt(this.resolver, this.layout.marginStart);
        // Example: with marginStart and marginLeft unset and margin 8, start becomes 8. If margin
        // is also unset, start stays null and setMarginStart is skipped.
        if (startValue == null) {
            if (leftValue == null) {
                leftValue = allMargin;
            }
            startValue = leftValue;
        }
        Integer endValue = CardDataFactory.resolveInt(this.resolver, this.layout.marginEnd);
        if (endValue == null) {
            if (rightValue == null) {
                rightValue = allMargin;
            }
            endValue = rightValue;
        }
        // leftValue is not checked here, yet a lone marginLeft still applies, because startValue
        // has taken its value by this point.
        if (allMargin != null || rightValue != null || topValue != null || bottomValue != null || startValue != null || endValue != null) {
            margin.setMargins(leftMargin, topValue != null ? topValue.intValue() : margin.topMargin, rightMargin, bottomValue != null ? bottomValue.intValue() : margin.bottomMargin);
            if (startValue != null) {
                margin.setMarginStart(startValue.intValue());
            }
            if (endValue != null) {
                margin.setMarginEnd(endValue.intValue());
            }
            // Hands the mutated params back to the target so the new margins take effect.
            ViewUtils.applyLayoutParams(this.target, margin);
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
    }
}
