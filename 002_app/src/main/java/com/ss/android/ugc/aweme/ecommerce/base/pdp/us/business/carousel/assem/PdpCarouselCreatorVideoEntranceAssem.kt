package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem

import android.view.View
import androidx.lifecycle.ViewModelProvider
import common.AbilityHost
import common.AssemBindable
import app.ui.AssemVMFactory
import common.AssemViewHolder
import common.CarouselBindProp
import common.CarouselItemProp
import common.CarouselPageProp
import common.CarouselPositionProp
import app.ui.CellKind
import common.CreatorEntranceView
import app.ui.DispatcherProvider
import common.ParentAbilityHost
import app.ui.PdpCarouselItemVO
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.SubscribeConfig
import app.ui.SubscribeHelper
import common.ViewModelDefaults
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelLazyFactory
import common.ViewModelOwnerProvider
import app.ui.ViewModelScope
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PdpCarouselScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import kotlin.jvm.internal.AFwS231S0000000_16_I1
import kotlin.jvm.internal.AFwS268S0000000_16_I1
import online.lihon.tiktok.R
import Y.AObjectS82S0100000_16_I1

class PdpCarouselCreatorVideoEntranceAssem :
    ReusedUISlotAssem<PdpCarouselCreatorVideoEntranceAssem>(),
    AssemBindable<Any>, ScopeProvider {
    @JvmField
    var entranceView: CreatorEntranceView? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.aty
    }

    @JvmField
    var viewModelFactory: ViewModelFactoryCache? = null

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val initFactory = super.getDefaultViewModelProviderFactory()
        var temp = viewModelFactory
        if (temp == null) synchronized(this) {
            temp = viewModelFactory
            if (temp == null) {
                temp = ViewModelFactoryCache(arrayOf(
                    PdpCarouselViewModel::class.java,
                    AObjectS82S0100000_16_I1(this, 685)), initFactory
                )
                viewModelFactory = temp
            }
        }
        return temp!!
    }

    val viewHolderVM: PdpCarouselViewModel by ViewModelLazyFactory.create(
        this,
        AssemVMFactory.keyOf(this, PdpCarouselViewModel::class),
        ViewModelScope.Scene,
        ViewModelDefaults.DEFAULT,
        AObjectS82S0100000_16_I1(PdpCarouselViewModel::class, 635),
        null,
        ViewModelOwnerProvider,
    )

    override fun onViewCreated(view: View) {
        entranceView = getContentView().findViewById(R.id.ui5)
        val model = viewHolderVM
        selectSubscribe(
            model, CarouselItemProp,
            CarouselPositionProp,
            DispatcherProvider.scopeOf(model.usedInReusedScene), null,
            AFwS268S0000000_16_I1.`get$arr$`(8)
        )
        val bindModel = viewHolderVM
        val bindConfig = SubscribeConfig<Any?>()
        bindConfig.enabled = true
        bindConfig.enable(true)
        SubscribeHelper.subscribe(this, bindModel, CarouselBindProp, bindConfig, AFwS231S0000000_16_I1.`get$arr$`(68), 4)
        val pageModel = viewHolderVM
        val pageConfig = SubscribeConfig<Any?>()
        pageConfig.enabled = true
        pageConfig.enable(true)
        SubscribeHelper.subscribe(this, pageModel, CarouselPageProp, pageConfig, AFwS231S0000000_16_I1.`get$arr$`(69), 4)
    }

    override fun canBind(data: Any?): Boolean {
        return true
    }

    override fun onPreBind(data: Any?) {
    }

    override fun onBind(data: Any?) {
    }

    override fun onRecycled() = Unit

    override fun onPartialBind(holder: AssemViewHolder, payloads: List<Any>) = Unit

    @JvmField
    var editModel: AbilityHost? = null

    @JvmField
    var parentAbilityHost: ParentAbilityHost? = null

    override fun unBind() = Unit

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf(PdpFragmentScope::class.java, PdpCarouselScope::class.java))
    }


    override fun getParentScopes(): MutableList<Class<*>> {
        val scopes = mutableListOf<Class<*>>()
        scopes.add(PdpFragmentScope::class.java)
        scopes.add(PdpCarouselScope::class.java)
        return scopes
    }

    // Shows the entrance when a widget of the element at this position is a legacy creator video anchor.
    fun updateEntranceVisibility(item: PdpCarouselItemVO, position: Int) {
        val carouselElement = item.carouselElements.getOrNull(position)
        val carouselWidgetKeys = if (item.isInFullScreen) {
            carouselElement?.carouselWidgetKeys?.pdpCarouselWidgetKeys
        } else {
            carouselElement?.carouselWidgetKeys?.halfPdpCarouselHeaderKeys
        }
        val isEntranceVisible = carouselWidgetKeys?.any {
            item.carouselWidgetDataMap?.get(it)
                ?.widgetType == CellKind.LEGACY_CREATOR_VIDEO_ANCHOR.value
        } == true
        if (isEntranceVisible) entranceView?.showEntrance() else entranceView?.hideEntrance()
    }
}
