/*
 * Makes a RecyclerView view holder satisfy HolderProxyable by delegating to an
 * AssemReusedVHContainer that wraps a SmartSearchTakoAssemNew. The container owns lifecycle,
 * view-model store, proxy, activity and recycle state, and each override reads or forwards to it.
 * Adapter calls such as bindData, refresh and onStateChanged pass through to the container. The
 * constructor must create the container before attaching the holder.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.leaf.tako.vh;

import ui.AbilityHost;
import ui.AssemDescriptor;
import ui.AssemScope;
import ui.ChildContainer;
import ui.EventDispatcher;
import ui.FragmentResolver;
import ui.FragmentUtils;
import ui.HolderAttacher;
import ui.HolderProxyable;
import ui.HostActivity;
import ui.PowerItemHolder;
import ui.ProxyHolder;
import app.ui.SmartSearchCardData;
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
import com.bytedance.ext_power_list.AssemReusedVHContainer;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.leaf.tako.assem.SmartSearchTakoAssemNew;

import kotlin.jvm.functions.Function0;

public final class SmartSearchTakoHolderNew extends RecyclerView.ViewHolder implements HolderProxyable<SmartSearchTakoHolderNew, SmartSearchCardData> {
    /**
     * Created once in the constructor and never reassigned. All getters and callbacks in this
     * class depend on it being non-null.
     */
    public final AssemReusedVHContainer<SmartSearchTakoHolderNew, SmartSearchCardData> container;

    public SmartSearchTakoHolderNew(View view, ViewHolderConfig<AssemDescriptor<?, ?>, PowerItemHolder> viewHolderConfig, Fragment fragment, Function0<? extends AbilityHost> function0) {
        super(view);
        // Uses the fragment as the lifecycle owner and pairs it with the config, a fresh assem
        // instance, the item view and the ability-host supplier.
        AssemReusedVHContainer<SmartSearchTakoHolderNew, SmartSearchCardData> assemReusedVHContainer = new AssemReusedVHContainer<>((LifecycleOwner) fragment, viewHolderConfig, new SmartSearchTakoAssemNew(), view, (Function0<AbilityHost>) function0);
        this.container = assemReusedVHContainer;
        // Registers this holder with the container through the forwarding attachHolder. Placing it
        // before the assignment above would throw a NullPointerException.
        attachHolder(view, this);
    }

    @Override
    public AssemScope getAssemScope() {
        return this.container.getAssemScope();
    }

    @Override
    public void refresh() {
        this.container.refresh();
    }

    @Override
    public AbilityHost getFragmentScope() {
        // Looks up the fragment that contains the item view. When none is found the method returns
        // null instead of asking FragmentUtils.
        Fragment fragment = FragmentResolver.findFragment(this.itemView);
        if (fragment == null) {
            return null;
        }
        // Passes null as the second argument and returns the ability host that FragmentUtils
        // derives from the located fragment.
        return FragmentUtils.getAbilityHost(fragment, null);
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return this.container.viewModelStore;
    }

    @Override
    public View getContainerView() {
        return this.container.itemView;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this.container.getViewModelStoreOwner();
    }

    @Override
    public void attachHolder(View view, HolderAttacher holderAttacher) {
        this.container.attachHolder(view, holderAttacher);
    }

    @Override
    public HostActivity getActivity() {
        return this.container.activity;
    }

    @Override
    public ChildContainer<SmartSearchTakoHolderNew, SmartSearchCardData> getChild() {
        return this.container.getChild();
    }

    @Override
    public EventDispatcher<SmartSearchTakoHolderNew, SmartSearchCardData> getDispatcher() {
        return this.container.getDispatcher();
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.container.getLifecycle();
    }

    @Override
    public ProxyHolder<SmartSearchTakoHolderNew, SmartSearchCardData> getProxy() {
        return this.container.proxy;
    }

    // Only checks the container for null; no context is provided.
    @Override
    public Context getContext() {
        this.container.getClass();
        return null;
    }

    @Override
    public ReusedUIAssem<?> getAssem() {
        return this.container.assem;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this.container.lifecycleOwner;
    }

    @Override
    public boolean isRecycled() {
        return this.container.recycled;
    }

    @Override
    public void bindData(int i, Object o) {
        // Unchecked cast from the adapter's Object item. A mismatched item type throws
        // ClassCastException here.
        SmartSearchCardData smartSearchCardData = (SmartSearchCardData) o;
        // Delegates binding with the given position and a null third argument.
        this.container.bind(i, smartSearchCardData, null);
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        this.container.onStateChanged(lifecycleOwner, event);
    }

    @Override
    public void setProxy(ProxyHolder<SmartSearchTakoHolderNew, SmartSearchCardData> proxyHolder) {
        // Replaces the proxy held by the container. getProxy reads back the same field.
        this.container.proxy = proxyHolder;
    }
}
