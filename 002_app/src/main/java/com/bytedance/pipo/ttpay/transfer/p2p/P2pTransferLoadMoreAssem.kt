/*
 * Defines a contact-selector cell that uses its own layout, accepts only a
 * ContactSelectorFragmentScope parent and is backed by a ContactSelectorCustomVM registered in the
 * constructor together with LoadMoreState. Its three child views are held in LazyValue fields that
 * are assigned once in the constructor. The view-model factory is built on the first request and
 * stored in a field that later calls reuse.
 */
package com.bytedance.pipo.ttpay.transfer.p2p

import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import common.LazyFactory
import common.LazyValue
import common.LoadMoreState
import app.ui.NoopComponentMarker
import app.ui.ScopeChecker
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelLazyFactory

import lambdas.ViewModelCreatorLambda
import lambdas.ViewModelFactoryLambda

import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.ss.android.ugc.tiktok.im.contact.selector.api.protocol.custom.ContactSelectorCustomCellAssem
import com.ss.android.ugc.tiktok.im.contact.selector.api.protocol.custom.ContactSelectorCustomVM
import com.ss.android.ugc.tiktok.im.contact.selector.api.scope.ContactSelectorFragmentScope

import kotlin.jvm.internal.AwS524S0100000_21_I1

import online.lihon.tiktok.R

class P2pTransferLoadMoreAssem :
    ContactSelectorCustomCellAssem() {
    override fun getLayoutId(): Int = R.layout.ic5

    /**
     * Runs a runtime check that this cell sits under a ContactSelectorFragmentScope, the same
     * scope class that getParentScopes appends.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf(ContactSelectorFragmentScope::class.java))
    }

    // Binding this cell always throws.
    override fun onBind(t: Any) {
        throw NullPointerException()
    }

    @JvmField
    val titleView: LazyValue<*>

    @JvmField
    val iconView: LazyValue<*>

    @JvmField
    val subtitleView: LazyValue<*>

    /**
     * Copies the inherited list before appending, so each call returns a new list and the list
     * from super is not changed.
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
     * The first null check skips the lock once the factory exists; the second check inside the
     * lock stops two threads that race on the first call from each building and storing a separate
     * ViewModelFactoryCache.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.defaultViewModelProviderFactory
        return viewModelFactory ?: synchronized(this) {
            viewModelFactory ?: ViewModelFactoryCache(
                arrayOf(ContactSelectorCustomVM::class.java, ViewModelCreatorLambda(this, 46)),
                defaultFactory
            ).also { viewModelFactory = it }
        }
    }

    /**
     * The view fields are vals with no initializer, so this block must assign each of them exactly
     * once, after the view model has been registered.
     */
    init {
        ViewModelLazyFactory.initViewModel(
            this,
            AssemVMFactory.createFactory(this, ContactSelectorCustomVM::class),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.defaultBuilder,
            ViewModelFactoryLambda(ContactSelectorCustomVM::class, 30),
            null,
            LoadMoreState
        )
        titleView = LazyFactory.create(AwS524S0100000_21_I1(this, 58))
        iconView = LazyFactory.create(AwS524S0100000_21_I1(this, 59))
        subtitleView = LazyFactory.create(AwS524S0100000_21_I1(this, 60))
    }
}
