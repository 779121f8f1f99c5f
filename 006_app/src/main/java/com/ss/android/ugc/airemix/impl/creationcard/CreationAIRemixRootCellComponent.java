/*
 * Creation-card root cell of a feed list that, once its view exists, runs the card bind step and
 * then finds the one configuration protocol that claims this cell's key and lets it bind the cell.
 * Where the configuration comes from depends on the sign of cellType: a registry lookup whose
 * result is cached in configurationProtocol, or a lazy value. Every dispatch method copies the
 * AreaListener entries out of the supervisor's listener list and forwards the event to each of
 * them. RootCellScope is declared both as the required parent scope and as this cell's own scope.
 */
package com.ss.android.ugc.airemix.impl.creationcard;

import X.AbilityBinder;
import X.AbilityHost2;
import X.AbilityLoadListener;
import X.AdBinder;
import X.AreaListener;
import X.AssemDispatcher;
import X.AssemUtils;
import X.CardBinder;
import X.CellInitCallback;
import X.CellTypeConfig;
import X.ComponentScopes;
import X.LazyFactory;
import X.LazyValue;
import X.ListHelper;
import X.ProtocolFactory;
import X.ProtocolRegistry;
import X.ScopeChecker;
import X.ScopeProvider;

import android.view.View;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent;
import com.ss.android.ugc.feed.platform.cell.CellConfigurationProtocol;
import com.ss.android.ugc.feed.platform.cell.RootCellScope;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CreationAIRemixRootCellComponent extends BaseCellContentComponent<CreationAIRemixRootCellComponent> implements AbilityHost2, ScopeProvider {
    /**
     * Its sign picks the lookup path in onViewCreated: zero or more uses the registry, below zero
     * uses protocolLazy.
     */
    public final int cellType = CellTypeConfig.CELL_TYPE;
    public final AdBinder cellData;

    /**
     * Null whenever cellType is zero or more; only the negative branch of onViewCreated reads it.
     */
    public final LazyValue protocolLazy;

    /**
     * Cache for the registry lookup. It stays null when no candidate matched, so the lookup runs
     * again on the next onViewCreated.
     */
    public CreationAIRemixCellConfigurationProtocol configurationProtocol;

    public CreationAIRemixRootCellComponent(AdBinder cellData) {
        this.cellData = cellData;
        // A negative cell type resolves its configuration lazily instead of through the registry
        protocolLazy = cellType < 0 ? LazyFactory.create(new ProtocolFactory(this)) : null;
    }

    public final void onBind(Object it) {
    }

    @Override
    public final void onParentSet() {
        super.onParentSet();
        // Behaviors are injected only after the base class has handled the parent being set.
        ComponentScopes.injectBehaviors(this);
    }

    /**
     * Listeners are neither stored nor called here, and neither is unregister below.
     */
    public final void registerAbilityLoadListener(final AbilityLoadListener listener) {
    }

    public final void unregisterAbilityLoadListener(final AbilityLoadListener listener) {
    }

    public final void onViewCreated(final View rootView) {
        CellInitCallback callback = new CellInitCallback(this);
        CreationAIRemixCellConfigurationProtocol found = null;
        // The card bind with its init callback runs before any configuration is looked up, so it
        // happens even when no configuration is found.
        CardBinder.bind(this, null, callback);
        CellConfigurationProtocol protocol;
        if (cellType >= 0) {
            protocol = configurationProtocol;
            if (protocol == null) {
                // All registered configuration protocols of this type are searched under the root
                // owner, and the results are then filtered to this cell's key.
                List candidates = ProtocolRegistry.findProtocols(ComponentScopes.getRootOwner(this), CreationAIRemixCellConfigurationProtocol.class, false);
                // A null result is reported with the same error as a duplicate match.
                if (candidates == null) {
                    throw new IllegalStateException("Only one configuration per cell type is allowed!!!");
                }
                ArrayList matching = new ArrayList<>();
                for (Object candidate : candidates) {
                    // A candidate is kept only when its id check accepts this cell's key.
                    if (((CellConfigurationProtocol) candidate).id(cellData.cellKey)) {
                        matching.add(candidate);
                    }
                }
                List matches = ListHelper.toList(matching);
                if (matches == null) {
                    throw new IllegalStateException("Only one configuration per cell type is allowed!!!");
                }
                // Zero matches leaves found null, exactly one is used, and two or more throw. For
                // example, with three candidates of which only the second accepts the key, that
                // second candidate is cached and bound.
                int size = matches.size();
                if (size != 0) {
                    if (size != 1) {
                        throw new IllegalStateException("Only one configuration per cell type is allowed!!!");
                    }
                    found = (CreationAIRemixCellConfigurationProtocol) ListHelper.first(matches);
                }
                configurationProtocol = found;
                protocol = found;
            }
        } else {
            // ProtocolFactory builds the value on the first getValue, and later calls reuse it.
            protocol = (CellConfigurationProtocol) protocolLazy.getValue();
        }
        // With no configuration the cell stays unbound and no error is raised.
        if (protocol == null) return;
        protocol.bindCell(this, cellData.cellKey);
    }

    /**
     * Always null whatever class is asked for; bindAbility below does not change this.
     */
    public final Object getAbility(final Class clazz) {
        return null;
    }

    public final void bindAbility(final Object instance, final Class clazz) {
        AbilityBinder.bindAbilityIfMatch(this, instance, clazz);
    }

    public final void unbindAbility(final Object instance, final Class clazz) {
        AbilityBinder.unbindAbilityIfMatch(this, instance, clazz);
    }

    public final void checkParentScope() {
        // Fails the check unless RootCellScope is among the parent scopes.
        ScopeChecker.checkParentScopes(this, new Class[]{RootCellScope.class});
    }

    /**
     * A new one-element list is built on each call, so callers may change it without touching
     * later results.
     */
    public final List getParentScopes() {
        ArrayList classes = new ArrayList<>();
            classes.add(RootCellScope.class);
        return classes;
    }

    public final List getScopes() {
        ArrayList classes = new ArrayList<>();
            classes.add(RootCellScope.class);
        return classes;
    }

    @Override
    public final void dispatchOnCreate() {
        // With no supervisor or no listener list there is nothing to dispatch. Entries that are
        // not AreaListener are skipped, and the filtered copy is taken before any listener is
        // called.
        AssemSupervisor assem = AssemUtils.getAssem(this);
        if (assem != null) {
            CopyOnWriteArrayList list = assem.listeners;
            if (list != null) {
                List<AreaListener> listeners = new ArrayList<>();
                for (Object it : list) {
                    if (it instanceof AreaListener) {
                listeners.add((AreaListener) it);
                    }
                }
                
                for (AreaListener it : listeners) {
                    it.dispatchOnCreate();
                }
            }
        }
    }

    @Override
    public final void dispatchOnDestroy() {
        AssemSupervisor assem = AssemUtils.getAssem(this);
        if (assem != null) {
            CopyOnWriteArrayList list = assem.listeners;
            if (list != null) {
                List<AreaListener> listeners = new ArrayList<>();
                for (Object it : list) {
                    if (it instanceof AreaListener) {
                listeners.add((AreaListener) it);
                    }
                }
                
                for (AreaListener it : listeners) {
                    // Destroy goes through AssemDispatcher instead of calling the listener
                    // directly.
                    AssemDispatcher.notifyDestroy(it);
                }
            }
        }
    }

    @Override
    public final void dispatchOnResume() {
        AssemSupervisor assem = AssemUtils.getAssem(this);
        if (assem != null) {
            CopyOnWriteArrayList list = assem.listeners;
            if (list != null) {
                List<AreaListener> listeners = new ArrayList<>();
                for (Object it : list) {
                    if (it instanceof AreaListener) {
                listeners.add((AreaListener) it);
                    }
                }
                
                for (AreaListener it : listeners) {
                    it.dispatchOnResume();
                }
            }
        }
    }

    public final void dispatchStateChanged(final int state) {
        AssemSupervisor assem = AssemUtils.getAssem(this);
        if (assem != null) {
            CopyOnWriteArrayList list = assem.listeners;
            if (list != null) {
                List<AreaListener> listeners = new ArrayList<>();
                for (Object it : list) {
                    if (it instanceof AreaListener) {
                listeners.add((AreaListener) it);
                    }
                }
                
                for (AreaListener it : listeners) {
                    // The state value is passed on unchanged; the other dispatch methods pass
                    // their position, page, type and item the same way.
                    it.dispatchStateChanged(state);
                }
            }
        }
    }

    @Override
    public final void dispatchPositionChanged(final int position) {
        AssemSupervisor assem = AssemUtils.getAssem(this);
        if (assem != null) {
            CopyOnWriteArrayList list = assem.listeners;
            if (list != null) {
                List<AreaListener> listeners = new ArrayList<>();
                for (Object it : list) {
                    if (it instanceof AreaListener) {
                listeners.add((AreaListener) it);
                    }
                }
                
                for (AreaListener it : listeners) {
                    it.dispatchPositionChanged(position);
                }
            }
        }
    }

    @Override
    public final void dispatchPageChanged(final int page) {
        AssemSupervisor assem = AssemUtils.getAssem(this);
        if (assem != null) {
            CopyOnWriteArrayList list = assem.listeners;
            if (list != null) {
                List<AreaListener> listeners = new ArrayList<>();
                for (Object it : list) {
                    if (it instanceof AreaListener) {
                listeners.add((AreaListener) it);
                    }
                }
                
                for (AreaListener it : listeners) {
                    it.dispatchPageChanged(page);
                }
            }
        }
    }

    @Override
    public final void dispatchItemEvent(final int type, final Aweme aweme) {
        AssemSupervisor assem = AssemUtils.getAssem(this);
        if (assem != null) {
            CopyOnWriteArrayList list = assem.listeners;
            if (list != null) {
                List<AreaListener> listeners = new ArrayList<>();
                for (Object it : list) {
                    if (it instanceof AreaListener) {
                listeners.add((AreaListener) it);
                    }
                }
                
                for (AreaListener it : listeners) {
                    it.dispatchItemEvent(type, aweme);
                }
            }
        }
    }

    @Override
    public final void dispatchItemUpdate(final int type, final Aweme aweme) {
        AssemSupervisor assem = AssemUtils.getAssem(this);
        if (assem != null) {
            CopyOnWriteArrayList list = assem.listeners;
            if (list != null) {
                List<AreaListener> listeners = new ArrayList<>();
                for (Object it : list) {
                    if (it instanceof AreaListener) {
                listeners.add((AreaListener) it);
                    }
                }
                
                for (AreaListener it : listeners) {
                    // As with destroy, item updates go through AssemDispatcher instead of a direct
                    // listener call.
                    AssemDispatcher.notifyItemUpdate(it, type, aweme);
                }
            }
        }
    }

}
