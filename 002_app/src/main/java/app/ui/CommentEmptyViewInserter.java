/*
 * Lazily adds a blank full-size View with a fixed id to the comment list container and sends its
 * clicks to a ClickListenerAdapter built from the assem. Once that view is attached, the id lookup
 * turns later calls into no-ops.
 */
package app.ui;

import adapter.ClickListenerAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentEmptyViewInserter extends Lambda implements Function0<Unit> {
    public final CommentPowerListAssem assem;

    public CommentEmptyViewInserter(CommentPowerListAssem commentPowerListAssem) {
        super(0);
        this.assem = commentPowerListAssem;
    }

    // Adds a full-size clickable overlay view once, if the container is a RelativeLayout.
    @Override
    public final Unit invoke() {
        // The fixed id also serves as the marker: if a view with it already exists, nothing is
        // built.
        View viewFindViewById = this.assem.getContainerView().findViewById(online.lihon.tiktok.R.id.nbu);
        if (viewFindViewById == null) {
            View view = new View(this.assem.getContext());
            view.setId(online.lihon.tiktok.R.id.nbu);
            ViewUtils.bindClickListener(new ClickListenerAdapter(this.assem, 68), view);
            // -1 is MATCH_PARENT for both width and height, so the view covers the whole
            // container.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            View containerView = this.assem.getContainerView();
            // When the container is not a RelativeLayout, the new view is not attached, so a later
            // call finds no view and builds another one.
            if (containerView instanceof RelativeLayout) {
                ViewGroup viewGroup = (ViewGroup) containerView;
                if (viewGroup != null) {
                    viewGroup.addView(view, layoutParams);
                } else {
                    return Unit.INSTANCE;
                }
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
