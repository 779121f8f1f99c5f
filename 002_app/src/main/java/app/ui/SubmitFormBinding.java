/*
 * View binding for a LinearLayout form holding three TuxTextView fields, a FrameLayout and an
 * ActionButton. bind looks up each child by id in a fixed order and stops at the first one
 * missing. It then throws NullPointerException naming that id's resource. The root itself is cast
 * rather than looked up.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class SubmitFormBinding implements ViewBinding {

    public final LinearLayout root;

    public final TuxTextView titleView;

    public final FrameLayout contentLayout;

    public final TuxTextView subtitleView;

    public final TuxTextView footerView;

    public final ActionButton guestSection;

    public SubmitFormBinding(LinearLayout root,
                             TuxTextView titleView,
                             FrameLayout contentLayout,
                             TuxTextView subtitleView,
                             TuxTextView footerView,
                             ActionButton guestSection) {
        this.root = root;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.guestSection = guestSection;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * rootView must be the LinearLayout itself; any other type throws ClassCastException, but only
     * after the first four lookups succeed.
     */
    public static SubmitFormBinding bind(View rootView) {
        // viewId always holds the id of the latest lookup, so the error path at the end names
        // exactly the view that came back null.
        int viewId = R.id.iyn;
        TuxTextView titleView = (TuxTextView) ViewFinder.find(viewId, rootView);
        if (titleView != null) {
            viewId = R.id.iyu;
            FrameLayout contentLayout = (FrameLayout) ViewFinder.find(viewId, rootView);
            if (contentLayout != null) {
                viewId = R.id.iyw;
                TuxTextView subtitleView = (TuxTextView) ViewFinder.find(viewId, rootView);
                if (subtitleView != null) {
                    viewId = R.id.iyx;
                    TuxTextView footerView = (TuxTextView) ViewFinder.find(viewId, rootView);
                    if (footerView != null) {
                        LinearLayout root = (LinearLayout) rootView;
                        viewId = R.id.re9;
                        // The ActionButton lookup comes last, and its id is set before the find,
                        // so a failure here is reported under its own id.
                        ActionButton guestSection = (ActionButton) ViewFinder.find(viewId, rootView);
                        if (guestSection != null) {
                            return new SubmitFormBinding(root, titleView, contentLayout, subtitleView, footerView, guestSection);
                        }
                    }
                }
            }
        }
        // getResourceName gives the id's full package:type/name form for the message, and it
        // throws Resources.NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(viewId);
        // concat builds the message without a null check; getResourceName never returns null here,
        // since it throws instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
