/*
 * Reusable container that joins the Assem UI framework to a list view holder for mixed chat
 * content. It keeps the activity, lifecycle owner, anchor view, ability host and an assem factory
 * given at construction, and returns them through the contract getters. createAssem defers to the
 * supplied function, so the caller decides which assem each slot gets. A MixContainerKeyProvider
 * is passed to the base container.
 */
package com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer.markdown;

import app.ui.AbilityHost;
import app.ui.ChatContentType;
import app.ui.HostActivity;
import app.ui.MixContainerKeyProvider;
import app.ui.ReusedContainerContract;
import app.ui.ViewHolder2;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.ext_power_list.AssemReusedContainer;

import kotlin.jvm.functions.Function0;

public final class AIRemixMixReusedContainer extends AssemReusedContainer<AIRemixMixReusedContainer, ViewHolder2> implements ReusedContainerContract<AIRemixMixReusedContainer, ViewHolder2>, ChatContentType {
    public final HostActivity activity;
    public final AbilityHost group;
    public final Function0<ReusedUIAssem<?>> createAssemFn;
    public final LifecycleOwner lifecycleOwner;
    public final View anchorView;

    @Override
    public final AbilityHost getGroup() {
        return this.group;
    }

    @Override
    public final View getAnchorView() {
        return this.anchorView;
    }

    @Override
    public final ReusedUIAssem<?> createAssem() {
        // Calls the stored function on every request and casts its result, so each call yields
        // whatever that function returns.
        return (ReusedUIAssem) this.createAssemFn.invoke();
    }

    @Override
    public final HostActivity getActivity() {
        return this.activity;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }

    /**
     * Every field is final, so these values are fixed for the container's lifetime.
     */
    public AIRemixMixReusedContainer(HostActivity j, LifecycleOwner owner, View view, AbilityHost ti, Function0<? extends ReusedUIAssem<?>> function) {
        super(new MixContainerKeyProvider());
        this.activity = j;
        this.lifecycleOwner = owner;
        this.anchorView = view;
        this.group = ti;
        // The cast narrows the wildcard function type so createAssem can call it.
        this.createAssemFn = (Function0<ReusedUIAssem<?>>) function;
    }
}
