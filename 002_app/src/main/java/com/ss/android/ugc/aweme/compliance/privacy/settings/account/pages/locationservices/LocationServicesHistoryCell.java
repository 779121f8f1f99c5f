/*
 * A list cell for a location-services history row that gives its row container a click listener
 * and a pressed-state background, and acts as its own ViewModelHost. onCreateItemView inflates
 * layout bf5 without attaching it. onBindItemView finds the uv4 container, attaches the listener,
 * and builds a StateListDrawable whose pressed state blends theme colour bv with base theme colour
 * bx. Every subscribe and selectSubscribe overload passes this cell to SubscribeHelper, and the
 * accessors report the cell itself as lifecycle owner and receiver, with no host owner.
 */
package com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices;

import app.ui.ColorUtils;
import app.ui.ViewUtils;
import app.ui.FlowScope;
import app.ui.Function3;
import app.ui.Function4;
import app.ui.Function5;
import app.ui.Function6;
import app.ui.ReceiverHolder;
import app.ui.ActualReceiver;
import app.ui.LifecycleOwnerHolder;
import app.ui.DpConverter;
import app.ui.ViewModelHost;
import app.ui.AttrResolver;
import app.ui.DimenUtils;
import app.ui.ListItem2;
import app.ui.Subscription2;
import app.ui.SubscribeConfig2;
import app.ui.ViewState;
import app.ui.SubscribeHelper;
import app.ui.AsyncValue;
import app.ui.Tuple2;
import app.ui.GradientDrawableBuilder;
import app.ui.Tuple3;
import app.ui.Tuple4;
import app.ui.Tuple52;

import Y.ACListenerS142S0100000_15_I1;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.ies.powerlist.PowerCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

