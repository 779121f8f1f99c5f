package com.ss.android.ugc.aweme.story.archive2.list

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2ArchiveViewModel
import com.ss.android.ugc.aweme.story.archive2.utils.StoryArchiveV2GridLayoutManager
import common.ArchiveAwemeMapProperty
import common.ArchiveCacheProperty
import common.ArchiveSectionsProperty
import common.ArchiveSpanSizeLookup
import common.ArchiveStatusProperty
import common.AssemComponent
import common.AssemExtensions
import common.AssemFactoryProducer
import common.AssemStoreProducer
import common.AssemViewModelLazy
import common.AwemeCountProperty
import app.ui.ColorUtil
import common.DimensionUtils
import app.ui.DpConverter
import common.GridSpacingDecoration
import common.LifecycleOwners
import common.ListConfig
import common.ListItemsProperty
import common.ListLoadingProperty
import common.ListStatusProperty
import app.ui.PowerListView
import common.StatusView
import app.ui.StoryArchiveEntryView
import app.ui.StoryArchiveExperiment
import common.StoryArchiveItem
import common.StoryArchiveListState
import app.ui.SubscribeHelper
import common.SubscriptionConfigs
import common.ThoughtAwemeCountProperty
import common.ViewHelper
import common.ViewModelKeyProvider
import common.ViewModelOwners
import kotlin.jvm.internal.AFwS196S0000000_26_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import kotlin.jvm.internal.AwS621S0100000_26_I1

class StoryArchiveV2ListAssem : UIListContentAssem<StoryArchiveV2ListViewModel>() {
    @JvmField
    val archiveViewModelLazy: AssemViewModelLazy<StoryArchiveV2ArchiveViewModel>

    @JvmField
    val listViewModelLazy: AssemViewModelLazy<StoryArchiveV2ListViewModel>

    @JvmField
    val recyclerViewLazy: Lazy<*>

    @JvmField
    val contentViewLazy: Lazy<*>

    @JvmField
    val headerViewLazy: Lazy<*>

    @JvmField
    val emptyViewLazy: Lazy<*>

    @JvmField
    val auxiliaryLazy: Lazy<*>

    @JvmField
    val secondaryAuxiliaryLazy: Lazy<*>

    init {
        val archiveClass = StoryArchiveV2ArchiveViewModel::class
        val archiveKeyProducer = AFwS196S0000000_26_I1.`get$arr$`(260)
        val archiveOwnerProducer = AwS529S0100000_26_I1(this as AssemComponent, 792)
        val archiveStoreProducer = AssemStoreProducer(this, true, true)
        val archiveFactoryProducer = AssemFactoryProducer(this)
        archiveViewModelLazy = AssemViewModelLazy<StoryArchiveV2ArchiveViewModel>(
            archiveClass, null, ViewModelKeyProvider(), ViewModelOwners.ownerOf(this),
            LifecycleOwners.of(this), archiveKeyProducer, archiveOwnerProducer,
            archiveStoreProducer, archiveFactoryProducer
        )
        val listParentProducer = AwS529S0100000_26_I1(this, 795)
        val listClass = StoryArchiveV2ListViewModel::class
        val listKeyProducer = AFwS196S0000000_26_I1.`get$arr$`(261)
        val listOwnerProducer = AwS529S0100000_26_I1(this as AssemComponent, 793)
        val listStoreProducer = AssemStoreProducer(this, true, true)
        val listFactoryProducer = AssemFactoryProducer(this)
        listViewModelLazy = AssemViewModelLazy<StoryArchiveV2ListViewModel>(
            listClass, listParentProducer, ViewModelKeyProvider(), ViewModelOwners.ownerOf(this),
            LifecycleOwners.of(this), listKeyProducer, listOwnerProducer,
            listStoreProducer, listFactoryProducer
        )
        recyclerViewLazy = lazy(AwS529S0100000_26_I1(this, 790))
        contentViewLazy = lazy(AwS529S0100000_26_I1(this, 789))
        headerViewLazy = lazy(AwS529S0100000_26_I1(this, 791))
        emptyViewLazy = lazy(AwS529S0100000_26_I1(this, 794))
        auxiliaryLazy = lazy(AwS518S0100000_15_I1(this, 967))
        secondaryAuxiliaryLazy = lazy(AwS518S0100000_15_I1(this, 966))
    }

    val archiveViewModel: StoryArchiveV2ArchiveViewModel
        get() = archiveViewModelLazy.value

    val headerView: StoryArchiveEntryView
        get() = headerViewLazy.value as StoryArchiveEntryView

    val emptyView: StatusView
        get() = emptyViewLazy.value as StatusView

    override val viewModel: StoryArchiveV2ListViewModel
        get() = listViewModelLazy.value

    val isThoughtPage: Boolean
        get() = AssemExtensions.getArgument(this, "is_thought_page") == true

