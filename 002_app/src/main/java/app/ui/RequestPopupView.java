/*
 * Inflates a popup layout with a text target and an icon target. Each target is wired to
 * ACListenerS159S0100000_32_I1 with this view and a distinct int. While the view is attached to a
 * window it sets the static RefreshRegistry.popupAttached flag, and it clears the flag on detach.
 * onAction and onDismiss are plain settable callbacks that stay null until assigned.
 */
package app.ui;

import Y.ACListenerS159S0100000_32_I1;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class RequestPopupView extends FrameLayout {
    public static final int INITIAL_STATE = 0;
    public Function0<Unit> onAction;
    public Function0<Unit> onDismiss;

    public final Function0<Unit> getOnAction() {
        return this.onAction;
    }

    public final Function0<Unit> getOnDismiss() {
        return this.onDismiss;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        RefreshRegistry refreshRegistry = RefreshRegistry.INSTANCE;
        refreshRegistry.getClass();
        // This is a single static boolean, not a count, so it reflects the latest attach or detach
        // of any RequestPopupView.
        RefreshRegistry.popupAttached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RefreshRegistry.INSTANCE.getClass();
        RefreshRegistry.popupAttached = false;
    }

    public final void setOnAction(Function0<Unit> function0) {
        this.onAction = function0;
    }

    public final void setOnDismiss(Function0<Unit> function0) {
        this.onDismiss = function0;
    }

    public RequestPopupView(Context context) {
        super(context, null, 0);
        inflate(context, R.layout.drw, this);
        TuxTextView findViewById = (TuxTextView) findViewById(R.id.ozt);
        // Each target view is null-checked, so a layout without it still inflates, just without
        // that click handler.
        if (findViewById != null) {
            ViewUtils.setOnTextClick(findViewById, new ACListenerS159S0100000_32_I1(this, 67));
        }
        TuxIconView findViewById2 = (TuxIconView) findViewById(R.id.ozv);
        if (findViewById2 != null) {
            ViewUtils.setOnIconClick(findViewById2, new ACListenerS159S0100000_32_I1(this, 68));
        }
    }
}
