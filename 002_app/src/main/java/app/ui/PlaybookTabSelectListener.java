/*
 * Moves the interactive polymerization dialog's pager to a chip's position when that chip's change
 * arrives with z true. Events with z false return without touching the pager, and no selected
 * position is recorded.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;

public final class PlaybookTabSelectListener implements HistoryPageSelectCallback {
    
    public PlaybookTabSelectListener(PlaybookInteractivePolymerizationDialog dialog) {
        this.dialog = dialog;
    }
    
    public final PlaybookInteractivePolymerizationDialog dialog;

    @Override
    public final void onSelectedChange(int i, boolean z, ChipSelectSource source) {
        boolean z2 = true;
        if (z) {
            // Only move the pager when it is not already on the selected page
            ViewPager2 viewPager2 = this.dialog.viewPager;
            if (viewPager2 != null && viewPager2.getCurrentItem() == i) {
                z2 = false;
            }
            if (z2) {
                ViewPager2 viewPager22 = this.dialog.viewPager;
                if (viewPager22 != null) {
                    // Animated scroll; with no pager the event has no effect.
                    viewPager22.setCurrentItem(i, true);
                }
            }
        }
    }
}
