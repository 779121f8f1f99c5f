/*
 * Hosts a SmartSearchTakoAssem in a RecyclerView row by pairing this view holder with an
 * AssemReusedVHContainer. The constructor creates the container with the fragment as lifecycle
 * owner, the holder config, a new assem, the row view and an ability-host supplier, then binds the
 * assem to the view. The data source, dispatcher, child, lifecycle, view models, preload flag and
 * proxy all come from that container. findAbilityHost searches from the row's view instead, and
 * getContext returns null.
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
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.assem.SmartSearchTakoAssem;

import kotlin.jvm.functions.Function0;

public final class SmartSearchTakoHolder extends RecyclerView.ViewHolder implements AssemHolder<SmartSearchTakoHolder, SmartSearchCardData> {
    /**
     * Assigned once in the constructor; every forwarding method below depends on it being set.
     */
    public final AssemReusedVHContainer<SmartSearchTakoHolder, SmartSearchCardData> container;

    /**
     * The function0 supplier goes to the container unchanged, while findAbilityHost in this class
     * finds hosts on its own from the view.
     */
    public SmartSearchTakoHolder(View view, ViewHolderConfig<PowerCell<?, ?>, ViewHolder2> viewHolderConfig, Fragment fragment,
            Function0<? extends AbilityHost> function0) {
        super(view);
        this.container = new AssemReusedVHContainer((LifecycleOwner) fragment, viewHolderConfig,
                (ReusedUIAssem) new SmartSearchTakoAssem(), view, (Function0) function0);
        // Runs only after container is assigned, since bindAssem forwards to it.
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
        // Walks from itemView to the fragment that contains it. With no fragment the host is null;
        // otherwise the fragment is converted with a null second argument.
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
    public final ChildHolder<SmartSearchTakoHolder, SmartSearchCardData> getChild() {
        return ((AssemReusedContainer) this.container).getChild();
    }

    @Override
    public final Dispatcher<SmartSearchTakoHolder, SmartSearchCardData> getDispatcher() {
        return ((AssemReusedContainer) this.container).getDispatcher();
    }

    @Override
    public final Lifecycle getLifecycle() {
        return ((AssemReusedContainer) this.container).getLifecycle();
    }

    @Override
    public final ProxyHolder<SmartSearchTakoHolder, SmartSearchCardData> getProxy() {
        return ((AssemReusedContainer) this.container).proxy;
    }

    @Override
    public final Context getContext() {
        // Always null; a Context has to be taken from the item view instead.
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
     * Casts the item to SmartSearchCardData, so other types throw ClassCastException, and forwards
     * the position with a null payload.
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

    /**
     * Stores the proxy directly on the container, where getProxy reads it.
     */
    @Override
    public final void setProxy(ProxyHolder<SmartSearchTakoHolder, SmartSearchCardData> proxyHolder) {
        ((AssemReusedContainer) this.container).proxy = proxyHolder;
    }
}
