/*
 * Shows a horizontal list of video cards in a reusable UI slot. onViewCreated sets up the
 * VideoRecyclerView, and onBind turns the incoming data into a VideoListHolder, either directly or
 * through the dependency ability. bindData then sets visibility, rebuilds the spacing decoration
 * when margins change, and resets the list state with one metadata entry per video. It remembers
 * the last ids, flag and key so that repeated binds with equal values skip the info request and
 * the cell rebuild. onVideoEvent uses the currentData saved by bindData to scroll to a video named
 * in an event.
 */
package com.ss.android.ugc.aweme.nimblecard.tako.component.video

import app.ui.AbilityLocator
import app.ui.AbilityLookupConfig
import app.ui.AssemAttachStateListener
import app.ui.AssemBindable
import app.ui.AssemViewModels
import app.ui.BufferMode
import app.ui.CommonUiConfig
import app.ui.DefaultViewModelArgs
import app.ui.ItemSpacingDecoration
import app.ui.SlotData
import app.ui.Subscribe
import app.ui.VideoEvent
import app.ui.VideoItemMetaData
import app.ui.VideoListHolder
import app.ui.VideoRecyclerView
import app.ui.ViewModelOwners
import app.ui.ViewModelScopes
import app.ui.ViewUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleVideoListDependAbility
import com.ss.android.ugc.aweme.nimblecard.tako.vm.NimbleVM
import online.lihon.tiktok.R

class NimbleVideoListAssem : ReusedUISlotAssem<NimbleVideoListAssem>(), AssemBindable<Any> {
    // A negative mode resolves the ability lazily; otherwise it is looked up and cached on first use.
    private val abilityLookupMode: Int = AbilityLookupConfig.mode

    /**
     * This is non-null only in negative mode, which is the only path where getAbility dereferences
     * it.
     */
    private val lazyAbility: Lazy<INimbleVideoListDependAbility?>? =
        if (abilityLookupMode < 0) {
            lazy {
                AbilityLocator.find(
                    AbilityLocator.getLocator(this),
                    INimbleVideoListDependAbility::class.java,
                    null
                )
            }
        } else null

    private val nimbleVM: NimbleVM by run {
        val vmClass = NimbleVM::class
        AssemViewModels.create(
            this,
            ViewModelOwners.ownerOf(this, vmClass),
            DefaultViewModelArgs,
            ViewModelScopes.DEFAULT,
            { vmClass.java.name },
            null,
            { }
        )
    }

    private var cachedAbility: INimbleVideoListDependAbility? = null

    private var videoRecyclerView: VideoRecyclerView? = null
    private var itemDecoration: ItemSpacingDecoration? = null

    private var currentData: VideoListHolder? = null

    /**
     * In non-negative mode a null lookup result is not cached, so the lookup repeats on every call
     * until an ability is found.
     */
    fun getAbility(): INimbleVideoListDependAbility? {
        if (abilityLookupMode < 0) {
            return lazyAbility!!.value
        }
        var ability = cachedAbility
        if (ability == null) {
            ability = AbilityLocator.find(
                AbilityLocator.getLocator(this),
                INimbleVideoListDependAbility::class.java,
                null
            )
            cachedAbility = ability
        }
        return ability
    }

    override fun getLayoutId(): Int = R.layout.dyx

    override fun acceptsData(data: Any?): Boolean = true

    /**
     * Payloads are ignored, so every partial update becomes a full rebind.
     */
    override fun onBindWithPayloads(data: SlotData?, payloads: List<Any>) {
        onBind(data)
    }

    /**
     * Preload data is bound before the data type is checked, so it runs even when the slot ends up
     * hidden.
     */
    override fun onBind(data: Any?) {
        getAbility()?.bindPreloadDataForList(getView())
        when (data) {
            is VideoListHolder -> bindData(data)
            else -> {
                // Other data is converted by the ability. If the ability is absent or returns
                // null, both the root view and the list are hidden.
                val vmBinding = getAbility()?.getVideoListHolderForRawSlot(data)
                if (vmBinding != null) {
                    bindData(vmBinding)
                } else {
                    ViewUtils.setVisibility(View.GONE, getView())
                    videoRecyclerView?.let { ViewUtils.setVisibility(View.GONE, it) }
                }
            }
        }
    }

    override fun onDataEmpty(data: Any?) {}

    override fun onDetachHook() {}

    override fun unBind() {}

