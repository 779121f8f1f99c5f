/*
 * Bottom sheet for previewing an effect, fixed at 94% of the screen height with a critical height
 * of 0. It builds a rounded, themed background and a titled header. A touch counts as outside the
 * sheet unless it lands inside the active editor session's preview rectangle.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreviewSheetView extends ScrollController2 {
    public TuxIconView iconView;
    public Function1<? super Integer, Unit> onHeightChanged;

    public PreviewSheetView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Minimum, maximum and current height all get the same truncated value, e.g. a 2000 px
        // screen gives 1880 px, so the sheet has one fixed height.
        setMinHeight((int) (ScreenUtils10.getScreenHeight(context) * 0.94f));
        setMaxHeight((int) (ScreenUtils10.getScreenHeight(context) * 0.94f));
        setCriticalHeight(0);
        setCurrentHeight((int) (ScreenUtils10.getScreenHeight(context) * 0.94f));
    }

    public int getThemeResId() {
        return 2131886996;
    }

    public final Drawable createBackground(Context context) {
        BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
        backgroundBuilder.colorRes = R.color.basicColorSystemPrimary;
        backgroundBuilder.cornerRadius = DimensionUtils.dpToPx(14);
        // The background is built against a themed context wrapping the same theme resource that
        // getThemeResId returns, so the color resource resolves under that theme.
        return backgroundBuilder.build(new ContextThemeWrapper(getContext(), 2131886996));
    }

    public final View createHeaderView(LinearLayout linearLayout) {
        View view = ViewUtils.inflate(ViewUtils.getInflater(getContext()), R.layout.view_preview_header, null, false);
        // The header spans the full width (-1 is MATCH_PARENT) and is 52 dp tall, rounded to whole
        // pixels.
        ViewUtils.applyLayoutParams(view, new ViewGroup.MarginLayoutParams(-1, DensityUtils.roundToInt(DimensionUtils.floatDpToPx(Float.valueOf(52.0f)))));
        view.addOnAttachStateChangeListener(new SheetAttachListener2(this));
        ((TextView) view.findViewById(R.id.tv_title)).setText(view.getContext().getString(R.string.edit_view_preview_effect));
        return view;
    }

    // Touches inside the active editor's preview area are not treated as outside touches.
    public final boolean isTouchOutside(MotionEvent motionEvent) {
        EditorSession4 session = ActiveEditorHolder.getActiveSession();
        Rect rect = session != null ? session.getPreviewBounds() : null;
        // The bounds are inclusive on every edge; with no active session or no bounds, every touch
        // counts as outside.
        return !(rect != null && motionEvent.getX() >= ((float) rect.left) && motionEvent.getX() <= ((float) rect.right) && motionEvent.getY() >= ((float) rect.top) && motionEvent.getY() <= ((float) rect.bottom));
    }
}
