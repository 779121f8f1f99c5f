/*
 * Adapts a RecyclerView view holder to the HolderProxyable contract by forwarding nearly every
 * call to one AssemReusedVHContainer, which is built around a SmartSearchTakoSugAssemNew. The
 * container holds the shared state: lifecycle owner, view-model store, activity, proxy, assem and
 * recycled flag. Control flows from the list adapter into bindData, refresh and onStateChanged,
 * and on into the container. The container must exist before anything else runs, because every
 * other method reads it.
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
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.leaf.tako.assem.SmartSearchTakoSugAssemNew;

import kotlin.jvm.functions.Function0;

public final class SmartSearchTakoAskMoreHolderNew extends RecyclerView.ViewHolder implements HolderProxyable<SmartSearchTakoAskMoreHolderNew, SmartSearchCardData> {
    /**
     * Single delegate for all holder state. It is final and is set once in the constructor, so
     * every forwarding method below sees the same instance.
     */
    public final AssemReusedVHContainer<SmartSearchTakoAskMoreHolderNew, SmartSearchCardData> container;

    public SmartSearchTakoAskMoreHolderNew(View view, ViewHolderConfig<AssemDescriptor<?, ?>, PowerItemHolder> viewHolderConfig, Fragment fragment, Function0<? extends AbilityHost> function0) {
        super(view);
        // The fragment is cast to LifecycleOwner so that the container follows the fragment's
        // lifecycle. The holder view and the ability-host supplier are passed through unchanged.
        AssemReusedVHContainer<SmartSearchTakoAskMoreHolderNew, SmartSearchCardData> assemReusedVHContainer = new AssemReusedVHContainer<>((LifecycleOwner) fragment, viewHolderConfig, new SmartSearchTakoSugAssemNew(), view, (Function0<AbilityHost>) function0);
        this.container = assemReusedVHContainer;
        // Must follow the field assignment. attachHolder forwards to this.container, so calling it
        // earlier would dereference a null field.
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
        // Resolves the hosting fragment from the item view rather than from the container. A view
        // that is not inside a fragment yields null here, and that null is returned as is.
        Fragment fragment = FragmentResolver.findFragment(this.itemView);
        if (fragment == null) {
            return null;
        }
        // The second argument is passed as null. The result is whatever ability host the fragment
        // exposes.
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
    public ChildContainer<SmartSearchTakoAskMoreHolderNew, SmartSearchCardData> getChild() {
        return this.container.getChild();
    }

    @Override
    public EventDispatcher<SmartSearchTakoAskMoreHolderNew, SmartSearchCardData> getDispatcher() {
        return this.container.getDispatcher();
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.container.getLifecycle();
    }

    @Override
    public ProxyHolder<SmartSearchTakoAskMoreHolderNew, SmartSearchCardData> getProxy() {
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
        // The adapter passes an untyped item, so any object that is not a SmartSearchCardData
        // fails here with a ClassCastException before the container is reached.
        SmartSearchCardData smartSearchCardData = (SmartSearchCardData) o;
        // Forwards the position and item with a null third argument, which leaves binding and any
        // assem update to the container.
        this.container.bind(i, smartSearchCardData, null);
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Lifecycle events from the observed owner go straight to the container, which keeps its
        // own state in step with them.
        this.container.onStateChanged(lifecycleOwner, event);
    }

    @Override
    public void setProxy(ProxyHolder<SmartSearchTakoAskMoreHolderNew, SmartSearchCardData> proxyHolder) {
        // Writes the container's field directly, so getProxy returns this value until it is
        // replaced.
        this.container.proxy = proxyHolder;
    }
}
