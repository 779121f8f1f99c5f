/*
 * A view model for the location-services page that also acts as its own ViewModelHost. The
 * constructor fixes three parameter keys and creates an empty params map. defaultState fills that
 * map with starting values, an empty string for event and enterMethod and -1 for
 * gps_authorization, then returns a LocationServicesState built with false. The subscribe and
 * selectSubscribe overloads forward to SubscribeHelper with this view model as host, and the
 * accessors report the view model itself as lifecycle owner and receiver, with no host owner.
 */
package com.ss.android.ugc.aweme.compliance.privacy.settings.account.pages.locationservices;

import app.ui.FlowScope;
import app.ui.Function3;
import app.ui.Function4;
import app.ui.Function5;
import app.ui.Function6;
import app.ui.ReceiverHolder;
import app.ui.ActualReceiver;
import app.ui.LifecycleOwnerHolder;
import app.ui.ViewModelHost;
import app.ui.Subscription2;
import app.ui.SubscribeConfig2;
import app.ui.ViewState;
import app.ui.SubscribeHelper;
import app.ui.AsyncValue;
import app.ui.Tuple2;
import app.ui.Tuple3;
import app.ui.Tuple4;
import app.ui.LocationServicesState;
import app.ui.Tuple52;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocationServicesVM extends AssemViewModel implements ViewModelHost {
    public static final int defaultValue = 0;
    /**
     * The key strings are instance fields set in the constructor, and they name the only entries
     * initDefaults writes into params.
     */
    public final String eventKey;
    public final String enterMethodKey;
    public final String gpsAuthorizationKey;
    /**
     * The map stays empty until defaultState runs. It mixes String and Integer values, so a reader
     * must cast according to the key.
     */
    public final HashMap<String, Object> params;

    public LocationServicesVM() {
        eventKey = "event";
        enterMethodKey = "enterMethod";
        gpsAuthorizationKey = "gps_authorization";
        params = new HashMap<>();
    }

    /**
     * Each overload forwards its selectors, config and callbacks unchanged to SubscribeHelper,
     * with this view model as host.
     */
    @Override
    public final <S extends ViewState, A, B, C, D, E> Subscription2 selectSubscribe(AssemViewModel<S> model, FlowScope<S, ? extends A> selectorA, FlowScope<S, ? extends B> selectorB, FlowScope<S, ? extends C> selectorC, FlowScope<S, ? extends D> selectorD, FlowScope<S, ? extends E> selectorE, SubscribeConfig2<Tuple52<A, B, C, D, E>> config, Function1<? super Throwable, Unit> onError, Function6<? super ActualReceiver, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> onChange) {
        return SubscribeHelper.selectSubscribe(this, model, selectorA, selectorB, selectorC, selectorD, selectorE, config, onError, onChange);
    }

    @Override
    public final <S extends ViewState, A, B, C, D> Subscription2 selectSubscribe(AssemViewModel<S> model, FlowScope<S, ? extends A> selectorA, FlowScope<S, ? extends B> selectorB, FlowScope<S, ? extends C> selectorC, FlowScope<S, ? extends D> selectorD, SubscribeConfig2<Tuple4<A, B, C, D>> config, Function1<? super Throwable, Unit> onError, Function5<? super ActualReceiver, ? super A, ? super B, ? super C, ? super D, Unit> onChange) {
        return SubscribeHelper.selectSubscribe(this, model, selectorA, selectorB, selectorC, selectorD, config, onError, onChange);
    }

    @Override
    public final <S extends ViewState, A, B, C> Subscription2 selectSubscribe(AssemViewModel<S> model, FlowScope<S, ? extends A> selectorA, FlowScope<S, ? extends B> selectorB, FlowScope<S, ? extends C> selectorC, SubscribeConfig2<Tuple3<A, B, C>> config, Function1<? super Throwable, Unit> onError, Function4<? super ActualReceiver, ? super A, ? super B, ? super C, Unit> onChange) {
        return SubscribeHelper.selectSubscribe(this, model, selectorA, selectorB, selectorC, config, onError, onChange);
    }

    @Override
    public final <S extends ViewState, A, B> Subscription2 selectSubscribe(AssemViewModel<S> model, FlowScope<S, ? extends A> selectorA, FlowScope<S, ? extends B> selectorB, SubscribeConfig2<Tuple2<A, B>> config, Function1<? super Throwable, Unit> onError, Function3<? super ActualReceiver, ? super A, ? super B, Unit> onChange) {
        // This call orders its arguments differently from the other overloads, with the model
        // before this and both selectors at the end, to fit the two-selector SubscribeHelper
        // signature.
        return SubscribeHelper.selectSubscribe(model, this, config, onError, onChange, selectorA, selectorB);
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
    public final <S extends ViewState> Subscription2 subscribe(AssemViewModel<S> model, SubscribeConfig2<S> config, Function1<? super Throwable, Unit> onError, Function2<? super ActualReceiver, ? super S, Unit> onChange) {
        return SubscribeHelper.subscribe(this, model, config, onError, onChange);
    }

    /**
     * The view model reports itself as lifecycle owner, receiver and holder for both roles.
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
     * There is no host lifecycle owner and no receiver for a host view model. Both return null, so
     * callers must handle null.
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

    @Override
    public final boolean getUniqueOnlyDefault() {
        return true;
    }

    /**
     * Uses put, so a second call resets all three entries. For example, gps_authorization set to 5
     * in between goes back to -1. Keys other than these three are left untouched.
     */
    public final void initDefaults() {
        params.put(eventKey, "");
        params.put(enterMethodKey, "");
        // -1 is autoboxed, so this entry holds an Integer while the other two hold Strings.
        params.put(gpsAuthorizationKey, -1);
    }

    @Override
    public final ViewState defaultState() {
        // params is filled as a side effect before the state is built, so code that reads params
        // sees the three entries only after defaultState has run at least once.
        initDefaults();
        // The initial state is built with false.
        return new LocationServicesState(false);
    }
}
