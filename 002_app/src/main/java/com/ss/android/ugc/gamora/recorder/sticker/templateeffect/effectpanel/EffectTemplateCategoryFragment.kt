package com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel

import X._03Sq
import Y.ACListenerS101S0200000_20_I1
import Y.ACListenerS142S0100000_15_I1
import Y.AObserverS114S0300000_20_I1
import Y.AObserverS181S0200000_20_I1
import Y.AObserverS202S0100000_14_I1
import Y.AObserverS203S0100000_15_I1
import Y.AObserverS208S0100000_20_I1
import Y.ARunnableS116S0100000_20_I1
import Y.ARunnableS14S0400000_15_I1
import Y.AfS177S0100000_20_I1
import Y.AsS34S0100000_20_I1
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.base.SafeHandler
import com.ss.android.ugc.aweme.effect.EffectCreationBanStatusViewModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean
import com.ss.android.ugc.aweme.sticker.view.internal.viewmodels.StickerStatesStoreViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.mvvm.CreateTabBottomBtnViewModel
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.protocol.ICreateTabFillScreenAdapter
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.util.PinTemplateListEffectWrapper
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.guidesubmit.GuideSubmitHelper
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.models.DraftEffect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.utils.OpenDialogBoxUtil
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import core.AiCreateButtonFeature
import core.AigeEntranceFeature
import core.AigeEntryEventsTask
import core.AigeEventReporter
import core.AigeFeature
import core.AigePanelTypes
import core.AigePrefetchTask
import core.BannerSpaceAdapter
import core.BaseEffectListAdapter
import core.BlockEffectEvent
import core.BottomBtnEventsTask
import core.BottomBtnScrollController
import core.BottomBtnScrollListener
import core.BottomBtnType
import core.CategoryModels
import core.CategoryPanelComponents
import core.CategorySceneListener
import core.ChannelLogger
import core.CompactSpacingDecoration
import core.ConcatPositions
import core.CreateButtonPosition
import core.CreateEntryEventReporter
import core.CreateEntryEventsTask
import core.CreatePageParams
import core.CreatePanelTypes
import core.CreateTabHeaderAdapter
import core.CreateTabPage
import core.CreateTabSpanSizeLookup
import core.CreateTabUtils
import core.CreationSourceResolver
import core.DefaultSpacingDecoration
import core.DialogTracker
import app.ui.DpConverter
import core.EffectJumpException
import core.EffectListAdapter
import core.EffectListSection
import core.EffectSelection
import core.EncodedToken
import core.EventBusHelper
import core.EventParamsBuilder
import core.EventStream
import core.EventSubject
import core.FillScreenSectionAdapter
import core.FrameworkCalls
import core.GridSpacingFeature
import core.HostActivity
import core.HostActivityBinder
import core.ImageLoadScrollListener
import core.LazyInitConfig
import core.ListAttachStateListener
import core.ListState
import core.LiveDataProvider
import core.LoadMyEffectsTask
import core.LoadState
import core.LoadTemplateEffectsTask
import core.LogScope
import core.LongPressShareHandler
import core.MethodCallInterceptor
import core.MethodExtraInfo
import core.MyEffectsCallback
import core.MyEffectsTitleAdapterBuilder
import core.ObserveTemplateDataTask
import core.OnboardingChecker
import core.OpenAigeCreatePageTask
import core.OpenCreatePageTask
import core.PageTraceConfig
import core.PageTracer
import core.PanelContext
import core.PanelEffectChecks
import core.PixelRounding
import core.ReadOnlyEventStream
import app.ui.SceneFinder
import core.SceneListenerRegistries
import core.SceneListenerRegistry
import core.SelectSource
import core.SetupBottomButtonTask
import core.ShareCompleteEvent
import core.StateLayout
import core.StateSubject
import core.StatefulView
import core.StickerDataManager
import core.StickerInsertRequest
import core.StickerPanelParams
import core.StickerSelectController
import core.StickerSelectRequest
import core.StickerStatesStore
import core.StickerTabResolver
import core.StreamDisposable
import core.TemplatePanelState
import core.TemplateTitleAdapterBuilder
import core.ViewScopedViewModels
import featureflags.GuidelinesBannerFeature
import java.util.Collections
import kotlin.jvm.internal.AFwS134S0000000_14_I1
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS385S0200000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import kotlin.jvm.internal.AwS615S0100000_20_I1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EffectTemplateCategoryFragment : Fragment(), CreateTabPage {

    @JvmField
    var sceneListenerRegistry: SceneListenerRegistry? = null

    @JvmField
    var templateAdapter: EffectListAdapter? = null

    @JvmField
    var handler: SafeHandler? = null

    @JvmField
    var panelState: TemplatePanelState? = null

    @JvmField
    var bottomBtnViewModel: CreateTabBottomBtnViewModel? = null

    @JvmField
    var templateEffectsViewModel: TemplateEffectsViewModel? = null

    @JvmField
    var categoryModel: EffectCategoryModel? = null

    @JvmField
    var myEffectsTitleAdapter: RecyclerView.Adapter<*>? = null

    @JvmField
    var myEffectsViewModel: MyEffectsViewModel? = null

    @JvmField
    var banStatusViewModel: EffectCreationBanStatusViewModel? = null

    @JvmField
    var templateTitleAdapter: RecyclerView.Adapter<*>? = null

    @JvmField
    var myEffectsAdapter: EffectListAdapter? = null

    lateinit var shortVideoContext: ShortVideoContext

    @JvmField
    var dataProvider: LiveDataProvider? = null

    @JvmField
    var onboardingChecker: OnboardingChecker? = null

    @JvmField
    var guideSubmitHelper: GuideSubmitHelper? = null

    @JvmField
    var panelContext: PanelContext? = null

    @JvmField
    var guidelinesBannerView: View? = null

    @JvmField
    var categoryIndex = 0

    @JvmField
    var aigeEntranceEnabled = false

    @JvmField
    var aigeEntranceShowReported = false

    lateinit var stickerDataManager: StickerDataManager

    lateinit var panelComponents: CategoryPanelComponents

    lateinit var panelParams: StickerPanelParams

    @JvmField
    var observersRegistered = false

    lateinit var recyclerView: RecyclerView

    lateinit var placeholderView: View

    @JvmField
    var selectedEffect: Effect? = null

    @JvmField
    var dialogWrapper: CreativeDialogWrapper? = null

    lateinit var stateLayout: StateLayout

    @JvmField
    var disposable: StreamDisposable? = null

    // When negative, dependencies come from the lazy delegates; otherwise they are created on first use and cached in fields.
    @JvmField
    val lazyMode: Int = LazyInitConfig.mode

    @JvmField
    val onboardingShownSubject = StateSubject<Boolean>()

    @JvmField
    val deferredLazy: Lazy<*> = lazy(AwS523S0100000_20_I1(this, 526))

    @JvmField
    val sceneListener = CategorySceneListener(this)

    @JvmField
    val stickerBeans: MutableMap<Int, NewFaceStickerBean> = LinkedHashMap()

    @JvmField
    val handlerLazy: Lazy<*>? = if (lazyMode < 0) lazy(AwS523S0100000_20_I1(this, 530)) else null

    @JvmField
    val categoryModelLazy: Lazy<*>? = if (lazyMode < 0) lazy(AwS523S0100000_20_I1(this, 525)) else null

    @JvmField
    val panelStateLazy: Lazy<*>? = if (lazyMode < 0) lazy(AwS523S0100000_20_I1(this, 531)) else null

    @JvmField
    val pageEventSubject = EventSubject<Int>()

    @JvmField
    var showTemplateTitle = true

    @JvmField
    var firstTrackedPosition = -1

    @JvmField
    var lastTrackedPosition = -1

    @JvmField
    val templateAdapterLazy: Lazy<*>? = if (lazyMode < 0) lazy(AwS523S0100000_20_I1(this, 532)) else null

    @JvmField
    val myEffectsTitleAdapterLazy: Lazy<*>? =
        if (lazyMode < 0) lazy(AFwS141S0000000_20_I1.`get$arr$`(364)) else null

    @JvmField
    val templateTitleAdapterLazy: Lazy<*>? =
        if (lazyMode < 0) lazy(AFwS141S0000000_20_I1.`get$arr$`(363)) else null

    @JvmField
    val myEffectsAdapterLazy: Lazy<*>? = if (lazyMode < 0) lazy(AwS523S0100000_20_I1(this, 527)) else null

    @JvmField
    val panelConfigLazy: Lazy<*>? = if (lazyMode < 0) lazy(AFwS134S0000000_14_I1.`get$arr$`(261)) else null

    @JvmField
    val headerAdapterLazy: Lazy<*> = lazy(AwS523S0100000_20_I1(this, 524))

    @JvmField
    val concatAdapter = ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build())

    @JvmField
    val sceneRegistryLazy: Lazy<*>? = if (lazyMode < 0) lazy(AwS523S0100000_20_I1(this, 529)) else null

    @JvmField
    val myEffectsViewModelLazy: Lazy<*>? = if (lazyMode < 0) lazy(AwS523S0100000_20_I1(this, 528)) else null

    @JvmField
    val banStatusViewModelLazy: Lazy<*>? =
        if (lazyMode < 0) lazy(AFwS141S0000000_20_I1.`get$arr$`(362)) else null

    @JvmField
    val bottomBtnViewModelLazy: Lazy<*>? =
        if (lazyMode < 0) lazy(AFwS135S0000000_15_I1.`get$arr$`(297)) else null

    @JvmField
    val templateEffectsViewModelLazy: Lazy<*>? =
        if (lazyMode < 0) lazy(AwS523S0100000_20_I1(this, 533)) else null

    @JvmField
    val myEffectsCallback = MyEffectsCallback(this)

    fun fetchStickerData(jumpEffectId: String? = null, jumpDraftId: String? = null, skipMyEffects: Boolean = false) {
        val traced = MethodIDManager.LJI(202430)
        ChannelLogger.info(LogScope.DEFAULT, "DiyProp", "fetching sticker data, jumpEffectId=$jumpEffectId")
        if (AigeFeature.isEnabled()) {
            val model = getTemplateEffectsViewModel()
            model.viewModelScope.launch(block = LoadTemplateEffectsTask(model))
        } else {
            showTemplateTitle = false
            val model: FixedStickerListViewModel = getTemplateEffectsViewModel()
            model.setListState(ListState.success(ArrayList<Effect>()))
        }
        if (!skipMyEffects) {
            val model = getMyEffectsViewModel()
            model.viewModelScope.launch(block = LoadMyEffectsTask(model, jumpEffectId, jumpDraftId))
        }
        if (traced) {
            MethodIDManager.LJ()
        }
    }

    fun openAigeCreatePage(effectId: String? = null, fromAigeButton: Boolean = false) {
        val enterFrom = shortVideoContext.enterFrom ?: ""
        val shootWay = shortVideoContext.shootWay ?: ""
        val params = CreatePageParams()
        params.context = context
        params.enterFrom = enterFrom
        params.ameEnterFrom = "shootpage_create"
        params.previousPage = enterFrom
        params.shootWay = shootWay
        params.creationId = shortVideoContext.getCreationId()
        params.contentSource = CreationSourceResolver.resolve(enterFrom, shootWay)
        params.isPhotoMode = shortVideoContext.getPhotoModeParam()
        params.tabKey = StickerTabResolver.resolve(stickerDataManager).key
        params.shootTabName = shortVideoContext.getShootTabName()
        if (fromAigeButton) {
            params.aigeEntrance = "ame_aige_create_button"
        } else {
            params.effectId = effectId
        }
        lifecycleScope.launch(block = OpenAigeCreatePageTask(params))
    }

    fun reportCategoryHidden() {
        if (recyclerView.adapter == null) {
            return
        }
        val reporter = panelComponents.showReporter
        if (reporter != null) {
            val model = getCategoryModel()
            reporter.onCategoryHidden(model?.name)
        }
    }

    fun createEffectListAdapter(model: FixedStickerListViewModel): EffectListAdapter {
        val manager = stickerDataManager
        val viewConfig = panelParams.viewConfig
        val listConfig = panelParams.listConfig.copy(inCreateTab = true)
        val components = panelComponents
        return EffectListAdapter(
            manager,
            viewConfig,
            model,
            listConfig,
            components.clickHandler,
            components.itemListener,
            components,
            getCategoryModel(),
            categoryIndex,
            AwS615S0100000_20_I1(this, 16),
            shortVideoContext,
            AwS615S0100000_20_I1(this, 14)
        )
    }

    fun onCreateEntryClick(position: CreateButtonPosition) {
        val context = shortVideoContext
        val enterFrom = context.enterFrom ?: ""
        val shootWay = context.shootWay ?: ""
        CreateEntryEventReporter.report(
            "advanced_mobile_effect_create_entry_click",
            mapOf(
                "creation_id" to context.getCreationId(),
                "enter_from" to enterFrom,
                "is_photo_mode" to shortVideoContext.getPhotoModeParam(),
                "shoot_way" to (shortVideoContext.shootWay ?: ""),
                "shoot_tab_name" to shortVideoContext.getShootTabName(),
                "tab_key" to StickerTabResolver.resolve(stickerDataManager).key,
                "button_position" to position.mobValue
            )
        )
        val params = CreatePageParams()
        params.context = getContext()
        params.enterFrom = enterFrom
        params.ameEnterFrom = "shootpage_create"
        params.previousPage = enterFrom
        params.shootWay = shootWay
        params.creationId = shortVideoContext.getCreationId()
        params.contentSource = CreationSourceResolver.resolve(enterFrom, shootWay)
        params.isPhotoMode = shortVideoContext.getPhotoModeParam()
        params.tabKey = StickerTabResolver.resolve(stickerDataManager).key
        params.shootTabName = shortVideoContext.getShootTabName()
        lifecycleScope.launch(block = OpenCreatePageTask(params))
    }

    fun getHeaderAdapter(): CreateTabHeaderAdapter? {
        return headerAdapterLazy.value as CreateTabHeaderAdapter?
    }

    fun getBottomBtnViewModel(): CreateTabBottomBtnViewModel {
        if (lazyMode < 0) {
            return bottomBtnViewModelLazy!!.value as CreateTabBottomBtnViewModel
        }
        var model = bottomBtnViewModel
        if (model == null) {
            model = CreateTabBottomBtnViewModel()
            bottomBtnViewModel = model
        }
        return model
    }

    fun getSelectController(): StickerSelectController {
        return panelParams.selectController
    }

    fun getCategoryModel(): EffectCategoryModel? {
        if (lazyMode < 0) {
            return categoryModelLazy!!.value as EffectCategoryModel?
        }
        var model = categoryModel
        if (model == null) {
            val list = CategoryModels.fromCategoryList(stickerDataManager.getStickerRepository().getCategoryList())
            model = list.getOrNull(categoryIndex)
            categoryModel = model
        }
        return model
    }

    fun getBanStatusViewModel(): EffectCreationBanStatusViewModel {
        if (lazyMode < 0) {
            return banStatusViewModelLazy!!.value as EffectCreationBanStatusViewModel
        }
        var model = banStatusViewModel
        if (model == null) {
            model = EffectCreationBanStatusViewModel()
            banStatusViewModel = model
        }
        return model
    }

    override fun getPageInstance(): Any {
        return this
    }

    fun getMyEffectsAdapter(): EffectListAdapter {
        if (lazyMode < 0) {
            return myEffectsAdapterLazy!!.value as EffectListAdapter
        }
        var adapter = myEffectsAdapter
        if (adapter == null) {
            adapter = createEffectListAdapter(getMyEffectsViewModel())
            myEffectsAdapter = adapter
        }
        return adapter
    }

    fun getMyEffectsViewModel(): MyEffectsViewModel {
        if (lazyMode < 0) {
            return myEffectsViewModelLazy!!.value as MyEffectsViewModel
        }
        var model = myEffectsViewModel
        if (model == null) {
            model = MyEffectsViewModel(
                this,
                stickerDataManager,
                getSelectController(),
                panelParams.viewConfig,
                getStickerStatesStore(),
                myEffectsCallback,
                panelParams.panelContext
            )
            myEffectsViewModel = model
        }
        return model
    }

    fun getTemplateAdapter(): EffectListAdapter {
        if (lazyMode < 0) {
            return templateAdapterLazy!!.value as EffectListAdapter
        }
        var adapter = templateAdapter
        if (adapter == null) {
            adapter = createEffectListAdapter(getTemplateEffectsViewModel())
            templateAdapter = adapter
        }
        return adapter
    }

    fun getTemplateEffectsViewModel(): TemplateEffectsViewModel {
        if (lazyMode < 0) {
            return templateEffectsViewModelLazy!!.value as TemplateEffectsViewModel
        }
        var model = templateEffectsViewModel
        if (model == null) {
            val manager = stickerDataManager
            val controller = getSelectController()
            val viewConfig = panelParams.viewConfig
            val store = getStickerStatesStore()
            val effect = getFirstStickerFromIntent()
            val context = panelParams.panelContext
            model = TemplateEffectsViewModel(this, manager, controller, viewConfig, store, effect, context)
            templateEffectsViewModel = model
        }
        return model
    }

    override fun onVisibilityChanged(visible: Boolean) {}

    fun getTemplateTitleAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        if (lazyMode < 0) {
            return templateTitleAdapterLazy!!.value as RecyclerView.Adapter<*>
        }
        var adapter = templateTitleAdapter
        if (adapter == null) {
            adapter = TemplateTitleAdapterBuilder().build()
            templateTitleAdapter = adapter
        }
        return adapter
    }

    fun getMyEffectsTitleAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        if (lazyMode < 0) {
            return myEffectsTitleAdapterLazy!!.value as RecyclerView.Adapter<*>
        }
        var adapter = myEffectsTitleAdapter
        if (adapter == null) {
            adapter = MyEffectsTitleAdapterBuilder().build()
            myEffectsTitleAdapter = adapter
        }
        return adapter
    }

    fun scrollToEffect(position: Int, myEffectIndex: Int, effect: Effect) {
        val manager = stickerDataManager
        val isAigePanel = AigeFeature.isEnabled() &&
            PanelEffectChecks.belongsToPanel(manager, effect) &&
            AigePanelTypes.isAigePanel(manager.getPanelType())
        val isCreatePanel = PanelEffectChecks.belongsToPanel(manager, effect) &&
            CreatePanelTypes.isCreatePanel(manager.getPanelType())
        if (isAigePanel || isCreatePanel) {
            if (myEffectIndex >= 0 && myEffectIndex < 12) {
                scrollToMyEffects()
                return
            }
            recyclerView.scrollToPosition(position)
            return
        }
        if (myEffectIndex >= 0 && myEffectIndex < 12) {
            scrollToMyEffects()
        } else {
            recyclerView.scrollToPosition(position)
        }
        if (PanelEffectChecks.belongsToPanel(stickerDataManager, effect) && effect is DraftEffect) {
            val controller = getSelectController()
            controller.select(StickerSelectRequest(position, null, SelectSource.UI_CLICK, effect, true))
        }
        getMyEffectsViewModel().selectEffect(
            EffectSelection(effect, position, categoryIndex, false, false, null, null, null, null, 1016)
        )
    }

    fun reportAigeEntranceShow() {
        if (aigeEntranceEnabled && !aigeEntranceShowReported) {
            aigeEntranceShowReported = true
            val params = EventParamsBuilder()
            params.append("page_name", "shootpage")
            val enterFrom = shortVideoContext.enterFrom
            params.append("enter_from", if (enterFrom == null || enterFrom.length <= 0) "direct" else enterFrom)
            AigeEventReporter.report("ttcrt_aige_create_entrance_show", params.params)
        }
    }

    fun reportCategoryShow() {
        val subTitleIndexMap = stickerDataManager.getSubTitleIndexMap()
        val name = getCategoryModel()?.name
        val adapter = recyclerView.adapter
        val list: ArrayList<Int>
        if (adapter is ConcatAdapter) {
            list = ArrayList()
            // Start positions of the sub-title sections in the concatenated list.
            var beforeCount = 1
            for (child in adapter.adapters) {
                CreateTabUtils.log(
                    "calcCreateTabSubTitleIndexList, adapter = $child, beforeCnt = $beforeCount, itemCount = ${child.itemCount}"
                )
                if (child is ICreateTabFillScreenAdapter || child is FillScreenSectionAdapter) {
                    list.add(beforeCount)
                }
                beforeCount += child.itemCount
            }
            CreateTabUtils.log("calcCreateTabSubTitleIndexList, return $list, ")
        } else {
            list = ArrayList()
        }
        subTitleIndexMap[name] = list
        val currentAdapter = recyclerView.adapter
        if (currentAdapter is ConcatAdapter) {
            for (child in currentAdapter.adapters) {
                if (child !is EffectListSection && child !is ICreateTabFillScreenAdapter) {
                    continue
                }
                val bundle = Bundle()
                FrameworkCalls.putSerializable(bundle, "category_model", getCategoryModel())
                if (child is EffectListSection && ((child as BaseEffectListAdapter).items as ArrayList<*>).isEmpty()) {
                    return
                }
                val categoryName = getCategoryModel()?.name
                val categoryKey = getCategoryModel()?.key
                val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                val last = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                val reporter = panelComponents.showReporter ?: continue
                reporter.reportVisibleRange(
                    first,
                    last,
                    categoryName,
                    categoryKey,
                    bundle,
                    AwS385S0200000_20_I1(this, currentAdapter, 207)
                )
            }
        }
    }

    fun getFirstStickerFromIntent(): Effect? {
        var effect: Effect? = null
        val moveToFirst = activity?.intent?.getBooleanExtra("move_sticker_to_first", false)
        if (moveToFirst == true) {
            val intent = activity?.intent
            if (intent != null) {
                effect = intent.getParcelableExtra<Effect>("first_sticker")
            }
        }
        return effect
    }

    fun observeStickerList(model: FixedStickerListViewModel, adapter: EffectListAdapter) {
        model.listUpdates().observe(this, AObserverS181S0200000_20_I1(adapter, this, 9))
        stickerDataManager.getStickerState().selectedStickers()
            .observe(this, AObserverS181S0200000_20_I1(adapter, this, 10))
    }

    fun getStickerStatesStore(): StickerStatesStore {
        val model = ViewScopedViewModels.of(view).get(StickerStatesStoreViewModel::class.java)
        val source = stickerDataManager.getStickerRepository().getStateSource()
        val key = getCategoryModel()?.key ?: ""
        return model.obtainStore(source, key, null)
    }

    fun removeAllAdapters() {
        for (adapter in concatAdapter.adapters) {
            concatAdapter.removeAdapter(adapter)
        }
    }

    fun scrollToMyEffects() {
        val position = ConcatPositions.startOf(getMyEffectsTitleAdapter(), concatAdapter)
        if (position == -1) {
            return
        }
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockEffectEvent(event: BlockEffectEvent) {
        if (getTemplateAdapter().indexOf(event.effect) != -1) {
            FrameworkCalls.postDelayed(
                500L,
                BPEAHandler(Looper.getMainLooper()),
                ARunnableS116S0100000_20_I1(this, 67)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = FrameworkCalls.inflate(inflater, R.layout.g32, container, false) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val hostActivity = activity
                HostActivityBinder.bind(hostActivity as? HostActivity)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val registry: SceneListenerRegistry?
        if (lazyMode < 0) {
            registry = sceneRegistryLazy!!.value as SceneListenerRegistry?
        } else {
            var cached = sceneListenerRegistry
            if (cached == null) {
                val scene = SceneFinder.find(view) ?: throw IllegalArgumentException("Scene not found")
                cached = SceneListenerRegistries.of(scene)
                sceneListenerRegistry = cached
            }
            registry = cached
        }
        registry?.removeListener(sceneListener)
        EventBusHelper.unregister(this)
        disposable?.dispose()
    }

    @Subscribe
    fun onShareComplete(event: ShareCompleteEvent) {
        if ("prop_panel_long_press" == event.source && view != null) {
            ALog.d("EffectTemplateCategoryFragment", "onShareComplete")
            LongPressShareHandler.onShareComplete(this, event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shortVideoContext = requireNotNull(arguments?.getParcelable<ShortVideoContext>("short_video_context"))
        recyclerView = view.findViewById(R.id.xa_)
        val states = mapOf(
            LoadState.LOADING to AwS554S0100000_20_I1(this, 515),
            LoadState.EMPTY to AwS554S0100000_20_I1(this, 518),
            LoadState.ERROR to AwS554S0100000_20_I1(this, 519)
        )
        val stateView = StateLayout(view.context, states, LoadState.NONE)
        val params = FrameLayout.LayoutParams(-1, -1)
        params.gravity = 17
        FrameworkCalls.setLayoutParams(stateView, params)
        (this.view as ViewGroup).addView(stateView)
        stateLayout = stateView
        val group = view as ViewGroup
        val placeholder = FrameworkCalls.inflate(FrameworkCalls.layoutInflaterFrom(context), R.layout.g2t, group, false)
        FrameworkCalls.applyVisibility(8, placeholder)
        group.addView(placeholder, 0)
        placeholderView = placeholder
        if (AigeEntranceFeature.isEnabled() && AigeFeature.isEnabled()) {
            val model = getBottomBtnViewModel()
            CreateTabUtils.addBottomButton(group, BottomBtnType.ONLY_AIGE_BTN, model)
            aigeEntranceEnabled = true
        } else if (AiCreateButtonFeature.isEnabled()) {
            val model = getBottomBtnViewModel()
            CreateTabUtils.addBottomButton(group, BottomBtnType.CREATE_BTN_WITH_AI, model)
        } else {
            lifecycleScope.launch(block = SetupBottomButtonTask(group, this))
        }
        val list = recyclerView
        list.setItemViewCacheSize(panelParams.listConfig.itemViewCacheSize)
        val pauseLoadOnScroll = panelParams.listConfig.pauseLoadOnScroll
        list.addOnScrollListener(ImageLoadScrollListener(pauseLoadOnScroll))
        val myEffectsItemSpan = Ref.IntRef()
        val templateItemSpan = Ref.IntRef()
        myEffectsItemSpan.element = 15
        templateItemSpan.element = 15
        val manager = GridLayoutManager(context, 60)
        if (panelParams.listConfig.recycleChildrenOnDetach) {
            manager.recycleChildrenOnDetach = true
        }
        manager.spanSizeLookup = CreateTabSpanSizeLookup(list, this, myEffectsItemSpan, templateItemSpan)
        list.layoutManager = manager
        list.addOnScrollListener(AsS34S0100000_20_I1(this, 4))
        list.addOnAttachStateChangeListener(ListAttachStateListener(this))
        val bottomBtnModel = getBottomBtnViewModel()
        if (AigeFeature.isEnabled()) {
            val controller = BottomBtnScrollController(bottomBtnModel)
            list.addOnScrollListener(BottomBtnScrollListener(controller))
        }
        list.addOnScrollListener(AsS34S0100000_20_I1(AwS523S0100000_20_I1(this, 617), 5))
        if (GridSpacingFeature.isEnabled()) {
            list.addItemDecoration(CompactSpacingDecoration())
        } else {
            list.addItemDecoration(DefaultSpacingDecoration())
        }
        val adapter = concatAdapter
        val header = getHeaderAdapter()
        if (header != null) {
            adapter.addAdapter(header)
        }
        adapter.addAdapter(getTemplateTitleAdapter())
        adapter.addAdapter(getTemplateAdapter())
        adapter.addAdapter(getMyEffectsTitleAdapter())
        list.adapter = concatAdapter
        getTemplateEffectsViewModel().viewModelScope.launch(block = ObserveTemplateDataTask(this))
        val logScope = LogScope.DEFAULT
        ChannelLogger.info(logScope, "DiyProp", "EffectTemplateCategoryFragment onViewCreated")
        if (!observersRegistered) {
            observersRegistered = true
            ChannelLogger.info(logScope, "DiyProp", "setting up observer")
            getTemplateEffectsViewModel().loadState.observe(this, AObserverS208S0100000_20_I1(this, 97))
            getMyEffectsViewModel().loadState.observe(this, AObserverS208S0100000_20_I1(this, 98))
            getMyEffectsViewModel().refreshEvent.observe(this, AObserverS208S0100000_20_I1(this, 99))
            getMyEffectsViewModel().stickerEvent.observe(this, AObserverS202S0100000_14_I1(this, 28))
            observeStickerList(getTemplateEffectsViewModel(), getTemplateAdapter())
            observeStickerList(getMyEffectsViewModel(), getMyEffectsAdapter())
            val myEffects = getMyEffectsViewModel()
            myEffects.highlightEvent.observe(this, AObserverS181S0200000_20_I1(this, myEffects, 6))
            if (GuidelinesBannerFeature.isEnabled()) {
                val root = this.view
                if (root is ViewGroup) {
                    val onBanStatus = AwS554S0100000_20_I1(this, 527)
                    getBanStatusViewModel().banStatus.observe(
                        this,
                        AObserverS114S0300000_20_I1(this, root, onBanStatus, 6)
                    )
                }
            }
            lifecycleScope.launch(block = CreateEntryEventsTask(this))
            lifecycleScope.launch(block = AigeEntryEventsTask(this))
            lifecycleScope.launch(block = BottomBtnEventsTask(this))
            val provider = dataProvider
            if (provider != null) {
                val data = provider.liveData()
                data?.observe(this, AObserverS203S0100000_15_I1(this, 37))
            }
            val templates = getTemplateEffectsViewModel()
            templates.stickerEvent.observe(this, AObserverS181S0200000_20_I1(this, templates, 11))
        }
        if (GuidelinesBannerFeature.isEnabled()) {
            val stream = panelComponents.scrollStateStream
            if (stream != null) {
                disposable = stream.subscribe(AfS177S0100000_20_I1(this, 85)) as StreamDisposable
            }
        }
        fetchStickerData(shortVideoContext.mUnpublishedEffectId, shortVideoContext.mSavedDraftId)
        val registry: SceneListenerRegistry?
        if (lazyMode < 0) {
            registry = sceneRegistryLazy!!.value as SceneListenerRegistry?
        } else {
            var cached = sceneListenerRegistry
            if (cached == null) {
                val scene = SceneFinder.find(this.view) ?: throw IllegalArgumentException("Scene not found")
                cached = SceneListenerRegistries.of(scene)
                sceneListenerRegistry = cached
            }
            registry = cached
        }
        registry?.addListener(sceneListener)
        EventBusHelper.register(this)
        if (userVisibleHint) {
            reportAigeEntranceShow()
            HandlerHook.viewPost(view, ARunnableS116S0100000_20_I1(this, 68))
        }
        if (AigeFeature.isPrefetchEnabled()) {
            CoroutineScope(_03Sq.LIZ).launch(block = AigePrefetchTask(this))
        }
    }

    fun bind(
        index: Int,
        params: StickerPanelParams,
        components: CategoryPanelComponents,
        pool: RecyclerView.RecycledViewPool?
    ) {
        categoryIndex = index
        stickerDataManager = params.stickerDataManager
        panelParams = params
        panelComponents = components
    }

    fun showVideoOnBoardingDialog() {
        val checker = onboardingChecker
        if (checker != null && checker.shouldShow()) {
            val hostActivity = activity
            if (hostActivity != null) {
                val listener = EffectTemplateCategoryFragmentShowVideoOnBoardingDialogClickListener(this)
                val dialog = OpenDialogBoxUtil()
                val bundle = Bundle()
                FrameworkCalls.putParcelable(bundle, "LISTENER", listener)
                dialog.arguments = bundle
                DialogTracker.track(dialog, "309")
                dialog.show(hostActivity.supportFragmentManager, "onboarding_video")
            }
            onboardingShownSubject.onNext(true)
            return
        }
        onboardingShownSubject.onNext(false)
    }

    override fun pageEvents(): EventStream<Int> {
        val subject = pageEventSubject
        return ReadOnlyEventStream(subject)
    }

    fun observeInitialDataLoaded() {
        val isLoading = getTemplateEffectsViewModel().loadState.value == LoadState.LOADING ||
            getMyEffectsViewModel().loadState.value == LoadState.LOADING
        val isError = getTemplateEffectsViewModel().loadState.value == LoadState.ERROR ||
            getMyEffectsViewModel().loadState.value == LoadState.ERROR
        val banStatus = getBanStatusViewModel().banStatus.value
        val isBanned = banStatus != null && banStatus == 3
        val state = if (isBanned) {
            LoadState.NONE
        } else if (isLoading) {
            LoadState.LOADING
        } else if (isError) {
            LoadState.ERROR
        } else {
            LoadState.NONE
        }
        (stateLayout as StatefulView).setState(state)
        ALog.i("DiyProp", "observeInitialDataLoaded isLoading=$isLoading, isError=$isError")
        val showList = !isLoading && !isError && !isBanned
        FrameworkCalls.setVisibility(recyclerView, if (showList) 0 else 8)
        if (showList) {
            val templates = getTemplateEffectsViewModel().effects.value ?: emptyList()
            val myEffects = getMyEffectsViewModel().effects.value ?: emptyList()
            val jumpResult: Result<Int>? = getMyEffectsViewModel().jumpIndexResult.value
            (getTemplateAdapter().items as ArrayList<*>).clear()
            getTemplateAdapter().categoryIndex = categoryIndex
            getTemplateAdapter().setData(templates)
            if (myEffects.isEmpty()) {
                removeAllAdapters()
                val adapter = concatAdapter
                val header = getHeaderAdapter()
                if (header != null) {
                    adapter.addAdapter(header)
                }
                if (showTemplateTitle) {
                    adapter.addAdapter(getTemplateTitleAdapter())
                }
                adapter.addAdapter(getTemplateAdapter())
            } else {
                ChannelLogger.info(
                    LogScope.DEFAULT,
                    "DiyProp",
                    "showing nonEmpty view, jumpAllMyEffectIndexResult=$jumpResult"
                )
                removeAllAdapters()
                val adapter = concatAdapter
                if (getBanStatusViewModel().isRestricted()) {
                    concatAdapter.addAdapter(BannerSpaceAdapter())
                }
                val header = getHeaderAdapter()
                if (header != null) {
                    adapter.addAdapter(header)
                }
                adapter.addAdapter(getMyEffectsTitleAdapter())
                adapter.addAdapter(getMyEffectsAdapter())
                if (showTemplateTitle) {
                    adapter.addAdapter(getTemplateTitleAdapter())
                }
                adapter.addAdapter(getTemplateAdapter())
                (getMyEffectsAdapter().items as ArrayList<*>).clear()
                getMyEffectsAdapter().categoryIndex = categoryIndex
                getMyEffectsAdapter().setData(myEffects)
                recyclerView.invalidateItemDecorations()
                if (jumpResult != null) {
                    if (!jumpResult.isFailure) {
                        val postHandler: Handler
                        if (lazyMode < 0) {
                            postHandler = handlerLazy!!.value as Handler
                        } else {
                            var cached = handler
                            if (cached == null) {
                                cached = SafeHandler(this)
                                handler = cached
                            }
                            postHandler = cached
                        }
                        postHandler.post(ARunnableS14S0400000_15_I1(jumpResult, myEffects, this, templates, 1))
                        return
                    }
                    val error = jumpResult.exceptionOrNull()
                    if (error is EffectJumpException) {
                        val jumpEffectId = error.jumpEffectId
                        if (jumpEffectId != null && jumpEffectId.length != 0) {
                            val jumpDraftId = error.jumpDraftId
                            if (jumpDraftId == null || jumpDraftId.length == 0) {
                                scrollToMyEffects()
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        var visible = isVisibleToUser
        // The call may be intercepted here, or its argument replaced.
        val result = MethodCallInterceptor().intercept(
            10502,
            "com/ss/android/ugc/gamora/recorder/sticker/templateeffect/effectpanel/EffectTemplateCategoryFragment",
            "setUserVisibleHint",
            this,
            arrayOf<Any?>(visible),
            "void",
            MethodExtraInfo(
                false,
                "(Z)V",
                EncodedToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6S6ZpzBzjZpGDlHrqJcl8/bMDQ3M2ndhOojqF/U2wsfJ5w0ISzGdYKqVz4l6Lr82Pl1SPE2jWwjA7eIjpmhqwwsLVQrmdwlVI3SXZlfYMRrI71LvJNnxFotwW7ZNqE0MYjJjw==",
                    null
                )
            )
        )
        if (result.intercepted) {
            return
        }
        val args = result.args
        if (args != null) {
            val arg = args[0]
            if (arg != null) {
                visible = arg as Boolean
            }
        }
        super.setUserVisibleHint(visible)
        if (::recyclerView.isInitialized) {
            if (visible) {
                reportCategoryShow()
                showVideoOnBoardingDialog()
                if (AiCreateButtonFeature.isEnabled() || AigeEntranceFeature.isEnabled()) {
                    val params = EventParamsBuilder()
                    appendCommonParams(params)
                    params.append("ame_enter_from", "shootpage_create")
                    params.append("is_photo_mode", shortVideoContext.getPhotoModeParam())
                    AigeEventReporter.report("ame_aigc_create_button_show", params.params)
                }
                reportAigeEntranceShow()
                val model = getTemplateEffectsViewModel()
                val effect = selectedEffect
                model.onCategoryShown(effect?.effectId)
            } else {
                aigeEntranceShowReported = false
                reportCategoryHidden()
            }
        }
        if (!PageTraceConfig.isSuppressed() && PageTraceConfig.traceEnabled && visible) {
            PageTracer.onPageVisible(EffectTemplateCategoryFragment::class.java)
        }
    }

    fun showGuidelinesBanner(container: ViewGroup, text: String, onClose: () -> Unit) {
        if (getBanStatusViewModel().isRestricted() && guidelinesBannerView == null) {
            val params = EventParamsBuilder()
            appendCommonParams(params)
            AigeEventReporter.report("show_follow_guidelines_banner", params.params)
            val context = requireContext()
            val closeAction = AwS385S0200000_20_I1(this, onClose, 199)
            val banner = FrameworkCalls.inflateInto(R.layout.g2s, FrameworkCalls.layoutInflaterFrom(context), container)
                .findViewById<ViewGroup>(R.id.bxy)
            val closeView = banner.findViewById<View>(R.id.g_d)
            val textView = banner.findViewById<TextView>(R.id.bxr)
            FrameworkCalls.bindClick(ACListenerS101S0200000_20_I1(banner, closeAction, 32), closeView)
            FrameworkCalls.setOnClickListener(banner, ACListenerS142S0100000_15_I1(context, 187))
            textView.text = text
            guidelinesBannerView = banner
            val adapter = concatAdapter
            val space = BannerSpaceAdapter()
            adapter.addAdapter(0, space)
            recyclerView.itemAnimator = null
            recyclerView.invalidateItemDecorations()
            recyclerView.scrollToPosition(0)
        }
    }

    override fun pinEffect(effect: Effect) {
        val adapter = getTemplateAdapter()
        val index = adapter.indexOf(effect)
        if (index <= 0) {
            stickerDataManager.insertStickers(StickerInsertRequest(Collections.singletonList(effect), 2, 0, 56))
            if (getTemplateEffectsViewModel().hasPinnedEffect) {
                adapter.removeItemAt(1)
            }
            val wrapper = PinTemplateListEffectWrapper(effect)
            ListProtector.add(adapter.items, 0, wrapper)
            adapter.notifyItemInserted(1)
            getTemplateEffectsViewModel().hasPinnedEffect = true
            getTemplateEffectsViewModel().pinnedEffectId = effect.effectId
            val position = ConcatPositions.startOf(getTemplateAdapter(), concatAdapter)
            if (position != -1) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(position, 0)
                }
            }
            return
        }
        scrollToEffect(index, -1, PinTemplateListEffectWrapper(effect))
        (recyclerView.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(index, PixelRounding.round(DpConverter.dp(35)))
    }

    fun appendCommonParams(params: EventParamsBuilder) {
        params.append("creation_id", shortVideoContext.getCreationId())
        params.append("shoot_way", shortVideoContext.shootWay)
        params.append("enter_from", shortVideoContext.enterFrom)
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiItJCAhKWs+LCw8OiEpO2EgPCwvIiohZjEpJD8/KTEpHELIOSLCk1LSY4Zyo1LiAvPT8yJiAgZwo1LiAvPRs2JTUgKDs2CyQ4LCg8OjwKOy40JSAiPQ=="
    }
}
