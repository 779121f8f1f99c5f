/*
 * Shows the contact selector's loading state. On view creation it subscribes to the loading
 * property of its own VM, which AssemLazyUtils creates lazily with LoadingVmFactoryConfig. Its
 * scope methods name ContactSelectorFragmentScope as the only parent scope, and checkParentScope
 * checks for it.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.impl.assem

import android.view.View
import common.AssemEventConfig
import common.AssemLazyConfig
import app.ui.AssemLazyUtils
import app.ui.DispatcherProvider
import common.LoadingStateProperty
import common.LoadingVmFactoryConfig
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SubscribeHelper
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope
import com.ss.android.ugc.tiktok.im.contact.selector.impl.vm.SelectorLoadingVM

class SelectorLoadingAssem : UIContentAssem(), ScopeProvider {

    /**
     * The first read, in onViewCreated, creates the VM or finds an existing one.
     */
    private val selectorLoadingVM: SelectorLoadingVM by run {
        val vmClass = SelectorLoadingVM::class
        AssemLazyUtils.assemViewModel(
            this,
            AssemLazyUtils.ownerProvider(this, vmClass),
            AssemLazyConfig,
            AssemEventConfig.DEFAULT,
            { vmClass.java.name },
            LoadingVmFactoryConfig,
            null,
            true
        )
    }

    override fun onViewCreated(view: View) {
        SubscribeHelper.subscribe(
            this,
            selectorLoadingVM,
            LoadingStateProperty,
            DispatcherProvider.defaultConfig()
        ) { }
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ContactSelectorFragmentScope::class.java))
    }

    /**
     * Returns the same single scope class that checkParentScope checks.
     */
    override fun getParentScopes(): List<Class<*>> {
        return mutableListOf<Class<*>>(
            ContactSelectorFragmentScope::class.java
        )
    }
}
