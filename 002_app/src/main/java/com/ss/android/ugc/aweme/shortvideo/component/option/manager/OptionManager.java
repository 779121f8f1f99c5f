/*
 * Contract for the option list. It registers option states and item components, and exposes each
 * OptionState as an observable list of OptionEntry. It also drives view holders: it creates them
 * by view type or from registered classes, binds them with a lifecycle owner, state provider and
 * payload, and then unbinds and recycles them. An entry's itemClass, viewHolderClass and binder
 * are the arguments expected by getItemViewType and createRegisteredViewHolder.
 */
package com.ss.android.ugc.aweme.shortvideo.component.option.manager;

import app.ui.ApiComponent;
import app.ui.ItemBinder;
import app.ui.ModelHolder2;
import app.ui.OptionState;
import app.ui.OptionStrategy;
import app.ui.OptionViewHolder;
import app.ui.TcmPageType;
import app.ui.ValueHolder3;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface OptionManager extends ApiComponent {
    <STATE, ACTION> void registerState(
        TcmPageType config,
        Class<STATE> stateClass,
        Class<ACTION> actionClass,
        ModelHolder2<STATE> provider,
        ACTION defaultAction,
        OptionStrategy strategy
    );

    OptionViewHolder createViewHolder(int viewType, ViewGroup parent);

    /**
     * Returns a holder that callers observe, as MoreOptionItem does, rather than a one-off list.
     */
    ValueHolder3<List<OptionEntry>> observeItems(OptionState states);

    void bindItem(
        LifecycleOwner owner,
        TcmPageType config,
        OptionViewHolder viewHolder,
        ModelHolder2<Object> stateProvider,
        Object payload
    );

    void unbindViewHolder(OptionViewHolder viewHolder);
    void recycleViewHolder(OptionViewHolder viewHolder);

    OptionViewHolder createRegisteredViewHolder(
        Class<Object> itemClass,
        Class<Object> viewHolderClass,
        ItemBinder binder,
        ViewGroup parent
    );

    int getItemViewType(
        Class<Object> itemClass,
        Class<Object> viewHolderClass,
        ItemBinder binder
    );

    /**
     * The listener receives each selection as a pair of an Integer and the OptionEntry it refers
     * to.
     */
    void observeSelection(
        OptionState states,
        Function1<? super Pair<Integer, OptionEntry>, Unit> listener
    );

    <VIEW_HOLDER extends ItemViewHolder, STATE, ACTION>
    void registerItemComponent(
        Class<STATE> stateClass,
        Class<ACTION> actionClass,
        OptionController<VIEW_HOLDER, STATE, ACTION> controller,
        ItemBinder binder
    );
}
