/*
 * Keeps a popup window placed centered above the bottom of a target view, found by id in an
 * anchor's root view. positionWhenLaidOut posts a PositionRunnable right away when the anchor is
 * laid out and sized; otherwise it attaches a LayoutChangeListener to wait. Both the task and the
 * listener are remembered so dismiss can remove them. updatePosition computes the spot with
 * computeAnchorPosition and moves the window, posting a retry while the anchor is mid-layout.
 * dismiss clears pending work, then fades the container out over 250 ms before handing the window
 * to a DismissRunnable, or closes it at once when there is no container.
 */
package app.ui;

import adapters.DismissRunnable;
import adapters.PositionRunnable;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

import X._01wJ;
import X._02rB;
import X._02rE;

public final class VoiceRecordPopup {
    /**
     * Fixed popup height in pixels (36dp), used both to measure the content and to lift it.
     */
    public static final int MEASURE_HEIGHT;
    public static final int VERTICAL_GAP;
    /**
     * Pixel space (60dp) kept between the popup and the bottom edge, plus the 4dp gap above.
     */
    public static final int BOTTOM_MARGIN;
    public final Context context;

    public LinearLayout container;
    public LayoutChangeListener layoutListener;
    public TuxIconView icon;
    public TuxTextView text;
    public PositionRunnable pendingPositionTask;
    public Function0<Unit> onDismiss;
    public View anchorView;
    public PopupWindow popupWindow;
    public View layoutView;
    public PopupAction action;

    static {
        MEASURE_HEIGHT = DensityUtils.roundToInt(DimensionUtils.dpToPx(36));
        VERTICAL_GAP = DensityUtils.roundToInt(DimensionUtils.dpToPx(4));
        BOTTOM_MARGIN = DensityUtils.roundToInt(DimensionUtils.dpToPx(60));
    }

    public VoiceRecordPopup(Context context) {
        this.context = context;
    }

    // Centers the content horizontally and places it above the bottom edge of the target view,
    // falling back to the root view when the target is missing or not measured yet.
    public static Pair computeAnchorPosition(View anchor, View content) {
        // Width is measured unconstrained (mode 0 is UNSPECIFIED), while height is fixed, since
        // 1073741824 is MeasureSpec.EXACTLY.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(MEASURE_HEIGHT, 1073741824));
        int measuredWidth = content.getMeasuredWidth();
        View rootView = anchor.getRootView();
        View target = rootView != null ? rootView.findViewById(R.id.d6l) : null;
        // A target with zero width or height counts as missing.
        if (target == null || target.getWidth() <= 0 || target.getHeight() <= 0) {
            View fallbackRoot = anchor.getRootView();
            int[] location = new int[2];
            fallbackRoot.getLocationOnScreen(location);
            // For example, a root at (0,0), 1080 by 2000, with content 200 wide at density 1 gives
            // x = 440 and y = 2000 - 60 - 4 - 36 = 1900.
            return new Pair(Integer.valueOf(location[0] + ((fallbackRoot.getWidth() - measuredWidth) / 2)), Integer.valueOf((location[1] + fallbackRoot.getHeight()) - BOTTOM_MARGIN - VERTICAL_GAP - MEASURE_HEIGHT));
        }
        int[] targetLocation = new int[2];
        target.getLocationOnScreen(targetLocation);
        // Same formula on the target: x is its left edge plus half the spare width, which goes
        // negative when the content is wider than the target.
        return new Pair(Integer.valueOf(targetLocation[0] + ((target.getWidth() - measuredWidth) / 2)), Integer.valueOf((targetLocation[1] + target.getHeight()) - BOTTOM_MARGIN - VERTICAL_GAP - MEASURE_HEIGHT));
    }