    fun updateContentVisibility() {
        val count = if (isThoughtPage) {
            archiveViewModel.cache.thoughtAwemeCount
        } else {
            archiveViewModel.cache.awemeCount
        }
        if (archiveViewModel.cache.isValid && count > 0) {
            ViewHelper.applyVisibility(View.VISIBLE, contentViewLazy.value as View)
            ViewHelper.applyVisibility(View.GONE, emptyView)
            return
        }
        ViewHelper.applyVisibility(View.GONE, contentViewLazy.value as View)
        ViewHelper.applyVisibility(View.VISIBLE, emptyView)
        emptyView.showEmpty()
    }

    fun collectVisibleCovers() {
        val model = viewModel
        val recyclerView = recyclerView
        val items = (model.getState_2() as StoryArchiveListState).listData.items
        val visibleCovers: List<String> = if (items == null) {
            emptyList()
        } else {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                val manager = layoutManager as LinearLayoutManager
                var position = manager.findFirstVisibleItemPosition()
                val lastPosition = manager.findLastVisibleItemPosition()
                val result = ArrayList<String>()
                if (position >= 0 && lastPosition >= 0) {
                    val size = items.size
                    var storyCount = 0
                    // Takes up to 10 shown story ids; gives up after 20 stories if none was taken.
                    while (position < size && (storyCount < 20 || result.isNotEmpty()) && result.size < 10) {
                        val item = ListProtector.get(items, position)
                        if (item is StoryArchiveItem) {
                            storyCount++
                            if (!item.isHidden) {
                                result.add(item.awemeId)
                            }
                        }
                        position++
                    }
                }
                result
            } else {
                emptyList()
            }
        }
        archiveViewModel.setState(AwS560S0100000_26_I1(visibleCovers, 587))
    }

    override fun onCreate() {
        super.onCreate()
        viewModel.fallbackEnabled = isThoughtPage
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        recyclerView.registerCellTypes(
            StoryArchiveV2ListSkeletonCell::class.java,
            StoryArchiveV2ListHeaderCell::class.java,
            StoryArchiveV2ListStoryCell::class.java,
            StoryArchiveV2ListEmptyCell::class.java,
            StoryArchiveV2ListSubmissionCell::class.java,
            StoryArchiveThoughtSubmissionCell::class.java
        )

        val layoutManager: GridLayoutManager = if (StoryArchiveExperiment.isEnabled()) {
            StoryArchiveV2GridLayoutManager(recyclerView.context, 3)
        } else {
            GridLayoutManager(recyclerView.context, 3)
        }

        layoutManager.LJIJI(ArchiveSpanSizeLookup(this))
        layoutManager.reverseLayout = true
        recyclerView.layoutManager = layoutManager
        recyclerView.layoutDirection =
            if (!ColorUtil.isRtl(getContext_2())) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

        val divider = GridSpacingDecoration(DimensionUtils.roundToInt(DpConverter.dpToPx(1.0f)))
        recyclerView.addItemDecoration(divider)

        recyclerView.itemAnimator = null

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                collectVisibleCovers()
            }
        })

        val countProp = if (isThoughtPage) ThoughtAwemeCountProperty.INSTANCE else AwemeCountProperty.INSTANCE
        val archiveModel = archiveViewModel
        selectSubscribe(
            archiveModel, countProp, ArchiveCacheProperty.INSTANCE,
            SubscriptionConfigs.of(archiveModel.usedInReusedScene), null, AwS621S0100000_26_I1(this, 13)
        )
        SubscribeHelper.subscribe(
            this, archiveViewModel, ArchiveStatusProperty.INSTANCE, null, AwS591S0100000_26_I1(this, 129), 6
        )
        val archiveModel2 = archiveViewModel
        selectSubscribe(
            archiveModel2, ArchiveAwemeMapProperty.INSTANCE, ArchiveSectionsProperty.INSTANCE,
            SubscriptionConfigs.of(archiveModel2.usedInReusedScene), null, AwS621S0100000_26_I1(this, 6)
        )
        SubscribeHelper.subscribe(this, archiveViewModel, countProp, null, AwS591S0100000_26_I1(this, 130), 6)
        val listModel = viewModel
        selectSubscribe(
            listModel, ListItemsProperty.INSTANCE, ListLoadingProperty.INSTANCE,
            SubscriptionConfigs.of(listModel.usedInReusedScene), null, AwS621S0100000_26_I1(this, 12)
        )
        SubscribeHelper.subscribe(
            this, viewModel, ListStatusProperty.INSTANCE, null, AwS591S0100000_26_I1(this, 128), 6
        )
    }

    override val recyclerView: PowerListView
        get() = recyclerViewLazy.value as PowerListView

    override val listConfig: ListConfig
        get() {
            val config = ListConfig()
            config.hasMore = false
            if (StoryArchiveExperiment.isEnabled()) {
                config.enableCellRecycleCallback = true
            }
            return config
        }
}
