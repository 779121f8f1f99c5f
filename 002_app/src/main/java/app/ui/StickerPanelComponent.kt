package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.tools.infosticker.repository.internal.GifEntranceBannerController
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS133S0000000_13_I1
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS0S3001000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import Y.AObserverS181S0200000_20_I1
import Y.AObserverS208S0100000_20_I1
import Y.AsS28S0200000_20_I1
import Y.AiContentResultHandler
import Y.ObserverDispatcher
import Y.TaggedEffectFunction
import online.lihon.tiktok.R

class StickerPanelComponent(
    context: Context, panelContext: PanelContext2, lifecycleOwner: LifecycleOwner,
    dataSource: CategoryLoader2,
    liveDataProvider: EffectListProviderLive<Effect>,
    recyclerView: ViewGroup,
    selectionOperate: Int,
    viewModel: Boolean,
    scrollToPosition: Boolean,
    playing: Function1<*, *>,
    effectEventHub: EffectListProvider?,
    loadingState: Function0<*>,
    selectedEffectProvider: AwS523S0100000_20_I1,
) : StickerListPanel(
    context, panelContext, lifecycleOwner, dataSource, liveDataProvider, recyclerView,
    selectionOperate, true, viewModel, true, scrollToPosition, false, playing,
    effectEventHub, loadingState,
) {
    var selectedEffect: Effect? = null
    var clipEnabled: Boolean = false
    val selectedAction: Int = FeatureFlags52.headerVariant
    val selectedEffectProvider: Function0<EffectPanelState> =
        selectedEffectProvider as Function0<EffectPanelState>
    val effectSubject: EventSubject<Tuple32<Effect, Int, DownloadState3>> =
        EventSubject<Tuple32<Effect, Int, DownloadState3>>()
    val effectDownloadQueue =
        EffectDownloadHelper(context, lifecycleOwner)
    val pendingEffects = CopyOnWriteArrayList<Effect>()
    val effectStatusMap = ConcurrentHashMap<Effect, Pair<DownloadState3, Int>>()
    val itemViews: MutableList<View> = ArrayList<View>()
    val itemBinders: MutableList<ConversationTask2> = ArrayList<ConversationTask2>()
    val bannerControllers: MutableList<GifEntranceBannerController> =
        ArrayList<GifEntranceBannerController>()
    val flowAdapter: LazyValue = LazyFactory.create(AwS523S0100000_20_I1(this, 756))
    val placeholderEffect: LazyValue? =
        if (selectedAction < 0) LazyFactory.create(AFwS133S0000000_13_I1.`get$arr$`(566)) else null

    init {
        effectSubject.throttle(800L, TimeUnit.MILLISECONDS)
            .subscribe(ObserverDispatcher(effectEventHub, 250))
    }

    override fun attachLifecycle(lifecycleOwner: LifecycleOwner) {
        super.attachLifecycle(lifecycleOwner)
        effectProvider?.categoryRepository()?.categoriesData()?.observe(lifecycleOwner, AObserverS181S0200000_20_I1(this, lifecycleOwner, 8))
        effectProvider?.effectSource()?.let { eventHub ->
            eventHub.selectionData()
                .observe(lifecycleOwner, AObserverS208S0100000_20_I1(this, 91))
            eventHub.downloadData()
                .observe(lifecycleOwner, AObserverS208S0100000_20_I1(this, 92))
            eventHub.listData()
                .observe(lifecycleOwner, AObserverS208S0100000_20_I1(this, 93))
        }
    }

    override fun createAdapter(): RecyclerAdapter<RecyclerView.ViewHolder> {
        val adapter = super.createAdapter()
        val wrapper = StickerHeaderAdapter(this, adapter as StickerListAdapter)
        this.currentAdapter = wrapper
        return wrapper
    }

    override fun createItemDecoration(): ItemDecorationBase {
        val horizontalSpace = if (AbTestFlags.isNewLayout()) DimenUtils.roundToPx(DpConverter.dpToPx(0.0f))
            else DimenUtils.roundToPx(DpConverter.dpToPx(24.0f))
        val verticalSpace = if (AbTestFlags.isNewLayout()) DimenUtils.roundToPx(DpConverter.dpToPx(20.0f))
            else DimenUtils.roundToPx(DpConverter.dpToPx(16.0f))
        return StickerItemDecoration(spanCount, horizontalSpace, verticalSpace, AFwS141S0000000_20_I1.`get$arr$`(596), true)
    }

    // The header effect is always placed before the submitted effects.
    override fun submitEffects(itemList: List<Effect>) {
        val wrappedList: List<Effect> =
            ListUtils3.concat(Collections.singletonList(headerEffect()), itemList)
        super.submitEffects(wrappedList)
    }

    override fun createHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val flowLayout = ViewUtils.inflateLayout(ViewUtils.layoutInflater(parent.context), R.layout.g30, parent, false)
            as FlowPanelLayout
        val horizontalPadding =
            DimenUtils.roundToPx(DpConverter.dpToPx(16.0f)) - DimenUtils.roundToPx(DpConverter.dpToPx(8.0f)) -
                super.listView().getPaddingLeft()

        RtlUtils.updatePadding(
            flowLayout,
            horizontalPadding,
            DimenUtils.roundToPx(DpConverter.dpToPx(-4.0f)),
            horizontalPadding,
            DimenUtils.roundToPx(DpConverter.dpToPx(14.0f)),
            16,
        )
        flowLayout.setClipChildren(false)
        flowLayout.setClipToPadding(false)
        super.listView().setClipChildren(false)
        super.listView().setClipToPadding(false)

        val parentView = super.listView().getParent()
        if (parentView is ViewGroup) {
            val parentGroup = parentView as ViewGroup?
            if (parentGroup != null) {
                parentGroup.setClipChildren(this.clipEnabled)
                parentGroup.setClipToPadding(this.clipEnabled)
            }
            super.listView().addOnScrollListener(AsS28S0200000_20_I1(this, parentGroup, 1))
        }

        flowLayout.setFlowPanelAdapter(flowAdapter.value as FlowPanelAdapter)
        flowLayout.setOnItemClickedListener(HeaderItemClickListener(this))
        return FlowPanelViewHolder(flowLayout)
    }

    override fun scrollToEffect(position: Int, effect: Effect) {
        if (position <= 0) {
            val layoutManager = super.listView().getLayoutManager()
            val linearLayoutManager = layoutManager as? LinearLayoutManager
            if (linearLayoutManager != null) {
                linearLayoutManager.scrollToPositionWithOffset(0, 0)
            }
            return
        }
        super.scrollToEffect(position, effect)
    }

    // Prepends the header effect to the first category's effects.
    override fun submitCategories(categoryList: List<Pair<EffectCategoryResponse, List<Effect>>>) {
        var outputList: List<Pair<EffectCategoryResponse, List<Effect>>> = categoryList
        val firstPair = ListUtils3.firstOrNull(categoryList)
        if (firstPair != null) {
            val category = firstPair.first
            val effectList = firstPair.second
            val mergedEffects = ListUtils3.concat(Collections.singletonList(headerEffect()), effectList)
            val mergedOuter = ListUtils3.concat(
                Collections.singletonList(Pair(category, mergedEffects)),
                ListUtils3.drop(categoryList, 1),
            )
            outputList = mergedOuter
        }
        super.submitCategories(outputList)
    }

    fun headerEffect(): Effect {
        if (selectedAction < 0 && placeholderEffect != null) {
            return placeholderEffect.value as Effect
        }
        val current = selectedEffect
        if (current == null) {
            val newEffect = Effect(
                null, null, null, null, null, null, null, null, null, null,
                0, null, null, null, null, null, null, null, 0, 0, 0, null, null,
                null, null, null, null, null, null, null, null, false, null, false,
                null, null, 0L, null, null, 0L, null, null, null, null, null, false,
                null, null, null, null, null, null, null, null, null, 0L, null, null,
                null, 0L, 0L, null, null, null, null, null, false, false, -1, -1, 0xF, null,
            )
            selectedEffect = newEffect
            return newEffect
        }
        return current
    }

    override fun release() {
        super.release()
        effectProvider?.effectSource()?.let { eventHub ->
            eventHub.selectionData().removeObservers(boundOwner)
            eventHub.downloadData().removeObservers(boundOwner)
            eventHub.listData().removeObservers(boundOwner)
        }
    }

    override fun downloadStatusStream(): Observable2<Tuple32<Effect, Int, DownloadState3>> {
        val taggedStream = super.downloadStatusStream().map(
            TaggedEffectFunction(this, 16),
        )
        val queueStream = ObservableWrapper(effectSubject)
        return Observable2.merge(taggedStream, queueStream)
    }

    override fun effectListStream(): Observable2<Pair<List<Effect>, Int>> {
        val baseStream = super.effectListStream().map(EffectPairMapper.INSTANCE)
        val extendedStream = baseStream.map(
            AiContentResultHandler(this, 5),
        )
        return extendedStream
    }

    companion object {
        @JvmStatic
        fun reportPreviewDownloadFailure(effect: Effect, throwable: Throwable?) {
            val builder = StringBuilderUtils.acquire()
            builder.append("effectId: ")
                .append(effect.getEffectId())
                .append(", errorMessage: ")
                .append(throwable?.message)
            val reason = StringBuilderUtils.toStringAndRelease(builder)
            val iconUrls = ListUtils3.joinToString(
                effect.getIconUrl().getUrlList(),
                null, null, null, 0, null, null, 63,
            )
            val tagString = TagJoiner.join(effect.getTags())
            EventReporter27.report(
                "edit_sticker_preview_download_failed",
                AwS0S3001000_20_I1(reason, iconUrls, tagString, 1),
            )
        }
    }
}
