/*
 * Base fragment for a mix tab that reaches a shared data center and event center through its
 * parent scopes. On create it lazily resolves both abilities, hands them to the parent's page
 * fields and subscribes one shared listener to every event name its subclass returns. On destroy
 * it unsubscribes the same names and clears pending main-thread messages. Events leave through
 * postEvent, while the view lifecycle binds an optional scroll helper to the list and strips
 * scroll listeners when the view goes away.
 */
package com.ss.android.ugc.aweme.ecommerce.mix.view;

import app.ui.AbilityHost;
import app.ui.AbilityHost2;
import app.ui.BodyRenderer;
import app.ui.ComponentsResponse;
import app.ui.DebugConfig7;
import app.ui.KProperty;
import app.ui.MixEventListener;
import app.ui.NamespaceBinder;
import app.ui.PageState;
import app.ui.PropertyReference;
import app.ui.RecyclerViewBinder;
import app.ui.ScopeChecker;
import app.ui.StringBuilderUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.hybrid.spark.raven.page.RavenFragment;
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenDataAbility;
import com.bytedance.sdk.xbridge.protocol.impl.communication.abilities.IRavenEventAbility;
import com.bytedance.sdk.xbridge.protocol.impl.communication.ravenevent.RavenEvent;
import com.lynx.react.bridge.JavaOnlyMap;
import com.ss.android.ugc.aweme.ecommerce.mix.base.MixDataCenterScope;
import com.ss.android.ugc.aweme.ecommerce.mix.base.MixEventCenterScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ECBaseMixTabFragment extends RavenFragment<PageState> {
    /**
     * Volatile so the double-checked lookup publishes the resolved ability to other threads. Null
     * means either not resolved yet or no data scope was found.
     */
    public volatile IRavenDataAbility dataAbility;
    public volatile IRavenEventAbility eventAbility2;
    /**
     * Cached scopes: once one is set, later lookups take the ability straight from it instead of
     * searching again.
     */
    public AbilityHost2 eventScope;
    public AbilityHost2 dataScope;
    /**
     * Created on first need by attaching an ability host to this fragment, and shared by both
     * ability lookups.
     */
    public AbilityHost scopeProvider;
    /**
     * Main-looper handler whose pending callbacks and messages are all dropped in onDestroy.
     */
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
    /**
     * One listener instance, subscribed under every event name that getEventClasses returns.
     */
    public final MixEventListener eventListener = new MixEventListener(this);
    public static final KProperty<Object>[] propertyDelegates;

    // Property references for the lazily resolved raven abilities
    static {
        // Index 0 refers to the data ability property and index 1 to the event ability property.
        KProperty[] properties = new KProperty[2];
        properties[0] = new PropertyReference(ECBaseMixTabFragment.class, "ravenDataAbility",
                "getRavenDataAbility()Lcom/bytedance/sdk/xbridge/protocol/impl/communication/abilities/IRavenDataAbility;",
                0);
        properties[1] = new PropertyReference(ECBaseMixTabFragment.class, "ravenEventAbility",
                "getRavenEventAbility()Lcom/bytedance/sdk/xbridge/protocol/impl/communication/abilities/IRavenEventAbility;",
                0);
        propertyDelegates = properties;
    }

    /**
     * Final and empty, so subclasses cannot add layout preparation here.
     */
    @Override
    public final void prepareLayout() {
    }

    @Override
    public final void setupPage() {
    }

    /**
     * Passes the response through unchanged, and subclasses may override it to reshape the
     * response.
     */
    @Override
    public ComponentsResponse transformResponse(ComponentsResponse componentsResponse) {
        return componentsResponse;
    }

    /**
     * Each call makes a renderer around a fresh, empty page state.
     */
    @Override
    public final BodyRenderer<PageState> initBodyRenderer() {
        return new BodyRenderer<>(new PageState());
    }

    /**
     * By default there is no scroll helper, so onViewCreated binds nothing.
     */
    public RecyclerViewBinder getScrollHelper() {
        return null;
    }

    /**
     * Uses double-checked locking: a fast unsynchronized read, then a second read under this
     * fragment's lock so only one thread runs the lookup. A cached data scope is reused, and
     * otherwise the host is attached if needed, searched for the data center scope, and the result
     * is cached. When no scope is found this returns null, and because null also marks
     * "unresolved", the next call searches again.
     */
    public final IRavenDataAbility getDataAbility() {
        IRavenDataAbility dataAbility = this.dataAbility;
        if (dataAbility == null) {
            synchronized(this) {
                dataAbility = this.dataAbility;
                if (dataAbility == null) {
                    AbilityHost2 dataScope = this.dataScope;
                    IRavenDataAbility ability;
                    if (dataScope == null) {
                        AbilityHost localAbilityHost = this.scopeProvider;
                        if (localAbilityHost == null) {
                            // Storing the attached host lets the event lookup reuse it instead of
                            // attaching a second time.
                            localAbilityHost = ScopeChecker.attachAbilityHost(this);
                            this.scopeProvider = localAbilityHost;
                        }

                        dataScope = ScopeChecker.findScope(localAbilityHost, new Class[]{MixDataCenterScope.class});
                        this.dataScope = dataScope;
                        if (dataScope == null) {
                            ability = null;
                        } else {
                            ability = (IRavenDataAbility)dataScope.getAbility(IRavenDataAbility.class);
                            ScopeChecker.checkAbility(ability, IRavenDataAbility.class);
                        }
                    } else {
                        ability = (IRavenDataAbility)dataScope.getAbility(IRavenDataAbility.class);
                        ScopeChecker.checkAbility(ability, IRavenDataAbility.class);
                    }

                    this.dataAbility = ability;
                    return ability;
                }
            }
        }

        return dataAbility;
    }

    /**
     * Same double-checked lookup as getDataAbility, but against the event center scope. Both
     * lookups share scopeProvider and the lock on this fragment, so they never run at the same
     * time.
     */
    public final IRavenEventAbility getEventAbility2() {
        IRavenEventAbility eventAbility2 = this.eventAbility2;
        if (eventAbility2 == null) {
            synchronized(this) {
                eventAbility2 = this.eventAbility2;
                if (eventAbility2 == null) {
                    AbilityHost2 eventScope = this.eventScope;
                    IRavenEventAbility ability;
                    if (eventScope == null) {
                        AbilityHost localAbilityHost = this.scopeProvider;
                        if (localAbilityHost == null) {
                            localAbilityHost = ScopeChecker.attachAbilityHost(this);
                            this.scopeProvider = localAbilityHost;
                        }

                        eventScope = ScopeChecker.findScope(localAbilityHost, new Class[]{MixEventCenterScope.class});
                        this.eventScope = eventScope;
                        if (eventScope == null) {
                            ability = null;
                        } else {
                            ability = (IRavenEventAbility)eventScope.getAbility(IRavenEventAbility.class);
                            ScopeChecker.checkAbility(ability, IRavenEventAbility.class);
                        }
                    } else {
                        ability = (IRavenEventAbility)eventScope.getAbility(IRavenEventAbility.class);
                        ScopeChecker.checkAbility(ability, IRavenEventAbility.class);
                    }

                    this.eventAbility2 = ability;
                    return ability;
                }
            }
        }

        return eventAbility2;
    }

    /**
     * Keys are the event names to subscribe to, and a null map means no subscriptions. The values
     * are not read here.
     */
    public abstract Map<String, Class<?>> getEventClasses();

    public abstract void handleRavenEvent(Object data, String name);

    /**
     * Wraps the name, -1 and the map in a raven event and sends it through the event ability. This
     * requires an event center scope, because with none the ability is null and the send call
     * throws NullPointerException.
     */
    public final void postEvent(String name, JavaOnlyMap data) {
        // When the debug flag is on, the event name and data are logged before sending.
        if (DebugConfig7.isDebug) {
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("postEvent: ").append(name).append(", ").append(data));
        }

        this.getEventAbility2().sendEvent(new RavenEvent(name, -1L, data));
    }

    @Override
    public final void checkParentScope() {
        // Requires both the event center and data center scopes above this fragment.
        ScopeChecker.checkScopes(this, new Class[]{MixEventCenterScope.class, MixDataCenterScope.class});
    }

    @Override
    public final List getParentScopes() {
        // Copies the parent's scopes into a new list and appends the event and data center scopes,
        // in that order.
        ArrayList list = new ArrayList(super.getParentScopes());
        list.add(MixEventCenterScope.class);
        list.add(MixDataCenterScope.class);
        return list;
    }

    @Override
    public final void onAttach(Context context) {
        // The parent's attach runs first, and then a binder built from this fragment's namespace
        // is bound.
        super.onAttach(context);
        (new NamespaceBinder(this.buildNamespace())).bind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both abilities are resolved and stored before super.onCreate, so they are already set
        // while the parent's creation logic runs.
        this.pageDataAbility = this.getDataAbility();
        this.eventAbility = this.getEventAbility2();
        Map eventClasses = this.getEventClasses();
        if (eventClasses != null) {
            // Only the keys are used, and each name is subscribed with the same shared listener.
            for (Map.Entry item : (Set<Map.Entry>) eventClasses.entrySet()) {
                this.getEventAbility2().subscribe((String) item.getKey(), this.eventListener);
            }
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Parent teardown runs first, and then the names from getEventClasses are unsubscribed.
        // That method must therefore return the same keys here as it did at creation.
        super.onDestroy();
        Map eventClasses = this.getEventClasses();
        if (eventClasses != null) {
            for (Map.Entry item : (Set<Map.Entry>) eventClasses.entrySet()) {
                this.getEventAbility2().unsubscribe((String) item.getKey(), this.eventListener.listener);
            }
        }

        // A null token removes every pending callback and message, so none of them run after
        // destruction.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list may already be null, and when it is present all of its scroll listeners are
        // removed.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.clearOnScrollListeners();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after the parent's onViewCreated, and when no helper is supplied nothing
        // is bound.
        RecyclerViewBinder scrollHelper = this.getScrollHelper();
        if (scrollHelper != null) {
            scrollHelper.bind(this.recyclerView);
        }

    }

}
