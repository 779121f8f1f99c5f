/*
 * Handles chip selection in the favorites dialog: it logs each change, records the position in the
 * dialog's selectedPosition and moves the pager to that page. Unlike PlaybookTabSelectListener, it
 * acts whether the flag z is true or false.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoritesListV2Dialog;

public final class FavoritesTabSelectListener implements HistoryPageSelectCallback {
    public final PlaybookFavoritesListV2Dialog dialog;
    
    public FavoritesTabSelectListener(PlaybookFavoritesListV2Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSelectedChange(int i, boolean z, ChipSelectSource source) {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("onSelectedChange pos:");
        sb.append(i);
        sb.append(", selected:");
        sb.append(z);
        sb.append(", from:");
        sb.append(source);
        Logger.info("PlaybookFavoritesListV2Dialog", StringBuilderPool.release(sb));
        // Recorded before the pager moves, so FavoritesPageChangeListener finds a matching
        // position when the resulting page selection arrives and does not reselect the chip.
        this.dialog.selectedPosition = i;
        boolean z2 = true;
        // Only move the pager when it is not already on the selected page
        ViewPager2 viewPager2 = this.dialog.viewPager;
        if (viewPager2 != null && viewPager2.getCurrentItem() == i) {
            z2 = false;
        }
        if (z2) {
            ViewPager2 viewPager22 = this.dialog.viewPager;
            if (viewPager22 != null) {
                // Animated scroll; with no pager nothing moves, but the position is still
                // recorded.
                viewPager22.setCurrentItem(i, true);
            }
        }
    }
}
