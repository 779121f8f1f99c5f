/*
 * Footer cell for mention-video lists. On a null or Refresh load type it refreshes its footer
 * view. On any other load type it collapses the footer to zero height and hides it.
 */
package com.ss.android.ugc.aweme.cell;

import app.ui.ViewUtils;
import app.ui.LoadType;
import app.ui.MusicFooterView;

import androidx.recyclerview.widget.RecyclerView;

public final class MentionVideoFooterCell extends MusicFooterCell {

    @Override
    public final void onLoadType(LoadType loadType) {
        // A null load type is treated as Refresh. When the footer view is null, every branch does
        // nothing.
        if (loadType == null || loadType == LoadType.Refresh) {
            MusicFooterView musicFooterView = this.aiLivePhotoApi;
            if (musicFooterView != null) {
                musicFooterView.refresh();
                return;
            }
            return;
        }
        MusicFooterView musicFooterView2 = this.aiLivePhotoApi;
        if (musicFooterView2 != null) {
            // Full width (-1) and 0 height collapse the footer row, and visibility 8 (GONE) then
            // hides it.
            ViewUtils.setLayoutParams(musicFooterView2, new RecyclerView.LayoutParams(-1, 0));
        }
        MusicFooterView musicFooterView3 = this.aiLivePhotoApi;
        if (musicFooterView3 != null) {
            ViewUtils.setViewVisibility(musicFooterView3, 8);
        }
    }
}