public final class LocationServicesHistoryCell extends PowerCell implements ViewModelHost {
    @Override
    public final void onBindItemView(ListItem2 data) {
        // The code assumes layout bf5 contains a ViewGroup with id uv4, because every later step
        // uses it without a null check.
        final ViewGroup setItemBackground = (ViewGroup)this.itemView.findViewById(R.id.uv4);
        // A new listener object, built from this cell and the constant 56, is created on every
        // bind.
        ViewUtils.setOnClick(setItemBackground, new Y.ACListenerS142S0100000_15_I1(this, 56));
        Context context = this.itemView.getContext();
        // The base colour comes from theme attribute bx. A null context yields null here and falls
        // through to the default below.
        Integer resolvedColor;
        if (context != null) {
            resolvedColor = AttrResolver.resolveAttr(R.attr.bx, context);
        } else {
            resolvedColor = null;
        }

        int originalColor;
        if (resolvedColor != null) {
            originalColor = resolvedColor;
        } else {
            // ColorDrawable(0).getColor() is 0, a fully transparent colour, so when bx does not
            // resolve the normal state is transparent.
            originalColor = (new ColorDrawable(0)).getColor();
        }

        // The radius is the value 4 passed through DpConverter.toPx and then DimenUtils.toDp. Only
        // a result above zero selects the rounded drawable below.
        float cornerRadius = DimenUtils.toDp(DpConverter.toPx(4));
        final StateListDrawable stateDrawable = new StateListDrawable();
        // The pressed colour is resolved against the container's context. If bv does not resolve,
        // the whole branch is skipped and the background stays as inflated, with no pressed
        // feedback from this code.
        Integer effectiveColor = AttrResolver.resolveAttr(R.attr.bv, setItemBackground.getContext());
        if (effectiveColor != null) {
            // The pressed colour combines the bv colour with the base colour, so a change to bx
            // also changes the pressed look.
            int pressedColor = ColorUtils.blendColors(effectiveColor, originalColor);
            Context viewContext = setItemBackground.getContext();
            Drawable pressedStateDrawable;
            // A radius of zero or less falls back to a square ColorDrawable instead of the
            // builder's rounded drawable.
            if (cornerRadius > 0.0F) {
                GradientDrawableBuilder builder = new GradientDrawableBuilder();
                builder.color = pressedColor;
                builder.cornerRadius = cornerRadius;
                pressedStateDrawable = builder.build(viewContext);
            } else {
                pressedStateDrawable = new ColorDrawable(pressedColor);
            }

            // StateListDrawable uses the first state set that matches, so the pressed entry must
            // be added before the empty catch-all set. Otherwise the catch-all would match every
            // state and hide the press.
            stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedStateDrawable);
            // The normal state is an unrounded ColorDrawable, so only the pressed state shows
            // rounded corners.
            ColorDrawable normalStateDrawable = new ColorDrawable(originalColor);
            stateDrawable.addState(new int[0], normalStateDrawable);
            setItemBackground.setBackground(stateDrawable);
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(parent.getContext()), R.layout.bf5, parent, false);
    }

    /**
     * Each subscription overload forwards to the SubscribeHelper method of the same shape and
     * passes this cell in as the host.
     */
    @Override
    public final <S extends ViewState> Subscription2 subscribe(AssemViewModel<S> model, SubscribeConfig2<S> config, Function1<? super Throwable, Unit> onError, Function2<? super ActualReceiver, ? super S, Unit> onChange) {
        return SubscribeHelper.subscribe(this, model, config, onError, onChange);
    }

    @Override
    public final <S extends ViewState, A> Subscription2 selectSubscribe(AssemViewModel<S> model, FlowScope<S, ? extends A> selectorA, SubscribeConfig2<AsyncValue<A>> config, Function1<? super Throwable, Unit> onError, Function2<? super ActualReceiver, ? super A, Unit> onChange) {
        return SubscribeHelper.selectSubscribe(this, model, selectorA, config, onError, onChange);
    }

    @Override
    public final <S extends ViewState, A> Subscription2 selectSubscribeOnAsync(AssemViewModel<S> model, FlowScope<S, ? extends A> selectorA, SubscribeConfig2<AsyncValue<A>> config, Function1<? super Throwable, Unit> onError, Function2<? super ActualReceiver, ? super A, Unit> onChange) {
        return SubscribeHelper.selectSubscribeOnAsync(this, model, selectorA, config, onError, onChange);
    }

    @Override
    public final <S extends ViewState, A, B> Subscription2 selectSubscribe(AssemViewModel<S> model, FlowScope<S, ? extends A> selectorA, FlowScope<S, ? extends B> selectorB, SubscribeConfig2<Tuple2<A, B>> config, Function1<? super Throwable, Unit> onError, Function3<? super ActualReceiver, ? super A, ? super B, Unit> onChange) {
        // Unlike its siblings, this call puts the model before this and the selectors last. That
        // order must match the two-selector SubscribeHelper overload it compiles against.
        return SubscribeHelper.selectSubscribe(model, this, config, onError, onChange, selectorA, selectorB);
    }

    @Override
    public final <S extends ViewState, A, B, C> Subscription2 selectSubscribe(AssemViewModel<S> model, FlowScope<S, ? extends A> selectorA, FlowScope<S, ? extends B> selectorB, FlowScope<S, ? extends C> selectorC, SubscribeConfig2<Tuple3<A, B, C>> config, Function1<? super Throwable, Unit> onError, Function4<? super ActualReceiver, ? super A, ? super B, ? super C, Unit> onChange) {
        return SubscribeHelper.selectSubscribe(this, model, selectorA, selectorB, selectorC, config, onError, onChange);
    }

    @Override
    public final <S extends ViewState, A, B, C, D> Subscription2 selectSubscribe(AssemViewModel<S> model, FlowScope<S, ? extends A> selectorA, FlowScope<S, ? extends B> selectorB, FlowScope<S, ? extends C> selectorC, FlowScope<S, ? extends D> selectorD, SubscribeConfig2<Tuple4<A, B, C, D>> config, Function1<? super Throwable, Unit> onError, Function5<? super ActualReceiver, ? super A, ? super B, ? super C, ? super D, Unit> onChange) {
        return SubscribeHelper.selectSubscribe(this, model, selectorA, selectorB, selectorC, selectorD, config, onError, onChange);
    }

    @Override
    public final <S extends ViewState, A, B, C, D, E> Subscription2 selectSubscribe(AssemViewModel<S> model, FlowScope<S, ? extends A> selectorA, FlowScope<S, ? extends B> selectorB, FlowScope<S, ? extends C> selectorC, FlowScope<S, ? extends D> selectorD, FlowScope<S, ? extends E> selectorE, SubscribeConfig2<Tuple52<A, B, C, D, E>> config, Function1<? super Throwable, Unit> onError, Function6<? super ActualReceiver, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> onChange) {
        return SubscribeHelper.selectSubscribe(this, model, selectorA, selectorB, selectorC, selectorD, selectorE, config, onError, onChange);
    }

    /**
     * These accessors hand back the cell itself for the lifecycle owner, receiver and holder
     * roles.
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

    @Override
    public final LifecycleOwner getHostLifecycleOwner() {
        // No host lifecycle owner is exposed, and getReceiverForHostVM likewise returns null, so
        // callers of either must handle null.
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

    @Override
    public final boolean getUniqueOnlyDefault() {
        // Fixed at true, the same value that LocationServicesVM returns.
        return true;
    }
}
