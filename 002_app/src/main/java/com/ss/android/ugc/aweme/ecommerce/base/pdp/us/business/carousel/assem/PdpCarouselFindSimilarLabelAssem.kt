package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem

import app.ui.AbilityHost
import app.ui.AssemBindable
import app.ui.AssemVMFactories
import app.ui.CarouselIndicatorView
import app.ui.CellKind
import app.ui.FindSimilarSelector
import app.ui.FindSimilarStateProvider
import app.ui.FindSimilarTrigger
import app.ui.FindSimilarTrigger2
import app.ui.FindSimilarVMInitializer
import app.ui.IPdpConfigurationAbility
import app.ui.IPdpPageViewModelAbility
import app.ui.KProperty
import app.ui.PdpCarouselItemVO
import app.ui.PropertyDelegate
import app.ui.PropertyReference
import app.ui.ReflectionUtils
import app.ui.ReusedSceneConfigs
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopeTree
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.ViewHider3
import app.ui.ViewHolder2
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelFactoryKey
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.ViewVisibility

import lambdas.ViewModelFactoryAdapter

import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PdpCarouselScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

import kotlin.jvm.internal.AFwS231S0000000_16_I1
import kotlin.jvm.internal.AFwS268S0000000_16_I1

import online.lihon.tiktok.R

