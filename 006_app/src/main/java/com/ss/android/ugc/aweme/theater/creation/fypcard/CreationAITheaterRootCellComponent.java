/*
 * Connects an AI theater feed cell to the configuration protocol that binds it, and fans the
 * cell's lifecycle and paging callbacks out to its child assems. On view creation the cell first
 * hands its view to FragmentUtils3, then resolves one protocol and calls bindCell with the model
 * held by adBinder. A non-negative cellType resolves it through a registry search filtered by that
 * model, and a negative one uses the lazy value. A protocol found by the search is cached in
 * cellConfigurationProtocol, so the search repeats only until a match is found. Every other
 * callback rebuilds the list of AreaListener children and forwards the call to each one.
 */
package com.ss.android.ugc.aweme.theater.creation.fypcard;

import app.ui.AbilityHost2;
import helpers.AbilityLoadListener;
import helpers.AbilityLocator;
import helpers.AbilityBinder;
import app.ui.AdBinder;
import app.ui.AreaListener;
import app.ui.AssemDispatcher;
import app.ui.AssemUtils;
import helpers.CellBindingCallback;
import helpers.CellProtocolLazyInit;
import app.ui.FeatureFlags52;
import app.ui.FragmentUtils3;
import helpers.LazyFactory;
import helpers.LazyValue;
import app.ui.ListUtils3;
import app.ui.ProtocolRegistry;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;

