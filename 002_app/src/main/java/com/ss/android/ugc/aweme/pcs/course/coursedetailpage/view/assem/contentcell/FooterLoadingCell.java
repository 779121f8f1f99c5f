/*
 * Footer cell for a list that shows a spinner while more items load: b6 makes the row visible and
 * then starts the LoadingView, a6 stops the spinner and then hides the row, and LIZJ simply routes
 * to a6.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.contentcell;

import app.ui.LoadingView;
import app.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.footer.PowerLoadingCell;

import online.lihon.tiktok.R;

public final class FooterLoadingCell extends PowerLoadingCell {
    @Override
    public final void LIZJ() {
        a6();
    }

    @Override
    public final void a6() {
        View view = this.itemView;
        ((LoadingView) view.findViewById(R.id.gny)).stop();
        // 8 is View.GONE, so the hidden footer takes no space in the list rather than leaving a
        // blank gap.
        ViewUtils.setVisibility(8, view);
    }

    @Override
    public final void b6() {
        View view = this.itemView;
        ViewUtils.setVisibility(0, view);
        ((LoadingView) view.findViewById(R.id.gny)).start();
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        return ViewUtils.inflate(ViewUtils.from(viewGroup.getContext()), R.layout.dh2, viewGroup, false);
    }
}
