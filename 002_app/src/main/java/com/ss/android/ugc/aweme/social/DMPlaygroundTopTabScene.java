/*
 * Shows a horizontal list of top tabs inside a scene, using state and callbacks supplied by the
 * caller. The constructor stores the callbacks and the state holder, and resolves a component from
 * the DI container. onCreateView inflates the layout. onViewCreated finds the list, registers the
 * tab cell, sets a horizontal layout manager, starts a TabStateCollector in the scene's lifecycle
 * scope and observes the resolved component's observable. Each PlaygroundTopTabCell binds one
 * TabHolder, setting its title, a click handler and a TabItemBinder coroutine. The subscribe
 * overrides forward to JediSubscribeHelper or JediSelectHelper with the scene itself as the view.
 */
package com.ss.android.ugc.aweme.social;

import app.ui.AsyncState;
import app.ui.AsyncValue2;
import app.ui.ConductorApi;
import app.ui.CoroutineLauncher;
import app.ui.DiContainer;
import app.ui.DiContainerOwner;
import app.ui.DiProvider;
import app.ui.Disposable2;
import app.ui.EventCallback;
import app.ui.Function3;
import app.ui.Function4;
import app.ui.Function5;
import app.ui.JediEvent;
import app.ui.JediReceiver;
import app.ui.JediSelectHelper;
import app.ui.JediState;
import app.ui.JediSubscribeHelper;
import app.ui.JediView;
import app.ui.KProperty;
import app.ui.ListItem2;
import app.ui.LifecycleOwnerHolder2;
import app.ui.PowerListView;
import app.ui.PropertyReference;
import app.ui.Receiver;
import app.ui.ReceiverHolder2;
import app.ui.Reflection;
import app.ui.SixArgFunction;
import app.ui.StateFlow2;
import app.ui.StateSelector;
import app.ui.SubscribeConfig3;
import app.ui.TabChangeListener;
import app.ui.TabHolder;
import app.ui.TabItemBinder;
import app.ui.TabState;
import app.ui.TabStateCollector;
import app.ui.Tuple22;
import app.ui.Tuple32;
import app.ui.Tuple42;
import app.ui.Tuple5;
import app.ui.ViewModelDelegate;
import app.ui.ViewUtils;

