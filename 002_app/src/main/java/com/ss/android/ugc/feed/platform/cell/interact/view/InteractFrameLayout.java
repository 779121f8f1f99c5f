/*
 * A FrameLayout that reports animate, setAlpha and setVisibility to ViewAnimationTracker, with
 * beforeEvent and afterEvent around each superclass call. Alpha values the filter marks are
 * applied without tracking. getRiskId returns getCustomRiskId, which is always null, and
 * setCustomRiskId ignores its argument. The class is open to subclasses, but animate is final.
 * Subclasses can override setAlpha, setVisibility and the risk id methods.
 */
package com.ss.android.ugc.feed.platform.cell.interact.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import shared.RiskIdProvider;
import app.ui.ViewAnimationTracker;
import app.ui.ViewEventType2;
import app.ui.ViewTrackFilter;

import java.util.Map;

public class InteractFrameLayout extends FrameLayout implements RiskIdProvider {

    @Override
    public final ViewPropertyAnimator animate() {
        Map map = ViewAnimationTracker.trackingMap;
        ViewEventType2 viewEventType2 = ViewEventType2.V_ANIMATE;
        // The tracker sees an empty string as the value for every animate call.
        ViewAnimationTracker.beforeEvent(viewEventType2, this, "");
        ViewPropertyAnimator animate = super.animate();
        ViewAnimationTracker.afterEvent(viewEventType2, this, "");
        return animate;
    }

    @Override
    public String getRiskId() {
        return getCustomRiskId();
    }

    @Override
    public void setAlpha(float alpha) {
        ViewEventType2 viewEventType2 = ViewEventType2.V_ALPHA;
        // Marked alpha values skip tracking and go straight to the superclass.
        if (ViewTrackFilter.isFiltered(viewEventType2, alpha)) {
            super.setAlpha(alpha);
            return;
        }
        Map map = ViewAnimationTracker.trackingMap;
        ViewAnimationTracker.beforeEvent(viewEventType2, this, Float.valueOf(alpha));
        super.setAlpha(alpha);
        ViewAnimationTracker.afterEvent(viewEventType2, this, Float.valueOf(alpha));
    }

    @Override
    public void setVisibility(int visibility) {
        Map map = ViewAnimationTracker.trackingMap;
        ViewEventType2 viewEventType2 = ViewEventType2.V_VISIBLITY;
        ViewAnimationTracker.beforeEvent(viewEventType2, this, Integer.valueOf(visibility));
        super.setVisibility(visibility);
        ViewAnimationTracker.afterEvent(viewEventType2, this, Integer.valueOf(visibility));
    }

    // A set 0x2 bit in mask drops the attribute set.
    public InteractFrameLayout(int mask, Context context, AttributeSet attributeSet) {
        // The style attribute and the style resource are both passed as 0.
        super(context, (mask & 2) != 0 ? null : attributeSet, 0, 0);
    }

    public InteractFrameLayout(Context context) {
        // Mask 14 sets bit 0x2, so the attribute set becomes null; here it is null in any case.
        this(14, context, null);
    }

    @Override
    public String getCustomRiskId() {
        return null;
    }

    public void setCustomRiskId(String riskId) {
    }

    public InteractFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Unlike the mask constructor, this one passes the caller's style attribute and style
        // resource through unchanged.
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public InteractFrameLayout(Context context, AttributeSet attributeSet) {
        // Mask 12 keeps bit 0x2 clear, so the given attribute set is used.
        this(12, context, attributeSet);
    }
}
