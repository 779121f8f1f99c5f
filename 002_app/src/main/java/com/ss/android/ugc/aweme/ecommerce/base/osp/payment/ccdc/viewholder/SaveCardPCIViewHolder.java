/*
 * Renders a rounded save-card option row: a text on the left that takes the remaining width, and a
 * 48 by 30 dp image on the right, both recreated from the bound item on every bind. Colors come
 * from the item's custom colors when they resolve, and otherwise from theme attributes chosen by
 * the item's highlighted flag. The image follows the system's dark mode. The cell also acts as its
 * own lifecycle owner and receiver for view-model subscriptions, forwarding each subscribe
 * overload to a shared helper with itself as the owner.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder;

import ui.ViewUtils;
import app.ui.StateSelector;
import ui.ThreeArgFunction;
import ui.FourArgFunction;
import ui.FiveArgFunction;
import app.ui.SixArgFunction;
import ui.ReceiverHolder;
import app.ui.ActualReceiver;
import app.ui.LifecycleOwnerHolder;
import app.ui.ItemBindable;
import app.ui.DpConverter;
import app.ui.ViewModelHost;
import ui.AttrResolver;
import app.ui.DarkModeChecker;
import app.ui.ListItem2;
import app.ui.Subscription2;
import app.ui.SubscribeConfig2;
import app.ui.ViewState;
import app.ui.SubscribeHelper;
import app.ui.AsyncValue;
import app.ui.DensityUtils2;
import app.ui.Tuple2;
import app.ui.ImageRequest2;
import app.ui.Tuple3;
import app.ui.Tuple4;
import ui.ImageScaleType;
import ui.SaveCardItem;
import app.ui.CustomColorResolver;
import app.ui.Tuple52;
import app.ui.ImageLoader18;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.CCDCAddCardLongTextAdjust;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SaveCardPCIViewHolder extends PowerCell implements ViewModelHost, ItemBindable {
    @Override
    public final View getBindingView() {
        throw null;
    }

    /**
     * The cell returns itself for the own lifecycle owner, the lifecycle owner holder, the
     * receiver and the receiver holder, so subscriptions made through it follow the cell's own
     * lifecycle.
     */
    @Override
    public final LifecycleOwner getActualLifecycleOwner() {
        return this;
    }

    @Override
    public final LifecycleOwnerHolder getActualLifecycleOwnerHolder() {
        return this;
    }

    @Override
    public final ActualReceiver getActualReceiver() {
        return this;
    }

    @Override
    public final ReceiverHolder<ActualReceiver> getActualReceiverHolder() {
        return this;
    }

    /**
     * Neither a host lifecycle owner nor a receiver for a host view model is provided; both return
     * null, leaving only the cell's own lifecycle for subscriptions.
     */
    @Override
    public final LifecycleOwner getHostLifecycleOwner() {
        return null;
    }

    @Override
    public final LifecycleOwner getOwnLifecycleOwner() {
        return this;
    }

    @Override
    public final ActualReceiver getReceiverForHostVM() {
        return null;
    }

    /**
     * Fixed at true for every instance; nothing in the cell changes it.
     */
    @Override
    public final boolean getUniqueOnlyDefault() {
        return true;
    }

    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        Image image;
        SaveCardItem item = (SaveCardItem) listItem2;
        // The highlighted flag picks the theme attribute used as the fallback background: gi when
        // highlighted is true, gc when it is false.
        int i = item.highlighted ? online.lihon.tiktok.R.attr.gi : online.lihon.tiktok.R.attr.gc;
        CustomColor customBackgroundColor = item.customBackgroundColor;
        // Resolution order is the item's custom background color if present and resolvable, then
        // the theme attribute, then 0, which is fully transparent. For example, a non-highlighted
        // item with a null customBackgroundColor gets the gc theme color, or transparent if that
        // attribute does not resolve.
        Integer resolve = customBackgroundColor != null ? CustomColorResolver.resolve(customBackgroundColor, this.itemView.getContext(), null) : null;
        if (resolve == null) {
            resolve = AttrResolver.resolveColorOrNull(i, this.itemView.getContext());
            if (resolve == null) {
                resolve = 0;
            }
        }
        View view = this.itemView;
        // A fresh rectangle drawable (shape 0) with 8 dp corners is built on each bind and
        // replaces the one set in onCreateItemView, so the color matches this item's highlight
        // state rather than the creation-time default.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(resolve.intValue());
        gradientDrawable.setCornerRadius(DpConverter.toPx(8));
        view.setBackground(gradientDrawable);
        View view2 = this.itemView;
        if (view2 instanceof LinearLayout) {
            LinearLayout linearLayout = view2 instanceof LinearLayout ? (LinearLayout) view2 : null;
            if (linearLayout != null) {
                // Children from the previous bind are removed first, so a recycled cell holds
                // exactly one text view and one image once binding finishes.
                ViewUtils.clearChildren(linearLayout);
                TuxTextView tuxTextView = new TuxTextView(this.itemView.getContext(), null, 6, 0);
                // Weight 1 with wrap-content width lets the text take whatever horizontal space
                // the fixed-size image leaves.
                ViewUtils.setTextLayoutParams(tuxTextView, new LinearLayout.LayoutParams(-2, -2, 1.0f));
                CustomColor customTextColor = item.customTextColor;
                // Same precedence as the background: a resolvable custom text color wins;
                // otherwise the theme attribute chosen by the highlighted flag is used, gm when
                // highlighted and a2n when not.
                Integer resolve2 = customTextColor != null ? CustomColorResolver.resolve(customTextColor, this.itemView.getContext(), null) : null;
                if (resolve2 != null) {
                    tuxTextView.setTextColor(resolve2.intValue());
                } else {
                    tuxTextView.setTextColorRes(item.highlighted ? online.lihon.tiktok.R.attr.gm : online.lihon.tiktok.R.attr.a2n);
                }
                tuxTextView.setTuxFont(61);
                // Only when this experiment flag is on is the text capped at 4 lines with a
                // trailing ellipsis; otherwise no line cap is set here.
                if (CCDCAddCardLongTextAdjust.isEnabled()) {
                    tuxTextView.setMaxLines(4);
                    tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
                }
                tuxTextView.setText(item.text);
                linearLayout.addView(tuxTextView);
                SmartImageView smartImageView = new SmartImageView(this.itemView.getContext());
                // Weight 0 keeps the image at exactly 48 by 30 dp, and the 8 dp top margin is
                // applied after these params are assigned so that it is kept.
                ViewUtils.setImageLayoutParams(smartImageView, new LinearLayout.LayoutParams(DensityUtils2.dpToPx(48), DensityUtils2.dpToPx(30), 0.0f));
                linearLayout.setGravity(16);
                DensityUtils2.setTopMargin(DensityUtils2.dpToPx(8), smartImageView);
                // Dark mode prefers darkImage and falls back to lightImage when darkImage is null;
                // light mode uses lightImage only, even when a dark image exists. If the chosen
                // image is null, null is what the loader receives.
                if (DarkModeChecker.isDarkMode(this.itemView.getContext())) {
                    image = item.darkImage;
                    if (image == null) {
                        image = item.lightImage;
                    }
                } else {
                    image = item.lightImage;
                }
                ImageRequest2 load = ImageLoader18.loadImage(image);
                // FIT_CENTER scales the image to fit inside the 48 by 30 dp box while keeping its
                // aspect ratio.
                load.scaleType = ImageScaleType.FIT_CENTER;
                ImageRequest2 request2 = load;
                request2.intoView(smartImageView);
                ImageRequest2 request22 = request2;
                ViewUtils.load(request22);
                linearLayout.addView(smartImageView);
            }
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        LinearLayout linearLayout = new LinearLayout(viewGroup.getContext());
        // The row gets 12 dp inner padding on all sides and outer margins of 16 dp on the sides
        // and bottom, with none on top.
        linearLayout.setPadding(DensityUtils2.dpToPx(12), DensityUtils2.dpToPx(12), DensityUtils2.dpToPx(12), DensityUtils2.dpToPx(12));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.setMargins(DensityUtils2.dpToPx(16), 0, DensityUtils2.dpToPx(16), DensityUtils2.dpToPx(16));
        ViewUtils.setLinearLayoutParams(linearLayout, layoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        // The initial background uses the non-highlighted attribute gc and falls back to
        // transparent; onBindItemView replaces it with the item-specific background.
        Integer resolveColorOrNull = AttrResolver.resolveColorOrNull(online.lihon.tiktok.R.attr.gc, viewGroup.getContext());
        gradientDrawable.setColor(resolveColorOrNull == null ? 0 : resolveColorOrNull.intValue());
        gradientDrawable.setCornerRadius(DpConverter.toPx(8));
        linearLayout.setBackground(gradientDrawable);
        return linearLayout;
    }

    /**
     * Five-selector subscription; this and each overload below forward straight to the helper with
     * this cell as the owner and add no logic of their own.
     */
    @Override
    public final <S extends ViewState, A, B, C, D, E> Subscription2 selectSubscribe(AssemViewModel<S> assemViewModel, StateSelector<S, ? extends A> stateSelector, StateSelector<S, ? extends B> stateSelector2, StateSelector<S, ? extends C> stateSelector3, StateSelector<S, ? extends D> stateSelector4, StateSelector<S, ? extends E> stateSelector5, SubscribeConfig2<Tuple52<A, B, C, D, E>> subscribeConfig2, Function1<? super Throwable, Unit> function1, SixArgFunction<? super ActualReceiver, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> sixArgFunction) {
        return SubscribeHelper.selectSubscribeFive(this, assemViewModel, stateSelector, stateSelector2, stateSelector3, stateSelector4, stateSelector5, subscribeConfig2, function1, sixArgFunction);
    }

    @Override
    public final <S extends ViewState, A, B, C, D> Subscription2 selectSubscribe(AssemViewModel<S> assemViewModel, StateSelector<S, ? extends A> stateSelector, StateSelector<S, ? extends B> stateSelector2, StateSelector<S, ? extends C> stateSelector3, StateSelector<S, ? extends D> stateSelector4, SubscribeConfig2<Tuple4<A, B, C, D>> subscribeConfig2, Function1<? super Throwable, Unit> function1, FiveArgFunction<? super ActualReceiver, ? super A, ? super B, ? super C, ? super D, Unit> fiveArgFunction) {
        return SubscribeHelper.selectSubscribeFour(this, assemViewModel, stateSelector, stateSelector2, stateSelector3, stateSelector4, subscribeConfig2, function1, fiveArgFunction);
    }

    @Override
    public final <S extends ViewState, A, B, C> Subscription2 selectSubscribe(AssemViewModel<S> assemViewModel, StateSelector<S, ? extends A> stateSelector, StateSelector<S, ? extends B> stateSelector2, StateSelector<S, ? extends C> stateSelector3, SubscribeConfig2<Tuple3<A, B, C>> subscribeConfig2, Function1<? super Throwable, Unit> function1, FourArgFunction<? super ActualReceiver, ? super A, ? super B, ? super C, Unit> fourArgFunction) {
        return SubscribeHelper.selectSubscribeThree(this, assemViewModel, stateSelector, stateSelector2, stateSelector3, subscribeConfig2, function1, fourArgFunction);
    }

    /**
     * Unlike the other overloads, the two-selector helper takes the view model before the cell and
     * the selectors last, so keep that argument order when editing this call.
     */
    @Override
    public final <S extends ViewState, A, B> Subscription2 selectSubscribe(AssemViewModel<S> assemViewModel, StateSelector<S, ? extends A> stateSelector, StateSelector<S, ? extends B> stateSelector2, SubscribeConfig2<Tuple2<A, B>> subscribeConfig2, Function1<? super Throwable, Unit> function1, ThreeArgFunction<? super ActualReceiver, ? super A, ? super B, Unit> threeArgFunction) {
        return SubscribeHelper.selectSubscribeTwo(assemViewModel, this, subscribeConfig2, function1, threeArgFunction, stateSelector, stateSelector2);
    }

    @Override
    public final <S extends ViewState, A> Subscription2 selectSubscribe(AssemViewModel<S> assemViewModel, StateSelector<S, ? extends A> stateSelector, SubscribeConfig2<AsyncValue<A>> subscribeConfig2, Function1<? super Throwable, Unit> function1, Function2<? super ActualReceiver, ? super A, Unit> function2) {
        return SubscribeHelper.selectSubscribeOne(this, assemViewModel, stateSelector, subscribeConfig2, function1, function2);
    }

    /**
     * Same as the one-selector form but delegates to the helper's async variant.
     */
    @Override
    public final <S extends ViewState, A> Subscription2 selectSubscribeOnAsync(AssemViewModel<S> assemViewModel, StateSelector<S, ? extends A> stateSelector, SubscribeConfig2<AsyncValue<A>> subscribeConfig2, Function1<? super Throwable, Unit> function1, Function2<? super ActualReceiver, ? super A, Unit> function2) {
        return SubscribeHelper.selectSubscribeOneOnAsync(this, assemViewModel, stateSelector, subscribeConfig2, function1, function2);
    }

    /**
     * Subscribes to the whole state rather than to selected parts, delegating in the same way as
     * the overloads above.
     */
    @Override
    public final <S extends ViewState> Subscription2 subscribe(AssemViewModel<S> assemViewModel, SubscribeConfig2<S> subscribeConfig2, Function1<? super Throwable, Unit> function1, Function2<? super ActualReceiver, ? super S, Unit> function2) {
        return SubscribeHelper.subscribeToState(this, assemViewModel, subscribeConfig2, function1, function2);
    }
}
