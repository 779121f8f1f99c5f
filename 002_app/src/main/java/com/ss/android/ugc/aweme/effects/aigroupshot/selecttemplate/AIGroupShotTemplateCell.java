/*
 * Renders one selectable template tile in a list cell: a cover image, a preview count that uses
 * plural forms, and a check mark. A full bind finds the cover view, fills in the count text,
 * applies the selection look, then loads the cover and attaches a click listener built from the
 * item. updateSelectionState draws the selection by editing the cover's rounding params to add or
 * clear a coloured border, and by showing or hiding the check view. Payload binds that carry a
 * SelectionPayload reuse only that selection step and skip the image load.
 */
package com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate;

import X.AIGroupShotTemplateItem;
import X.AttrResolver;
import X.CheckableView;
import X.CollectionUtils;
import X.CoverImageView;
import X.DpConverter;
import X.DraweeHierarchy;
import X.ImageLoader;
import X.ImageRequest;
import X.ImageRequestHelper;
import X.ListItem;
import X.OverlayMode;
import X.RoundingParams;
import X.SelectionPayload;
import X.StickerSpace;
import X.ViewUtils;

import Y.ACListenerS147S0100000_20_I1;

import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.lighten.loader.SmartImageView;

import java.util.List;

import online.lihon.tiktok.R;

public final class AIGroupShotTemplateCell extends PowerCell {
    /**
     * Assigned at the start of each full bind; before the first bind it is null, and
     * updateSelectionState then does nothing.
     */
    public SmartImageView coverImage;

    /**
     * Acts only when the cover, its hierarchy and its rounding params all exist; otherwise nothing
     * changes, not even the check view. When selected, it applies a 4.5 dp border in a colour
     * resolved from a theme attribute, using colour-overlay mode. If that attribute does not
     * resolve, the border is left as it was, but the check view is still shown and checked. When
     * unselected, border width and colour are set to zero and the check view is hidden.
     */
    public final void updateSelectionState(AIGroupShotTemplateItem item) {
        DraweeHierarchy hierarchy;
        CoverImageView imageView = this.coverImage;
        if (imageView != null && (hierarchy = (DraweeHierarchy) imageView.getHierarchy()) != null) {
            RoundingParams roundingParams = hierarchy.roundingParams;
            if (roundingParams != null) {
                CheckableView checkView = this.itemView.findViewById(R.id.yni);
                if (item.selected) {
                    Integer color = AttrResolver.resolve(R.attr.a0r, this.itemView.getContext());
                    if (color != null) {
                        int intValue = color;
                        roundingParams.setBorder(DpConverter.toPx(4.5d), intValue);
                        roundingParams.overlayMode = OverlayMode.OVERLAY_COLOR;
                    }
                    ViewUtils.setVisibility(0, checkView);
                    checkView.setChecked(true);
                } else {
                    roundingParams.setBorder(0.0f, 0);
                    ViewUtils.setVisibility(8, checkView);
                }
                CoverImageView currentImageView = this.coverImage;
                // The params object was changed in place above, and here it is passed back to the
                // hierarchy through its setter.
                if (!(currentImageView == null || (hierarchy = (DraweeHierarchy) currentImageView.getHierarchy()) == null)) {
                    hierarchy.setRoundingParams(roundingParams);
                }
            }
        }
    }

    public final void onBindItemView(AIGroupShotTemplateItem item) {
        this.coverImage = (SmartImageView) this.itemView.findViewById(R.id.yoa);
        ((TextView) this.itemView.findViewById(R.id.quh)).setText(this.itemView.getContext().getResources().getQuantityString(2131755247, item.previewCount, Integer.valueOf(item.previewCount)));
        // Must run after coverImage is assigned above, because the selection look is drawn on that
        // view.
        updateSelectionState(item);
        ImageRequest imageRequest = ImageLoader.load(item.coverModel);
        imageRequest.into(this.coverImage);
        ImageRequestHelper.apply(imageRequest, StickerSpace.DEFAULT);
        ViewUtils.bind(imageRequest);
        SmartImageView smartImageView = this.coverImage;
        if (smartImageView != null) {
            ViewUtils.setClickListener(smartImageView, new ACListenerS147S0100000_20_I1(item, 3));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.crd;
    }

    @Override // com.bytedance.ies.powerlist.PowerCell
    public final void onBindItemView(ListItem listItem) {
        onBindItemView((AIGroupShotTemplateItem) listItem);
    }

    @Override
    public final void onBindItemView(ListItem listItem, List list) {
        AIGroupShotTemplateItem item = (AIGroupShotTemplateItem) listItem;
        Object firstOrNull = CollectionUtils.firstOrNull(list);
        // Only the first payload is checked. A SelectionPayload with its flag set refreshes just
        // the border and check mark, and one without the flag returns with no change. Any other
        // first payload falls through to a full rebind.
        if (firstOrNull instanceof SelectionPayload) {
            SelectionPayload selectionPayload = (SelectionPayload) firstOrNull;
            if (selectionPayload != null && selectionPayload.selected) {
                updateSelectionState(item);
                return;
            }
            return;
        }
        onBindItemView(item);
    }
}
