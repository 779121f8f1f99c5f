/*
 * Keeps the dialog's chip tabs in step with its pager: when a page becomes selected, it selects
 * the matching chip unless the dialog already records that position as selected.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListV2Dialog;

public final class FavoritesPageChangeListener extends PageChangeListener2 {
    public final PlaybookFavoritesListV2Dialog dialog;
    
    public FavoritesPageChangeListener(PlaybookFavoritesListV2Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * FavoritesTabSelectListener writes selectedPosition before moving the pager, so a page change
     * caused by a chip is not echoed back to the chips.
     */
    @Override
    public final void onPageSelected(int i) {
        // Keep the chip selection in sync with pages changed by swiping
        if (this.dialog.selectedPosition != i) {
            ChipTabLayout chipTabLayout = this.dialog.chipTabLayout;
            if (chipTabLayout != null) {
                chipTabLayout.selectChip(i, true, SmoothScrollMode.INSTANCE);
            }
        }
    }
}
