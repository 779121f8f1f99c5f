/*
 * Renders a payment-card list cell that shows a title and a row of remote icon images. The cell
 * inflates its layout and, once per created view, applies top spacing and 16 dp side margins. On
 * each bind it sets the title text and builds one image view per icon URL, loading each through
 * the image loader with a themed placeholder color. All icon views share one set of rounded-corner
 * display options held by the cell.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.card.viewholder;

import app.ui.CircleOptions;
import app.ui.CommentGroupView;
import app.ui.DensityConverter;
import app.ui.DensityUtils2;
import app.ui.DpConverter;
import ui.AttrResolver;
import app.ui.ListItem2;
import app.ui.ViewHider;
import app.ui.ImageDisplayOptions;
import app.ui.ImageLoader18;
import app.ui.ImageRequest2;
import ui.ViewUtils;
import ui.SupportIconsItem;
import ui.SpacingConfig;
import ui.ViewSpacer;
import ui.ViewSpacingHelper;
import ui.ViewMarginHelper;
import ui.MarginConfig;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.lighten.loader.SmartImageView;

public final class SupportIconsHolder extends PowerCell {
    /**
     * Built once in the constructor and reused for every icon view this cell creates, so all icons
     * get the same 2 dp corner rounding.
     */
    public final CircleOptions circleOptions;

    public SupportIconsHolder() {
        ImageDisplayOptions imageDisplayOptions = new ImageDisplayOptions();
        imageDisplayOptions.cornerRadius = DpConverter.toPx(2);
        this.circleOptions = new CircleOptions(imageDisplayOptions);
        new ViewSpacer(0);
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        // Runs once per created view rather than per bind, so spacing and margins are not
        // reapplied when the cell is recycled for another item.
        ViewSpacingHelper.apply(this.itemView, new SpacingConfig(DensityConverter.toPx(25), 0, 0, 0, false, 0, true, 254));
        MarginConfig marginConfig = new MarginConfig(DensityUtils2.dpToPx(16), null, DensityUtils2.dpToPx(16), null);
        ViewMarginHelper.applyMargin(this.itemView, marginConfig);
    }

    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        SupportIconsItem item = (SupportIconsItem) listItem2;
        String str = item.title;
        String str2;
        // A null or empty title, for example "", falls back to a string resource; any other value
        // is shown unchanged.
        if (str == null || str.length() == 0) {
            str2 = this.itemView.getContext().getString(2131833707);
        } else {
            str2 = item.title;
        }
        ((TextView) this.itemView.findViewById(online.lihon.tiktok.R.id.title)).setText(str2);
        for (String icon : item.icons) {
            // The URL's hash becomes the view id, which lets a later bind find and replace the
            // view made for the same URL; two equal URLs, or two URLs with the same hash, map to
            // one id.
            int hashCode = icon.hashCode();
            SmartImageView smartImageView = new SmartImageView(this.itemView.getContext());
            // Each icon is sized 48 by 30 dp, converted to pixels on every loop iteration.
            int dpToPx = DensityUtils2.dpToPx(48);
            int dpToPx2 = DensityUtils2.dpToPx(30);
            ViewUtils.setImageLayoutParams(smartImageView, new ViewGroup.MarginLayoutParams(dpToPx, dpToPx2));
            smartImageView.setCircleOptions(this.circleOptions);
            ImageRequest2 load = ImageLoader18.load(icon);
            load.placeholder(AttrResolver.resolveColor(online.lihon.tiktok.R.attr.bv, this.itemView.getContext()));
            load.into(smartImageView);
            ImageRequest2 request2 = load;
            ViewUtils.load(request2);
            smartImageView.setId(hashCode);
            if (this.itemView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) this.itemView;
                if (viewGroup != null) {
                    // Removing any existing child with this id before adding the new view keeps
                    // one icon view per id in the item view across rebinds.
                    ViewUtils.removeChildView(viewGroup.findViewById(hashCode), viewGroup);
                    viewGroup.addView(smartImageView);
                }
            }
            ((CommentGroupView) this.itemView.findViewById(online.lihon.tiktok.R.id.iu_)).addView(smartImageView);
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        return ViewHider.inflate(online.lihon.tiktok.R.layout.b1_, viewGroup, false);
    }
}
