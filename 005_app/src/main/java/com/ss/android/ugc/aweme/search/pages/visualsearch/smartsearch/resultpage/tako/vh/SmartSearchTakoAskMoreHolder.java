/*
 * Wraps a SmartSearchTakoSugAssem in a RecyclerView view holder so the assem-based UI can sit in a
 * list row. The constructor builds an AssemReusedVHContainer from the fragment (as lifecycle
 * owner), the holder config, a new assem, the row view and the ability-host supplier, then binds
 * the assem to the view. Nearly every AssemHolder method forwards to that container, which holds
 * the data source, dispatcher, lifecycle, view model store and proxy. Only findAbilityHost and
 * getContext answer without the container.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.vh;

import helpers.AbilityHost;
import app.ui.AssemHolder;
import helpers.ChildHolder;
import helpers.DataSource;
import helpers.Dispatcher;
import app.ui.FragmentFinder;
import app.ui.FragmentUtils2;
import helpers.HolderBinder;
import helpers.HostActivity;
import helpers.PowerCell;
import helpers.ProxyHolder;
import app.ui.SmartSearchCardData;
import app.ui.ViewHolder2;
import app.ui.ViewHolderConfig;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.ext_power_list.AssemReusedContainer;
import com.bytedance.ext_power_list.AssemReusedVHContainer;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.assem.SmartSearchTakoSugAssem;

import kotlin.jvm.functions.Function0;

public final class SmartSearchTakoAskMoreHolder extends RecyclerView.ViewHolder implements AssemHolder<SmartSearchTakoAskMoreHolder, SmartSearchCardData> {
    /**
     * Created once in the constructor and never replaced; it holds all the per-row state that the
     * forwarding methods read.
     */
    public final AssemReusedVHContainer<SmartSearchTakoAskMoreHolder, SmartSearchCardData> container;

    /**
     * The fragment is cast to LifecycleOwner, so the container follows the fragment's lifecycle.
     * Each holder creates its own assem.
     */
    public SmartSearchTakoAskMoreHolder(View view, ViewHolderConfig<PowerCell<?, ?>, ViewHolder2> viewHolderConfig, Fragment fragment,
            Function0<? extends AbilityHost> function0) {
        super(view);
        this.container = new AssemReusedVHContainer((LifecycleOwner) fragment, viewHolderConfig,
                (ReusedUIAssem) new SmartSearchTakoSugAssem(), view, (Function0) function0);
        // Must come after the container is assigned, because bindAssem forwards to the container
        // and would find the field still null if called first.
        bindAssem(view, this);
    }

    @Override
    public final DataSource getDataSource() {
        return ((AssemReusedContainer) this.container).getDataSource();
    }

    @Override
    public final void clearDispatcher() {
        ((AssemReusedContainer) this.container).clearDispatcher();
    }

    @Override
    public final AbilityHost findAbilityHost() {
        // Finds the host from the fragment that contains the row's view rather than from the
        // container's supplier; returns null when no fragment is found.
        Fragment fragment = FragmentFinder.findFragment(super.itemView);
        return fragment != null ? FragmentUtils2.toAbilityHost(fragment, null) : null;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return ((AssemReusedContainer) this.container).viewModelStore;
    }

    @Override
    public final View getItemView() {
        return this.container.itemView;
    }

    @Override
    public final ViewModelStoreOwner getViewModelStoreOwner() {
        return ((AssemReusedContainer) this.container).getViewModelStoreOwner();
    }

    @Override
    public final void bindAssem(View view, HolderBinder holderBinder) {
        ((AssemReusedContainer) this.container).bindAssem(view, holderBinder);
    }

    @Override
    public final HostActivity getActivity() {
        return this.container.activity;
    }

    @Override
    public final ChildHolder<SmartSearchTakoAskMoreHolder, SmartSearchCardData> getChild() {
        return ((AssemReusedContainer) this.container).getChild();
    }

    @Override
    public final Dispatcher<SmartSearchTakoAskMoreHolder, SmartSearchCardData> getDispatcher() {
        return ((AssemReusedContainer) this.container).getDispatcher();
    }

    @Override
    public final Lifecycle getLifecycle() {
        return ((AssemReusedContainer) this.container).getLifecycle();
    }

    @Override
    public final ProxyHolder<SmartSearchTakoAskMoreHolder, SmartSearchCardData> getProxy() {
        return ((AssemReusedContainer) this.container).proxy;
    }

    @Override
    public final Context getContext() {
        // Always returns null; this holder keeps no Context of its own.
        return null;
    }

    @Override
    public final ReusedUIAssem<?> getAssem() {
        return this.container.assem;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return this.container.lifecycleOwner;
    }

    @Override
    public final boolean isPreloadable() {
        return ((AssemReusedContainer) this.container).preloadable;
    }

    /**
     * The item is cast to SmartSearchCardData, so any other type throws ClassCastException. The
     * container receives the position with a null payload.
     */
    @Override
    public final void bindItemAt(int i, Object obj) {
        SmartSearchCardData cardData = (SmartSearchCardData) obj;
        ((AssemReusedContainer) this.container).bindItemAt(i, cardData, null);
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ((AssemReusedContainer) this.container).onStateChanged(lifecycleOwner, event);
    }

    @Override
    public final void setProxy(ProxyHolder<SmartSearchTakoAskMoreHolder, SmartSearchCardData> proxyHolder) {
        ((AssemReusedContainer) this.container).proxy = proxyHolder;
    }
}