import app.lambda.ItemClickAdapter;
import app.lambda.ObserverAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.jedi.arch.JediViewModel;
import com.bytedance.scene.Scene;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DMPlaygroundTopTabScene extends Scene implements JediView, DiContainerOwner {
    /**
     * Single-entry property table filled in the static block; entry 0 identifies
     * planCUIApiComponent when its delegate's getValue is called in onViewCreated.
     */
    public static final KProperty<Object>[] $$delegateProperty;
    /**
     * Null until onViewCreated looks it up, and stays null if the inflated layout lacks
     * playground_top_tab_list, which is why later uses check it.
     */
    public PowerListView recyclerView;
    /**
     * Takes a String and a Long; it is the EventCallback given to the constructor, held under its
     * function type.
     */
    public final Function2<String, Long, Unit> eventCallback;
    public final StateFlow2<TabState> stateHolder;
    /**
     * Takes an Integer; it is the TabChangeListener given to the constructor, held under its
     * function type.
     */
    public final Function1<Integer, Unit> tabChangeCallback;
    /**
     * Returned by getDiContainer and used by the constructor to resolve
     * planCUIApiComponent$delegate.
     */
    public final DiContainer diContainer;
    /**
     * Resolved in the constructor; its value is fetched in onViewCreated and used there as a
     * ConductorApi.
     */
    public final ViewModelDelegate planCUIApiComponent$delegate;

    // Property metadata for the delegated planCUIApiComponent
    static {
        // One slot because the class has one delegated property; the position here must match the
        // index passed to getValue.
        KProperty[] properties = new KProperty[1];
        PropertyReference reference = new PropertyReference(DMPlaygroundTopTabScene.class, "planCUIApiComponent",
                "getPlanCUIApiComponent()Lcom/ss/android/ugc/aweme/shortvideo/component/PlanCUIApiComponent;", 0);
        Reflection.factory.getClass();
        properties[0] = reference;
        $$delegateProperty = properties;
    }

    @Override
    public final <S extends JediState, T> Disposable2 asyncSubscribe(JediViewModel<S> selectSubscribe,
            StateSelector<S, ? extends AsyncValue2<? extends T>> asyncSelector,
            SubscribeConfig3<AsyncState<AsyncValue2<T>>> subscriberConfig,
            Function2<? super JediReceiver, ? super Throwable, Unit> fail,
            Function1<? super JediReceiver, Unit> disposableBase,
            Function2<? super JediReceiver, ? super T, Unit> success) {
        // Forwards every argument unchanged, with this scene as the view argument.
        return JediSubscribeHelper.asyncSubscribe(this, selectSubscribe, asyncSelector, subscriberConfig, fail,
                disposableBase, success);
    }

    /**
     * The scene fills the receiver, receiver-holder, lifecycle-holder and lifecycle-owner roles
     * itself; each of these four getters returns this.
     */
    @Override
    public final Receiver getReceiver() {
        return this;
    }

    @Override
    public final ReceiverHolder2<JediReceiver> getReceiverHolder() {
        return this;
    }

    @Override
    public final LifecycleOwnerHolder2 getLifecycleOwnerHolder() {
        return this;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }

    /**
     * Constant true; no field or argument can change it for this scene.
     */
    @Override
    public final boolean getUniqueOnlyGlobal() {
        return true;
    }

    @Override
    public final <S extends JediState, A> void selectNonNullSubscribe(JediViewModel<S> selectNonNullSubscribe,
            StateSelector<S, ? extends A> selector1, SubscribeConfig3<AsyncState<A>> subscriberConfig,
            Function2<? super JediView, ? super A, Unit> action4) {
        JediSelectHelper.selectNonNullSubscribe(this, selectNonNullSubscribe, selector1, subscriberConfig, action4);
    }

    /**
     * The selectSubscribe overloads differ only in how many selectors they take, from five down to
     * one, and each forwards to the helper method with that count.
     */
    @Override
    public final <S extends JediState, A, B, C, D, E> Disposable2 selectSubscribe(JediViewModel<S> selectSubscribe,
            StateSelector<S, ? extends A> selector1, StateSelector<S, ? extends B> selector2,
            StateSelector<S, ? extends C> selector3, StateSelector<S, ? extends D> selector4,
            StateSelector<S, ? extends E> selector5, SubscribeConfig3<Tuple5<A, B, C, D, E>> subscriberConfig,
            SixArgFunction<? super JediReceiver, ? super A, ? super B, ? super C, ? super D, ? super E, Unit> action6) {
        return JediSubscribeHelper.selectSubscribe5(this, selectSubscribe, selector1, selector2, selector3, selector4,
                selector5, subscriberConfig, action6);
    }

    @Override
    public final <S extends JediState, A, B, C, D> Disposable2 selectSubscribe(JediViewModel<S> selectSubscribe,
            StateSelector<S, ? extends A> selector1, StateSelector<S, ? extends B> selector2,
            StateSelector<S, ? extends C> selector3, StateSelector<S, ? extends D> selector4,
            SubscribeConfig3<Tuple42<A, B, C, D>> subscriberConfig,
            Function5<? super JediReceiver, ? super A, ? super B, ? super C, ? super D, Unit> action5) {
        return JediSubscribeHelper.selectSubscribe4(this, selectSubscribe, selector1, selector2, selector3, selector4,
                subscriberConfig, action5);
    }

    @Override
    public final <S extends JediState, A, B, C> Disposable2 selectSubscribe(JediViewModel<S> selectSubscribe,
            StateSelector<S, ? extends A> selector1, StateSelector<S, ? extends B> selector2,
            StateSelector<S, ? extends C> selector3, SubscribeConfig3<Tuple32<A, B, C>> subscriberConfig,
            Function4<? super JediReceiver, ? super A, ? super B, ? super C, Unit> action4) {
        return JediSubscribeHelper.selectSubscribe3(this, selectSubscribe, selector1, selector2, selector3,
                subscriberConfig, action4);
    }

    @Override
    public final <S extends JediState, A, B> Disposable2 selectSubscribe(JediViewModel<S> selectSubscribe,
            StateSelector<S, ? extends A> selector, StateSelector<S, ? extends B> selector1,
            SubscribeConfig3<Tuple22<A, B>> subscriberConfig,
            Function3<? super JediReceiver, ? super A, ? super B, Unit> fn) {
        return JediSubscribeHelper.selectSubscribe2(this, selectSubscribe, selector, selector1, subscriberConfig, fn);
    }

    @Override
    public final <S extends JediState, A> Disposable2 selectSubscribe(JediViewModel<S> selectSubscribe,
            StateSelector<S, ? extends A> selector1, SubscribeConfig3<AsyncState<A>> subscriberConfig,
            Function2<? super JediReceiver, ? super A, Unit> action3) {
        return JediSubscribeHelper.selectSubscribe1(this, selectSubscribe, selector1, subscriberConfig, action3);
    }

    @Override
    public final <S extends JediState> Disposable2 subscribe(JediViewModel<S> subscribe,
            SubscribeConfig3<S> subscriberConfig, Function2<? super JediReceiver, ? super S, Unit> action2) {
        return JediSubscribeHelper.subscribe(this, subscribe, subscriberConfig, action2);
    }

    @Override
    public final <S extends JediState, A> void subscribeEvent(JediViewModel<S> subscribeEvent,
            StateSelector<S, ? extends JediEvent<? extends A>> eventSelector,
            SubscribeConfig3<AsyncState<JediEvent<A>>> subscriberConfig,
            Function2<? super JediView, ? super A, Unit> action1) {
        JediSelectHelper.subscribeEvent(this, subscribeEvent, eventSelector, subscriberConfig, action1);
    }

    @Override
    public final <VM1 extends JediViewModel<S1>, S1 extends JediState, R> R withState(VM1 withState,
            Function1<? super S1, ? extends R> action) {
        // Runs action synchronously on the state returned by withState.y53() and returns its
        // result; nothing is subscribed.
        return action.invoke(withState.y53());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup newView, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned to the scene rather than added to newView
        // here.
        return ViewUtils.inflate(inflater, online.lihon.tiktok.R.layout.scene_dm_playground_top_tab, newView, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The lookup happens after super.onViewCreated and depends on the layout inflated in
        // onCreateView containing this id.
        this.recyclerView = (PowerListView) findViewById(online.lihon.tiktok.R.id.playground_top_tab_list);
        final PowerListView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.registerCells(DMPlaygroundTopTabScene.PlaygroundTopTabCell.class);
        }
        // The same list is read again as a RecyclerView; orientation 0 is
        // LinearLayoutManager.HORIZONTAL, and false keeps items in normal order.
        final RecyclerView listView = this.recyclerView;
        if (listView != null) {
            listView.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
        }
        // Collection runs in the scene's lifecycle scope, so it is cancelled when the scene's
        // lifecycle is destroyed; it starts only after the list is set up above, and the component
        // observer that follows is registered with this scene as owner.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                new TabStateCollector(this, null), 3);
        ((ConductorApi) this.planCUIApiComponent$delegate.getValue(this, DMPlaygroundTopTabScene.$$delegateProperty[0]))
                .getObservable().observe(this, new ObserverAdapter(this, 17));
    }

    /**
     * Callers pass the callbacks, the tab state flow and the DI container; the delegate is
     * resolved from that container before any view exists.
     */
    public DMPlaygroundTopTabScene(EventCallback eventCallback, StateFlow2<TabState> stateHolder,
            TabChangeListener tabChangeCallback, DiContainer diContainer) {
        this.eventCallback = eventCallback;
        this.stateHolder = stateHolder;
        this.tabChangeCallback = tabChangeCallback;
        this.diContainer = diContainer;
        this.planCUIApiComponent$delegate = DiProvider.provide(diContainer, ShortVideoComponentApi.class, null);
    }

    /**
     * List cell for one tab; the list can build it once onViewCreated has registered the class.
     */
    public static final class PlaygroundTopTabCell extends PowerCell {

        @Override
        public final void onBindItemView(final ListItem2 listItem2) {
            // Items given to this cell must be TabHolder instances, or the cast throws
            // ClassCastException.
            final TabHolder item = (TabHolder) listItem2;
            super.onBindItemView(item);
            // The cell layout must contain playground_top_tab_title; the result is used without a
            // null check.
            final TuxTextView view = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.playground_top_tab_title);
            // The title text comes from the item's featureEnabledCache field.
            view.setText(item.featureEnabledCache);
            final View itemView = this.itemView;
            // The click handler is built from the item and this cell, so each bind attaches a
            // listener for the current item.
            ViewUtils.bindClickListener(new ItemClickAdapter(item, this, 12), itemView);
            // Each bind launches a TabItemBinder in the cell's own lifecycle scope, given the
            // item, the cell and the title view.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null,
                    new TabItemBinder(item, this, view, null), 3);
        }

        @Override
        public final int getLayoutId() {
            // Layout used for every tab cell; it must hold the title view looked up in
            // onBindItemView.
            return online.lihon.tiktok.R.layout.cell_playground_top_tab;
        }
    }
}