import android.view.View;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol;
import com.ss.android.ugc.feed.platform.cell.RootCellScope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CreationAITheaterRootCellComponent extends BaseCellContentComponent<CreationAITheaterRootCellComponent> implements AbilityHost2, ScopeProvider {
    /**
     * Read once per instance; its sign picks the protocol path in both the constructor and
     * onViewCreated.
     */
    public final int cellType = FeatureFlags52.cellTypeId;
    public final AdBinder adBinder;

    // Only used when no cell type is assigned; otherwise the protocol is looked up on view creation.
    public final LazyValue lazyProtocol;
    /**
     * Cached after the first successful registry match and reused by later onViewCreated calls;
     * stays null while no applicable protocol exists.
     */
    public CreationAITheaterCellConfigurationProtocol cellConfigurationProtocol;


    public CreationAITheaterRootCellComponent(AdBinder adBinder){
        this.adBinder = adBinder;

        // Null whenever cellType is non-negative, which is why onViewCreated reads it only on the
        // negative branch.
        this.lazyProtocol = this.cellType >= 0 ? null : LazyFactory.lazy(new CellProtocolLazyInit(this) );
    }

    // Child assems of this cell that listen to its callbacks.
    private List<AreaListener> findAreaListeners() {
        // A fresh list is built per call, so listeners added or removed between callbacks are
        // picked up; an empty list makes the callback do nothing.
        ArrayList<AreaListener> listeners = new ArrayList<>();
        AssemSupervisor supervisor = AssemUtils.getAssemList__lazyOptional(this);
        if (supervisor == null) return listeners;
        CopyOnWriteArrayList assems = supervisor.assems;
        if (assems == null) return listeners;
        // Iterating a CopyOnWriteArrayList walks a snapshot, so assems changing during the loop do
        // not throw.
        for (Object assem : assems) {
            if (assem instanceof AreaListener) {
                listeners.add((AreaListener) assem);
            }
        }
        return listeners;
    }

    public void bindAbility(Object key, Class type) { AbilityBinder.bind(this,key,type); }

    public void checkParentScope() { ScopeChecker.check(this, new Class[]{RootCellScope.class}); }

    /**
     * Always null; this component serves no abilities itself, and the two listener-registration
     * methods below are empty.
     */
    public Object getAbility(Class abilityClass) { return null; }

    public List getParentScopes() { return new ArrayList<>(Arrays.asList(RootCellScope.class)); }

    public List getScopes() { return new ArrayList<>(Arrays.asList(RootCellScope.class)); }

    public void onBind(Object item) {}

    @Override
    public void onItemBound(int newAdapterPosition, Aweme aweme) {
        for (AreaListener behavior : findAreaListeners()) { behavior.onItemBound(newAdapterPosition,aweme); }
    }

    @Override
    public void onStart11() {
        for (AreaListener behavior : findAreaListeners()) { behavior.onStart11(); }
    }

    @Override
    public void onStop11() {
        // Stop and item-changed go through AssemDispatcher instead of calling the listener
        // directly like the other callbacks.
        for (AreaListener behavior : findAreaListeners()) { AssemDispatcher.dispatchStop(behavior) ; }
    }

    @Override
    public void onItemChanged(int newAdapterPosition, Aweme aweme) {
        for (AreaListener behavior : findAreaListeners()) { AssemDispatcher.dispatchItemChanged(behavior, newAdapterPosition, aweme); }
    }

    @Override
    public void onPageScrolled(int position) {
        for (AreaListener behavior : findAreaListeners()) { behavior.onPageScrolled(position) ; }
    }

    @Override
    public void onPageScrollEnded(int position) {
        for (AreaListener behavior : findAreaListeners()) { behavior.onPageScrollEnded(position) ; }
    }

    public void onPageSelected(int position) {
        for (AreaListener behavior : findAreaListeners()) { behavior.onPageSelected(position) ; }
    }

    @Override
    public void onPause9() {
        for (AreaListener behavior : findAreaListeners()) { behavior.onPause9() ; }
    }

    @Override
    public void onParentSet() {
        super.onParentSet();
        AbilityLocator.bindParent(this);
    }

    public void onViewCreated(View contentView) { 
        FragmentUtils3.bindCellView(this, null, new CellBindingCallback(this)); 

        // The ternary keeps lazyProtocol, which is null for a non-negative cellType, from being
        // dereferenced.
        CellConfigurationProtocol taskProtocol = this.cellType >= 0 ? (CellConfigurationProtocol)this.cellConfigurationProtocol : (CellConfigurationProtocol)this.lazyProtocol.getValue();

        if( this.cellType >= 0){

            if( this.cellConfigurationProtocol == null){
                // Searches from the scope root for every
                // CreationAITheaterCellConfigurationProtocol, then keeps only those whose
                // isApplicable accepts adBinder.model.
                List<CreationAITheaterCellConfigurationProtocol> protocols = ProtocolRegistry.findAll( AbilityLocator.getScopeRoot(this), CreationAITheaterCellConfigurationProtocol.class,false);

                // Stays null only when the registry returns null, and the check below handles that
                // the same way as several matches.
                List<CreationAITheaterCellConfigurationProtocol> matched = null;
                if (protocols != null) {
                    ArrayList<CreationAITheaterCellConfigurationProtocol> applicable = new ArrayList<>();
                    for (CreationAITheaterCellConfigurationProtocol protocol : protocols) {
                        if (protocol.isApplicable(adBinder.model)) {
                            applicable.add(protocol);
                        }
                    }
                    matched = ListUtils3.toList(applicable);
                }

                // No match leaves the cell unbound; more than one match is a configuration error.
                if( matched == null || matched.size() > 1 ) { throw new IllegalStateException("Only one configuration per cell type is allowed!!!"); }
                
                // Example: three registered protocols with one applicable gives size 1 and caches
                // it. Two applicable protocols throw above. None leaves the field null and returns
                // without binding, and the next onViewCreated searches again.
                this.cellConfigurationProtocol = matched.size() == 1 ? (CreationAITheaterCellConfigurationProtocol) ListUtils3.first(matched) : null;

                if (this.cellConfigurationProtocol == null) return;
            }
            
            taskProtocol = this.cellConfigurationProtocol;

            // Returning here means the fallback below only runs for a negative cellType.
            taskProtocol.bindCell((CreationAITheaterRootCellComponent)this, adBinder.model); return ;
        }

        // Negative cellType: binds with the lazily created protocol, or skips binding when it
        // yields null.
        if( taskProtocol == null) return;

        taskProtocol.bindCell((CreationAITheaterRootCellComponent)this, adBinder.model);
    }

    public void registerAbilityLoadListener(AbilityLoadListener listener) { }

    public void unbindAbility(Object key, Class type) { AbilityBinder.unbind(this, key, type); }

    public void unregisterAbilityLoadListener(AbilityLoadListener listener) { }
}
