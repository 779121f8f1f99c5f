/*
 * Base for reusable product page body cards that, on each bind, apply the item's node style, let
 * the subclass fill in content, and report a module-show event at most once per product request.
 * Styling and module-show only act on items that implement NodeProvider; any other item gets
 * content binding alone. The ProductMapper ability is resolved lazily from the enclosing
 * PdpFragmentScope and cached, and the per-request state it returns carries both the one-shot flag
 * and the tracker.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module;

import helpers.AbilityHost;
import app.ui.AbilityHost2;
import helpers.AssemBindable;
import app.ui.BaseNode;
import app.ui.CardCallback4;
import app.ui.EventTriggerKey;
import helpers.KProperty;
import helpers.NodeProvider;
import app.ui.ProductMapper;
import app.ui.ProductRequest;
import app.ui.ProductSectionState;
import app.ui.PropEventTracker;
import helpers.PropertyReference;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;
import helpers.StyleView;
import app.ui.ViewHolder2;

import android.view.View;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.goda.v2.model.dto.GodaV2Style;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope;

import java.util.ArrayList;
import java.util.List;

public abstract class PdpBodyListCardReusedAssem<T extends PdpBodyListCardReusedAssem<T, I>, I> extends ReusedUISlotAssem<T> implements AssemBindable<I>, ScopeProvider {

    public abstract void bindContent(I item);

    // ===bind===
    @Override
    public final void onBind(I item) {
        // Style is applied before bindContent fills the view, and the module-show report comes
        // only after content binding.
        bindStyle(item);
        bindContent(item);
        bindModuleShow(item);
    }

    @Override
    public final void onPrepare(I item) {

    }

    @Override
    public final boolean shouldBind(I item) {
        // Always true, so every item that is passed in gets bound, with no filtering.
        return true;
    }

    @Override
    final public void onBindWithPayloads(ViewHolder2 viewHolder, List payloads) {
        this.onBind((I) viewHolder);
    }

    @Override
    public final void onRecycled() {
    }

    // ===runtime ability===
    public AbilityHost scope;
    public AbilityHost2 abilityHost;

    @Override
    public void checkParentScope() {
        ScopeChecker.checkScopes(this, new Class[]{PdpFragmentScope.class});
    }

    @Override
    public List getParentScopes() {
        List<Class<?>> result = new ArrayList<>();
        result.add(PdpFragmentScope.class);
        return result;
    }

    // ===依赖注入property delegate===
    public static final KProperty<Object>[] groupAbilityProperties = new KProperty[]{
            new PropertyReference(PdpBodyListCardReusedAssem.class, "groupVMAbility", "getGroupVMAbility()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/core/page/body/IPdpBodyGroupVMAbility;"
                    , 0)
    };
    /**
     * Cached ProductMapper, filled once under the lock in bindModuleShow; volatile for the
     * unlocked first check.
     */
    public volatile ProductMapper $system_lazy_group$value;

    /**
     * Walks from this assem's host to the PdpFragmentScope, caching both scope and abilityHost;
     * returns null only when no such scope is found, and otherwise passes the looked-up ability
     * through requireAbility before returning it.
     */
    private ProductMapper resolveGroupAbility() {
        AbilityHost2 host = abilityHost;
        if (host == null) {
            AbilityHost scope1 = this.scope;
            if (scope1 == null) {
                scope1 = ScopeChecker.hostOf(this);
                this.scope = scope1;
            }
            host = ScopeChecker.findScope(scope1, new Class[]{PdpFragmentScope.class});
            this.abilityHost = host;
            if (host == null) {
                return null;
            }
        }
        ProductMapper ability = (ProductMapper) host.getAbility(ProductMapper.class);
        ScopeChecker.requireAbility(ability, ProductMapper.class);
        return ability;
    }

    // ===样式===
    public void bindStyle(I item) {
        // With no node or no style nothing is applied, so a reused view keeps whatever style it
        // had before.
        if (!(item instanceof NodeProvider)) {
            return;
        }
        CardCallback4 container = ((NodeProvider) item).getNode();
        if (container == null) {
            return;
        }
        GodaV2Style style = container.style;
        if (style == null) {
            return;
        }

        View contentView = getContentView();
        // Only content views that implement StyleView can take the style; other views are left
        // untouched.
        if (contentView instanceof StyleView) {
            StyleView styleView = (StyleView) contentView;
            styleView.applyStyle(style);
        }
    }

    // ===   生命周期   ===
    @Override
    public final void unBind() {
    }

    // ===   ModuleShow   ===
    // 每个 request 只上报一次 MODULE_SHOW
    public void bindModuleShow(I item) {
        if (!(item instanceof NodeProvider)) {
            return;
        }
        BaseNode node = ((NodeProvider) item).getNode();
        BaseNode content = null;
        if (node != null) {
            content = node.content;
        }
        // Only nodes whose content is a ProductRequest are tracked; that request's key selects the
        // shared state.
        if (!(content instanceof ProductRequest)) {
            return;
        }
        ProductMapper groupAbility = $system_lazy_group$value;
        if (groupAbility == null) {
            // Double-checked locking: re-read under the lock so only one resolution result is
            // stored.
            synchronized (this) {
                groupAbility = $system_lazy_group$value;
                if (groupAbility == null) {
                    groupAbility = resolveGroupAbility();
                    $system_lazy_group$value = groupAbility;
                }
            }
        }

        ProductSectionState state = groupAbility.map((ProductRequest) content);
        // compareAndSet lets exactly one bind flip the flag; for example, a card scrolled off and
        // rebound for the same key gets the same state from map(), finds the flag already true,
        // and returns without sending a second event.
        if (!state.moduleShown.compareAndSet(false, true)) {
            return;
        }
        PropEventTracker tracker = state.tracker;
        // A state created without a tracker is still marked shown but reports nothing.
        if (tracker != null) {
            tracker.track(state.request, EventTriggerKey.MODULE_SHOW.getValue(), null);
        }
    }
}
