/*
 * Authorization card in the rectangle layout R.layout.ffv. After the base AbsAuthCell binding, it
 * resizes the icon for variant types 100 and 101 and applies variant.bottomGap as padding. It also
 * clears the item view's color unless the variant keeps it, and it reports tracking as off.
 */
package com.ss.android.ugc.aweme.relation.usercard.impl.cell;

import app.ui.AuthItem;
import app.ui.CardVariant;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.LayoutParamsUtils;
import app.ui.RtlUtils;
import app.ui.ViewAlphaUtils;

import com.bytedance.tux.icon.TuxIconView;

import online.lihon.tiktok.R;

public final class RectangleAuthCellImpl extends AbsAuthCell<AuthItem> {
    public final int layoutRes = R.layout.ffv;
    
    public RectangleAuthCellImpl() {
        super();
    }
    
    @Override
    public final int getLayoutResource() {
        return this.layoutRes;
    }
    
    @Override
    public final void bindRelationLabels(CardVariant variant) {
        super.bindRelationLabels(variant);
        int variantType = variant.variantType;
        // Type 100 sets both the icon drawable and its layout box to 48 dp. Type 101 sets only the
        // layout box to 56 dp. Any other type keeps the layout's own sizes.
        if (variantType != 100) {
            if (variantType == 101) {
                TuxIconView iconView = getIconView();
                Integer iconSize = 56;
                LayoutParamsUtils.setSize(iconView, DimenUtils.toPx(DpConverter.toDp(iconSize)), DimenUtils.toPx(DpConverter.toDp(iconSize)));
            }
        } else {
            TuxIconView iconView = getIconView();
            Integer iconSize = 48;
            iconView.setIconWidth(DimenUtils.toPx(DpConverter.toDp(iconSize)));
            getIconView().setIconHeight(DimenUtils.toPx(DpConverter.toDp(iconSize)));
            LayoutParamsUtils.setSize(getIconView(), DimenUtils.toPx(DpConverter.toDp(iconSize)), DimenUtils.toPx(DpConverter.toDp(iconSize)));
        }
        int bottomGap = variant.bottomGap;
        // A zero or negative gap leaves the padding untouched. A positive gap is passed as the
        // second and fourth padding values.
        if (bottomGap > 0) {
            RtlUtils.setRtlPadding(this.itemView, null, bottomGap, null, variant.bottomGap, 21);
        }
    }
    
    @Override
    public final void bindItem(AuthItem item) {
        super.bindItem(item);
        if (!item.variant.keepColor) {
            ViewAlphaUtils.setColor(this.itemView, 0);
        }
    }
    
    @Override
    public final boolean getTrackConfig() {
        return false;
    }
}