    override fun onViewCreated(view: View) {
        // If the list view is not found, all of this setup is skipped, but the load-more listener
        // is still registered below.
        videoRecyclerView = view.findViewById<VideoRecyclerView>(R.id.video_list)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            animation = null
            itemAnimator = null
            setEnableIntercept(true)
            state?.bufferMode = BufferMode.BUFFER
            registerCell(NimbleVideoItemCell::class.java)
            setTag(R.id.snm, AbilityLocator.getLocator(this@NimbleVideoListAssem))
            overScrollMode = View.OVER_SCROLL_NEVER
            clipToPadding = false
            getAbility()?.getSharedRecycledViewPool()?.let { setRecycledViewPool(it) }
            // The decoration gets margins clamped to at least 0, while the last* fields keep the
            // raw values so bindData compares against raw config. For example, a start margin of
            // -4 gives a decoration start of 0 and stores -4, so a later bind with -4 does not
            // rebuild.
            val defaultSpacing = CommonUiConfig.DEFAULT.spacing
            addItemDecoration(
                ItemSpacingDecoration(
                    startMargin = defaultSpacing.startMarginPx.coerceAtLeast(0),
                    endMargin = defaultSpacing.endMarginPx.coerceAtLeast(0),
                    topMargin = defaultSpacing.topMarginPx.coerceAtLeast(0),
                    assem = this@NimbleVideoListAssem
                ).also { itemDecoration = it }
            )
            lastStartMargin = defaultSpacing.startMarginPx
            lastTopMargin = defaultSpacing.topMarginPx
            lastEndMargin = defaultSpacing.endMarginPx
            addOnAttachStateChangeListener(AssemAttachStateListener(this@NimbleVideoListAssem, 3))
        }
        getAbility()?.setLoadMoreListener(this)
    }

    /**
     * These fields are initialised at construction, before onViewCreated assigns them. They hold
     * the last applied margins and the last bound ids, flag and key.
     */
    private var lastStartMargin: Int? = null
    private var lastTopMargin: Int? = null
    private var lastEndMargin: Int? = null
    private var lastIds: List<String>? = null
    private var lastFlag: Boolean? = null
    private var lastKey: String? = null

    fun bindData(data: VideoListHolder) {
        currentData = data
        data.viewBinder.invoke(getView(), AbilityLocator.getLocator(this))
        val videoList = data.videoList
        val ids = videoList?.map { it.awemeId } ?: emptyList()
        // The list is shown only when there is at least one id and the ability reports visible. An
        // empty or null videoList, or a missing ability, hides it.
        val shouldShow = !ids.isEmpty() && getAbility()?.isVisible() == true
        ViewUtils.setVisibility(if (shouldShow) View.VISIBLE else View.GONE, getView())
        videoRecyclerView?.let { ViewUtils.setVisibility(if (shouldShow) View.VISIBLE else View.GONE, it) }
        if (!shouldShow) return

        val spacingCfg = (data.uiConfig ?: CommonUiConfig.DEFAULT).spacing
        val start = spacingCfg.startMarginPx
        val top = spacingCfg.topMarginPx
        val end = spacingCfg.endMarginPx

        // Rebuild the spacing decoration only when the configured spacing changed.
        if (lastStartMargin != start || lastTopMargin != top || lastEndMargin != end) {
            // When the list view is absent, the last* margins stay unchanged, so the next bind
            // compares again and retries the rebuild.
            videoRecyclerView?.let { rv ->
                itemDecoration?.let { rv.removeItemDecoration(it) }
                itemDecoration = ItemSpacingDecoration(
                    startMargin = start.coerceAtLeast(0),
                    endMargin = end.coerceAtLeast(0),
                    topMargin = top.coerceAtLeast(0),
                    assem = this
                )
                rv.addItemDecoration(itemDecoration!!)
                lastStartMargin = start; lastTopMargin = top; lastEndMargin = end
            }
        }

        val flag = data.shouldReportCoverDisplayLate()
        val key = data.getCoverDisplayReq()
        // List equality compares element by element, so rebinding the same ids in the same order
        // with the same flag and key changes nothing beyond visibility and spacing.
        if (ids == lastIds && flag == lastFlag && key == lastKey) {
            return
        }
        lastIds = ids
        lastFlag = flag
        lastKey = key

        // The callback calls bindData with the same data. That call stops at the equality check
        // above unless the flag or key changed, which keeps the callback from looping.
        nimbleVM.requestVideoInfo(ids.toString()) { bindData(data) }

        val indexedIds = data.videoList.orEmpty()
            .mapIndexed { index, item -> Pair(item.awemeId, index.toLong()) }
        // Empty ids are dropped but original positions are kept. For example, ids a, empty, c give
        // (a,0) and (c,2).
        val validIds = indexedIds.filter { it.first.isNotEmpty() }

        val totalCount = data.videoList?.size
        videoRecyclerView?.state?.let { state ->
            val itemCells = data.videoList.orEmpty().mapIndexed { index, item ->
                VideoItemMetaData(
                    index,
                    item.awemeId,
                    item.diggCount,
                    item.cover.urlList,
                    flag,
                    key,
                    { getAbility()?.openVideoDetail(item, validIds, data) },
                    totalCount,
                    getAbility()?.shouldShowThumbUp(item, totalCount) ?: false,
                    getAbility()?.getVideoStatusFlow(item),
                    item.awemeType,
                    item,
                    data.uiConfig
                )
            }
            // Cells are replaced only when the list has a state object. Otherwise the last* values
            // above are still updated, so an equal later bind will not retry.
            state.reset(itemCells, null)
        }
    }

    /**
     * On an event of type 66 carrying an Aweme, scrolls the list to that video and notifies the ability.
     */
    @Subscribe
    fun onVideoEvent(event: VideoEvent) {
        if (66 != event.eventType) return

        val payload = event.payload
        if (payload !is Aweme) return

        val targetAwemeId = payload.aid ?: return
        val currentList = currentData?.videoList ?: return

        // An index of 0 is rejected along with -1. A target that is the first video, or not in the
        // list, returns without scrolling or notifying.
        val targetPosition = currentList.indexOfFirst { it.awemeId == targetAwemeId }
            .takeIf { it > 0 } ?: return

        videoRecyclerView?.let { rv ->
            rv.layoutManager?.scrollToPosition(targetPosition)
        }

        // This runs whenever a target position was found, even if the list view is absent and no
        // scroll happened.
        getAbility()?.notifySelection()
    }
}
