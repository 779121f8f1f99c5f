/*
 * List cell that shows a RechargeBannerItem as a title, subtitle and icon. The full bind and the
 * payload bind both end in bindContent; the payload path rebinds only when the first payload is
 * itself a RechargeBannerItem, and then uses that payload instead of the bound item. The icon
 * prefers the item's ImageModel and falls back to URL strings.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.banner;

import app.ui.ImageLoader13;
import app.ui.ImageLoader2;
import app.ui.LayoutInflaterHelper;
import app.ui.ListUtils3;
import app.ui.RechargeBannerItem;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.ies.powerlist.PowerCell;

import java.util.List;

import kotlin.text.StringsKt;

import online.lihon.tiktok.R;

public final class RechargeBannerCell extends PowerCell<RechargeBannerItem> {
    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        return ViewUtils.inflate(LayoutInflaterHelper.from(ViewUtils.resolveContext(viewGroup.getContext())), R.layout.g_w, viewGroup, false);
    }

    @Override
    public final void onBindItemView(RechargeBannerItem bannerItem) {
        super.onBindItemView(bannerItem);
        bindContent(bannerItem);
    }

    @Override
    public final void onBindItemView(RechargeBannerItem bannerItem, List list) {
        super.onBindItemView(bannerItem, list);
        // Only the first payload counts; an empty list or a payload of another type means this
        // method does not touch the views.
        Object first = ListUtils3.firstOrNull(list);
        RechargeBannerItem rechargeBannerItem = null;
        if (first instanceof RechargeBannerItem) {
            rechargeBannerItem = (RechargeBannerItem) first;
        }
        if (rechargeBannerItem != null) {
            bindContent(rechargeBannerItem);
        }
    }

    public final void bindContent(RechargeBannerItem bannerItem) {
        ((TextView) this.itemView.findViewById(R.id.jh8)).setText(bannerItem.title);
        ((TextView) this.itemView.findViewById(R.id.jh3)).setText(bannerItem.subtitle);
        ImageView imageView = (ImageView) this.itemView.findViewById(R.id.je6);
        ImageModel imageModel = bannerItem.iconModel;
        // An icon model wins over URL strings; returning here skips the URL path.
        if (imageModel != null) {
            ImageLoader13.loadImage(imageView, imageModel);
            return;
        }
        // Icon URLs come as a comma-separated pair
        String str2 = bannerItem.iconUrls;
        if (str2 != null) {
            // For "a,b" the first URL is a and the second b; with no comma getOrNull gives a null
            // second URL, and a null iconUrls leaves the image view untouched.
            List urls = StringsKt.split(str2, new String[]{","}, false, 0);
            String str3 = (String) ListUtils3.getOrNull(0, urls);
            String str4 = (String) ListUtils3.getOrNull(1, urls);
            ImageView imageView2 = imageView;
            ImageLoader2.loadUrls(imageView2, str3, str4, ImageView.ScaleType.FIT_CENTER, null);
        }
    }
}
