package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.carouselpowercells

import adapters.IndexedLambda
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityHost
import app.ui.AbilityScopes
import app.ui.AssemBindable
import app.ui.CarouselAbility
import app.ui.CarouselItemProperty
import app.ui.PromotionStickerProperty
import app.ui.PromotionStickerStateDefaults
import app.ui.PropertyDelegate
import app.ui.PropertyInfo
import app.ui.PropertyInfoImpl
import app.ui.ReflectionSupport
import app.ui.ScopeAbilityHost
import app.ui.ScopeProvider
import app.ui.SlotViewHolder
import app.ui.SubscriberConfigs
import app.ui.ViewModelDelegates
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelKeyFactories
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScopes
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PdpCarouselScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.PdpCarouselViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import kotlin.jvm.internal.AFwS268S0000000_16_I1
import online.lihon.tiktok.R

class PdpCarouselPromotionStickerAssem : ReusedUISlotAssem<PdpCarouselPromotionStickerAssem>(), AssemBindable, ScopeProvider {

    companion object {
        @JvmField
        val properties: Array<PropertyInfo<Any>> = arrayOf(
            PropertyInfoImpl(PdpCarouselPromotionStickerAssem::class.java, "pageViewerAbility", "getPageViewerAbility()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/business/carousel/assem/headerabilities/IPagerViewerAbility;", 0),
            PropertyInfoImpl(PdpCarouselPromotionStickerAssem::class.java, "viewHolderVM", "getViewHolderVM()Lcom/ss/android/ugc/aweme/ecommerce/base/pdp/us/business/carousel/assem/PdpCarouselViewModel;", 0)
        )
    }

    var linearLayout: LinearLayout? = null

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
        val initializer = IndexedLambda(vmClass, 642)
        val defaults = PromotionStickerStateDefaults.INSTANCE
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
        return R.layout.att
    }

    override fun onViewCreated(view: View) {
        linearLayout = view.findViewById<LinearLayout>(R.id.dp1)
        val viewModel = viewHolderVMDelegate.getValue(this, properties[1]) as AssemViewModel<*>
        val stickerProperty = PromotionStickerProperty.INSTANCE
        val itemProperty = CarouselItemProperty.INSTANCE
        val action = AFwS268S0000000_16_I1.`get$arr$`(12)
        selectSubscribe(viewModel, stickerProperty, itemProperty, SubscriberConfigs.forReusedScene(viewModel.usedInReusedScene), null, action)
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
                    val entries = arrayOf<Any>(PdpCarouselViewModel::class.java, IndexedLambda(this, 690))
                    val created = ViewModelFactoryCache(entries, defaultViewModelProviderFactory)
                    viewModelFactory = created
                    return created
                }
            }
        }
        return factory!!
    }
}
