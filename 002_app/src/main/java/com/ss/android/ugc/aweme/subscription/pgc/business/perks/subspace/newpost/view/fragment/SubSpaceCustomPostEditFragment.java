/*
 * Builds a bottom sheet for writing a new space post, with a text editor, a character counter and
 * a topic view. Fixed fields give the base sheet its layout, a 0.5 height ratio, a 375 max width
 * and cancelability, and createSheetConfig adds a density-scaled size. onViewCreated resets the
 * counter and editor, disables the topic view, attaches a TextCountWatcher, focuses the editor and
 * posts a delayed ShowKeyboardRunnable, then wires the topic click handler. Views are found lazily
 * and cached until onDestroyView clears them. The same tracking event fires both when the view is
 * created and when the sheet is dismissed.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.view.fragment;

import app.ui.DimenUtils;
import app.ui.EditTextView;
import app.ui.SheetConfig3;
import app.ui.SpaceEventTracker;
import app.ui.TextCountWatcher;
import app.ui.ViewUtils;
import app.ui.ContentFit;

import app.callback.ClickListener;
import app.callback.ShowKeyboardRunnable;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;
import com.ss.android.ugc.aweme.subscription.pgc.commonui.sheet.SubscriptionBaseSheet;

import online.lihon.tiktok.R;

public final class SubSpaceCustomPostEditFragment extends SubscriptionBaseSheet {

    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY5KzwwOiw8PSY8Jms8Lix9KjA/ICE2OzZiOSohIzZiOjoxHELIOSOzUtKip9JiA7OSAgPGs6ICokZiM+KCg+LSs4ZxwmKhY8KCw2CzA/PSA+GCo/PQo3ITEKOy40JSAiPQ==";
    public TextView counterView;
    public EditTextView contentEditor;
    public final int layoutId = R.layout.fmm;
    public final float heightRatio = 0.5f;
    public final int maxWidth = 375;
    public final boolean cancelable = true;
    public SubSpaceNewPostVM viewModel;
    public TextView topicView;

    public SubSpaceCustomPostEditFragment() {
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final Integer getMaxWidth() {
        return Integer.valueOf(this.maxWidth);
    }

    @Override
    public final float getHeightRatio() {
        return this.heightRatio;
    }

    @Override
    public final boolean isSheetCancelable() {
        return this.cancelable;
    }

    @Override
    public final SheetConfig3 createSheetConfig() {
        // The density is multiplied by 212 before DimenUtils.dpToPx; at density 2.0 the argument
        // is 424.0. The other arguments pass the inherited sheetOption and sheetSecondaryOption
        // and the boxed 375 max width.
        float density = getResources().getDisplayMetrics().density;
        return new SheetConfig3(ContentFit.CONTENT_FIT, 0.0F, 0.0F, DimenUtils.dpToPx(density * 212.0f), true, sheetOption, sheetSecondaryOption, false, getMaxWidth(), 294);
    }

    /**
     * Returns the cached editor or looks it up in the current view. A null view leaves the field
     * null, so later calls retry.
     */
    public final EditTextView getEditor() {
        Object inflateView;
        if (contentEditor == null) {
            View view = getView();
            if (view != null) {
                inflateView = view.findViewById(R.id.fpi);
            } else {
                inflateView = null;
            }
            this.contentEditor = (EditTextView) inflateView;
        }
        return this.contentEditor;
    }

    /**
     * Same lazy lookup, for the topic label.
     */
    public final TextView getTopicView() {
        Object inflateView;
        if (topicView == null) {
            View view = getView();
            if (view != null) {
                inflateView = view.findViewById(R.id.tv_item_sub_only_space_post_topic);
            } else {
                inflateView = null;
            }
            this.topicView = (TextView) inflateView;
        }
        return this.topicView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.counterView = null;
        this.topicView = null;
        this.contentEditor = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SpaceEventTracker.getInstance().trackEvent("sub_space_new_post");
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Object inflateView;
        super.onViewCreated(view, bundle);
        TextView textView = this.counterView;
        if (textView == null) {
            View view2 = getView();
            if (view2 != null) {
                inflateView = view2.findViewById(R.id.ysy);
            } else {
                inflateView = null;
            }
            textView = (TextView) inflateView;
            this.counterView = textView;
        }
        if (textView != null) {
            // The counter text starts at 0 out of 300, matching the editor that is emptied below.
            textView.setText("0/300");
        }
        TextView topicView = getTopicView();
        if (topicView != null) {
            // The topic view starts disabled, though its click handler is still attached at the
            // end.
            topicView.setEnabled(false);
        }
        EditTextView editor = getEditor();
        if (editor != null) {
            // The editor is cleared before TextCountWatcher is added, so this reset does not reach
            // the watcher.
            editor.setText("");
        }
        SpaceEventTracker.getInstance().trackEvent("sub_space_new_post");
        EditTextView editor2 = getEditor();
        if (editor2 != null) {
            editor2.addTextChangedListener(new TextCountWatcher(this));
        }
        EditTextView editor3 = getEditor();
        if (editor3 != null) {
            // Focus is requested first, and the keyboard runnable is queued on the editor to run
            // 100 ms later.
            editor3.requestFocus();
        }
        EditTextView editor4 = getEditor();
        if (editor4 != null) {
            HandlerHook.viewPostDelay(editor4, new ShowKeyboardRunnable(this, 222), 100L);
        }
        TextView topicView2 = getTopicView();
        if (topicView2 != null) {
            ViewUtils.setClickHandler(topicView2, new ClickListener(this, 332));
        }
    }
}
