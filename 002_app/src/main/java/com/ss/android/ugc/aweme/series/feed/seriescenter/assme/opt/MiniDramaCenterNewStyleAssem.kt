package com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt

import app.ui.AppBarLayoutHost
import common.AppBarOffsetListener
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import common.AssemHost
import app.ui.AssemVMFactory
import common.AssemViewModelLazy
import common.AwemeCache
import common.AwemeCacheScene
import app.ui.ChipsView
import common.ClassReflection
import common.FilterState
import common.FirstScrollView
import common.HeaderStateProperty
import common.HierarchyDataFactory
import common.HierarchyDataProvider
import common.ItemStateProperty
import common.LazyFactory
import common.LazyValue
import common.ListConfig
import common.ListStateProperty
import app.ui.MiniDramaCenterNewStyleHierarchyData
import app.ui.NewListFactory
import app.ui.PowerListView
import common.SpanSizeProvider
import common.StatusView
import app.ui.SubscribeHelper
import app.ui.ViewModelOwnerProvider
import common.ViewUtils

import listener.ViewClickListener

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.series.feed.profile.view.SeriesFooterCell

import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS450S0200000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS589S0100000_24_I1

class MiniDramaCenterNewStyleAssem : UIListContentAssem<MiniDramaCenterNewStyleViewModel>() {

    @JvmField
    var isExpanded = false

    @JvmField
    val hierarchyProvider = HierarchyDataProvider<MiniDramaCenterNewStyleHierarchyData>(checkSupervisorPrepared(),
            HierarchyDataFactory(this, MiniDramaCenterNewStyleHierarchyData::class.java, "mini_drama_center_new_style_hierarchy_key"))

    @JvmField
    val presenter: LazyValue<*> = LazyFactory.create(AwS527S0100000_24_I1(this, 757))

    @JvmField
    val headerView: LazyValue<*> = LazyFactory.create(AwS527S0100000_24_I1(this, 750))

    @JvmField
    val listenerLazy: LazyValue<*> = LazyFactory.create(AwS527S0100000_24_I1(this, 751))

    @JvmField
    val exposureHelper: LazyValue<*> = LazyFactory.create(AwS527S0100000_24_I1(this, 747))

    @JvmField
    val firstScrollView: LazyValue<*> = LazyFactory.create(AwS527S0100000_24_I1(this, 755))

    @JvmField
    val loadingState: LazyValue<*> = LazyFactory.create(AwS527S0100000_24_I1(this, 749))

    @JvmField
    val viewModelLazy: AssemViewModelLazy<MiniDramaCenterNewStyleViewModel>

    @JvmField
    val recyclerLazy: LazyValue<*>

    @JvmField
    val containerLazy: LazyValue<*>

    init {
        val keyCreator = AwS527S0100000_24_I1(this, 758)
        val viewModelClass = ClassReflection.classOf(MiniDramaCenterNewStyleViewModel::class.java)
        val firstRequestParamsGetter = AFwS192S0000000_24_I1.`get$arr$`(258)
        val assemRegistry = AwS527S0100000_24_I1(this as AssemHost, 756)
        val config = AssemConfig(this, true, true)
        val argGetter = AssemArgsProvider(this)
        viewModelLazy = AssemViewModelLazy(viewModelClass, keyCreator, NewListFactory(), AssemVMFactory.create(this),
                ViewModelOwnerProvider.from(this), firstRequestParamsGetter, assemRegistry, config, argGetter)
        recyclerLazy = LazyFactory.create(AwS527S0100000_24_I1(this, 752))
        containerLazy = LazyFactory.create(AwS527S0100000_24_I1(this, 748))
    }

    override val viewModel: MiniDramaCenterNewStyleViewModel
        get() = viewModelLazy.getValue()

    companion object {
        /**
         * Scrolls the filter chip at [position] toward the horizontal center of the chip list,
         * unless the list already shows one of its ends and the chip is among the first or last three.
         */
        @JvmStatic
        fun scrollToCenter(chipsView: ChipsView?, position: Int, filterState: FilterState) {
            if (chipsView == null) {
                return
            }
            val recyclerView = chipsView.getRecyclerView() ?: return
            val options = filterState.options
            val count = options?.size?.minus(1) ?: return
            (recyclerView.getLayoutManager() as? LinearLayoutManager)?.also { layoutManager ->
                if ((layoutManager.findFirstVisibleItemPosition() == 0) ||
                    (layoutManager.findLastVisibleItemPosition() == count)) {
                    if ((position < 3) || (count - position < 3)) {
                        return
                    }
                    if (layoutManager == null) {
                        return
                    }
                }
                val itemRequest = layoutManager.findViewByPosition(position) ?: return
                val rect = Rect()
                itemRequest.getGlobalVisibleRect(rect)
                val mota = rect.right - rect.left
                val scrollBy =
                    if (mota > 0 && mota < itemRequest.getWidth()) {
                        if (itemRequest.getLeft() > (recyclerView.getWidth() / 2)) {
                            itemRequest.getLeft() - ((recyclerView.getWidth() - itemRequest.getWidth()) / 2 + (itemRequest.getWidth() - mota))
                        } else {
                            itemRequest.getLeft() - ((recyclerView.getWidth() - itemRequest.getWidth()) / 2 - (itemRequest.getWidth() - mota))
                        }
                    } else {
                        itemRequest.getLeft() - (recyclerView.getWidth() - itemRequest.getWidth()) / 2
                    }
                recyclerView.smoothScrollBy(scrollBy, 0)
            }
        }
    }

    fun getStatusView(): StatusView? = presenter.getValue() as StatusView?

    override fun onDestroy() {
        super.onDestroy()
        AwemeCache.clear(AwemeCacheScene.SERIES_CENTER)
    }

    override fun getListAssem(): PowerListView = recyclerLazy.getValue() as PowerListView

    override fun getListConfig(): ListConfig {
        val powerListConfig = ListConfig()
        powerListConfig.autoLoadMore = true
        powerListConfig.spanCount = 3
        powerListConfig.footerViewClazz = SeriesFooterCell::class.java
        return powerListConfig
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        viewModel.asyncSubscribe(ListStateProperty.INSTANCE, this,
            onError = AwS558S0100000_24_I1(this, 367),
            onLoading = AwS527S0100000_24_I1(this, 754),
            onSuccess = AwS558S0100000_24_I1(this, 368))

        SubscribeHelper.subscribe(this, viewModel, ItemStateProperty.INSTANCE, null, AwS589S0100000_24_I1(this, 127), 6)

        SubscribeHelper.subscribe(this, viewModel, HeaderStateProperty.INSTANCE, null, AwS450S0200000_24_I1(this, view, 10), 6)

        val manager = GridLayoutManager(getContentView().context, 3)
        manager.spanSizeLookup = SpanSizeProvider(this)
        getListAssem().setLayoutManager(manager)

        val statusView = getStatusView()
        if (statusView != null) {
            ViewUtils.setVisibility(0, statusView)
            statusView.showView()
        }

        val header = headerView.getValue() as View?
        if (header != null) {
            ViewUtils.bindClickListener(ViewClickListener(this, 90), header)
        }

        (firstScrollView.getValue() as FirstScrollView?)?.setOnFirstScrollAfterExpand(AwS527S0100000_24_I1(this, 753))

        (exposureHelper.getValue() as AppBarLayoutHost?)?.setAppBarOffsetListener(AppBarOffsetListener(this))
    }
}
