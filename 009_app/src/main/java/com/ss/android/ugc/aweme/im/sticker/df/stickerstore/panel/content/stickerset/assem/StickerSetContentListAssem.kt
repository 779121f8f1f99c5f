/*
 * Hosts the draggable list of sticker sets on the sticker set content page, driven by the shared
 * StickerSetContentViewModel. onViewCreated adjusts padding, binds list state and load results
 * from the view model, and listens for live feed reloads when that feature is active. Drag
 * gestures pass from onStartDrag to the cell adapter, and each move swaps items in the list state
 * and marks the view model dirty. onResume runs a retry against the current state, and onDestroy
 * detaches the adapter and the reload listener.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem

import android.view.View
import common.AssemInjector
import common.AssemVMProvider
import app.ui.ContentConfig
import app.ui.DimenUtils
import app.ui.ItemCountUpdater
import common.LazyConfig
import app.ui.ListAdapter
import app.ui.ListAdapterBinding
import app.ui.ListAdapterProvider
import common.ListBindCallback
import common.ListConfig
import app.ui.ListErrorRefresh
import common.ListLoadProperty
import common.ListMoveCallback
import common.ListRecyclerView
import app.ui.ListRecyclerViewInitializer
import app.ui.ListRefreshOnEmpty
import app.ui.ListRefreshOnResult
import app.ui.ListReloadAction
import app.ui.ListRetryAction
import app.ui.ListStateBinder
import common.ListStateProperty
import common.ListStateUtils
import common.ListVMArgs
import common.ListVMKey
import common.NumberUtils
import common.StickerEntrance
import app.ui.StickerSetItem
import app.ui.SubscribeHelper
import common.SupervisorLazy
import common.VMScope
import common.VMStoreOwners
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.saas.host.api.feature.live.LiveFeature
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.viewmodel.StickerSetContentViewModel
import java.util.Collections

/**
 * 表情集合 展示页面内容
 */
class StickerSetContentListAssem :
    UIListContentAssem<StickerSetContentViewModel>(),
    ListMoveCallback, ListBindCallback {
    /**
     * Adapter created by the manual path; null until cellAdapter is first read in that mode.
     */
    private var cachedCellAdapter: ListAdapter? = null

    // 小于 0 时使用 lazy，否则手动缓存
    private var lazyMode: Int = LazyConfig.mode
    private val contentConfig = SupervisorLazy(
        checkSupervisorPrepared(),
        AssemInjector(this, ContentConfig::class.java, "sticker_store_sticker_set_content_config")
    )
    /**
     * Read once at construction; the same reference is used for adding and removing the reload
     * listener.
     */
    private val liveFeature: LiveFeature? = LiveFeature.get()
    private var cellAdapterLazy: Lazy<ListAdapter>? = if (lazyMode < 0) lazy(ListAdapterProvider(this)) else null
    /**
     * Built once when the assem is constructed; vm casts the result of LIZ() on every access.
     */
    private val vmLazy: AssemVMLazy = StickerSetContentViewModel::class.let { vmClass ->
        AssemVMProvider.create(
            this,
            AssemVMProvider.findOwner(this, vmClass),
            VMScope.INSTANCE,
            VMStoreOwners.DEFAULT,
            ListVMKey(vmClass),
            ListVMArgs.INSTANCE,
            null,
            true
        )
    }

    // 首次布局完成后置为 false
    var isOnResumeEmpty: Boolean = true

    override val list: ListRecyclerView by lazy(ListRecyclerViewInitializer(this))

    val config: ContentConfig?
        get() = contentConfig.value as ContentConfig?

    val cellAdapter: ListAdapter
        get() {
            if (lazyMode < 0) {
                return cellAdapterLazy!!.value
            }
            // Manual mode creates the adapter on first read and reuses it afterwards, so startDrag
            // and attachToList(null) act on the same instance.
            var adapter = cachedCellAdapter
            if (adapter == null) {
                adapter = ListAdapter(ListAdapterBinding(this))
                cachedCellAdapter = adapter
            }
            return adapter
        }

    override val vm: StickerSetContentViewModel
        get() = vmLazy.LIZ() as StickerSetContentViewModel

    override fun getTabName(): String? {
        return null
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val viewModel = vm
        val items = list.state.items
        // Swaps the two entries rather than shifting the items between them: moving from 2 to 3
        // exchanges items 2 and 3. The list is written back into the state before the adapter is
        // notified of the move.
        Collections.swap(items, fromPosition, toPosition)
        ListStateUtils.setItems(list.state, items)
        list.adapter?.notifyItemMoved(fromPosition, toPosition)
        // Marks the view model as changed so the new order can be told apart from the loaded one.
        viewModel.dirty = true
    }

    fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the adapter from the list during teardown.
        cellAdapter.attachToList(null)
        // The condition is checked again at destroy time, so the listener is removed only if the
        // feature still reports activity feed mode.
        if (liveFeature?.isActivityFeed() == true) {
            liveFeature?.removeReloadListener(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs ListRetryAction against the view model's current state each time the page resumes.
        withState(vm, ListRetryAction(this))
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val contentConfig = config
        // Pages not opened from the sticker store entrance, or with no config, get 18dp top and
        // 49dp bottom padding.
        if (contentConfig == null || contentConfig.entrance != StickerEntrance.STICKER_STORE.type) {
            (list as View).setPadding(
                0, NumberUtils.roundToInt(DimenUtils.dp2px(18)), 0, NumberUtils.roundToInt(DimenUtils.dp2px(49))
            )
        }
        // List state changes are bound to the list, and each async load outcome (error, empty,
        // result) gets its own refresh handler.
        SubscribeHelper.selectSubscribe(this, vm, ListStateProperty.INSTANCE, null, ListStateBinder(this))
        vm.asyncSubscribe(
            ListLoadProperty.INSTANCE,
            null,
            ListErrorRefresh(this),
            ListRefreshOnEmpty(this),
            ListRefreshOnResult(this)
        )
        if (liveFeature?.isActivityFeed() == true) {
            liveFeature?.addReloadListener(this, ListReloadAction(this))
        }
    }

    /**
     * Element 0 is fixed at 0; the array is then handed to ItemCountUpdater inside withState, and
     * whatever it writes is returned.
     */
    override fun getVisibleRange(): IntArray {
        val visibleRange = IntArray(2)
        visibleRange[0] = 0
        withState(vm, ItemCountUpdater(visibleRange))
        return visibleRange
    }

    override fun onStartDrag(cell: PowerCell<StickerSetItem>) {
        cellAdapter.startDrag(cell)
    }

    /**
     * Turns off screen-height sizing and sets the preload threshold to 3.
     */
    fun getListConfig(): ListConfig {
        val listConfig = ListConfig()
        listConfig.useScreenHeight = false
        listConfig.preloadThreshold = 3
        return listConfig
    }
}
