/*
 * Sets RecyclerView item offsets for live center cards from a bit mask. The spacing sizes come
 * from the horizontal and vertical spacing settings, read once at construction and converted from
 * dp to pixels.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.broadcast.setting.LiveCenterCardHSpacingConfig;
import com.bytedance.android.livesdk.broadcast.setting.LiveCenterCardVSpacingConfig;

public final class LiveCenterCardSpacingDecoration extends ItemDecorationBase {
    public final int edgeMask;
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public LiveCenterCardSpacingDecoration(int edgeMask) {
        this.edgeMask = edgeMask;
        // The settings are read only here, so later changes to them do not affect a decoration
        // that already exists.
        this.horizontalSpacing = (int) ResourceUtils.dpToPx(LiveCenterCardHSpacingConfig.INSTANCE.getFloatValue());
        this.verticalSpacing = (int) ResourceUtils.dpToPx(LiveCenterCardVSpacingConfig.INSTANCE.getFloatValue());
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState recyclerState) {
        // Bit 1 adds horizontal spacing; bit 2 adds top spacing to every item but the first.
        if ((this.edgeMask & 1) > 0) {
            rect.left = this.horizontalSpacing;
            rect.right = this.horizontalSpacing;
        } else {
            rect.left = 0;
            rect.right = 0;
        }
        // For example, with mask 3 the item at position 0 gets top 0 and the item at position 1
        // gets top verticalSpacing. The bottom offset is never set by this method.
        if (recyclerView.getChildLayoutPosition(view) != 0 && (this.edgeMask & 2) > 0) {
            rect.top = this.verticalSpacing;
        } else {
            rect.top = 0;
        }
    }
}
