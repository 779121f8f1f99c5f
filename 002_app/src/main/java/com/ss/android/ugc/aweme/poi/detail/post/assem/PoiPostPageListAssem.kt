/*
 * Hosts the POI post page's post list, a staggered-grid PowerListView with load-more, a loading
 * footer cell and waterfall item cells. The list is wired to a PoiPostPageShareVM obtained through
 * IPoiPostPageAbility. That VM receives the list's state, supplies its footer view and moves the
 * list between loading, error and content through its listRequest subscription.
 */
package com.ss.android.ugc.aweme.poi.detail.post.assem

import android.view.View
import app.ui.AbilityLocator
import app.ui.AbilityScopes
import app.ui.AssemHostFinder
import app.ui.FooterView
import app.ui.FooterViewFactory
import app.ui.ListConfig
import app.ui.PoiPostPageSetting
import app.ui.PoiPostPageState
import app.ui.PowerListView
import app.ui.ServiceHub
import app.ui.SpacingDecoration
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailLoadingFooterCellV2
import com.ss.android.ugc.aweme.poi.detail.post.IPoiPostPageAbility
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM
import com.ss.android.ugc.aweme.poi.detail.post.cell.PoiPostPageWaterFallItemCell
import com.ss.android.ugc.aweme.poi.detail.videolist.WrapStaggeredGridLayoutManager
import online.lihon.tiktok.R

class PoiPostPageListAssem : UIContentAssem() {

    @JvmField
    var shareVm: PoiPostPageShareVM? = null

    @JvmField
    var listView: PowerListView? = null

    @JvmField
    val settingMode: Int = PoiPostPageSetting.mode

    /**
     * Built only when the setting mode is negative, which is exactly when findShareVm dereferences
     * it. Its lookup uses this assem's own ability scope and runs once, so even a null result is
     * kept.
     */
    @JvmField
    val shareVmLazy: Lazy<PoiPostPageShareVM?>? = if (settingMode < 0) {
        lazy {
            AbilityLocator.find(AbilityLocator.scopeOf(this), IPoiPostPageAbility::class.java, null)?.getShareVm()
        }
    } else {
        null
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val list = view.findViewById<PowerListView>(R.id.s3n)
        listView = list
        // If the layout has no list view, list setup is skipped but the subscription below still
        // runs, and its callbacks then do nothing because they go through listView.
        if (list != null) {
            val config = ListConfig()
            config.loadMoreEnabled = true
            config.footerCellClass = PoiDetailLoadingFooterCellV2::class.java
            list.setListConfig(config)
            val current = listView
            if (current != null) {
                val vm = findShareVm()
                // The VM receives the list's state before the footer is built from it; with no VM,
                // neither step happens.
                if (vm != null) {
                    vm.setListState(current.state)
                    current.setFooterView(FooterViewFactory(vm).get() as FooterView)
                }
            }
            list.itemAnimator = null
            list.setLifecycleOwner(this)
            list.registerCell(PoiPostPageWaterFallItemCell::class.java)
            // The column count comes from the POI settings, queried with 2 and 0, and sets the
            // staggered grid's span count.
            val spanCount = ServiceHub.instance.settings().poiSettings().getColumnCount(2, 0)
            list.layoutManager = WrapStaggeredGridLayoutManager(spanCount)
            list.context
            list.addItemDecoration(SpacingDecoration())
        }

        val vm = findShareVm()
        if (vm != null) {
            vm.asyncSubscribe(
                PoiPostPageState::listRequest,
                this,
                onError = { listView?.showError() },
                onLoading = { listView?.showLoading() },
                onSuccess = { listView?.showContent() },
            )
        }
    }

    // resolves the page's share VM, either lazily or once through the page ability
    fun findShareVm(): PoiPostPageShareVM? {
        if (settingMode < 0) {
            return shareVmLazy!!.value
        }
        // In the other mode the result is cached in shareVm, but a null result leaves the field
        // null, so every later call repeats the fragment lookup until an ability supplies a VM.
        var vm = shareVm
        if (vm == null) {
            val fragment = AssemHostFinder.findFragment(this)
            if (fragment != null) {
                val ability = AbilityLocator.find(
                    AbilityScopes.ofFragment(fragment, null),
                    IPoiPostPageAbility::class.java,
                    null,
                )
                if (ability != null) {
                    vm = ability.getShareVm()
                }
            }
            shareVm = vm
        }
        return vm
    }

    /**
     * True only when a VM exists and its state's moduleData.poiInitPostModule.poiPostTagStyle
     * equals 1; any null along that chain yields false.
     */
    fun hasPoiPostTagStyle(): Boolean {
        val model = findShareVm()
        if (model != null) {
            val state = model.getState_2() as PoiPostPageState?
            val poiPostTagStyle = state?.moduleData?.poiInitPostModule?.poiPostTagStyle
            if (poiPostTagStyle != null && poiPostTagStyle == 1) {
                return true
            }
        }
        return false
    }
}
