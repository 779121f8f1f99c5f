/*
 * Looks up four child views of a confirmation layout once, in the constructor, and keeps them with
 * a mutable private-selection flag.
 */
package app.ui;

import android.view.View;

import online.lihon.tiktok.R;

public final class ConfirmWidgetViewHolder {
    public boolean privateSelected;

    public final View swipeContainer;

    public final ProgressView progress;

    public final View privateBottomContainer;
    public final View publicConfirmWidget;

    public ConfirmWidgetViewHolder(View view) {
        this.swipeContainer = view.findViewById(R.id.swe);
        // The cast requires the view under this id to be a ProgressView; any other type throws
        // ClassCastException.
        this.progress = (ProgressView) view.findViewById(R.id.tew);
        this.privateBottomContainer = view.findViewById(R.id.unified_private_bottom_container);
        this.publicConfirmWidget = view.findViewById(R.id.unified_public_group_confirm_widget);
    }
}