    public final void updatePosition(View anchor, View content, PopupWindow popupWindow) {
        // A detached anchor gets neither an update nor a retry.
        if (!anchor.isAttachedToWindow()) {
            return;
        }
        // Only a finished layout with a non-zero size gives usable coordinates.
        if (!anchor.isLayoutRequested() && anchor.getWidth() > 0 && anchor.getHeight() > 0) {
            Pair position = computeAnchorPosition(anchor, content);
            int intValue = ((Number) position.getFirst()).intValue();
            int intValue2 = ((Number) position.getSecond()).intValue();
            try {
                // -1 keeps the current width and height; anything thrown by update is caught and
                // wrapped instead of propagating.
                popupWindow.update(intValue, intValue2, -1, -1);
                _02rB.constructor_impl(Unit.INSTANCE);
                return;
            } catch (Throwable th) {
                _02rB.constructor_impl(new _02rE(th));
                return;
            }
        }
        // An anchor without a parent is not retried.
        if (anchor.getParent() == null) {
            return;
        }
        // This retry is not stored in pendingPositionTask, so dismiss does not remove it.
        HandlerHook.viewPost(anchor, new PositionRunnable(anchor, content, popupWindow, this, 4));
    }

    public final void dismiss() {
        View view = this.anchorView;
        PositionRunnable positionRunnable = this.pendingPositionTask;
        // Removes a position task queued by positionWhenLaidOut before the references are dropped.
        if (view != null && positionRunnable != null) {
            HandlerHook.viewRemoveCallbacks(view, positionRunnable);
        }
        this.anchorView = null;
        this.pendingPositionTask = null;
        View previousLayoutView = this.layoutView;
        LayoutChangeListener layoutChangeListener = this.layoutListener;
        // Detaches any layout listener still waiting.
        if (previousLayoutView != null && layoutChangeListener != null) {
            previousLayoutView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        this.layoutView = null;
        this.layoutListener = null;
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow == null) {
            return;
        }
        // A window that is not showing needs no fade or dismiss.
        if (!popupWindow.isShowing()) {
            return;
        }
        LinearLayout linearLayout = this.container;
        // With no container there is nothing to fade, so the window closes at once and any error
        // is caught.
        if (linearLayout == null) {
            try {
                popupWindow.dismiss();
                _02rB.constructor_impl(Unit.INSTANCE);
                return;
            } catch (Throwable th) {
                _02rB.constructor_impl(new _02rE(th));
                return;
            }
        }
        // Cancels any fade already running so it does not overlap this one.
        linearLayout.animate().cancel();
        // Fades to fully transparent over 250 ms, then runs DismissRunnable with the window.
        linearLayout.animate().alpha(0.0f).setDuration(250L).setInterpolator(new _01wJ()).withEndAction(new DismissRunnable(this, popupWindow, 145)).start();
    }

    public final void positionWhenLaidOut(View anchor, View content, PopupWindow popupWindow) {
        // The previous listener is removed first, so at most one is attached at a time.
        View previousLayoutView = this.layoutView;
        LayoutChangeListener layoutChangeListener = this.layoutListener;
        if (previousLayoutView != null && layoutChangeListener != null) {
            previousLayoutView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        this.layoutView = null;
        this.layoutListener = null;
        if (anchor.isLaidOut() && !anchor.isLayoutRequested() && anchor.getWidth() > 0 && anchor.getHeight() > 0) {
            // A laid-out anchor without a parent is left unpositioned.
            if (anchor.getParent() == null) {
                return;
            }
            // Stored with its anchor so dismiss can remove it if it has not run yet.
            PositionRunnable positionRunnable = new PositionRunnable(anchor, content, popupWindow, this, 3);
            this.anchorView = anchor;
            this.pendingPositionTask = positionRunnable;
            HandlerHook.viewPost(anchor, positionRunnable);
            return;
        }
        // Wait for the next layout pass before positioning.
        LayoutChangeListener newListener = new LayoutChangeListener(anchor, content, popupWindow, this);
        // Remembered so dismiss or the next call can detach it.
        this.layoutView = anchor;
        this.layoutListener = newListener;
        anchor.addOnLayoutChangeListener(newListener);
    }
}
