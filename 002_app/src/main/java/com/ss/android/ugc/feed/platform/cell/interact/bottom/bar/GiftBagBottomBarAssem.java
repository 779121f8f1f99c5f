/*
 * Shows a gift-bag entry in the bottom bar when the bound item has a gift, and hides it otherwise.
 * The constructor takes the gift service, and onViewCreated caches the bag layout. onBind uses
 * both to choose visibility, fill the label text from a string resource, and attach a click
 * listener holding the current params.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar;

import app.ui.GiftBagClickListener;
import app.ui.GiftBagHelper;
import app.ui.ViewUtils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.setting.services.IVideoGiftService;
import com.ss.android.ugc.aweme.setting.services.VideoGiftService;
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent;

import online.lihon.tiktok.R;

public final class GiftBagBottomBarAssem extends BaseCellSlotComponent {
    public final IVideoGiftService giftService;

    /**
     * Set in onViewCreated; while it is null, onBind changes nothing.
     */
    public ConstraintLayout bagLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.b8_;
    }

    public GiftBagBottomBarAssem() {
        IVideoGiftService giftService = VideoGiftService.get();
        this.giftService = giftService;
    }

    @Override
    public final void onBind(Object obj) {
        // The bound object must be a VideoItemParams, otherwise this cast throws.
        VideoItemParams params = (VideoItemParams) obj;
        boolean hasGift = GiftBagHelper.hasGift(params.getAweme(), giftService);
        ConstraintLayout constraintLayout = bagLayout;
        if (constraintLayout != null) {
            // 8 hides and 0 shows the layout; the label and click listener are set only on the
            // shown path.
            if (!hasGift) {
                ViewUtils.setVisibilityCompat(8, constraintLayout);
            } else {
                ViewUtils.setVisibilityCompat(0, constraintLayout);
                TextView textView = (TextView) constraintLayout.findViewById(R.id.jg9);
                if (textView != null) {
                    String str = null;
                    Context context = constraintLayout.getContext();
                    Resources resources;
                    // If context or resources is missing, str stays null and the label is set with
                    // null text.
                    if (context != null && (resources = context.getResources()) != null) {
                        str = resources.getString(2131828166);
                    }
                    textView.setText(str);
                }
                // The listener captures this bind's params, replacing the one set on any earlier
                // bind.
                ViewUtils.setOnClick(constraintLayout, new GiftBagClickListener(params));
            }
        }
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // The layout is looked up inside the inflated view after the base class has handled view
        // creation.
        this.bagLayout = (ConstraintLayout) view.findViewById(R.id.jg8);
    }
}
