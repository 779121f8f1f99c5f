/*
 * Shows a search card's like count with an icon. onViewCreated finds the count view, applies the
 * visibility held in LiveFeatureConfig and caches the view. onBind then writes the formatted digg
 * count from the Aweme's statistics. It also places a drawable from CardIconHelper on the left or
 * the right of the text. onViewCreated must come before binding, since onBind reads diggView.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components;

import ui.AssemBindable;
import ui.CardIconHelper;
import app.ui.CountFormatter3;
import ui.ExperimentHelper;
import app.ui.LiveFeatureConfig;
import app.ui.SearchItem;
import app.ui.ViewHolder2;
import ui.ViewModeHelper;
import ui.ViewUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;

import java.util.List;

import online.lihon.tiktok.R;

public final class SearchCardVideoDiggAssem extends ReusedUISlotAssem<SearchCardBottomBarAssem> implements AssemBindable {
    public TuxTextView diggView;

    @Override
    public final boolean canBind(Object obj) {
        return true;
    }

    @Override
    public final void onBind(Object obj) {
        Aweme aweme = ((SearchItem) obj).getAweme();
        TuxTextView tuxTextView = this.diggView;
        if (tuxTextView == null) {
            tuxTextView = null;
        }
        // Missing statistics count as zero, so the label shows whatever CountFormatter3 makes of 0
        // instead of failing.
        AwemeStatistics statistics = aweme.getStatistics();
        tuxTextView.setText(CountFormatter3.formatCount(statistics != null ? statistics.getDiggCount() : 0L));
        Drawable icon = CardIconHelper.getDiggIcon(getContext(), aweme, R.drawable.d8e);
        // The icon goes either after or before the count.
        if (ExperimentHelper.placeIconAtEnd()) {
            // setCompoundDrawablesWithIntrinsicBounds takes left, top, right and bottom in that
            // order. An icon in the third slot sits right of the count, at the drawable's own
            // size.
            AppCompatTextView appCompatTextView = this.diggView;
            (appCompatTextView == null ? null : appCompatTextView).setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            return;
        }
        // By default the icon goes in the left slot, before the count.
        AppCompatTextView appCompatTextView2 = this.diggView;
        (appCompatTextView2 == null ? null : appCompatTextView2).setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    @Override
    public final void onViewCreated(View view) {
        TuxTextView tuxTextView = (TuxTextView) view.findViewById(R.id.videoDiggCount);
        // Visibility comes from a static config and is applied only here, at view creation, so
        // later binds never change it.
        int visibility = LiveFeatureConfig.diggCountVisibility;
        ViewUtils.setVisibility(tuxTextView, LiveFeatureConfig.diggCountVisibility);
        this.diggView = tuxTextView;
    }

    @Override
    public final void unBind() {
    }

    @Override
    public final Context wrapContext(Context context) {
        if (ViewModeHelper.useHostContext()) {
            return getView().getContext();
        }
        return context;
    }

    @Override
    public final void preBind(Object obj) {
    }

    @Override
    public final void onRecycled() {
    }

    /**
     * Payloads are ignored. The holder goes to onBind, which casts it to SearchItem.
     */
    @Override
    public final void bindWithPayloads(ViewHolder2 viewHolder2, List list) {
        onBind(viewHolder2);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.f88;
    }
}
