/*
 * Shared base for square recommended-user cells. It fills the layout R.layout.es8 and binds the
 * avatar with a follow listener, the follow button, the name text, an optional matched-friend
 * label and the R.id.fwi view, whose visibility depends on the scene type. Each bind method is an
 * override called from AbsRecUserCell and takes its margins from the CardVariant. Subclasses add
 * per-variant sizing in bindActions. Several methods touch R.id.fwi: onItemViewCreated masks it,
 * bindDescription shows or hides it and wires its click, bindFooter posts a runnable with 8 dp
 * insets for it, and bindHeader tints it.
 */
package com.ss.android.ugc.aweme.relation.usercard.impl.cell;

import app.ui.AvatarStylePresets;
import app.ui.AvatarView;
import app.ui.AwemeRef;
import app.ui.CardVariant;
import app.ui.CellItem2;
import app.ui.ClickListener3;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.FloatValueHolder2;
import app.ui.FollowListener;
import app.ui.GradientDrawableBuilder;
import app.ui.MaskType;
import app.ui.RecyclerAdapter;
import app.ui.RingStatusSets;
import app.ui.RtlUtils;
import app.ui.StatsCounter;
import app.ui.StatsHolder;
import app.ui.TextBinder;
import app.ui.ViewMaskHelper;
import app.ui.ViewPostRunnable;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView;

import online.lihon.tiktok.R;

public abstract class BaseSquareRecUserCell<ITEM extends CellItem2> extends AbsRecUserCell<ITEM> {
    @Override
    public final FloatValueHolder2 createScaleValue() {
        // Resets the shared static StatsHolder.counter whenever its count is not 3, zeroing
        // startTime and lastIndex. Calls made while count is already 3 leave those fields alone.
        // The returned holder starts at 0.99.
        StatsHolder.INSTANCE.getClass();
        StatsCounter counter = StatsHolder.counter;
        if (counter.count != 3) {
            counter.count = 3;
            counter.startTime = 0;
            counter.lastIndex = 0;
        }
        return new FloatValueHolder2(0.99f);
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        // Runs once per created item view rather than once per bind, starting the R.id.fwi view
        // under an alpha mask with value 0.0.
        ViewMaskHelper.applyMask(this.itemView.findViewById(R.id.fwi), MaskType.ALPHA, 0.0f);
    }

    @Override
    public final void bindUserInfo(AwemeRef item, CardVariant variant) {
        // The avatar's click handling comes from a FollowListener holding this item and variant,
        // and its top margin is taken from variant.avatarTopMargin.
        setAvatarAndListener((AvatarView) this.itemView.findViewById(R.id.zg3), null, null, new FollowListener(item, variant));
        // The last argument is the bit mask of arguments left at their defaults.
        RtlUtils.setRtlMargins(this.itemView.findViewById(R.id.zg3), null, variant.avatarTopMargin, null, null, false, 29);
    }

    @Override
    public final void bindDescription(AwemeRef item, CardVariant variant) {
        RelationButton relationButton = (RelationButton) this.itemView.findViewById(R.id.che);
        RelationButton followBtn = relationButton;
        // Both trailing flags are passed as false, and the button's bottom margin then comes from
        // variant.buttonBottomMargin.
        bindFollowButton(followBtn, item, variant, false, false);
        RtlUtils.setRtlMargins(followBtn, null, null, null, variant.buttonBottomMargin, false, 23);
        View divider = this.itemView.findViewById(R.id.fwi);
        int sceneType = variant.sceneType;
        // 8 is View.GONE and 0 is View.VISIBLE. Scene types 203 and 200 hide the R.id.fwi view,
        // and every other scene shows it.
        int visibility = 8;
        if (sceneType != 203 && sceneType != 200) {
            visibility = 0;
        }
        ViewUtils.setVisibility(visibility, divider);
        // Reads the visibility back after setting it, so the ClickListener3 bound to this cell is
        // attached only when the view is shown.
        if (divider.getVisibility() == 0) {
            ClickListener3 clickListener3 = new ClickListener3(this);
            ViewUtils.bindClickListener(clickListener3, divider);
        }
    }

