/*
 * Base PowerCell for list rows: subclasses build the row view in createItemView, and binding shows
 * or collapses the whole row from the item's visibility flag. When a cell is detached from the
 * window, the detach is forwarded to the bound item's dispatcher, so anything tied to that item
 * can react. Subclasses that override onBindItemView call this version first, so the row's
 * visibility and size are settled before their own binding.
 */
package com.ss.android.ugc.aweme.cell;

import app.ui.ViewUtils;
import app.ui.UnknownStateException;
import app.ui.CellItemBase;
import app.ui.ActionDispatcher9;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.PowerCell;

public abstract class BaseCell<T extends CellItemBase>
        extends PowerCell<T> {
    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        return createItemView(viewGroup);
    }

    @Override
    public void onBindItemView(T t) {
        super.onBindItemView(t);
        boolean visible = t.isVisible();
        if (visible) {
            // Visible rows get VISIBLE (0) with width MATCH_PARENT (-1) and height WRAP_CONTENT
            // (-2), undoing any earlier collapse on a recycled view.
            ViewUtils.setVisibility(0, itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = -1;
                layoutParams.height = -2;
            }
        } else if (!visible) {
            // Hidden rows get GONE (8) and a 0 by 0 layout so they take no space in the list. A
            // missing LayoutParams skips the size change but the row is still hidden.
            ViewUtils.setVisibility(8, itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = 0;
                layoutParams.height = 0;
            }
        } else {
            throw new UnknownStateException();
        }
    }
    
    public abstract View createItemView(ViewGroup viewGroup);

    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        getItem();
    }

    @Override
    public final void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        // The cell may have no item and the item may have no dispatcher, so both are null-checked
        // before the detach is forwarded.
        CellItemBase cellItemBase = (CellItemBase) getItem();
        if (cellItemBase != null) {
            ActionDispatcher9 eventHubDispatcher = cellItemBase.dispatcher;
            if (eventHubDispatcher != null) {
                eventHubDispatcher.onViewDetachedFromWindow();
            }
        }
    }
}
