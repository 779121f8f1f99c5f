/*
 * Binds a list item whose meta is NoResultInfo by writing its title and content into text views.
 * When button text is present, it shows an action button, hides the icon, sets up the button's
 * click handler and posts a "filter_search_reselect" show event; otherwise it shows the icon. Each
 * view is looked up in the slot view once and cached in a field for later binds. Both branches end
 * by posting a runnable to the content view.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.mix;

import X.ActionButton;
import X.ChunkListItem;
import X.ChunkMetaInfo;
import X.NoResultInfo;
import X.SearchEventBus;
import X.StringUtils;
import X.ViewUtils;
import X.ViewVisibility;

import Y.ViewClickListener;
import Y.ViewPostRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.arch.MixReusedUIAssem;

import online.lihon.tiktok.R;

import org.json.JSONObject;

public final class FilterSortNoResultAssem extends MixReusedUIAssem {
    /**
     * These views stay null until onBind first looks them up in the slot view.
     */
    public ActionButton actionButton;
    public TuxIconView iconView;
    public TuxTextView titleView;
    public TuxTextView contentView;

    @Override
    public final int getLayoutId() {
        return R.layout.bqn;
    }

    @Override
    public final void onBind(Object data) {
        try {
            // The data must be a ChunkListItem; any other type throws ClassCastException, which
            // the catch below passes on unchanged.
            ChunkMetaInfo chunkMetaInfo = ((ChunkListItem) data).meta;
            // Items with any other meta type are left as they are, and nothing is posted.
            if (chunkMetaInfo instanceof NoResultInfo) {
                NoResultInfo info = (NoResultInfo) chunkMetaInfo;
                TuxTextView view = this.titleView;
                // Lazy lookup: the first bind finds the view and caches it, so later binds of a
                // reused assem skip findViewById.
                if (view == null) {
                    View slotView = getSlotView();
                    view = slotView != null ? (TuxTextView) slotView.findViewById(R.id.q1u) : null;
                    this.titleView = view;
                }
                view.setText(info.title);
                TuxTextView view4 = this.contentView;
                if (view4 == null) {
                    View slotView = getSlotView();
                    view4 = slotView != null ? (TuxTextView) slotView.findViewById(R.id.q1o) : null;
                    this.contentView = view4;
                }
                view4.setText(info.content);
                // Only the StringUtils check on buttonText picks the branch: button mode when it
                // reports text, icon mode otherwise.
                if (StringUtils.isNotEmpty(info.buttonText)) {
                    if (this.actionButton == null) {
                        View slotView = getSlotView();
                        this.actionButton = slotView != null ? (ActionButton) slotView.findViewById(R.id.q1r) : null;
                    }
                    ActionButton button = this.actionButton;
                    ViewUtils.changeVisibility(button, 0);
                    if (this.iconView == null) {
                        View slotView = getSlotView();
                        this.iconView = slotView != null ? (TuxIconView) slotView.findViewById(R.id.q1q) : null;
                    }
                    // 8 is View.GONE, so in button mode the icon is hidden while the button is
                    // shown with visibility 0 (VISIBLE).
                    ViewVisibility.applyVisibility(8, this.iconView);
                    button.setText(info.buttonText);
                    button.setIconTintColor(R.attr.br);
                    ViewUtils.setClickListener(button, new ViewClickListener(this, 93));
                    // The show event is posted on every bind in button mode, so rebinding a
                    // recycled view posts it again.
                    SearchEventBus eventBus = getViewModel().getEventBus();
                    JSONObject params = new JSONObject();
                    params.put("action", "show");
                    eventBus.post("filter_search_reselect", params);
                } else {
                    if (this.iconView == null) {
                        View slotView = getSlotView();
                        this.iconView = slotView != null ? (TuxIconView) slotView.findViewById(R.id.q1q) : null;
                    }
                    // 0 is View.VISIBLE; in this branch the action button's visibility is not
                    // changed.
                    ViewVisibility.applyVisibility(0, this.iconView);
                }
                // This runs after every matching bind, in either branch.
                HandlerHook.viewPost(getContentView(), new ViewPostRunnable(this, 216));
            }
        } catch (Throwable thrown) {
            // Any failure in the bind, including the JSONException that JSONObject.put declares,
            // leaves here as the same throwable.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onViewCreated(View view) {
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
