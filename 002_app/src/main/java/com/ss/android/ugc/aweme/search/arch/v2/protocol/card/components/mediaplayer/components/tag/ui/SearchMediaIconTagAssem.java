/*
 * Shows a small icon badge on a search media card when the card's tag is an IconTag. When the view
 * is created it is bound and given rounded corners of 8dp. On each bind the tag's icon type picks
 * a raw icon resource. A PHOTO type prefers an icon from the MixedCreativeSpec board parameter and
 * otherwise picks by whether the item is in text mode, while SHOP_BAG always uses the bag icon.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.tag.ui;

import app.DimensionUtils;
import app.DrawableUtils;
import app.AssemLazyValue;
import app.BoardParamKey;
import app.DensityUtils;
import app.TextModeHelper;
import app.NoWhenBranchError;
import app.IconTag;
import app.ui.IconTagType;
import app.CardTag;
import app.SubCardConfig;
import app.ui.MixedCreativeSpec;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.mediaplayer.components.common.ui.BaseSearchMediaOptionalAssem;

import online.lihon.tiktok.R;

public final class SearchMediaIconTagAssem extends BaseSearchMediaOptionalAssem {
    /**
     * Reads MixedCreativeSpec lazily from the board parameters; if it is null, or its iconRes is
     * null, PHOTO icons fall back to the text-mode choice.
     */
    public final AssemLazyValue creativeLazy = new AssemLazyValue<>(checkSupervisorPrepared(), new BoardParamKey(this, MixedCreativeSpec.class, null));
    public TuxIconView iconView;
    
    @Override
    public final void bindViews(View view) {
        this.iconView = (TuxIconView)view.findViewById(R.id.vbs);
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.f18;
    }
    
    @Override
    public final boolean isVisible(SubCardConfig subCardConfig) {
        // The component is shown only for IconTag tags, which is the same check onBind makes
        // before it casts the tag.
        return subCardConfig.getTag() instanceof IconTag;
    }
    
    @Override
    public final void onBind(SubCardConfig subCardConfig) {
        super.onBind(subCardConfig);
        CardTag tag = subCardConfig.getTag();
        if (tag instanceof IconTag) {
            IconTagType iconType = ((IconTag) tag).iconType;
            // A null icon type or an unbound icon view leaves the current icon untouched rather
            // than clearing it.
            if (iconType != null) {
                Aweme aweme = subCardConfig.getAweme();
                TuxIconView view = this.iconView;
                if (view != null) {
                    int iconResId = 0;
                    switch (iconType) {
                        case PHOTO: {
                            // A custom icon from the spec wins, and the break skips the text-mode
                            // choice.
                            MixedCreativeSpec spec = (MixedCreativeSpec) this.creativeLazy.getValue();
                            if (spec != null) {
                                Integer customIcon = spec.iconRes;
                                if (customIcon != null) {
                                    iconResId = customIcon.intValue();
                                    break;
                                }
                            }
                            
                            // With no custom icon, text-mode items get the horizontal-bars icon
                            // and all other items get the filled image icon.
                            boolean textMode = TextModeHelper.isTextMode(aweme);
                            if (textMode) {
                                iconResId = R.raw.icon_horizontal_bars;
                            }else {
                                iconResId = R.raw.icon_image_alt_1_fill;
                            }
                            break;
                        }
                        case SHOP_BAG:
                            iconResId = R.raw.icon_bag_fill;
                            break;
                        // Any other icon type throws NoWhenBranchError instead of passing resource
                        // id 0 to setIconRes.
                        default:
                            throw new NoWhenBranchError();
                    }
                    view.setIconRes(iconResId);
                }
            }
        }
    }
    
    @Override
    public final void onViewCreated(View view) {
        bindViews(view);
        // Binding comes first, so iconView is set before any onBind uses it; 8dp converted to
        // pixels is then passed as each of the three radius arguments.
        DrawableUtils.applyRoundCorners(view, DensityUtils.toDimension(DimensionUtils.dpToPx(8)), DensityUtils.toDimension(DimensionUtils.dpToPx(8)), DensityUtils.toDimension(DimensionUtils.dpToPx(8)), null, false, 24);
    }
}
