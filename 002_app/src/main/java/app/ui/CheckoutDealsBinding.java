/*
 * Binds the deals section: inflate builds its layout and looks up the subtitle, tag container and
 * title, keeping them with the root for later updates.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class CheckoutDealsBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TuxTextView subtitleView;
    public final LinearLayout tagsContainer;
    public final TuxTextView titleView;

    public CheckoutDealsBinding(LinearLayout linearLayout, TuxTextView tuxTextView, LinearLayout linearLayout2, TuxTextView tuxTextView2) {
        this.rootLayout = linearLayout;
        this.subtitleView = tuxTextView;
        this.tagsContainer = linearLayout2;
        this.titleView = tuxTextView2;
    }

    public static CheckoutDealsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller adds
        // the returned root itself.
        View view = ViewUtils.inflateView(layoutInflater, R.layout.ide, viewGroup, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first missing one; for example, if the tags container is absent, id is its ID when the
        // throw runs.
        int id = R.id.ucp_deals_subtitle;
        TuxTextView tuxTextView = (TuxTextView) ViewFinder.findView(R.id.ucp_deals_subtitle, view);
        if (tuxTextView != null) {
            id = R.id.ucp_deals_tags_container;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(R.id.ucp_deals_tags_container, view);
            if (linearLayout != null) {
                id = R.id.ucp_deals_title;
                TuxTextView tuxTextView2 = (TuxTextView) ViewFinder.findView(R.id.ucp_deals_title, view);
                if (tuxTextView2 != null) {
                    // The root is cast to LinearLayout, so the layout's top element must be one.
                    return new CheckoutDealsBinding((LinearLayout) view, tuxTextView, linearLayout, tuxTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
