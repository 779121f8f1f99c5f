package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells

import adapters.IndexedLambda
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityHost
import app.ui.AbilityScopes
import app.ui.AssemBindable
import app.ui.CarouselAbility
import app.ui.DisclaimerStateDefaults
import app.ui.DisclaimerStateProperty
import app.ui.PropertyDelegate
import app.ui.PropertyInfo
import app.ui.PropertyInfoImpl
import app.ui.ReflectionSupport
import app.ui.ScopeAbilityHost
import app.ui.ScopeProvider
import app.ui.SlotViewHolder
import app.ui.StateSubscriptions
import app.ui.ViewModelDelegates
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelKeyFactories
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScopes
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PdpCarouselScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.PdpCarouselViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import kotlin.jvm.internal.AFwS231S0000000_16_I1
import online.lihon.tiktok.R

class PdpCarouselDisclaimerTextAssem : ReusedUISlotAssem<PdpCarouselDisclaimerTextAssem>(), AssemBindable, ScopeProvider {

    companion object {

        @JvmField
        val properties: Array<PropertyInfo<Any>> = arrayOf(
            PropertyInfoImpl(PdpCarouselDisclaimerTextAssem::class.java, "viewHolderVM", "getViewHolderVM()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/business/carousel/assem/PdpCarouselViewModel;", 0),
            PropertyInfoImpl(PdpCarouselDisclaimerTextAssem::class.java, "pageViewerAbility", "getPageViewerAbility()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/business/carousel/assem/headerabilities/IPagerViewerAbility;", 0)
        )
    }

    var disclaimerText: TuxTextView? = null

    @Volatile
    var cachedPageViewerAbility: CarouselAbility? = null

    var viewModelFactory: ViewModelFactoryCache? = null

    var abilityHost: AbilityHost? = null

    var carouselScope: ScopeAbilityHost? = null

    var fragmentScope: ScopeAbilityHost? = null

    // Delegate resolving the carousel view model shared with the view holder
    val viewHolderVMDelegate: PropertyDelegate

    init {
        val lazyFactory = ViewModelLazyFactory.INSTANCE
        val vmClass = ReflectionSupport.classOf(PdpCarouselViewModel::class.java)
        val keyFactory = ViewModelKeyFactories.DEFAULT
        val initializer = IndexedLambda(vmClass, 641)
        val defaults = DisclaimerStateDefaults.INSTANCE
        viewHolderVMDelegate = ViewModelDelegates.create(
            this,
            ViewModelScopes.storeOwnerProvider(this, vmClass),
            lazyFactory,
            keyFactory,
            initializer,
            null,
            defaults
        )
    }

    override fun dr(): Int {
        return R.layout.as5
    }

    override fun onViewCreated(view: View) {
        disclaimerText = view.findViewById<TuxTextView>(R.id.dox)
        StateSubscriptions.subscribe(
            this,
            viewHolderVMDelegate.getValue(this, properties[0]) as AssemViewModel<*>,
            DisclaimerStateProperty.INSTANCE,
            null,
            AFwS231S0000000_16_I1.`get$arr$`(73),
            6
        )
    }

    override fun onBind(data: Any?) {
    }

    override fun bb(source: Any?): Boolean {
        return true
    }

    override fun Yc(source: Any?) {
    }

    override fun unBind() {}

    override fun Qh() {
    }

    override fun dh(holder: SlotViewHolder, payloads: MutableList<Any>?) {
    }

    override fun getParentScopes(): List<Class<*>> {
        val parentScopes = ArrayList<Class<*>>()
        parentScopes.add(PdpCarouselScope::class.java)
        parentScopes.add(PdpFragmentScope::class.java)
        return parentScopes
    }

    override fun checkParentScope() {
        AbilityScopes.checkParentScopes(this, arrayOf<Class<*>>(PdpCarouselScope::class.java, PdpFragmentScope::class.java))
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        var factory = viewModelFactory
        if (factory == null) {
            synchronized(this) {
                factory = viewModelFactory
                if (factory == null) {
                    val entries = arrayOf<Any>(PdpCarouselViewModel::class.java, IndexedLambda(this, 689))
                    val created = ViewModelFactoryCache(entries, defaultViewModelProviderFactory)
                    viewModelFactory = created
                    return created
                }
            }
        }
        return factory!!
    }
}
