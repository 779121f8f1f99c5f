package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem

import app.ui.AbilityHost
import app.ui.AssemBindable
import app.ui.AssemVMFactories
import app.ui.ExpandableView
import app.ui.IPagerViewerAbility
import app.ui.IndicatorStateSelector
import app.ui.IndicatorStateProvider
import app.ui.IndicatorTrigger
import app.ui.InnerIndicatorVMInitializer
import app.ui.KProperty
import app.ui.PagerController
import app.ui.PropertyDelegate
import app.ui.PropertyReference
import app.ui.ReflectionUtils
import app.ui.ReusedSceneConfigs
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopeTree
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.ViewHolder2
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelFactoryKey
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope

import lambdas.ViewModelFactoryAdapter

import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PdpCarouselScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope

import kotlin.jvm.internal.AFwS231S0000000_16_I1
import kotlin.jvm.internal.AFwS268S0000000_16_I1

import online.lihon.tiktok.R

class PdpCarouselInnerIndicatorAssem : ReusedUISlotAssem<PdpCarouselInnerIndicatorAssem>(),
    AssemBindable, ScopeProvider {

    @JvmField
    var expandableView: ExpandableView? = null

    @JvmField
    var pagerController: PagerController? = null

    @Volatile
    @JvmField
    var pageViewerAbility: IPagerViewerAbility? = null

    @JvmField
    var viewModelFactory: ViewModelFactoryCache? = null

    @JvmField
    var scopeTree: ScopeTree? = null

    @JvmField
    var carouselAbilityHost: AbilityHost? = null

    @JvmField
    var fragmentAbilityHost: AbilityHost? = null

    @JvmField
    val viewHolderVMDelegate: PropertyDelegate

    init {
        val scope = ViewModelScope.INSTANCE
        val vmClass = ReflectionUtils.classOf(PdpCarouselViewModel::class.java)
        val factory = AssemVMFactories.DEFAULT
        val producer = ViewModelFactoryAdapter(vmClass, 638)
        val initializer = InnerIndicatorVMInitializer.INSTANCE
        viewHolderVMDelegate = ViewModelLazyFactory.create(
            this, ViewModelFactoryKey.keyOf(this, vmClass), scope, factory, producer, null, initializer)
    }

    // Lazily resolved once from the carousel scope, guarded by double-checked locking.
    fun getPageViewerAbility(): IPagerViewerAbility? {
        val cached = pageViewerAbility
        if (cached != null) {
            return cached
        }
        return synchronized(this) {
            val current = pageViewerAbility
            if (current != null) {
                return current
            }
            var host = carouselAbilityHost
            val ability: IPagerViewerAbility?
            if (host == null) {
                var tree = scopeTree
                if (tree == null) {
                    tree = ScopeChecker.scopeTreeOf(this)
                    scopeTree = tree
                }
                host = ScopeChecker.findAbilityHost(tree, arrayOf<Class<*>>(PdpCarouselScope::class.java))
                carouselAbilityHost = host
                ability = if (host == null) {
                    null
                } else {
                    host.getAbility(IPagerViewerAbility::class.java) as IPagerViewerAbility?
                }
            } else {
                ability = host.getAbility(IPagerViewerAbility::class.java) as IPagerViewerAbility?
            }
            pageViewerAbility = ability
            ability
        }
    }

    fun getViewHolderVM(): PdpCarouselViewModel =
        viewHolderVMDelegate.getValue(this, delegatedProperties[1]) as PdpCarouselViewModel

    override fun getParentScopes(): List<Class<*>> {
        return mutableListOf(
            PdpFragmentScope::class.java,
            PdpCarouselScope::class.java
        )
    }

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
            val entries = arrayOf<Any>(PdpCarouselViewModel::class.java, ViewModelFactoryAdapter(this, 683))
            val created = ViewModelFactoryCache(entries, defaultViewModelProviderFactory)
            viewModelFactory = created
            created
        }
    }

    override fun onBind(data: Any) {}

    override fun onBindPayloads(widgetItem: ViewHolder2, payloads: MutableList<Any>) {}
    override fun onRecycled() {}

    override fun onDataChanged(data: Any) {}

    override fun canHandle(data: Any) = true

    override fun unBind() {}

    override fun checkParentScope() {
        ScopeChecker.checkScopes(this, PdpFragmentScope::class.java, PdpCarouselScope::class.java)
    }

    override fun getLayoutId(): Int = R.layout.au1

    override fun onViewCreated(view: View) {
        expandableView = contentView.findViewById<ExpandableView?>(R.id.lb1)
        val model = getViewHolderVM()
        selectSubscribe(
            model, IndicatorStateProvider.INSTANCE, IndicatorStateSelector.INSTANCE,
            ReusedSceneConfigs.of(model.usedInReusedScene), null, AFwS268S0000000_16_I1.`get$arr$`(7))

        val model1 = getViewHolderVM()
        val config = SubscribeConfig2<Any>()
        config.mainThread = true
        config.setSticky(true)
        SubscribeHelper.subscribe(this, model1, IndicatorTrigger.INSTANCE, config, AFwS231S0000000_16_I1.`get$arr$`(67), 4)
    }

    companion object {
        // Property references backing the pager viewer ability and view holder view model.
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(
            PropertyReference(PdpCarouselInnerIndicatorAssem::class.java, "pageViewerAbility",
                "getPageViewerAbility()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/business/carousel/assem/headerabilities/IPagerViewerAbility;",
                0),
            PropertyReference(PdpCarouselInnerIndicatorAssem::class.java, "viewHolderVM",
                "getViewHolderVM()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/business/carousel/assem/PdpCarouselViewModel;",
                0)
        )
    }
}
