/*
 * PowerList cell for a view-more row in the upvote panel. onItemViewCreated inflates nothing
 * itself but looks up the primary view, the count text and the secondary view, marks both views as
 * accessible buttons and binds their clicks. onBindItemView then switches on the item's state: 2
 * shows the primary view and hides the secondary; 1 hides both and sets the count text; 0 hides
 * the primary, shows the secondary and sets the count text. The count is the number of items not
 * yet shown, rendered through a plural resource.
 */
package com.ss.android.ugc.aweme.upvote.detail.panel;

import app.ui.AccessibilityHelper;
import app.ui.ButtonStyle;
import app.ui.ContextUtils;
import app.ui.HostActivity;
import app.ui.ListItem;
import app.ui.RepostViewMoreItem;
import app.ui.ViewClickBinder;
import app.ui.ViewMoreBinder;
import app.ui.ViewPaddingUtils;
import app.ui.ViewUtils;
import app.ui.ViewVisibility;

import Y.ACListenerS164S0100000_37_I1;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;

public final class CommentRepostViewMorePanelCell extends PowerCell {
    /**
     * Taken from the host activity's ViewModelProvider, so every cell in that activity shares one
     * instance; it stays null when no activity is found.
     */
    public UpvotePanelListViewModel viewModel;
    public View primaryView;
    public TuxTextView countText;
    public View secondaryView;
    public int state;
    public boolean shown;

    @Override
    public final void onBindItemView(ListItem u) {
        RepostViewMoreItem r = (RepostViewMoreItem) u;
        super.onBindItemView(r);

        // Any state other than 0, 1 or 2 leaves the views as they were from a previous bind.
        switch (r.state) {
            case 2:
                if (primaryView != null) {
                    ViewVisibility.show(primaryView);
                }
                if (secondaryView != null) {
                    ViewVisibility.hide(secondaryView);
                }
                break;
            case 1:
                if (primaryView != null) {
                    ViewVisibility.hide(primaryView);
                }
                if (secondaryView != null) {
                    ViewVisibility.hide(secondaryView);
                }
                // Remaining items: with total 10 and shown 3 this is 7, used both as the plural
                // quantity and as the formatted argument.
                int i = r.total - r.shown;
                if (countText != null) {
                    Context ctx;
                    Resources res;
                    ctx = itemView.getContext();
                    res = ctx.getResources();
                    // If resources are null the text is set to null.
                    countText.setText(res != null ? res.getQuantityString(2131755719, i, ViewPaddingUtils.format(i)) : null);
                }
                break;
            case 0:
                if (primaryView != null) {
                    ViewVisibility.hide(primaryView);
                }
                if (secondaryView != null) {
                    ViewVisibility.show(secondaryView);
                }
                // Same remaining-count calculation as state 1, for example total 4 and shown 4
                // gives 0.
                int j = r.total - r.shown;
                if (countText != null) {
                    Context ctx;
                    Resources res;
                    ctx = itemView.getContext();
                    res = ctx.getResources();
                    countText.setText(res != null ? res.getQuantityString(2131755719, j, ViewPaddingUtils.format(j)) : null);
                }
                break;
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        // Inflated without attaching; the list attaches the view itself.
        return ViewUtils.inflate(ViewUtils.from(parent.getContext()), online.lihon.tiktok.R.layout.ig1, parent, false);
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();

        HostActivity activity = ContextUtils.findActivity(itemView.getContext());
        if (activity != null) {
            viewModel = ViewModelProviders.of(activity).get(UpvotePanelListViewModel.class);
        }

        // Lookups may return null, which is why every later use is null-checked.
        primaryView = itemView.findViewById(online.lihon.tiktok.R.id.hw7);
        countText = (TuxTextView) itemView.findViewById(online.lihon.tiktok.R.id.hwc);
        secondaryView = itemView.findViewById(online.lihon.tiktok.R.id.edp);

        // Applies button accessibility semantics before the click listener is bound.
        AccessibilityHelper.apply(primaryView, ButtonStyle.BUTTON, null, 12);
        View primaryView2 = primaryView;
        if (primaryView2 != null) {
            // Copied into a local so the null check and the binding use the same reference.
            ViewUtils.bindClickListener(new ACListenerS164S0100000_37_I1(this, 116), primaryView2);
        }

        AccessibilityHelper.apply(secondaryView, ButtonStyle.BUTTON, null, 12);
        View secondaryView2 = secondaryView;
        if (secondaryView2 != null) {
            ViewUtils.bindClickListener(new ACListenerS164S0100000_37_I1(this, 117), secondaryView2);
        }

        // Besides the two buttons, the whole item view gets its own click binding through
        // ViewMoreBinder.
        ViewClickBinder.bind(itemView, new ViewMoreBinder(this));
    }
}
