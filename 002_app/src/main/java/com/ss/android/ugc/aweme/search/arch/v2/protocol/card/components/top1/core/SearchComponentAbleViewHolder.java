/*
 * Base RecyclerView view holder that takes part in ability binding within SearchUIComponentScope.
 * Binding and unbinding are handed to AbilityHelper with this holder as the host. Both its own
 * scopes and its parent scopes are reported as SearchUIComponentScope alone.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.core;

import app.AbilityHost;
import app.AbilityBinder;
import app.ui.ScopeChecker;
import app.AbilityHelper;
import app.AbilityLoadListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchComponentAbleViewHolder extends RecyclerView.ViewHolder implements AbilityHost, AbilityBinder
{
    public SearchComponentAbleViewHolder(final View view) {
        super(view);
    }
    
    @Override
    public void bindAbility(final Object o, final Class clazz) {
        AbilityHelper.bind(this, o, clazz);
    }
    
    @Override
    public void checkParentScope() {
        // Checks this holder against SearchUIComponentScope as its only permitted parent scope.
        ScopeChecker.check(this, new Class[]{SearchUIComponentScope.class});
    }
    
    @Override
    public Object getAbility(final Class clazz) {
        // Returns null for every class, so lookups through this holder find nothing unless a
        // subclass overrides it.
        return null;
    }
    
    @Override
    public List getParentScopes() {
        // A new list is built on each call, so a caller that changes it does not affect later
        // calls.
        ArrayList list = new ArrayList<>();
        list.add(SearchUIComponentScope.class);
        return list;
    }
    
    @Override
    public List getScopes() {
        ArrayList list = new ArrayList<>();
        list.add(SearchUIComponentScope.class);
        return list;
    }
    
    @Override
    public final void registerAbilityLoadListener(final AbilityLoadListener abilityLoadListener) {
    }
    
    @Override
    public void unbindAbility(final Object o, final Class clazz) {
        AbilityHelper.unbind(this, o, clazz);
    }
    
    @Override
    public final void unregisterAbilityLoadListener(final AbilityLoadListener abilityLoadListener) {
    }
}