    @Override
    public final void setupAttachListener(CardVariant variant, ITEM item) {
        super.setupAttachListener(variant, item);
        // The background is built only when the item view has none, so on later binds the first
        // colors stay. SquareAuthCellImpl instead rebuilds its background on every call.
        if (this.itemView.getBackground() != null) {
            return;
        }
        View itemView = this.itemView;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        Integer backgroundOverride = variant.backgroundOverride;
        // A non-null variant.backgroundOverride wins; otherwise the theme attribute R.attr.c7 is
        // used. The border color comes from getStrokeColor().
        builder.backgroundColor = backgroundOverride == null ? Integer.valueOf(R.attr.c7) : backgroundOverride;
        builder.borderColor = getStrokeColor();
        itemView.setBackground(builder.build(this.itemView.getContext()));
    }

    @Override
    public final void bindTags(AwemeRef item, CardVariant variant) {
        TextBinder.bindText((TuxTextView) this.itemView.findViewById(R.id.pzg), item);
        // The R.id.u6i label is bound only when the item carries a MatchedFriendStruct. Its style
        // is PLAIN_ALT when RingStatusSets.isAllowedStatus() is true, and PLAIN_STYLE otherwise.
        MatchedFriendStruct matchedFriendStruct = item.getMatchedFriendStruct();
        if (matchedFriendStruct != null) {
            onCardTrackClick(this.itemView.findViewById(R.id.u6i));
            RelationLabelTextView.bindMatchedFriend((RelationLabelTextView) this.itemView.findViewById(R.id.u6i), matchedFriendStruct, RingStatusSets.isAllowedStatus() ? AvatarStylePresets.PLAIN_ALT : AvatarStylePresets.PLAIN_STYLE);
        }
    }

    @Override
    public final void bindFooter(AwemeRef item, CardVariant variant) {
        int bindingAdapterPosition = getBindingAdapterPosition();
        RecyclerAdapter bindingAdapter = getBindingAdapter();
        // Every cell except the last gets variant.bottomGap as its margin, and the last gets 0.
        // With 5 items, positions 0 to 3 get the gap and position 4 gets 0. With a null adapter
        // the bound is -1, so the margin is 0.
        if (bindingAdapterPosition < (bindingAdapter != null ? bindingAdapter.getItemCount() : 0) - 1) {
            RtlUtils.setRtlMargins(this.itemView, null, null, variant.bottomGap, null, false, 27);
        } else {
            RtlUtils.setRtlMargins(this.itemView, null, null, 0, null, false, 27);
        }
        if (variant.showBottomDivider) {
            View divider = this.itemView.findViewById(R.id.fwi);
            // All four insets are 8 dp converted to pixels.
            int insetStart = DimenUtils.toPx(DpConverter.toDp(8));
            int insetTop = DimenUtils.toPx(DpConverter.toDp(8));
            int insetEnd = DimenUtils.toPx(DpConverter.toDp(8));
            int insetBottom = DimenUtils.toPx(DpConverter.toDp(8));
            if (divider != null) {
                ViewParent parent = divider.getParent();
                if (parent instanceof View) {
                    View parentView = (View) parent;
                    // The runnable is posted on the parent view, so it runs later rather than
                    // during this bind. Nothing is posted when R.id.fwi is missing or its parent
                    // is not a View.
                    HandlerHook.viewPost(parentView, new ViewPostRunnable(insetStart, insetTop, insetEnd, insetBottom, divider, parentView));
                }
            }
        }
    }

    @Override
    public final void bindHeader(AwemeRef item, CardVariant variant) {
        // The name text color is set to R.attr.a2a only when the current color differs from that
        // value. The R.id.fwi view, cast here to a TuxIconView, is tinted with R.attr.a2d on every
        // call.
        Integer textColor = ((TextView) this.itemView.findViewById(R.id.pzg)).getCurrentTextColor();
        if (textColor.intValue() != R.attr.a2a) {
            textColor.intValue();
            ((TuxTextView) this.itemView.findViewById(R.id.pzg)).setTextColorRes(R.attr.a2a);
        }
        ((TuxIconView) this.itemView.findViewById(R.id.fwi)).setTintColorRes(R.attr.a2d);
    }

    @Override
    public final int getLayoutResource() {
        return R.layout.es8;
    }
}
