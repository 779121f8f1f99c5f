/*
 * Builds and binds one photo upload guide row in a PowerCell list. onCreateItemView inflates the
 * row, and onItemViewCreated looks up the checkbox, cover, thumbnail and bubble views once and
 * styles them. onBindItemView then fills the bubble on every bind: it reads the guide items from
 * GuideItemRepository and maps each to a PhotoGuideItemState holding its uploaded flag, its text
 * and, for uploaded items only, a serial number. It sizes the bubble's children to that count
 * before binding the list. The view fields are set during creation and read during binding, and
 * binding skips any step whose view is null.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.photo.guide;

import X._05pP;
import X._09JJ;

import app.ui.AvatarView3;
import app.BubbleCountCallback;
import app.ui.BubbleTextBinder;
import app.ui.BubbleView;
import app.ui.ChildCountUtils;
import app.CollectionUtils;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.GuideItem;
import app.GuideItemRepository;
import app.ui.ListItem2;
import app.AttrResolver;
import app.PhotoGuideItemState;
import app.ui.RtlUtils;
import app.ViewUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.lighten.loader.SmartImageView;

import java.util.ArrayList;
import java.util.List;

import online.lihon.tiktok.R;

public final class TakoPhotoUploadGuideItemCell extends PowerCell {
    public AvatarView3 checkBox;
    public SmartImageView coverImage;
    public SmartImageView thumbnailImage;
    public BubbleView bubbleView;

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        Context ctx = parent.getContext();
        LayoutInflater inflater = ViewUtils.inflaterOf(ctx);
        // The view is not attached to the parent here; the list adds it itself.
        return ViewUtils.inflate(inflater, R.layout.fui, parent, false);
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        this.checkBox = itemView.findViewById(R.id.jty);

        SmartImageView coverImageView = itemView.findViewById(R.id.jv8);
        // The rounded corners are applied through the image's hierarchy, so a view without one
        // keeps square corners.
        _05pP hierarchy = coverImageView.getHierarchy();
        if (hierarchy != null) {
            // Corner radii are mirrored for right-to-left layouts
            _09JJ params;
            // In left-to-right layouts the values are 16, 5, 5, 16. The right-to-left branch swaps
            // the first pair and the second pair, giving 5, 16, 16, 5.
            if (RtlUtils.isRtl(itemView)) {
                params = new _09JJ();
                params.LJI(
                        DpConverter.toPx(5),
                        DpConverter.toPx(16),
                        DpConverter.toPx(16),
                        DpConverter.toPx(5)
                );
            } else {
                params = new _09JJ();
                params.LJI(
                        DpConverter.toPx(16),
                        DpConverter.toPx(5),
                        DpConverter.toPx(5),
                        DpConverter.toPx(16)
                );
            }
            hierarchy.LJJIIJ(params);
        }
        this.coverImage = coverImageView;

        this.thumbnailImage = itemView.findViewById(R.id.jtx);

        BubbleView bubble = itemView.findViewById(R.id.ju5);
        this.bubbleView = bubble;
        if (bubble != null) {
            // The bubble's tail goes on its left edge, whatever the layout direction.
            bubble.setHasLeftTail(true);
        }

        Context ctx = getContext();
        if (ctx != null) {
            // The background colour comes from a theme attribute. If the attribute does not
            // resolve or there is no context, the bubble keeps its default colour.
            Integer bgColor = AttrResolver.resolveColor(R.attr.a0b, ctx);
            if (bgColor != null) {
                BubbleView bubbleView2 = this.bubbleView;
                if (bubbleView2 != null) {
                    bubbleView2.setBackgroundDrawColor(bgColor.intValue());
                }
            }
        }
    }

    @Override
    public final void onBindItemView(ListItem2 holder) {
        super.onBindItemView(holder);

        SmartImageView thumbnail = this.thumbnailImage;
        if (thumbnail != null) {
            // The thumbnail is set to a fixed 32 by 32 dp on every bind, converted to pixels
            // first.
            ChildCountUtils.setImageSize(
                    thumbnail,
                    DimenUtils.toDimen(DpConverter.toPx(32)),
                    DimenUtils.toDimen(DpConverter.toPx(32)),
                    false
            );
        }

        BubbleView bubbleView = this.bubbleView;
        if (bubbleView != null) {
            BubbleTextBinder binder = new BubbleTextBinder(bubbleView, null);
            BubbleCountCallback callback = BubbleCountCallback.INSTANCE;

            // The guide list is fetched again on each bind, so the row always shows the
            // repository's current items.
            List<GuideItem> items = GuideItemRepository.getItems(null);

            int uploadedCounter = 0;
            // The capacity is derived from the item list, with 10 passed in as the fallback size.
            ArrayList<PhotoGuideItemState> bubbleItems = new ArrayList<>(
                    CollectionUtils.capacityFor(items, 10)
            );

            // Uploaded items get consecutive serial numbers starting at 0
            for (GuideItem item : items) {
                String text = item.text;
                boolean uploaded = item.uploaded;
                Integer uploadSerialNumber;

                if (uploaded) {
                    // The counter grows only for uploaded items. For example, items that are
                    // uploaded, not uploaded, then uploaded get the serial numbers 0, null and 1.
                    int next = uploadedCounter + 1;
                    uploadSerialNumber = Integer.valueOf(uploadedCounter);
                    uploadedCounter = next;
                } else {
                    uploadSerialNumber = null;
                }

                bubbleItems.add(
                        new PhotoGuideItemState(
                                uploaded,
                                text,
                                uploadSerialNumber
                        )
                );
            }

            // The child count must match the list size before binding, so each state has a child
            // view to fill.
            ChildCountUtils.setChildCount(
                    bubbleView,
                    bubbleItems.size(),
                    callback
            );

            // The binder's own style is passed back in, so the bubble keeps the style the binder
            // was created with.
            binder.bind(bubbleView, bubbleItems, binder.style, false);
        }
    }
}
