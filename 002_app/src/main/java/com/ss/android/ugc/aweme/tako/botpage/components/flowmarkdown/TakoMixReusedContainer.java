/*
 * Hosts a reusable assem inside an existing container view and ties it to an activity, ability
 * host and lifecycle owner. A caller can bind a holder directly with bindHolder, or through
 * trackChildViews, which binds the assem and records every child view that binding adds. dispose
 * later tears everything down in a fixed order: it clears the dispatcher, sends ON_DESTROY, then
 * detaches the recorded views. The disposed, recycled and isDestroyed flags make each of these
 * steps run at most once, however many times dispose or onStateChanged is called.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown;

import X._02td;

import app.ui.AbilityHost;
import app.ui.ActualReceiver;
import app.ui.HostActivity;
import app.ui.ReusedDisposable;
import app.ui.ReusedDispatcher;
import app.ui.ReusedHost;
import app.ui.ViewHolder2;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.ext_power_list.AssemReusedContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TakoMixReusedContainer extends AssemReusedContainer<TakoMixReusedContainer, ViewHolder2>
        implements ReusedHost<TakoMixReusedContainer, ViewHolder2>, ActualReceiver, ReusedDisposable<ViewHolder2> {
    public final HostActivity activity;
    public final Function0<ReusedUIAssem<?>> assemFactory;
    /**
     * Child views added to containerView during binding, kept by identity without duplicates, so
     * dispose can remove them from their parents.
     */
    public final List<View> attachedViews;
    public final View containerView;
    /**
     * Set once dispose starts; after that bindHolder does nothing.
     */
    public boolean disposed;
    public final AbilityHost hostProvider;
    /**
     * Set after ON_DESTROY has been forwarded, so the destroy event reaches the superclass at most
     * once.
     */
    public boolean isDestroyed;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Guards clearDispatcher so it runs once even if dispose is re-entered.
     */
    public boolean recycled;

    @Override
    public View getItemView() {
        return this.containerView;
    }

    @Override
    public AbilityHost getHost() {
        return this.hostProvider;
    }

    @Override
    public void bindHolder(ViewHolder2 viewHolder2) {
        // Binds item 0 only and does not call bindAssem or record added views, unlike
        // trackChildViews.
        if (!this.disposed) {
            bindItem(0, viewHolder2, null);
        }
    }

    // Binds the holder and remembers the child views added while binding, so dispose() can detach them.
    public final void trackChildViews(ViewHolder2 holder) {
        Collection collection;
        ViewGroup viewGroup;
        // Children that exist before binding are snapshotted by identity; for example, with 2
        // children before and 3 after binding, only the third is recorded.
        viewGroup = this.containerView instanceof ViewGroup ? (ViewGroup) this.containerView : null;
        if (viewGroup != null) {
            int childCount = viewGroup.getChildCount();
            List<View> children = new ArrayList<>(childCount);
            for (int i = 0; i < childCount; i++) {
                children.add(viewGroup.getChildAt(i));
            }
            collection = children;
        } else {
            // When the container is not a ViewGroup, no snapshot is taken, and the method returns
            // after binding without recording anything.
            collection = _02td.INSTANCE;
        }
        try {
            bindAssem(this.containerView, this);
            bindItem(0, holder, null);
            if (viewGroup == null) {
                return;
            }
        } catch (Throwable th) {
            if (viewGroup != null) {
                int count = viewGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    View cell = viewGroup.getChildAt(i);
                    boolean existed = false;
                    for (Object previous : collection) {
                        if (previous == cell) {
                            existed = true;
                            break;
                        }
                    }
                    if (existed) {
                        continue;
                    }
                    boolean attached = false;
                    // Identity check against already tracked views keeps repeated binds from
                    // adding the same view twice.
                    for (View view : this.attachedViews) {
                        if (view == cell) {
                            attached = true;
                            break;
                        }
                    }
                    if (!attached) {
                        this.attachedViews.add(cell);
                    }
                }
            }
            throw th;
        }
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View cell = viewGroup.getChildAt(i);
            boolean existed = false;
            for (Object previous : collection) {
                if (previous == cell) {
                    existed = true;
                    break;
                }
            }
            if (existed) {
                continue;
            }
            boolean attached = false;
            for (View view : this.attachedViews) {
                if (view == cell) {
                    attached = true;
                    break;
                }
            }
            if (!attached) {
                this.attachedViews.add(cell);
            }
        }
    }

    @Override
    public ReusedUIAssem<?> createAssem() {
        // Each call runs the factory again, so every assem this container creates is a new
        // instance.
        return this.assemFactory.invoke();
    }

    @Override
    public void dispose() {
        // The nested finally blocks ensure that a failure in one teardown step still lets the
        // later steps run, and the first exception still propagates.
        if (!this.disposed) {
            this.disposed = true;
            try {
                if (!this.recycled) {
                    this.recycled = true;
                    clearDispatcher();
                }
            } finally {
                try {
                    if (!this.isDestroyed) {
                        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                        if (lifecycleOwner == null) {
                            // Without an explicit lifecycle owner, the container itself is passed
                            // as the event source.
                            lifecycleOwner = (LifecycleOwner) this;
                        }
                        onStateChanged(lifecycleOwner, Lifecycle.Event.ON_DESTROY);
                    }
                } finally {
                    for (View it : this.attachedViews) {
                        ViewParent exit = it.getParent();
                        // Views that have already been detached, or whose parent is not a
                        // ViewGroup, are skipped.
                        if (!(exit instanceof ViewGroup)) {
                            exit = null;
                        }
                        ViewGroup exitValue = (ViewGroup) exit;
                        if (exitValue != null) {
                            ViewUtils.removeChild(it, exitValue);
                        }
                    }
                    // Clearing the list drops references to detached views; any later dispose
                    // returns early anyway because disposed is set.
                    this.attachedViews.clear();
                }
            }
        }
    }

    @Override
    public HostActivity getActivity() {
        return this.activity;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every event is forwarded except a repeated ON_DESTROY, so an ON_DESTROY from the
        // lifecycle after dispose, or the reverse, is delivered only once.
        if (event != Lifecycle.Event.ON_DESTROY || !this.isDestroyed) {
            super.onStateChanged(source, event);
            if (event == Lifecycle.Event.ON_DESTROY) {
                // The flag is set only after the superclass has handled the event, so a throwing
                // handler leaves destroy eligible for another attempt.
                this.isDestroyed = true;
            }
        }
    }

    public TakoMixReusedContainer(HostActivity activity, LifecycleOwner lifecycleOwner, View containerView,
            AbilityHost hostProvider, Function0<? extends ReusedUIAssem<?>> assemFactory) {
        // Each container gets its own dispatcher, which dispose later clears.
        super(new ReusedDispatcher());
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.containerView = containerView;
        this.hostProvider = hostProvider;
        // The unchecked cast only narrows the factory's declared wildcard return type; invoke
        // returns the same objects.
        this.assemFactory = (Function0<ReusedUIAssem<?>>) (Function0) assemFactory;
        this.attachedViews = new ArrayList<>();
    }
}
