/*
 * Adapts a TreasureBoxAnimView and its ActivityTreasureBoxWidget to ShortTouchPreviewItem. It
 * reports itself as disabled with priority 0 and derives its key from
 * ShortTouchPreviewKeys.buildKey. Each createView call builds a new
 * TreasureBoxShortTouchViewHolder from the stored view and widget.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.impl.revenue.treasurebox.widget.ActivityTreasureBoxWidget;

public final class TreasureBoxViewHolderAdapter implements ShortTouchPreviewItem {
    public final ActivityTreasureBoxWidget widget;
    public final TreasureBoxAnimView view;

    public TreasureBoxViewHolderAdapter(TreasureBoxAnimView view, ActivityTreasureBoxWidget widget) {
        this.view = view;
        this.widget = widget;
    }

    @Override
    public final boolean isEnable() {
        return false;
    }

    @Override
    public final View getView() {
        return view;
    }

    @Override
    public final String getKey() {
        return ShortTouchPreviewKeys.buildKey(this);
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final ShortTouchView createView(ViewGroup viewGroup, boolean z) {
        // The parent group and the flag are not used, and each call returns a fresh holder.
        return new TreasureBoxShortTouchViewHolder(this, view, widget);
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }
}
