/*
 * A RelativeLayout that keeps named click listeners, makes one of them active on itself, its
 * parent and its grandparent, and reports animate, alpha and visibility changes to
 * ViewAnimationTracker before and after each change. Adding and restoring both go through
 * setParentClickListener, which wraps the listener for this view but binds the unwrapped one on
 * the ancestors.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

import clickguard.ClickGuardWrapper;

import java.util.LinkedHashMap;
import java.util.Map;

import app.click.TrackedClickListener;

public final class FollowContainerView extends RelativeLayout implements RiskIdProvider {
    /**
     * Holds every added listener by key in insertion order; a key added twice keeps only the later
     * listener. The most recent add or restore call decides which listener is active, not the map
     * order.
     */
    public final Map<String, View.OnClickListener> clickListeners;

    @Override
    public String getCustomRiskId() {
        return null;
    }

    @Override
    public String getRiskId() {
        return "FC_COMP/follow_container";
    }

    public void setCustomRiskId(String str) {
    }

    /**
     * Stores the listener and makes it active at once, so the last call wins whatever its key.
     */
    public final void addClickListener(String str, View.OnClickListener onClickListener) {
        this.clickListeners.put(str, onClickListener);
        setParentClickListener(onClickListener);
    }

    public final void clearClickListeners() {
        this.clickListeners.clear();
        setParentClickListener(null);
    }

    /**
     * A key with no stored listener leaves the current listener in place instead of clearing it.
     */
    public final void restoreClickListener(String str) {
        View.OnClickListener onClickListener = this.clickListeners.get(str);
        if (onClickListener != null) {
            setParentClickListener(onClickListener);
        }
    }

    @Override
    public final ViewPropertyAnimator animate() {
        ViewPropertyAnimator animate;
        ViewAnimationTracker.beforeEvent(ViewEventType2.V_ANIMATE, this, "");
        animate = super.animate();
        ViewAnimationTracker.afterEvent(ViewEventType2.V_ANIMATE, this, "");
        return animate;
    }

    @Override
    public void setAlpha(float f) {
        // When the filter reports a skip, the alpha still changes but no tracker events are sent.
        if (ViewTrackFilter.shouldSkip(ViewEventType2.V_ALPHA, f)) {
            super.setAlpha(f);
            return;
        }
        ViewAnimationTracker.beforeEvent(ViewEventType2.V_ALPHA, this, f);
        super.setAlpha(f);
        ViewAnimationTracker.afterEvent(ViewEventType2.V_ALPHA, this, f);
    }

    @Override
    public void setVisibility(int i) {
        ViewAnimationTracker.beforeEvent(ViewEventType2.V_VISIBLITY, this, i);
        super.setVisibility(i);
        ViewAnimationTracker.afterEvent(ViewEventType2.V_VISIBLITY, this, i);
    }

    /**
     * The guard wraps the raw listener and TrackedClickListener wraps that, so a click reaches the
     * tracker first, then the guard, then the caller's listener. A null listener skips both
     * wrappers and clears this view's handler.
     */
    private final void setParentClickListener(View.OnClickListener onClickListener) {
        View.OnClickListener wrappedListener = onClickListener;
        if (FeatureFlags8.enabled && onClickListener != null) {
            wrappedListener = new ClickGuardWrapper(onClickListener);
        }
        if (wrappedListener != null) {
            wrappedListener = new TrackedClickListener(wrappedListener);
        }
        if (AppContextHolder6.instance.isOffline()) {
            ViewInjector.instance.injectViewListener(this);
        }
        setOnClickListener(wrappedListener);
        // The parents get the unwrapped listener
        if (getParent() instanceof View) {
            ViewUtils.bindClickListener(onClickListener, (View) getParent());
        }
        if (getParent() != null) {
            ViewParent parent = getParent().getParent();
            if (parent != null && (parent instanceof View)) {
                ViewUtils.bindClickListener(onClickListener, (View) parent);
            }
        }
    }

    public FollowContainerView(Context context, AttributeSet attributeSet, int i) {
        // Bit 2 of the third argument drops the attributes: the one-argument constructor passes 6
        // (6 & 2 = 2, so null) and the two-argument one passes 4 (4 & 2 = 0, so kept). The default
        // style is 0 in every case.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        this.clickListeners = new LinkedHashMap();
    }

    public FollowContainerView(Context context) {
        this(context, (AttributeSet) null, 6);
    }

    public FollowContainerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }
}
