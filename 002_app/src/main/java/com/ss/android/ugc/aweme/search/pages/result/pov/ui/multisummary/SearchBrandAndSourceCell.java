/*
 * List cell that binds a BrandSourceState into its row: a 16dp highlight icon, the entities'
 * wording, a stack of source avatars and a clickable source area. Each view is looked up by id on
 * every bind and skipped when absent, except the avatar stack, which goes to SourceFromBinder as
 * found. The click area is made visible and wired to the state's source params under the event
 * name click_words_source_banner.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary;

import app.ui.AvatarStackView;
import app.ui.BrandSourceState;
import app.ui.ClickEventParams;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.SourceFromBinder;
import app.ui.ViewUtils;

import android.view.View;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.search.pages.result.pov.model.SourceFromEntities;

import online.lihon.tiktok.R;

public final class SearchBrandAndSourceCell extends PowerCell<BrandSourceState> {
    @Override
    public final int getLayoutId() {
        return R.layout.f95;
    }

    @Override
    public final void onBindItemView(BrandSourceState brandSourceState) {
        super.onBindItemView(brandSourceState);
        View view = this.itemView;
        SourceFromEntities sourceFromEntities = brandSourceState.entities;
        TuxIconView tuxIconView = (TuxIconView) view.findViewById(R.id.cpj);
        TextView textView = (TextView) view.findViewById(R.id.coz);
        AvatarStackView avatarStackView = (AvatarStackView) view.findViewById(R.id.box);
        View findViewById = view.findViewById(R.id.cox);
        // Converts 16dp to pixels and rounds, so at density 2.0 the icon becomes 32px square.
        int iconSize = DimenUtils.roundToInt(DpConverter.dpToPx(16));
        if (tuxIconView != null) {
            tuxIconView.setIconRes(R.raw.icon_color_highlights);
            tuxIconView.setIconWidth(iconSize);
            tuxIconView.setIconHeight(iconSize);
        }
        if (textView != null) {
            textView.setText(sourceFromEntities.wording);
        }
        SourceFromBinder.bindSourceAvatars(avatarStackView, sourceFromEntities);
        if (findViewById != null) {
            ViewUtils.setVisibility(0, findViewById);
            SourceFromBinder.bindSourceClick(findViewById, brandSourceState.sourceParams, "click_words_source_banner", new ClickEventParams());
        }
    }
}
