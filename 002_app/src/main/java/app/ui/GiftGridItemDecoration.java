/*
 * Sets the spacing around each item of a four-column gift grid, reading the list size and banner
 * state from the assem it holds. An optional banner at position 0 gets only a 4dp bottom gap.
 * Every other item gets a horizontal inset chosen by its column, and items in the last row also
 * get a bottom inset taken from the assem's cached value.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssem;

public final class GiftGridItemDecoration extends ItemOffsetDecoration {
    public final GiftAnchorPanelGiftPageCenterAssem assem;

    public GiftGridItemDecoration(GiftAnchorPanelGiftPageCenterAssem giftAnchorPanelGiftPageCenterAssem) {
        this.assem = giftAnchorPanelGiftPageCenterAssem;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, ListLayoutState state) {
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        PowerListView powerListView = this.assem.giftRecyclerView;
        PowerListState<PowerItem> listState;
        int i = 0;
        int itemCount = (powerListView == null || (listState = powerListView.getState()) == null) ? 0 : listState.getItemCount();
        // A banner takes adapter position 0, so the position and the count are both shifted down
        // by one to index the grid cells alone.
        if (((CellViewModelState) this.assem.getGiftPageVM().getState_2()).listData.banner != null) {
            if (childAdapterPosition == 0) {
                rect.set(0, 0, 0, DimenUtils.dpToPx(4));
                return;
            }
            childAdapterPosition--;
            itemCount--;
        }
        // Row count is a ceiling division: 9 cells give (8/4)+1 = 3 rows, so cell 8 (8/4+1 = 3) is
        // in the last row and gets the bottom inset. An empty list gives (-1/4)+1 = 1.
        int i2 = ((itemCount - 1) / 4) + 1;
        if ((childAdapterPosition / 4) + 1 == i2) {
            i = ((Number) this.assem.cachedArray.getValue()).intValue();
        }
        // Column 0 and column 3 get 6dp on their outer edge, column 1 gets 3dp and column 2 gets
        // none. In right-to-left layouts each inset moves to the mirrored side.
        if (ResourceUtils.isRtl()) {
            int i3 = childAdapterPosition % 4;
            if (i3 == 0) {
                rect.set(0, 0, DimenUtils.dpToPx(6), i);
            } else if (i3 == 1) {
                rect.set(0, 0, DimenUtils.dpToPx(3), i);
            } else if (i3 != 3) {
                rect.set(0, 0, 0, i);
            } else {
                rect.set(DimenUtils.dpToPx(6), 0, 0, i);
            }
        } else {
            int i4 = childAdapterPosition % 4;
            if (i4 == 0) {
                rect.set(DimenUtils.dpToPx(6), 0, 0, i);
            } else if (i4 == 1) {
                rect.set(DimenUtils.dpToPx(3), 0, 0, i);
            } else if (i4 != 3) {
                rect.set(0, 0, 0, i);
            } else {
                rect.set(0, 0, DimenUtils.dpToPx(6), i);
            }
        }
    }
}
