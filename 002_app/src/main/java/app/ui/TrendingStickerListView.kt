package app.ui

import adapters.ScrollListener
import adapters.ViewClickListener
import android.view.ViewGroup
import com.bytedance.android.live.effect.sticker.data.MultiGuestStickerViewModel
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.android.live.effect.sticker.list.SpannedGridLayoutManager
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectLoadOptSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.AFwS138S0000000_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.AwS582S0100000_17_I1
import online.lihon.tiktok.R

class TrendingStickerListView(
    group: ViewGroup,
    mag: ComposerManager?,
    model: StickerEffectViewModel,
    channel: DataChannel,
) : BaseViewModel2(
    group,
    channel,
    R.layout.gnq,
    StickerListAdapter(channel, model),
    SpannedGridLayoutManager(Orientation3.VERTICAL),
) {
    var multiGuestViewModel: MultiGuestStickerViewModel? = null
    @Volatile
    var loadingFlag: Long = 0L
    var lastLoadTime: Long = 0L

    companion object {
        // Set elsewhere to request a scroll to the selected effect on the next refresh
        @JvmField
        var pendingScroll = false
    }

    val experimentFlag = FeatureFlags52.value
    val effectCache = mag
    val viewModel: StickerEffectViewModel = model

    val multiGuestViewModelLazy: LazyValue? =
        if (experimentFlag < 0) LazyFactory.create(
            AFwS138S0000000_17_I1.`get$arr$`(
                355
            )
        ) else null

    var observeJob: CoroutineJob? = null


    init {
        layoutManager.spanSizeLookup = SpanSizeLookupAdapter(AwS551S0100000_17_I1(this, 1086))
        layoutManager.requestLayout()
        layoutManager.spanLookupEnabled = true

        ViewUtils.bindClickListener(ViewClickListener(this, 372), containerView)


        observeJob = CoroutineLauncher.launch(
            lifecycleScope = viewModel.viewModelScope,
            coroutineContext = null,
            start = null,
            block = TrendingObserveCoroutine(this, null),
            priority = 3
        )



        ViewUtils4.hideView(emptyView)
        initLoading()

        ViewUtils4.showView(containerView)
        ViewUtils4.showView(recyclerView)
        ViewUtils4.showView(loadingView)
    }


    override fun onResume() {
        val sortKey = currentQuery?.key
        if (sortKey?.isNotEmpty() == true && currentQuery != null) loadEffects(
            currentQuery,
            isSelected
        )

        if (pendingScroll && adapter.featureEnabledCache.isNotEmpty()) {
            layoutManager.scrollToPosition(findSelectedPosition())
            pendingScroll = false
        }
    }

    override fun onDestroy() {
        observeJob?.cancel(null)
    }

    override fun onStop() {
        val sortKey = currentQuery?.key
        if (sortKey?.isNotEmpty() == true && currentQuery != null) loadEffects(
            currentQuery,
            isSelected
        )
        super.onStop()
    }

    override fun onLoadData(
        category: EffectCategory?,
        isEmpty: Boolean,
        key: String?,
        load: AwS582S0100000_17_I1?
    ) {
        super.onLoadData(category, isEmpty, key, load)

        val key =
            StringBuilderUtils.release(StringBuilderUtils.acquire().append(adapter.itemCount).append(", ").append(currentQuery?.key ?: ""))
        Logger13.info("EffectMonitor#loadmore", key)


        if (LiveEffectLoadOptSetting.allowPageLoad()) {
            if (currentQuery?.key == "trending") {
                recyclerView.clearOnScrollListeners()
                recyclerView.addOnScrollListener(ScrollListener(this, 9))
            }
        }
    }

    fun loadEffects(category: EffectCategory?, isEmpty: Boolean) {
        if (category == null) return

        // Ignore reloads requested within one second of the previous one
        val now = System.currentTimeMillis()
        if (now - lastLoadTime < 1000L) return
        lastLoadTime = now

        if (category.key.isEmpty()) {
            updateEmptyState()
            return
        }

        if (categoryKey == ChannelKeys.MULTI_GUEST && isEmpty) {
            val vm = if (experimentFlag < 0) {
                multiGuestViewModelLazy!!.value as MultiGuestStickerViewModel
            } else {
                multiGuestViewModel ?: ViewModelProviderFactory.of(
                    ViewModelInitParams(
                        null,
                        null
                    )
                )
                    .get(MultiGuestStickerViewModel::class.java).also {
                        multiGuestViewModel = it
                    }
            }
            vm.effectsLiveData.value?.let { bindEffects(it, category, true, false) }
            return
        }

        CoroutineLauncher.launch(
            lifecycleScope = viewModel.viewModelScope,
            coroutineContext = null,
            start = null,
            block = EffectLoadCoroutine(this, category, null),
            priority = 3
        )
    }

    fun findSelectedPosition(): Int {
        val selectedEffect =
            effectCache?.selectedEffects(categoryKey)?.let { ListUtils3.elementOrNull(it) }
        val position = adapter.featureEnabledCache.indexOf(selectedEffect)
        return if (position == -1) 0 else position
    }

    fun updateEmptyState() {
        if (adapter.featureEnabledCache.isEmpty()) {
            ViewUtils4.hideView(containerView)
            ViewUtils4.showView(loadingView)
            ViewUtils4.showView(emptyView)
            refreshEmptyView()
            ViewUtils4.showView(recyclerView)
        }
    }

    fun bindEffects(
        effects: List<LiveEffect>,
        category: EffectCategory?,
        isEmpty: Boolean,
        scrollToSelection: Boolean
    ) {
        if (effects.isNotEmpty()) {
            ViewUtils4.hideView(recyclerView)
            ViewUtils4.showView(loadingView)
            ViewUtils4.showView(emptyView)
            ViewUtils4.showView(containerView)
            effects.forEach { effect ->
                effect.setCategoryTag(category?.tag)
                effect.setCategoryKey(category?.key)
            }
            adapter.submitEffects(
                effects,
                isEmpty,
                effectCache?.selectedEffects(categoryKey)?.let { ListUtils3.elementOrNull(it) },
                categoryKey,
                rootView.context
            )

            if (pendingScroll) {
                layoutManager.scrollToPosition(findSelectedPosition())
                pendingScroll = false
                return
            }


            val selectedItem = EffectItemStore.instance.findSelection("")?.selectedItem

            if (isSelected) adapter.featureEnabledCache.indexOf(selectedItem)

            if (ViewUtils4.isInteractive() && isSelected && ServiceLocator7.getService(
                    IInteractService::class.java
                ).isLinkSessionAlive() && selectedItem != null
            ) {
                val position = EffectItemStore.itemsFor("").indexOf(selectedItem)
                if (position > 0) {
                    layoutManager.scrollToPosition(position)
                    return
                }
            }
            if (isEmpty && scrollToSelection) {
                layoutManager.scrollToPosition(1)
            }
        } else {
            ViewUtils4.hideView(loadingView)
            ViewUtils4.showView(emptyView)
            refreshEmptyView()
            ViewUtils4.showView(containerView)
            ViewUtils4.showView(recyclerView)
        }
    }
}
