/*
 * Keeps one ProductSectionState per product request key for the product page body and serves it to
 * cards through the ProductMapper ability. bindToScope registers this object as the ProductMapper
 * in the enclosing PdpFragmentScope, so cards that ask that scope for the ability reach map();
 * unbindFromScope removes it again. map() creates a state the first time a key is seen, attaching
 * an event tracker resolved lazily from the same scope, and later calls with that key return the
 * stored state. onDestroy empties the map, so states and their flags do not outlive the page.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body;

import helpers.AbilityHost;
import app.ui.AbilityHost2;
import helpers.AbilityHost3;
import helpers.KProperty;
import app.ui.ProductMapper;
import app.ui.ProductRequest;
import app.ui.ProductSectionState;
import app.ui.PropEventTracker;
import helpers.PropertyReference;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.assem.LogicAssem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BodyGroupCoordinator extends LogicAssem implements ProductMapper, AbilityHost3, ScopeProvider {

    // ===记录section moduleShow的状态===
    public final Map<String/* ProductRequest.key */, ProductSectionState> stateMap = new LinkedHashMap<>();

    // ===生命周期===
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping every state here means any module-show flags recorded so far are gone along
        // with it.
        stateMap.clear();
    }

    /* ===ScopeProvider=== */
    public AbilityHost scope;
    /**
     * Cached PdpFragmentScope host; once it is non-null, later tracker lookups skip the scope
     * search.
     */
    public AbilityHost2 abilityHost;
    public final BodyGroupCoordinator self = this;

    @Override
    public final void checkParentScope() {
        ScopeChecker.checkScopes(this, new Class[]{PdpFragmentScope.class});
    }

    @Override
    public final List getParentScopes() {
        List<Class<?>> result = new ArrayList<>();
        result.add(PdpFragmentScope.class);
        return result;
    }

    @Override
    public final void bindToScope(AbilityHost scope) {
        // Registers self under ProductMapper.class, so a card requesting that interface from the
        // scope gets this coordinator.
        ScopeChecker.getScope(scope, new Class[]{PdpFragmentScope.class}).bindAbility(self, ProductMapper.class);
    }

    @Override
    public final void unbindFromScope(AbilityHost scope) {
        ScopeChecker.getScope(scope, new Class[]{PdpFragmentScope.class}).unbindAbility(self, ProductMapper.class);
    }

    // ===依赖注入property delegate===
    public static final KProperty<Object>[] pdpAbilityProperties = new KProperty[]{
            new PropertyReference(BodyGroupCoordinator.class, "pdpEventTrackingAbility", "getPdpEventTrackingAbility()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/core/sdet/IPDPEventTrackingAbility;"
                    , 0)
    };
    /**
     * Lazily resolved tracker; volatile so the unlocked first read in map() sees a value written
     * inside the lock.
     */
    public volatile PropEventTracker eventTrackingAbility;

    // ===ProductMapper===
    @Override
    public final ProductSectionState map(ProductRequest request) {
        Map<String, ProductSectionState> map = stateMap;
        String key = request.key;
        LinkedHashMap<String, ProductSectionState> unboxTmp = ((LinkedHashMap<String, ProductSectionState>) map);
        // Null means the key has no state yet; a stored state is never null because one is always
        // created below.
        Object getUnboxTmp = unboxTmp.get(key);
        if (getUnboxTmp == null) {
            PropEventTracker tracker = eventTrackingAbility;
            if (tracker == null) {
                synchronized (this) {
                    // Re-read under the lock so a tracker resolved by another thread in the
                    // meantime is reused instead of being looked up again.
                    tracker = eventTrackingAbility;
                    if (tracker == null) {
                        AbilityHost2 host = abilityHost;
                        if (host == null) {
                            AbilityHost scope1 = this.scope;
                            if (scope1 == null) {
                                // First use: find the host this assem is attached to and keep it
                                // for later lookups.
                                scope1 = ScopeChecker.hostOf(this);
                                this.scope = scope1;
                            }
                            host = ScopeChecker.findScope(scope1, new Class[]{PdpFragmentScope.class});
                            this.abilityHost = host;
                            // With no PdpFragmentScope found the tracker stays null; because null
                            // is what triggers resolution, the next new key tries again.
                            if (host == null) {
                                tracker = null;
                            } else {
                                tracker = (PropEventTracker) host.getAbility(PropEventTracker.class);
                            }
                        } else {
                            tracker = (PropEventTracker) host.getAbility(PropEventTracker.class);
                        }

                        eventTrackingAbility = tracker;
                    }
                }
            }
            // The tracker found now is handed to the new state, and later calls for the same key
            // return this object without resolving anything again.
            ProductSectionState state = new ProductSectionState(request, tracker);
            unboxTmp.put(key, state);
            getUnboxTmp = state;
        }
        return (ProductSectionState) getUnboxTmp;
    }
}
