/*
 * Concrete square recommended-user cell. It inherits all shared binding from BaseSquareRecUserCell
 * and, in bindActions, only sizes the avatar, follow button and cell for the current variant type
 * before applying a scale mask. Five variant types are supported and any other one throws, so a
 * new type must be handled here before it is used.
 */
package com.ss.android.ugc.aweme.relation.usercard.impl.cell;

import app.ui.AwemeRef;
import app.ui.CardVariant;
import app.ui.CellItem2;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.LayoutParamsUtils;
import app.ui.MaskType;
import app.ui.RtlUtils;
import app.ui.ViewMaskHelper;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView;

import online.lihon.tiktok.R;

public final class SquareRecUserCell extends BaseSquareRecUserCell<CellItem2> {
    @Override
    public final void bindActions(AwemeRef item, CardVariant variant) {
        // The R.id.che view is sized here as a plain View, while BaseSquareRecUserCell binds the
        // same id as a RelationButton.
        View relationButton = this.itemView.findViewById(R.id.che);
        SmartAvatarImageView smartAvatarImageView = (SmartAvatarImageView) this.itemView.findViewById(R.id.zg3);
        int variantType = variant.variantType;
        // Type 100 gives a 96 dp avatar, a 126x28 dp button and a 150x210 dp cell. Type 101 gives
        // a 120 dp avatar and a 136x28 button but leaves the cell size alone. Types 103 and 104
        // both give a 56 dp avatar. Type 103 uses a 90x28 button and a 144x169 cell, while type
        // 104 uses 118x28 and 150x177.
        if (variantType == 100) {
            AbsRecUserCell.setAvatarSize2(smartAvatarImageView, DimenUtils.toPx(DpConverter.toDp(96)));
            LayoutParamsUtils.setSize(relationButton, DimenUtils.toPx(DpConverter.toDp(126)), DimenUtils.toPx(DpConverter.toDp(28)));
            LayoutParamsUtils.setSize(this.itemView, DimenUtils.toPx(DpConverter.toDp(150)), DimenUtils.toPx(DpConverter.toDp(210)));
        } else if (variantType == 101) {
            AbsRecUserCell.setAvatarSize2(smartAvatarImageView, DimenUtils.toPx(DpConverter.toDp(120)));
            LayoutParamsUtils.setSize(relationButton, DimenUtils.toPx(DpConverter.toDp(136)), DimenUtils.toPx(DpConverter.toDp(28)));
        } else if (variantType == 503) {
            // Type 503 is the only type passed through variant.scale. The scale is applied to each
            // pixel value after dp conversion, so it resizes the avatar, button and cell together.
            AbsRecUserCell.setAvatarSize2(smartAvatarImageView, variant.scale(DimenUtils.toPx(DpConverter.toDp(88))));
            LayoutParamsUtils.setSize(relationButton, variant.scale(DimenUtils.toPx(DpConverter.toDp(124))), variant.scale(DimenUtils.toPx(DpConverter.toDp(32))));
            LayoutParamsUtils.setSize(this.itemView, variant.scale(DimenUtils.toPx(DpConverter.toDp(148))), variant.scale(DimenUtils.toPx(DpConverter.toDp(196))));
            TextView title = (TextView) this.itemView.findViewById(R.id.u6i);
            // The R.id.u6i text may be absent from the layout. When present, it is cut to one line
            // with an ellipsis.
            if (title != null) {
                title.setEllipsize(TextUtils.TruncateAt.END);
                title.setMaxLines(1);
                ViewGroup.LayoutParams layoutParams = title.getLayoutParams();
                // The start, end and bottom margins are read back from the current layout params
                // and kept, falling back to 0 when they are not margin params. Only the top margin
                // is reset to 0.
                Integer marginStart = layoutParams instanceof ViewGroup.MarginLayoutParams
                        ? ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart() : 0;
                Integer marginTop = 0;
                ViewGroup.LayoutParams layoutParams2 = title.getLayoutParams();
                Integer marginEnd = layoutParams2 instanceof ViewGroup.MarginLayoutParams
                        ? ((ViewGroup.MarginLayoutParams) layoutParams2).getMarginEnd() : 0;
                ViewGroup.LayoutParams layoutParams3 = title.getLayoutParams();
                int bottomMargin = 0;
                if (layoutParams3 instanceof ViewGroup.MarginLayoutParams) {
                    bottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams3).bottomMargin;
                }
                RtlUtils.setRtlMargins(title, marginStart, marginTop, marginEnd, bottomMargin, false, 16);
            }
        } else if (variantType == 103) {
            AbsRecUserCell.setAvatarSize2(smartAvatarImageView, DimenUtils.toPx(DpConverter.toDp(56)));
            LayoutParamsUtils.setSize(relationButton, DimenUtils.toPx(DpConverter.toDp(90)), DimenUtils.toPx(DpConverter.toDp(28)));
            LayoutParamsUtils.setSize(this.itemView, DimenUtils.toPx(DpConverter.toDp(144)), DimenUtils.toPx(DpConverter.toDp(169)));
        } else if (variantType == 104) {
            AbsRecUserCell.setAvatarSize2(smartAvatarImageView, DimenUtils.toPx(DpConverter.toDp(56)));
            LayoutParamsUtils.setSize(relationButton, DimenUtils.toPx(DpConverter.toDp(118)), DimenUtils.toPx(DpConverter.toDp(28)));
            LayoutParamsUtils.setSize(this.itemView, DimenUtils.toPx(DpConverter.toDp(150)), DimenUtils.toPx(DpConverter.toDp(177)));
        } else {
            // Fails fast with the unsupported type number in the message.
            throw new IllegalArgumentException("not supported current variant: " + variant.variantType);
        }
        // Reached only by the five supported types, after their sizing is done.
        ViewMaskHelper.applyMask(this.itemView, MaskType.SCALE, 0.0f);
    }
}
