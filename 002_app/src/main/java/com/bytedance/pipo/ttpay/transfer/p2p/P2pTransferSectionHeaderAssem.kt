/*
 * Defines the section-header cell of the contact selector, with one title view held as a
 * LazyValue. Before use, it checks for a ContactSelectorFragmentScope parent. In its constructor,
 * it registers a ContactSelectorCustomVM with SectionHeaderState and then assigns the title field.
 * Its view-model factory is created on the first request and cached for later ones.
 */
package com.bytedance.pipo.ttpay.transfer.p2p

import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import common.LazyFactory
import common.LazyValue
import app.ui.NoopComponentMarker
import app.ui.ScopeChecker
import common.SectionHeaderState
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelLazyFactory

import lambdas.ViewModelCreatorLambda
import lambdas.ViewModelFactoryLambda

import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.ss.android.ugc.tiktok.im.contact.selector.api.protocol.custom.ContactSelectorCustomCellAssem
import com.ss.android.ugc.tiktok.im.contact.selector.api.protocol.custom.ContactSelectorCustomVM
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope

import kotlin.jvm.internal.AwS524S0100000_21_I1

import online.lihon.tiktok.R

class P2pTransferSectionHeaderAssem :
    ContactSelectorCustomCellAssem() {
    override fun getLayoutId(): Int = R.layout.ic6

    /**
     * Fails the scope check unless a ContactSelectorFragmentScope encloses this cell;
     * getParentScopes lists the same class.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf(ContactSelectorFragmentScope::class.java))
    }

    override fun onBind(t: Any) {
        (titleView.value as TextView).text = null
    }

    @JvmField
    val titleView: LazyValue<*>

    /**
     * Builds a new ArrayList from the inherited scopes, so adding the fragment scope leaves the
     * list from super untouched.
     */
    override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>(super.getParentScopes())
        scopes.add(ContactSelectorFragmentScope::class.java)
        return scopes
    }

    override fun onViewCreated(view: View) {}

    @JvmField
    var viewModelFactory: ViewModelFactoryCache? = null

    /**
     * Double-checked creation: a cached factory is returned without locking, and the field is read
     * again under the lock so only one ViewModelFactoryCache is stored.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.defaultViewModelProviderFactory
        return viewModelFactory ?: synchronized(this) {
            viewModelFactory ?: ViewModelFactoryCache(
                arrayOf(ContactSelectorCustomVM::class.java, ViewModelCreatorLambda(this, 47)),
                defaultFactory
            ).also { viewModelFactory = it }
        }
    }

    /**
     * Registers the view model first, then gives titleView, a val without an initializer, its only
     * assignment.
     */
    init {
        ViewModelLazyFactory.initViewModel(
            this,
            AssemVMFactory.createFactory(this, ContactSelectorCustomVM::class),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.defaultBuilder,
            ViewModelFactoryLambda(ContactSelectorCustomVM::class, 31),
            null,
            SectionHeaderState
        )
        titleView = LazyFactory.create(AwS524S0100000_21_I1(this, 61))
    }
}
