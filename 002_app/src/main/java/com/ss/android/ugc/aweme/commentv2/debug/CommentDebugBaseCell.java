/*
 * Abstract base for debug list cells. It supplies one layout, and after the item view is created
 * it looks up a content layout, an info text view and an optional action button, which subclasses
 * fill when binding. createActionButton builds further buttons with the same two-line,
 * unbounded-width setup and 3 dp margins, wired to the given click function.
 */
package com.ss.android.ugc.aweme.commentv2.debug;

import app.ui.ActionButton2;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.ListItem2;
import app.ui.PreviewCellContract;
import app.ui.ViewUtils;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

import app.listeners.AxS656S0100000_21_I1;

public abstract class CommentDebugBaseCell<T extends ListItem2> extends PowerCell<T> implements PreviewCellContract {
    public TuxTextView infoView;

    public ActionButton2 actionButton;

    public LinearLayout contentLayout;

    public final ActionButton2 createActionButton(String text, Function0<Unit> onClick) {
        ActionButton2 button = new ActionButton2(this.itemView.getContext(), null, 6, 0);
        button.setButtonVariant(0);
        button.setButtonSize(1);
        button.setMinWidth(0);
        // Minimum width 0, an unbounded maximum and two lines let long labels wrap instead of
        // being held to a fixed size.
        button.setMaxWidth(Integer.MAX_VALUE);
        button.setMaxLines(2);
        button.setText(text);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitted to the text.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        Integer marginDp = 3;
        // The same 3 dp value, converted to pixels, is used for all four margins.
        layoutParams.topMargin = DimenUtils.dpToPx(DpConverter.toDimen(marginDp));
        layoutParams.bottomMargin = DimenUtils.dpToPx(DpConverter.toDimen(marginDp));
        layoutParams.setMarginStart(DimenUtils.dpToPx(DpConverter.toDimen(marginDp)));
        layoutParams.setMarginEnd(DimenUtils.dpToPx(DpConverter.toDimen(marginDp)));
        ViewUtils.applyLayoutParams(button, layoutParams);
        ViewUtils.bindClickListener(new AxS656S0100000_21_I1(onClick, 0), button);
        return button;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.a1m;
    }

    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public void onItemViewCreated() {
        super.onItemViewCreated();
        // Each of the three fields is null when its id is absent from the layout, so subclasses
        // must check them before use.
        this.contentLayout = (LinearLayout) this.itemView.findViewById(R.id.fsg);
        this.infoView = (TuxTextView) this.itemView.findViewById(R.id.fsh);
        ActionButton2 button = (ActionButton2) this.itemView.findViewById(R.id.fsd);
        if (button != null) {
            button.setMinWidth(0);
            button.setMaxWidth(Integer.MAX_VALUE);
            button.setMaxLines(2);
        } else {
            button = null;
        }
        this.actionButton = button;
    }
}
