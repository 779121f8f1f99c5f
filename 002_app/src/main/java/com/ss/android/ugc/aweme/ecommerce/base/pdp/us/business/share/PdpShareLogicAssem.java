/*
 * Exposes the product page's share action as an ability registered in the enclosing
 * PdpFragmentScope. The page view model is resolved on first use by walking from this object's
 * ability host to that scope, then fetching PdpAbility from it. onCreate hands this object to the
 * view model as its shareAbility, and openShare starts the share-dialog task on the main
 * dispatcher. bindAbilities and unbindAbilities add and remove this object under the
 * PdpShareAbility key in the same scope.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.share;

import app.ui.AbilityHost;
import app.ui.AbilityHost2;
import app.ui.AbilityHost3;
import app.ui.CoroutineLauncher2;
import app.ui.KProperty;
import app.ui.MainDispatcher;
import app.ui.OpenShareDialogTask;
import app.ui.PdpAbility;
import app.ui.PdpShareAbility;
import app.ui.PropertyReference;
import app.ui.ScopeChecker;
import app.ui.ScopeProvider;

import android.app.Activity;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShareInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.assem.LogicAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;

import java.util.ArrayList;
import java.util.List;

public final class PdpShareLogicAssem extends LogicAssem implements PdpShareAbility, AbilityHost3, ScopeProvider {
    /**
     * Holds a single reflective reference, built once in the static block, naming the
     * pdpViewModelAbility getter together with its JVM descriptor.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Cached PdpAbility. It is volatile so the unlocked first read in getPdpViewModel sees a value
     * written inside the lock by another thread.
     */
    public volatile PdpAbility pdpAbility$delegate;
    /**
     * Host and scope found during lookup are cached here, so a later retry skips the steps that
     * already succeeded.
     */
    public AbilityHost scopeOwner;
    public AbilityHost2 scope;
    public final PdpShareLogicAssem self = this;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference reference = new PropertyReference(PdpShareLogicAssem.class, "pdpViewModelAbility",
                "getPdpViewModelAbility()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/core/page/ability/IPdpPageViewModelAbility;",
                0);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    // Lazily resolves the page view model ability from the enclosing fragment scope.
    public final PdpViewModel getPdpViewModel() {
        // Double-checked locking: the field is read once outside the lock and read again inside
        // it, so only one thread performs the scope walk.
        PdpAbility pdpAbility = this.pdpAbility$delegate;
        if (pdpAbility == null) {
            synchronized (this) {
                pdpAbility = this.pdpAbility$delegate;
                if (pdpAbility == null) {
                    AbilityHost2 abilityHost2 = this.scope;
                    if (abilityHost2 == null) {
                        AbilityHost abilityHost = this.scopeOwner;
                        if (abilityHost == null) {
                            abilityHost = ScopeChecker.getAbilityHost(this);
                            this.scopeOwner = abilityHost;
                        }
                        // If no PdpFragmentScope is found, null is stored and the result is null.
                        // Because the cache is still null, the next call retries the lookup.
                        abilityHost2 = ScopeChecker.findScope(abilityHost, new Class[]{PdpFragmentScope.class});
                        this.scope = abilityHost2;
                        if (abilityHost2 == null) {
                            pdpAbility = null;
                        } else {
                            pdpAbility = (PdpAbility) abilityHost2.getAbility(PdpAbility.class);
                        }
                    } else {
                        pdpAbility = (PdpAbility) abilityHost2.getAbility(PdpAbility.class);
                    }
                    // A null result is cached as well, but since the checks above only test for
                    // null, the next call does not treat it as resolved.
                    this.pdpAbility$delegate = pdpAbility;
                }
            }
            if (pdpAbility == null) {
                return null;
            }
        }
        return pdpAbility.getPdpViewModel();
    }

    @Override
    public final void checkParentScope() {
        ScopeChecker.checkParentScope(this, new Class[]{PdpFragmentScope.class});
    }

    @Override
    public final List getParentScopes() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(PdpFragmentScope.class);
        return arrayList;
    }

    @Override
    public final void unbindAbilities(AbilityHost abilityHost) {
        ScopeChecker.requireScope(abilityHost, new Class[]{PdpFragmentScope.class}).unbindAbility(this.self, PdpShareAbility.class);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // If the view model cannot be resolved yet, no share ability is installed and the view
        // model has nothing to call back.
        PdpViewModel pdpViewModel = getPdpViewModel();
        if (pdpViewModel != null) {
            pdpViewModel.shareAbility = this.self;
        }
    }

    @Override
    public final void openShare(Activity activity, ShareInfo shareInfo) {
        PdpViewModel pdpViewModel = getPdpViewModel();
        if (pdpViewModel == null) {
            return;
        }
        // Returns quietly when there is no view model. Otherwise the dialog task runs on the main
        // dispatcher with the view model, this ability, the activity and the share info.
        CoroutineLauncher2.launch(pdpViewModel, MainDispatcher.INSTANCE, new OpenShareDialogTask(pdpViewModel, this, activity, shareInfo, null));
    }

    @Override
    public final void bindAbilities(AbilityHost abilityHost) {
        // Registers this object under the PdpShareAbility key in the PdpFragmentScope.
        // unbindAbilities removes the same key from the same scope.
        ScopeChecker.requireScope(abilityHost, new Class[]{PdpFragmentScope.class}).bindAbility(this.self, PdpShareAbility.class);
    }
}
