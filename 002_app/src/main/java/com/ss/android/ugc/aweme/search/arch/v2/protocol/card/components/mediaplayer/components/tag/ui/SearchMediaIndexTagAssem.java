/*
 * Shows an index label on a search media card when its tag is an IndexTag. On creation the text
 * view is bound and given a margin equal to SubCardItemState's sideMargin, with the side chosen by
 * layout direction. Each bind then writes an empty string into the label.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.tag.ui;

import app.DrawableUtils;
import app.AssemLazyValue;
import app.StateProviderFactory;
import app.ui.TextStyler;
import app.ui.IndexTag;
import app.SubCardConfig;
import app.SubCardItemState;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui.BaseSearchMediaOptionalAssem;

import online.lihon.tiktok.R;

public final class SearchMediaIndexTagAssem extends BaseSearchMediaOptionalAssem {
    public final AssemLazyValue indexStateLazy;
    public TuxTextView indexTextView;
    
    public SearchMediaIndexTagAssem() {
        // SubCardItemState comes lazily from the supervisor's state provider, and its sideMargin
        // is read once the view exists.
        this.indexStateLazy = new AssemLazyValue<>(checkSupervisorPrepared(), new StateProviderFactory(this, SubCardItemState.class, null));
    }
    
    @Override
    public final void bindViews(View view) {
        this.indexTextView = (TuxTextView)view.findViewById(R.id.vbt);
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.f19;
    }
    
    @Override
    public final boolean isVisible(SubCardConfig subCardConfig) {
        return subCardConfig.getTag() instanceof IndexTag;
    }
    
    @Override
    public final void onBind(SubCardConfig subCardConfig) {
        super.onBind(subCardConfig);
        TextView textView = this.indexTextView;
        // Skips the write when bindViews has not run yet and the text view is still null.
        if (textView != null) {
            boolean isIndexTag = subCardConfig.getTag() instanceof IndexTag;
            String text = "";
            textView.setText(text);
        }
    }
    
    @Override
    public final void onViewCreated(View view) {
        bindViews(view);
        Context context = getContextOrNull();
        // In right-to-left layouts the side margin goes in the fourth spacing argument and the
        // method returns early; otherwise it goes in the fifth, so only one side ever gets the
        // margin. A null context takes the second path.
        if (context != null && DrawableUtils.isRtl(context) == true) {
            TextStyler.updateSpacing(this.indexTextView, null, null, null, Float.valueOf((float)((SubCardItemState)this.indexStateLazy.getValue()).sideMargin), null);
            return;
        }
        TextStyler.updateSpacing(this.indexTextView, null, null, null, null, Float.valueOf((float)((SubCardItemState)this.indexStateLazy.getValue()).sideMargin));
    }
}