class PdpCarouselFindSimilarLabelAssem : ReusedUISlotAssem<PdpCarouselFindSimilarLabelAssem>(),
    AssemBindable, ScopeProvider {

    @JvmField
    var indicatorView: CarouselIndicatorView? = null

    @Volatile
    @JvmField
    var configCenter: IPdpConfigurationAbility? = null

    @Volatile
    @JvmField
    var pdpVMAbility: IPdpPageViewModelAbility? = null

    @JvmField
    var viewModelFactory: ViewModelFactoryCache? = null

    @JvmField
    var scopeTree: ScopeTree? = null

    @JvmField
    var fragmentAbilityHost: AbilityHost? = null

    @JvmField
    val viewHolderVMDelegate: PropertyDelegate

    init {
        val scope = ViewModelScope.INSTANCE
        val vmClass = ReflectionUtils.classOf(PdpCarouselViewModel::class.java)
        val factory = AssemVMFactories.DEFAULT
        val producer = ViewModelFactoryAdapter(vmClass, 636)
        val initializer = FindSimilarVMInitializer.INSTANCE
        viewHolderVMDelegate = ViewModelLazyFactory.create(
            this, ViewModelFactoryKey.keyOf(this, vmClass), scope, factory, producer, null, initializer)
    }

    fun getFragmentAbilityHost(): AbilityHost? {
        var host = fragmentAbilityHost
        if (host == null) {
            var tree = scopeTree
            if (tree == null) {
                tree = ScopeChecker.scopeTreeOf(this)
                scopeTree = tree
            }
            host = ScopeChecker.findAbilityHost(tree, arrayOf<Class<*>>(PdpFragmentScope::class.java))
            fragmentAbilityHost = host
        }
        return host
    }

    // Lazily resolved once from the fragment scope, guarded by double-checked locking.
    fun getPdpVMAbility(): IPdpPageViewModelAbility? {
        val cached = pdpVMAbility
        if (cached != null) {
            return cached
        }
        return synchronized(this) {
            val current = pdpVMAbility
            if (current != null) {
                return current
            }
            val host = getFragmentAbilityHost()
            val ability: IPdpPageViewModelAbility?
            if (host != null) {
                ability = host.getAbility(IPdpPageViewModelAbility::class.java) as IPdpPageViewModelAbility?
                ScopeChecker.checkAbility(ability, IPdpPageViewModelAbility::class.java)
            } else {
                ability = null
            }
            pdpVMAbility = ability
            ability
        }
    }

    fun getViewHolderVM(): PdpCarouselViewModel =
        viewHolderVMDelegate.getValue(this, delegatedProperties[2]) as PdpCarouselViewModel

    override fun getParentScopes(): List<Class<*>> =
        mutableListOf<Class<*>>(PdpFragmentScope::class.java, PdpCarouselScope::class.java)

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        val cached = viewModelFactory
        if (cached != null) {
            return cached
        }
        return synchronized(this) {
            val current = viewModelFactory
            if (current != null) {
                return current
            }
            val entries = arrayOf<Any>(PdpCarouselViewModel::class.java, ViewModelFactoryAdapter(this, 687))
            val created = ViewModelFactoryCache(entries, defaultViewModelProviderFactory)
            viewModelFactory = created
            created
        }
    }

    override fun onBind(data: Any) {}

    override fun onViewCreated(view: View) {
        view.run {
            indicatorView = contentView.findViewById<CarouselIndicatorView?>(R.id.ui6)
        }
        val model = getViewHolderVM()
        selectSubscribe(
            model, FindSimilarStateProvider.INSTANCE, FindSimilarSelector.INSTANCE,
            ReusedSceneConfigs.of(model.usedInReusedScene), null, AFwS268S0000000_16_I1.`get$arr$`(10))

        val model1 = getViewHolderVM()
        val config = SubscribeConfig2<Any>()
        config.mainThread = true
        config.setSticky(true)
        SubscribeHelper.subscribe(this, model1, FindSimilarTrigger.INSTANCE, config, AFwS231S0000000_16_I1.`get$arr$`(71), 4)

        val model2 = getViewHolderVM()
        val config1 = SubscribeConfig2<Any>()
        config1.mainThread = true
        config1.setSticky(true)
        SubscribeHelper.subscribe(this, model2, FindSimilarTrigger2.INSTANCE, config1, AFwS231S0000000_16_I1.`get$arr$`(72), 4)
    }

    override fun onRecycled() {}

    override fun onBindPayloads(widgetItem: ViewHolder2, payloads: MutableList<Any>) {}

    override fun onDataChanged(data: Any) {
    }

    override fun canHandle(data: Any) = true

    override fun unBind() {}

    override fun checkParentScope() {
        ScopeChecker.checkScopes(this, PdpFragmentScope::class.java, PdpCarouselScope::class.java)
    }

    override fun getLayoutId(): Int = R.layout.atz

    // Shows the indicator only when the current element carries a legacy find-similar widget.
    fun bindCarouselItem(model: PdpCarouselItemVO, index: Int) {
        val element = model.carouselElements.getOrNull(index)
        indicatorView?.setCurrentIndex(index)
        val widgetKeys = when {
            model.isInFullScreen -> {
                element?.carouselWidgetKeys?.pdpCarouselWidgetKeys
            }
            else -> element?.carouselWidgetKeys?.halfPdpCarouselHeaderKeys
        }
        if (widgetKeys?.isNullOrEmpty() == false) {
            widgetKeys?.forEach { widgetKey ->
                model.carouselWidgetDataMap?.get(widgetKey)?.let {
                    if (
                        it.widgetType == CellKind.LEGACY_FIND_SIMILAR.value
                    ) {
                        val pdpViewModel: PdpViewModel = getPdpVMAbility()!!.pdpViewModel
                        indicatorView?.let { view -> ViewVisibility.setVisibility(0, view) }
                        indicatorView?.setPages(pdpViewModel.pageState)
                        return
                    }
                }
            }
        }
        indicatorView?.let { ViewHider3.hide(it) }
        indicatorView?.hide()
    }

    companion object {
        // Property references backing the config center, page view model ability and view holder view model.
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(
            PropertyReference(PdpCarouselFindSimilarLabelAssem::class.java, "configCenter",
                "getConfigCenter()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/core/page/ability/IPdpConfigurationAbility;",
                0),
            PropertyReference(PdpCarouselFindSimilarLabelAssem::class.java, "pdpVMAbility",
                "getPdpVMAbility()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/core/page/ability/IPdpPageViewModelAbility;",
                0),
            PropertyReference(PdpCarouselFindSimilarLabelAssem::class.java, "viewHolderVM",
                "getViewHolderVM()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/business/carousel/assem/PdpCarouselViewModel;",
                0)
        )
    }
}
