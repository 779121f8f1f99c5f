package com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells

import shared.BottomPaddingObserveBlock
import shared.BottomPaddingVMInitializer
import shared.CellItem
import shared.CellRecyclerView
import app.ui.ContextUtils
import shared.DimenUtils
import shared.DisplayUtils
import shared.DrawableUtils
import shared.EmojiItem
import shared.EmojiPageObserveBlock
import shared.EmojiSection
import shared.EmojiSectionTitleItem
import shared.EmojiSelectCallback
import shared.EmojiVariantPopupHelper
import shared.EmojiVariantSelectListener
import shared.EmojiVariantTouchConfig
import shared.EmojiVariantTouchListener
import app.ui.FragmentFinder
import shared.FragmentHostProducer
import shared.FragmentLifecycleOwner
import shared.FragmentLifecycleOwnerProducer
import shared.FragmentPoolProducer
import shared.FragmentSharedStoreProducer
import shared.FragmentStoreOwnerProducer
import shared.FragmentVMOptions
import shared.FragmentVMProviders
import shared.GlobalVMScope
import shared.GridSpacingDecoration
import shared.LocalSmallEmojiSource
import shared.ParentVMScope
import shared.PerfMonKey
import shared.PerfMonParams
import shared.PerfMonScene
import shared.RecentEmojiManager
import shared.RippleDrawableBuilder
import shared.RoundRectDrawableBuilder
import shared.ScopedVMLazyFactory
import shared.ScopedVMOptions
import shared.SelfVMScope
import shared.SmallEmojiPageItem
import shared.SmallEmojiSpanSizeLookup
import shared.SysEmojiPageListRef
import shared.SysEmojiPageVisibleRef
import shared.TaggedVMScope
import shared.VMSubscriber
import shared.ViewExtensions
import Y.ACListenerS154S0100000_27_I1
import Y.AObjectS162S0200000_27_I1
import Y.AObjectS78S0100000_12_I1
import Y.AObjectS92S0100000_27_I1
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.emoji.common.sysemoji.ImSysEmojiModel
import com.ss.android.ugc.aweme.emoji.emojiPageV2.EmojiPanelBottomPaddingVM
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.poweritems.SmallEmojiSectionTitleCell
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.poweritems.SystemSmallEmojiCell
import com.ss.android.ugc.aweme.stickerpanel.ISysSmallEmojiPageCellVM
import com.ss.android.ugc.aweme.ui.BaseStickerPanelCell
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager
import kotlin.jvm.internal.AFwS150S0000000_27_I1
import kotlin.jvm.internal.AFwS198S0000000_27_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS530S0100000_27_I1
import kotlin.jvm.internal.AwS561S0100000_27_I1
import kotlin.jvm.internal.AwS592S0100000_27_I1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class SystemSmallEmojiPageCellV2 : BaseStickerPanelCell(), EmojiVariantSelectListener {

    // Resolves the view model according to its VM scope
    private val powerListVM: ISysSmallEmojiPageCellVM by run {
        val scope: Any = SelfVMScope
        val vmClass = ISysSmallEmojiPageCellVM::class
        val keyFactory = AwS530S0100000_27_I1(vmClass, 284)
        val initializer = AFwS198S0000000_27_I1.`get$arr$`(78)
        when {
            scope == ParentVMScope -> AssemVMLazy<ISysSmallEmojiPageCellVM>(
                AwS530S0100000_27_I1(vmClass, 277), keyFactory, AFwS150S0000000_27_I1.`get$arr$`(188),
                AwS530S0100000_27_I1(this, 271), AwS530S0100000_27_I1(this, 278),
                AObjectS92S0100000_27_I1(this, 63), initializer, AwS524S0100000_21_I1(this, 508), null,
                AwS530S0100000_27_I1(this, 281)
            )
            scope is TaggedVMScope -> {
                val ownerProducer = AwS530S0100000_27_I1(this, 268)
                val lifecycleProducer = AObjectS92S0100000_27_I1(this, 58)
                val classProducer = AwS530S0100000_27_I1(vmClass, 272)
                val scopedOwner = lazy(AObjectS162S0200000_27_I1(scope, ownerProducer, 1))
                val storeProducer = AObjectS92S0100000_27_I1(scopedOwner, 60)
                val storeOwnerProducer = AObjectS92S0100000_27_I1(scopedOwner, 61)
                val hostProducer = AObjectS92S0100000_27_I1(scopedOwner, 62)
                val sharedStoreProducer = AObjectS92S0100000_27_I1(scopedOwner, 64)
                val poolProducer = AObjectS92S0100000_27_I1(scopedOwner, 65)
                AssemVMLazy<ISysSmallEmojiPageCellVM>(
                    classProducer, keyFactory, ScopedVMOptions(), storeProducer, storeOwnerProducer,
                    lifecycleProducer, initializer, hostProducer, sharedStoreProducer, poolProducer
                )
            }
            scope == SelfVMScope -> AssemVMLazy<ISysSmallEmojiPageCellVM>(
                AwS530S0100000_27_I1(vmClass, 282), keyFactory, AFwS150S0000000_27_I1.`get$arr$`(193),
                AwS530S0100000_27_I1(this, 285), AwS530S0100000_27_I1(this, 286),
                AObjectS92S0100000_27_I1(this, 53), initializer, AwS524S0100000_21_I1(this, 504), null,
                AwS530S0100000_27_I1(this, 252)
            )
            scope == GlobalVMScope -> AssemVMLazy<ISysSmallEmojiPageCellVM>(
                AwS530S0100000_27_I1(vmClass, 254), keyFactory, AFwS150S0000000_27_I1.`get$arr$`(189),
                AwS530S0100000_27_I1(this, 257), AwS530S0100000_27_I1(this, 258),
                AwS530S0100000_27_I1(this, 261), initializer, null, null,
                AwS530S0100000_27_I1(this, 262)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    private val emojiPanelBottomPaddingVM: EmojiPanelBottomPaddingVM by run {
        val scope: Any = SelfVMScope
        val vmClass = EmojiPanelBottomPaddingVM::class
        val keyFactory = AwS530S0100000_27_I1(vmClass, 263)
        val initializer = AFwS198S0000000_27_I1.`get$arr$`(79)
        when {
            scope == ParentVMScope -> AssemVMLazy<EmojiPanelBottomPaddingVM>(
                AwS530S0100000_27_I1(vmClass, 267), keyFactory, AFwS150S0000000_27_I1.`get$arr$`(192),
                AwS530S0100000_27_I1(this, 270), AwS530S0100000_27_I1(this, 273),
                AObjectS92S0100000_27_I1(this, 59), initializer, AwS524S0100000_21_I1(this, 507), null,
                AwS530S0100000_27_I1(this, 279)
            )
            scope is TaggedVMScope -> {
                val ownerProducer = AwS530S0100000_27_I1(this, 280)
                val lifecycleProducer = AObjectS92S0100000_27_I1(this, 66)
                val classProducer = AwS530S0100000_27_I1(vmClass, 283)
                val scopedOwner = lazy(AObjectS162S0200000_27_I1(scope, ownerProducer, 2))
                val storeProducer = AObjectS92S0100000_27_I1(scopedOwner, 67)
                val storeOwnerProducer = AObjectS92S0100000_27_I1(scopedOwner, 68)
                val hostProducer = AObjectS92S0100000_27_I1(scopedOwner, 54)
                val sharedStoreProducer = AObjectS92S0100000_27_I1(scopedOwner, 55)
                val poolProducer = AObjectS92S0100000_27_I1(scopedOwner, 56)
                AssemVMLazy<EmojiPanelBottomPaddingVM>(
                    classProducer, keyFactory, ScopedVMOptions(), storeProducer, storeOwnerProducer,
                    lifecycleProducer, initializer, hostProducer, sharedStoreProducer, poolProducer
                )
            }
            scope == SelfVMScope -> AssemVMLazy<EmojiPanelBottomPaddingVM>(
                AwS530S0100000_27_I1(vmClass, 256), keyFactory, AFwS150S0000000_27_I1.`get$arr$`(190),
                AwS530S0100000_27_I1(this, 259), AwS530S0100000_27_I1(this, 260),
                AObjectS92S0100000_27_I1(this, 57), initializer, AwS524S0100000_21_I1(this, 505), null,
                AwS530S0100000_27_I1(this, 264)
            )
            scope == GlobalVMScope -> AssemVMLazy<EmojiPanelBottomPaddingVM>(
                AwS530S0100000_27_I1(vmClass, 266), keyFactory, AFwS150S0000000_27_I1.`get$arr$`(191),
                AwS530S0100000_27_I1(this, 269), AwS530S0100000_27_I1(this, 274),
                AwS530S0100000_27_I1(this, 275), initializer, null, null,
                AwS530S0100000_27_I1(this, 276)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    private val creationVmLazy = PerfMonKey(5, 2)
    private val darkTextColors = lazy(AwS530S0100000_27_I1(this, 251))
    private val deleteIconLazy = lazy(AwS530S0100000_27_I1(this, 253))
    private val recyclerViewLazy = lazy(AwS530S0100000_27_I1(this, 265))
    private val FLAG_BITS = lazy(AwS530S0100000_27_I1(this, 255))
    private val spacingPx =
        DisplayUtils.dp2px(16.0f, itemView.context).toInt()

    init {
        DisplayUtils.dp2px(24.0f, itemView.context)
    }

    private val emptyCallbacks =
        DisplayUtils.dp2px(29.0f, itemView.context).toInt()

    private val lifecycleHelper = lazy(AwS524S0100000_21_I1(this, 506))
    private val variantColumnCount = 5

    private var needsEnterReport = false
    private var debugScoreView: Job? = null

    override fun getVariantColumnCount(): Int {
        return variantColumnCount
    }

    override fun getPanelConfig(): PerfMonKey {
        needsEnterReport = true
        return creationVmLazy
    }

    override fun getLayoutId(): Int {
        return R.layout.im_sys_small_emoji_page_cell_v2
    }

    override fun onPanelPaused() {
        getEmojiListView().scrollToPosition(0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        (getEmojiListView().layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(spacingPx, 0, spacingPx, 0)
        }
        val gridLayoutManager = object : WrapGridLayoutManager(7, 1, itemView.context, false) {
            override fun onLayoutCompleted(state: RecyclerView.State) {
                super.onLayoutCompleted(state)
                // Reports the opening duration once the first non-empty layout is done
                if (state.itemCount > 0 && needsEnterReport) {
                    DurationPerfMon.end(creationVmLazy, PerfMonParams(PerfMonScene.EMOJI.scene, null))
                    needsEnterReport = false
                }
            }
        }
        gridLayoutManager.spanSizeLookup = SmallEmojiSpanSizeLookup(this, gridLayoutManager)
        getEmojiListView().layoutManager = gridLayoutManager

        val parent = itemView.parent
        val parentWidth = if (parent is ViewGroup) parent.width else 0
        val listWidth = if (parentWidth == 0) DisplayUtils.getScreenWidth(itemView.context) else parentWidth
        getEmojiListView().addItemDecoration(
            GridSpacingDecoration(
                7,
                ((listWidth - spacingPx * 2.0 - emptyCallbacks * 7) * 1.0f / 6).toInt()
            )
        )
        getEmojiListView().setHasFixedSize(true)

        VMSubscriber.selectSubscribe(
            this, powerListVM, SysEmojiPageListRef.INSTANCE, null, AwS592S0100000_27_I1(this, 18), 6
        )
        VMSubscriber.selectSubscribe(
            this, powerListVM, SysEmojiPageVisibleRef.INSTANCE, null, AwS592S0100000_27_I1(this, 19), 6
        )
        pluggableSpiForReal(IDMResourceManagementService::class.java)?.registerView(getEmojiListView())

        lifecycleScope.launch(block = EmojiPageObserveBlock(this, null) as suspend CoroutineScope.() -> Unit)

        ViewExtensions.applyVisibility(getDeleteIconView(), 0)
        ViewExtensions.setDebounceClickListener(getDeleteIconView(), ACListenerS154S0100000_27_I1(this, 8))
        getDeleteIconView().drawable?.setAutoMirrored(true)
        getDeleteIconView().background =
            DrawableUtils.layerOf(
                RoundRectDrawableBuilder().apply {
                    fillColorResId = R.attr.emojiDeleteButtonBackground
                    cornerRadiusInDp = DimenUtils.dpToPx(4)
                }.build(getDeleteIconView().context),
                RippleDrawableBuilder().apply {
                    strokeWidthInDp = DimenUtils.dpToPx(2)
                    radiusInDp = DimenUtils.dpToPx(8)
                    rippleColorResId = R.attr.emojiDeleteButtonRipple
                    topMargin = DimenUtils.dpToPx(4)
                }.build(getDeleteIconView().context)
            )

        val fragment = FragmentFinder.findFragment(itemView as? ViewGroup)
        if (fragment != null) {
            val fragmentOwner = FragmentLifecycleOwner(fragment)
            val scope: Any = SelfVMScope
            val vmClass = EmojiPanelBottomPaddingVM::class
            val keyFactory = AObjectS78S0100000_12_I1(vmClass, 11)
            val initializer = BottomPaddingVMInitializer.INSTANCE
            val bottomPaddingVMLazy = when {
                scope == ParentVMScope -> AssemVMLazy<EmojiPanelBottomPaddingVM>(
                    FragmentVMProviders.viewModelClassProducer(fragment, vmClass), keyFactory, FragmentVMOptions(),
                    FragmentStoreOwnerProducer(fragment, true), FragmentLifecycleOwnerProducer(fragment, true),
                    AObjectS92S0100000_27_I1(fragment, 0), initializer, FragmentHostProducer(fragment, true),
                    FragmentSharedStoreProducer(fragment, true), FragmentPoolProducer(fragment, true)
                )
                scope is TaggedVMScope -> ScopedVMLazyFactory.create(
                    fragment, scope, FragmentVMProviders.viewModelClassProducer(fragment, vmClass), keyFactory,
                    AObjectS92S0100000_27_I1(fragment, 1), initializer, null, null, null
                )
                scope == SelfVMScope -> AssemVMLazy<EmojiPanelBottomPaddingVM>(
                    FragmentVMProviders.viewModelClassProducer(fragment, vmClass), keyFactory, FragmentVMOptions(),
                    FragmentVMProviders.storeOwnerProducer(fragment),
                    FragmentVMProviders.lifecycleOwnerProducer(fragment),
                    AObjectS92S0100000_27_I1(fragment, 2), initializer, FragmentHostProducer(fragment, false),
                    FragmentSharedStoreProducer(fragment, false), FragmentPoolProducer(fragment, false)
                )
                else -> throw IllegalArgumentException("Do not support this scope here.")
            }
            debugScoreView = fragmentOwner.lifecycleScope.launch(
                block = BottomPaddingObserveBlock(bottomPaddingVMLazy, this, null) as suspend CoroutineScope.() -> Unit
            )
        }
        getEmojiListView().itemAnimator = null

        ContextUtils.getActivity(getEmojiListView().context)?.let {
            val popupHelper = EmojiVariantPopupHelper(it, getEmojiListView()).apply {
                listener = this@SystemSmallEmojiPageCellV2
            }
            getEmojiListView().addOnItemTouchListener(
                EmojiVariantTouchListener(popupHelper, lifecycleHelper.value as EmojiVariantTouchConfig, emptyCallbacks)
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        getEmojiListView().registerCells(SmallEmojiSectionTitleCell::class.java, SystemSmallEmojiCell::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        debugScoreView?.cancel(null)
    }

    override fun onResume(userVisible: Boolean) {
        super.onResume(userVisible)
        refresh()
        onPanelPaused()
    }

    override fun onBindItemView(cellItem: CellItem) {
        super.onBindItemView(cellItem)
        refresh()
    }

    fun getDeleteIconView(): TuxIconView = deleteIconLazy.value as TuxIconView

    fun refresh() {
        val pageItem = item as SmallEmojiPageItem? ?: return
        val panelState = getPanelViewModel().getPanelState()
        val sysEmojiModels: List<ImSysEmojiModel>? = panelState.sysEmojiModels
        val showRecent = panelState.showRecentEmojis

        // Without a system emoji list the page's own emoji source is used
        val allListItems = ArrayList<EmojiItem>()
        if (!sysEmojiModels.isNullOrEmpty()) {
            for (imSysEmojiModel in sysEmojiModels) {
                val previewEmoji = imSysEmojiModel.previewEmoji
                    ?: imSysEmojiModel.emojiList?.firstOrNull()
                    ?: continue
                allListItems.add(
                    EmojiItem(
                        emojiModel = previewEmoji,
                        emojis = imSysEmojiModel.emojiList ?: emptyList(),
                        onCompleted = AwS561S0100000_27_I1(imSysEmojiModel, 25),
                        isRecent = false
                    )
                )
            }
        } else {
            for (packData in pageItem.emojiSource.getEmojis()) {
                val model = packData.data as ImSysEmojiModel
                allListItems.add(
                    EmojiItem(
                        emojiModel = model.previewEmoji ?: packData.emoji,
                        emojis = model.emojiList ?: emptyList(),
                        onCompleted = AwS561S0100000_27_I1(packData, 24),
                        isRecent = false
                    )
                )
            }
        }

        val recentListItems: Collection<EmojiItem> = if (showRecent) {
            val recentEmojis = RecentEmojiManager.getInstance().getRecentEmojis(7, false)
            if (recentEmojis == null) {
                emptyList()
            } else if (!sysEmojiModels.isNullOrEmpty()) {
                // Recent emojis without a matching system emoji are skipped
                recentEmojis.mapNotNull { recentEmoji ->
                    val model = sysEmojiModels.firstOrNull {
                        it.previewEmoji == recentEmoji || it.emojiList?.contains(recentEmoji) == true
                    } ?: return@mapNotNull null
                    EmojiItem(
                        emojiModel = recentEmoji,
                        emojis = model.emojiList ?: listOf(recentEmoji),
                        onCompleted = AwS561S0100000_27_I1(model, 22),
                        isRecent = true
                    )
                }
            } else {
                val source = pageItem.emojiSource as LocalSmallEmojiSource
                val smallEmojiData = source.repository.getEmojiModels(source.packageId)
                recentEmojis.map { recentEmoji ->
                    val model = smallEmojiData?.firstOrNull { candidate ->
                        candidate.emojiList?.any { it == recentEmoji } == true
                    }
                    EmojiItem(
                        emojiModel = recentEmoji,
                        emojis = model?.emojiList ?: emptyList(),
                        onCompleted = AwS561S0100000_27_I1(model, 23),
                        isRecent = true
                    )
                }
            }
        } else {
            emptyList()
        }

        val state = getEmojiListView().state
        val listItems = if (recentListItems.isNotEmpty()) {
            listOf<CellItem>(EmojiSectionTitleItem(EmojiSection.RECENT)) + recentListItems +
                listOf(EmojiSectionTitleItem(EmojiSection.ALL_EMOJIS)) + allListItems
        } else {
            listOf<CellItem>(EmojiSectionTitleItem(EmojiSection.ALL_EMOJIS)) + allListItems
        }
        state.submitList(listItems, null)
    }

    override fun updateSelection(
        position: Int,
        emoji: String,
        variants: List<String>
    ) {
        val itemsList = ArrayList(getEmojiListView().listItems)
        if (itemsList[position] is EmojiSectionTitleItem) return
        (itemsList[position] as EmojiItem).onCompleted.invoke(emoji)
        itemsList[position] = (itemsList[position] as EmojiItem).copy(emojiModel = emoji)
        // The same emoji in the non-recent section shows the chosen variant too
        val index = itemsList.indexOfFirst { it is EmojiItem && !it.isRecent && it.emojis == variants }
        if (index != -1) {
            itemsList[index] = (itemsList[index] as EmojiItem).copy(emojiModel = emoji)
        }
        getEmojiListView().state.submitList(itemsList, null)
        (FLAG_BITS.value as EmojiSelectCallback).onEmojiSelected(emoji)
        RecentEmojiManager.getInstance().addRecentEmoji(emoji)
    }

    fun getEmojiListView(): CellRecyclerView = recyclerViewLazy.value as CellRecyclerView
}
