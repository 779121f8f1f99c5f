/*
 * A pill-shaped two-segment switch: each segment is a round FrameLayout holding an icon, and
 * leftSelected records which side is chosen. switchMode changes the selection and notifies
 * onModeChange, while setModeSilently and setSegmentsEnabled change state without notifying. Each
 * calls refreshSegments after a change, and refreshSegments redraws highlights and tints from the
 * current flags. leftEnabled and rightEnabled gate which side can be chosen, and through
 * setSegmentsEnabled they also control which segment is visible. applyDimensions rescales the
 * chips, icons, padding and corner radius from a carousel width.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Capsule control with two small round segments for toggling between two modes
public final class ModeSwitchView extends LinearLayout {
    public final GradientDrawable pillBackground;
    public final FrameLayout leftSegment;
    public final FrameLayout rightSegment;
    public final TuxIconView leftIcon;
    public final TuxIconView rightIcon;

    public boolean leftEnabled = true;
    /**
     * The right side starts disabled, so switchMode(false) and setModeSilently(false) do nothing
     * until setSegmentsEnabled enables it, even though the right segment is already visible.
     */
    public boolean rightEnabled = false;

    public boolean leftSelected = true;

    public final int selectedTint;
    public final int unselectedTint;

    public int chipSizePx = DimenUtils.roundToPx((float) DpConverter.dpToPx(26));
    public int unitPx = DimenUtils.roundToPx((float) DpConverter.dpToPx(16));

    /**
     * A quarter of unitPx, used as the left and right padding; for example, unitPx 48 gives 12 px.
     */
    private final int getHPadPx() {
        return unitPx / 4;
    }

    /**
     * An eighth of unitPx, used as the gap before the right segment; unitPx 48 gives 6 px.
     */
    private final int getMarginStartPx() {
        return unitPx / 8;
    }

    /**
     * Receives the new leftSelected value after a change made through switchMode; when null, no
     * one is notified.
     */
    public Function1<? super Boolean, Unit> onModeChange;

    public ModeSwitchView(Context context) {
        super(context);

        pillBackground = new GradientDrawable();
        pillBackground.setShape(GradientDrawable.RECTANGLE);
        pillBackground.setCornerRadius(DpConverter.dpToPx(22));
        Integer bgColor = AttrResolver.resolveColor(2131100565, context);
        pillBackground.setColor(bgColor != null ? bgColor : 0x99333333);

        leftSegment = new FrameLayout(context);
        rightSegment = new FrameLayout(context);

        Integer selTint = AttrResolver.resolveColor(2131101283, context);
        selectedTint = selTint != null ? selTint : 0xFFF6F6F6;

        Integer unselTint = AttrResolver.resolveColor(2131101291, context);
        unselectedTint = unselTint != null ? unselTint : 0x66FFFFFF;

        TuxIconView icon1 = new TuxIconView(context, null, 0, 6, null);
        icon1.setIconRes(2130775066);
        icon1.setIconWidth(unitPx);
        icon1.setIconHeight(unitPx);
        // These starting tints match leftSelected being true; refreshSegments at the end of the
        // constructor reapplies them and also sets the backgrounds.
        icon1.setTintColor(selectedTint);
        leftIcon = icon1;

        TuxIconView icon2 = new TuxIconView(context, null, 0, 6, null);
        icon2.setIconRes(2130774380);
        icon2.setIconWidth(unitPx);
        icon2.setIconHeight(unitPx);
        icon2.setTintColor(unselectedTint);
        rightIcon = icon2;

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackground(pillBackground);
        setPadding(getHPadPx(), 0, getHPadPx(), 0);

        // Each icon is unitPx square and centered inside a chipSizePx square segment, so the
        // highlight oval surrounds the icon.
        leftSegment.addView(leftIcon, new FrameLayout.LayoutParams(unitPx, unitPx) {{
            gravity = Gravity.CENTER;
        }});
        rightSegment.addView(rightIcon, new FrameLayout.LayoutParams(unitPx, unitPx) {{
            gravity = Gravity.CENTER;
        }});

        addView(leftSegment, new LayoutParams(chipSizePx, chipSizePx));
        addView(rightSegment, new LayoutParams(chipSizePx, chipSizePx) {{
            setMarginStart(getMarginStartPx());
        }});

        ViewUtils.setClickListener(leftSegment, new LeftModeClickListener(this));
        ViewUtils.setClickListener(rightSegment, new RightModeClickListener(this));

        // Without this call no segment would have a background, so the left highlight would not
        // show at the start.
        refreshSegments();
    }

    /**
     * Switch to the given mode and notify the listener.
     */
    public void switchMode(boolean toLeft) {
        // Does nothing when the requested side is already selected or is disabled, so the listener
        // only sees real changes.
        if (leftSelected == toLeft) return;
        if (toLeft && !leftEnabled) return;
        if (!toLeft && !rightEnabled) return;

        leftSelected = toLeft;
        refreshSegments();
        Function1<? super Boolean, Unit> listener = onModeChange;
        if (listener != null) {
            // Called after refreshSegments, so the listener sees the view already updated to the
            // new state.
            listener.invoke(leftSelected);
        }
    }

    /**
     * Switch mode silently without triggering onModeChange.
     */
    public void setModeSilently(boolean toLeft) {
        // Uses the same guards as switchMode but skips the listener, so state set from outside
        // does not trigger onModeChange.
        if (leftSelected == toLeft) return;
        if (toLeft && !leftEnabled) return;
        if (!toLeft && !rightEnabled) return;
        leftSelected = toLeft;
        refreshSegments();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Claiming ACTION_DOWN is what lets this view receive the ACTION_UP of the same gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            // Any completed tap on the pill itself toggles the mode; performClick then runs the
            // standard click listener and accessibility handling.
            switchMode(!leftSelected); 
            super.performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    // Refresh segment backgrounds and icon tints based on selection state
    public void refreshSegments() {
        // A highlight appears only on a side that is both selected and enabled. A new drawable is
        // created on each call, so the two segments never share one. Icon tints follow the
        // selection alone.
        leftSegment.setBackground((leftSelected && leftEnabled) ? createPillDrawable() : null);
        rightSegment.setBackground((!leftSelected && rightEnabled) ? createPillDrawable() : null);

        leftIcon.setTintColor(leftSelected ? selectedTint : unselectedTint);
        rightIcon.setTintColor(leftSelected ? unselectedTint : selectedTint);
    }

    public GradientDrawable createPillDrawable() {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        Integer highlightColor = AttrResolver.resolveColor(2131100592, getContext());
        d.setColor(highlightColor != null ? highlightColor : 0x52FFFFFF);
        return d;
    }

    // Apply updated chip/icon sizes and dimensions
    public void applyDimensions(StageCarouselDimensions params) {
        // Sizes are ratios of the carousel width, each at least 1 px. For example, widthPx 1000
        // gives a chip of 81, a unit of 45, a corner radius of 80, padding of 11 and a margin of
        // 5.
        chipSizePx = Math.max(1, (int) (params.widthPx * 0.081f));
        unitPx = Math.max(1, (int) (params.widthPx * 0.045f));
        pillBackground.setCornerRadius(params.widthPx * 0.08f);
        setPadding(getHPadPx(), 0, getHPadPx(), 0);

        leftIcon.setIconWidth(unitPx);
        leftIcon.setIconHeight(unitPx);
        rightIcon.setIconWidth(unitPx);
        rightIcon.setIconHeight(unitPx);

        ViewUtils.setLayoutParams(leftIcon, new FrameLayout.LayoutParams(unitPx, unitPx) {{
            gravity = Gravity.CENTER;
        }});
        ViewUtils.setLayoutParams(rightIcon, new FrameLayout.LayoutParams(unitPx, unitPx) {{
            gravity = Gravity.CENTER;
        }});

        // The right segment's margin is set again because a fresh LayoutParams starts with none.
        ViewUtils.updateLayoutParams(leftSegment, new LayoutParams(chipSizePx, chipSizePx));
        ViewUtils.updateLayoutParams(rightSegment, new LayoutParams(chipSizePx, chipSizePx) {{
            setMarginStart(getMarginStartPx());
        }});
    }

    public final Function1<Boolean, Unit> getOnModeChange() {
        return (Function1<Boolean, Unit>) onModeChange;
    }

    public void setOnModeChange(Function1<? super Boolean, Unit> onModeChange) {
        this.onModeChange = onModeChange;
    }

    /**
     * Enable or disable individual segments and adjust visibility accordingly.
     */
    public void setSegmentsEnabled(boolean leftOn, boolean rightOn) {
        leftEnabled = leftOn;
        rightEnabled = rightOn;
        ViewUtils.setVisibilityCode(leftOn ? View.VISIBLE : View.GONE, leftSegment);
        ViewUtils.setVisibilityCode(rightOn ? View.VISIBLE : View.GONE, rightSegment);
        // Left is selected unless only the right segment is on. So (on, on), (on, off) and (off,
        // off) select left, and (off, on) selects right; onModeChange is not called.
        if (leftOn || !rightOn) {
            leftSelected = true;
        } else {
            leftSelected = false;
        }
        refreshSegments();
    }
}
