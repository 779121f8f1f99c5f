/*
 * Shows a group of contacts as one cell: up to two avatars plus a title built from the contact
 * count. View creation applies the share source's ShareCellStyle, or a freshly built default one,
 * to the cell width, avatar size, title font, max lines and text color, then binds a click
 * listener to the whole item. Binding does nothing unless the group has at least two contacts. In
 * that case it fills both avatars and the title, then passes the group to the inherited
 * sharePanelBinder.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.cell;

import app.ui.ViewUtils;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListUtils3;
import app.ui.DpConverter;
import app.ui.RtlUtils;
import app.ui.DimenUtils;
import app.ui.ListItem2;
import app.ui.UrlModelConverter;
import app.ui.ItemStyle;
import app.ui.ShareCellStyle;
import app.ui.SharePackageHolder;
import app.ui.ContactGroup;
import app.ui.AggregationItem;
import app.ui.AggregationAvatarsView;
import app.ui.AggregationAvatarsFactory;
import app.ui.AggregationTitleFactory;
import app.ui.AggregationBindListener;
import app.ui.AggregationItemClickListener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.ImageUrlModel;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;

public final class SharePanelAggregationPowerCell extends AbsSharePanelPowerCell {
    /**
     * Both views are resolved through their factories when getValue is called. Every use below
     * null-checks the result before touching it.
     */
    public final LazyValue avatarsView = LazyFactory.lazy(new AggregationAvatarsFactory(this));
    public final LazyValue titleView = LazyFactory.lazy(new AggregationTitleFactory(this));


    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        
        View avatars = (View) this.avatarsView.getValue();
        if (avatars != null) {
            // The value 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the
            // avatar stack itself.
            avatars.setImportantForAccessibility(2);
        }
        
        SharePackageHolder shareSource = getSharePanelSource();
        ShareCellStyle cellStyle = shareSource != null ? shareSource.cellStyle : null;
        // If there is no share source, or it carries no style, a default ShareCellStyle is built.
        // Its itemStyle is still null-checked below, so the whole sizing block can be skipped.
        if (cellStyle == null) {
            cellStyle = new ShareCellStyle(0, null, 2047);
        }
        ItemStyle shareStyle = cellStyle.itemStyle;
        if (shareStyle != null) {
            int width = shareStyle.width;
            // This writes into the existing layout params, so itemView must already have them
            // after inflation.
            this.itemView.getLayoutParams().width = width;
            
            View avatars2 = (View) this.avatarsView.getValue();
            if (avatars2 != null) {
                // avatarSize sets the layout width and height in pixels. The avatars view
                // additionally receives the same value converted with dpWithContext.
                avatars2.getLayoutParams().width = shareStyle.avatarSize;
                avatars2.getLayoutParams().height = shareStyle.avatarSize;
            }
            
            AggregationAvatarsView aggregationAvatars = 
                    (AggregationAvatarsView) this.avatarsView.getValue();
            if (aggregationAvatars != null) {
                aggregationAvatars.setSize(DpConverter.dpWithContext(
                        shareStyle.avatarSize, 
                        this.itemView.getContext()));
            }
            
            Integer titleFont = shareStyle.titleFont;
            if (titleFont != null) {
                int fontRes = titleFont.intValue();
                TuxTextView titleTuxView = (TuxTextView) this.titleView.getValue();
                if (titleTuxView != null) {
                    titleTuxView.setTuxFont(fontRes);
                }
            }
        }
        
        View title = (View) this.titleView.getValue();
        if (title != null) {
            // The title gets an 8dp value converted to pixels. The other position arguments stay
            // null, and the last two arguments are passed through unchanged.
            RtlUtils.setPadding(title, null, DimenUtils.px(DpConverter.dp(8)), 
                    null, null, false, 29);
        }
        
        TextView titleText = (TextView) this.titleView.getValue();
        if (titleText != null) {
            // maxLines always comes from cellStyle, which may be the default style built above.
            titleText.setMaxLines(cellStyle.maxLines);
        }
        
        ItemStyle itemStyle = cellStyle.itemStyle;
        if (itemStyle != null) {
            Integer textColor = itemStyle.textColor;
            if (textColor != null) {
                int color = textColor.intValue();
                TextView colorTitle = (TextView) this.titleView.getValue();
                if (colorTitle != null) {
                    colorTitle.setTextColor(color);
                }
            }
        }
        
        View view = this.itemView;
        // The click listener covers the entire item view and is created with this cell.
        ViewUtils.bindClickListener(new AggregationItemClickListener(this), view);
    }

    @Override
    public final void onBindItemView(ListItem2 item) {
        AggregationItem aggregationItem = (AggregationItem) item;
        super.onBindItemView(aggregationItem);
        
        ContactGroup group = aggregationItem.contacts;
        // getContacts() must be non-null. Its size drives both the early return below and the
        // count shown in the title.
        int size = group.getContacts().size();
        
        // With 0 or 1 contacts nothing is written, so the avatars, title and binder keep whatever
        // an earlier bind gave them.
        if (size >= 2) {
            BaseContact first = (BaseContact) 
                    ListUtils3.getOrNull(0, group.getContacts());
            ImageUrlModel url1 = UrlModelConverter.convert(
                    first != null ? first.getDisplayAvatar() : null);
            
            BaseContact second = (BaseContact) 
                    ListUtils3.getOrNull(1, group.getContacts());
            ImageUrlModel url2 = UrlModelConverter.convert(
                    second != null ? second.getDisplayAvatar() : null);
            
            AggregationAvatarsView avatars = 
                    (AggregationAvatarsView) this.avatarsView.getValue();
            if (avatars != null) {
                AggregationAvatarsView.setFirstAvatar(avatars, url1);
            }
            
            AggregationAvatarsView avatars2 = 
                    (AggregationAvatarsView) this.avatarsView.getValue();
            if (avatars2 != null) {
                AggregationAvatarsView.setSecondAvatar(avatars2, url2);
            }
            
            TextView titleText = (TextView) this.titleView.getValue();
            if (titleText != null) {
                Context context = this.itemView.getContext();
                // The count is formatted as text into a string resource; for example, 5 contacts
                // supplies "5". A null context sets the title to null.
                titleText.setText(context != null
                        ? context.getString(2131841224, String.valueOf(size))
                        : null);
            }

            // This runs on every bind that has two or more contacts. It hands the contact group,
            // the "SHARE_PANEL" tag and a listener holding this cell and the item to the binder
            // that the base class attached on first attach.
            this.sharePanelBinder.bind(
                    aggregationItem.contacts, 
                    "SHARE_PANEL", 
                    new AggregationBindListener(this, aggregationItem));
        }
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.co2;
    }

}
