/*
 * Connects the map detail page's search bar tab to its view models. onViewCreated gives the page
 * view model a reference to the nav tab view model, then finds the search bar and enables
 * selection on it. Last, it listens to page gesture state and, as a sticky subscription, to the
 * selected tab type.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.assem

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailNavTabVM
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM
import common.AssemVMFactories
import common.AssemVMLazyFactory
import common.DefaultVMStore
import common.NavTabPageSelector
import common.NavTabSelectedTypeProp
import common.NavTabVmSelector
import common.PageGestureProp
import common.SearchBarView
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import kotlin.jvm.internal.AwS590S0100000_25_I1
import lambdas.ViewModelClassBinder
import online.lihon.tiktok.R

class PoiMapDetailNavTabAssem : UIContentAssem() {
    var navTabView: SearchBarView? = null
    val pageVM: PoiMapDetailPageVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.defaultOwner(this, PoiMapDetailPageVM::class),
        DefaultVMStore.INSTANCE,
        AssemVMFactories.DEFAULT,
        ViewModelClassBinder(PoiMapDetailPageVM::class, 245),
        NavTabPageSelector.INSTANCE,
        null,
        true
    )
    /**
     * The tab's own view model, resolved lazily; onViewCreated reads it first when assigning it to
     * pageVM.navTab.
     */
    val navTabVM: PoiMapDetailNavTabVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.defaultOwner(this, PoiMapDetailNavTabVM::class),
        DefaultVMStore.INSTANCE,
        AssemVMFactories.DEFAULT,
        ViewModelClassBinder(PoiMapDetailNavTabVM::class, 246),
        NavTabVmSelector.INSTANCE,
        null,
        true
    )
    var enableSelect = true

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        pageVM.navTab = navTabVM
        val tabView: SearchBarView? = view.findViewById(R.id.rws)
        navTabView = tabView
        // Selection is switched on with a literal true, and only when the view is found.
        tabView?.setEnableSelect(true)
        SubscribeHelper.subscribe(this, pageVM, PageGestureProp.INSTANCE, null, AwS590S0100000_25_I1(this, 244), 6)

        val vm = navTabVM
        // Only the selected-type subscription is sticky; the gesture subscription passes a null
        // config.
        val config = SubscribeConfig2<Any?>()
        config.sticky = true
        SubscribeHelper.subscribe(this, vm, NavTabSelectedTypeProp.INSTANCE, config, AwS590S0100000_25_I1(this, 246), 4)
    }
}
