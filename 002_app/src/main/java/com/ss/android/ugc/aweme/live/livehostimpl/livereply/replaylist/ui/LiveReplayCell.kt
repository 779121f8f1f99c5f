/*
 * Binds one live-replay entry in a PowerList to its item view and turns taps into navigation.
 * onBindItemView fills the cover, time and title, then either shows an unavailable state and
 * stops, or fills two rows of cover cells: one from fragmentDetails and one from
 * highlightCollection.elementList, with cells past the end of each list hidden. onItemViewCreated
 * wires click listeners once per created view; they read the currently bound item at tap time and
 * call openFragmentDetail or openHighlightElement with the tapped cell's index. Both open helpers
 * store the item in the shared LiveReplayListViewModel, pick a destination from
 * LiveReplayHighlightPageRefactorSetting, and report an analytics event.
 */
package com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.ui

import common.AccountProvider
import common.ContentType
import app.ui.CoverCellView
import common.GsonHolder
import common.ImageLoader
import app.ui.ReplayAnalytics
import app.ui.ReplayItem
import app.ui.ReplayTextFormatter
import common.ResourceUtils
import common.ServiceLocator
import common.UserService
import common.addOnClickListener
import common.hide
import common.isNotNullOrEmpty
import common.isTrue
import common.show

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.livesetting.broadcast.LiveReplayHighlightPageRefactorSetting
import com.bytedance.android.livesdk.livesetting.highlight.LiveReplayCoverImageSizeOptEnable
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.data.LiveReplayListViewModel

import online.lihon.tiktok.R

/**
 * A PowerCell bound to ReplayItem; each view reference is lazy, so its lookup runs on first use
 * after the item view exists.
 */
class LiveReplayCell : PowerCell<ReplayItem>() {
    /**
     * Obtained through assemViewModel; both open helpers write currentItem here before navigating,
     * and the replay-open listener does the same.
     */
    val vm: LiveReplayListViewModel by assemViewModel(LiveReplayListViewModel::class)

    /**
     * Looks up the same view id as coverMask, so the replay-open listener sits on the cover view.
     */
    private val clickTarget by lazy { itemView.findViewById<View>(R.id.l8q) }

    private val timeView by lazy { itemView.findViewById<TextView>(R.id.jc6) }
    private val titleView by lazy { itemView.findViewById<TextView>(R.id.l1p) }
    /**
     * Receives the replay cover image and, for a replay that cannot be watched, a foreground
     * drawable overlay.
     */
    private val coverMask by lazy { itemView.findViewById<View>(R.id.l8q) }

    private val unavailableView by lazy { itemView.findViewById<View>(R.id.k_2) }
    private val statusText by lazy { itemView.findViewById<TextView>(R.id.l5z) }

    private val fragmentsEmptyView by lazy { itemView.findViewById<View>(R.id.hh0) }
    private val fragmentCountText by lazy { itemView.findViewById<TextView>(R.id.hgx) }
    /**
     * Its children are matched by position to fragmentDetails in both binding and click wiring, so
     * child order decides which fragment each cell shows and opens.
     */
    private val fragmentContainer by lazy { itemView.findViewById<ConstraintLayout>(R.id.hg8) }

    // 精选集
    private val highlightContainer by lazy { itemView.findViewById<View>(R.id.h7w) }
    private val highlightCountText by lazy { itemView.findViewById<TextView>(R.id.h6w) }
    private val highlightLabelText by lazy { itemView.findViewById<TextView>(R.id.h6c) }
    private val highlightEmptyView by lazy { itemView.findViewById<View>(R.id.hfy) }
    /**
     * Children of this layout and of highlightListLayout are paired by index: binding shows or
     * hides both at the same index, and each index gets a pair of click listeners.
     */
    private val highlightContainerLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.h9m) }
    private val highlightListLayout by lazy { itemView.findViewById<ConstraintLayout>(R.id.h8v) }

    /**
     * Rebinds every view this cell touches on each call, because the view is reused across items;
     * t must be non-null or the !! throws.
     */
    override fun onBindItemView(t: ReplayItem?) {
        super.onBindItemView(t)
        val item = t!!
        ImageLoader.getInstance().load(item.replay.cover).into(coverMask)
        timeView.text = ReplayTextFormatter.formatTime(item.replay.createTime)
        // An empty title falls back to a string resource; a non-empty one is shown unchanged.
        titleView.text = if (item.replay.title.isEmpty()) ResourceUtils.getString(2131852861) else item.replay.title

        // The replay cannot be watched: show the status and hide both clip sections
        if (item.replay.watchStatus == 3 || !item.replay.available) {
            coverMask.foreground = itemView.context.getDrawable(R.drawable.cl8)
            unavailableView.show()

            // available false takes precedence, so a replay that is both unavailable and has
            // watchStatus 3 shows the dyt text.
            if (!item.replay.available) {
                statusText.text = ResourceUtils.getString(R.string.dyt)
            } else {
                statusText.text = ResourceUtils.getString(R.string.dz0)
            }
            statusText.show()
            // The early return below skips both clip sections, so they are hidden here rather than
            // left showing a previous item's content.
            fragmentsEmptyView.hide()
            highlightContainer.hide()
            return
        } else {
            // Cleared explicitly since a recycled view may still carry the overlay and status text
            // from an unavailable item.
            coverMask.foreground = null
            unavailableView.hide()
            statusText.hide()
        }
        // 精选片段
        if (item.fragmentDetails.isNotEmpty()) {
            // Shown only when there is at least one fragment; three fragments, for example, give a
            // count label formatted from the text "3".
            fragmentsEmptyView.show()
            val count = item.fragmentDetails.size
            fragmentCountText.text = ResourceUtils.getString(R.string.dyh, "$count")
            // Children beyond the list become INVISIBLE, not GONE, so they keep their space in the
            // ConstraintLayout; with two fragments, every child from index 2 on is hidden this
            // way.
            fragmentContainer.children.forEachIndexed { index: Int, view: View ->
                val fragmentImage = item.fragmentDetails.getOrNull(index) ?: let {
                    view.visibility = View.INVISIBLE
                    return@forEachIndexed
                }
                view.show()
                if (view is CoverCellView) {
                    if (LiveReplayCoverImageSizeOptEnable.enable()) {
                        view.resetCoverIfMeet()
                    }
                    var isGifCover = false
                    // URL choice in order: the GIF cover when flagged and non-empty, then the
                    // small cover when it is non-empty and the size setting is on, else coverUrl.
                    // Example: isGifCover false, smallCoverUrl set, setting off gives coverUrl.
                    val imageUrl = when {
                        fragmentImage.isGifCover && isNotNullOrEmpty(fragmentImage.gifCoverUrl) -> {
                            isGifCover = true
                            fragmentImage.gifCoverUrl
                        }
                        isNotNullOrEmpty(fragmentImage.smallCoverUrl) && LiveReplayCoverImageSizeOptEnable.enable() -> {
                            fragmentImage.smallCoverUrl
                        }
                        else -> {
                            fragmentImage.coverUrl
                        }
                    }

                    // The status flag is false only when videoStatus equals 2; the trailing
                    // isGifCover is true only when the GIF branch above was taken.
                    view.bindCover(
                        imageUrl = imageUrl,
                        iconUrl = fragmentImage.showInfo?.icon, title = fragmentImage.showInfo?.desc,
                        isHighlightPosted = fragmentImage.isPosted, isVisibleStatus = fragmentImage.videoStatus != 2, isGifCover
                    )
                } else view.visibility = View.INVISIBLE
            }
        } else {
            fragmentsEmptyView.hide()
        }
        // 精彩片段
        if (item.highlightCollection.elementList.isNotEmpty()) {
            highlightContainer.show()
            val highlightCount = item.highlightCollection.elementList.size
            // The V3 state of the refactor setting selects a different count string and label
            // string; both count strings take the count as text.
            highlightCountText.text = if (LiveReplayHighlightPageRefactorSetting.isV3()) {
                ResourceUtils.getString(R.string.dwk, "$highlightCount")
            } else {
                ResourceUtils.getString(R.string.dyf, "$highlightCount")
            }
            highlightLabelText.text = if (LiveReplayHighlightPageRefactorSetting.isV3()) {
                ResourceUtils.getString(R.string.dwj)
            } else {
                ResourceUtils.getString(R.string.dyi)
            }
            highlightContainerLayout.children.forEachIndexed { index: Int, view: View ->
                val elementImage = item.highlightCollection.elementList.getOrNull(index) ?: let {
                    view.visibility = View.INVISIBLE
                    // getChildAt(index) is used without a null check, so highlightListLayout must
                    // have at least as many children as highlightContainerLayout.
                    highlightListLayout.getChildAt(index).visibility = View.INVISIBLE
                    return@forEachIndexed
                }
                view.show()
                highlightListLayout.getChildAt(index).show()
                if (view is CoverCellView) {
                    if (LiveReplayCoverImageSizeOptEnable.enable()) {
                        view.resetCoverIfMeet()
                    }
                    var isGifCover = false
                    val imageUrl = when {
                        elementImage.isGifCover && isNotNullOrEmpty(elementImage.gifCoverUrl) -> {
                            isGifCover = true
                            elementImage.gifCoverUrl
                        }

                        isNotNullOrEmpty(elementImage.smallCoverUrl) && LiveReplayCoverImageSizeOptEnable.enable() -> {
                            elementImage.smallCoverUrl
                        }

                        else -> {
                            elementImage.coverUrl
                        }
                    }

                    // Unlike fragment cells, the status flag here also needs
                    // LiveReplayHighlightPageRefactorSetting.enable(); with it off the flag is
                    // always false.
                    view.bindCover(
                        imageUrl = imageUrl,
                        iconUrl = elementImage.iconUrl, title = elementImage.name,
                        isHighlightPosted = elementImage.isPosted,
                        isVisibleStatus = LiveReplayHighlightPageRefactorSetting.enable() && elementImage.videoStatus != 2, isGifCover
                    )
                } else {
                    view.visibility = View.INVISIBLE
                    highlightListLayout.getChildAt(index).visibility = View.INVISIBLE
                }
            }
        } else {
            highlightContainer.hide()
        }
    }

    /**
     * Inflates the dfx layout; every lazy view lookup above resolves against it.
     */
    override fun onCreateItemView(parent: ViewGroup, viewType: Int) =
        inflateItemView(parent, R.layout.dfx)

    /**
     * Runs once per created view, not per bind, so each listener reads item when tapped and acts
     * on whatever replay is bound at that moment.
     */
    override fun onItemViewCreated() = with(itemView) {
        clickTarget.addOnClickListener {
            // A tap while no item is bound does nothing.
            val replayItem = item ?: return@addOnClickListener
            ReplayAnalytics.report("video", replayItem.replay.id, "video")
            vm.currentItem = replayItem
            // The whole replay is serialized to JSON for the route; isPostHighlight is true only
            // when the item has highlight elements and the setting is V3.
            SmartRouter.buildRoute(context, "aweme://live_recorder").withParam(
                "replay",
                GsonProtectorUtils.toJson(GsonHolder.getInstance().gson, replayItem.replay)
            )
                .withParam("item", replayItem.replay.id)
                .withParam(
                    "isPostHighlight",
                    !replayItem.highlightCollection.elementList.isNullOrEmpty() && LiveReplayHighlightPageRefactorSetting.isV3()
                )
                .open()
        }
        // Tapping this view opens the first fragment, index 0.
        fragmentsEmptyView.addOnClickListener {
            this@LiveReplayCell.openFragmentDetail(0, "selected_clips")
        }
        // Each cell passes its own child index; openFragmentDetail ignores indices with no
        // fragment in the bound item.
        fragmentContainer.children.forEachIndexed { index: Int, view: View ->
            view.addOnClickListener {
                this@LiveReplayCell.openFragmentDetail(index, "selected_clips")
            }
        }
        // Per index, the cell in highlightContainerLayout reports enter method top_slide and the
        // one in highlightListLayout reports collection_cover; looping over highlightListLayout
        // means getChildAt must find a matching child in highlightContainerLayout.
        highlightListLayout.children.forEachIndexed { index, view ->
            highlightContainerLayout.getChildAt(index).addOnClickListener {
                this@LiveReplayCell.openHighlightElement(index, "view_collection", "top_slide")
            }
            view.addOnClickListener {
                this@LiveReplayCell.openHighlightElement(index, "view_collection", "collection_cover")
            }
        }

        // The view-all entry and its listener depend on the refactor setting as read when the view
        // is created, not on each bind.
        if (LiveReplayHighlightPageRefactorSetting.enable()) {
            highlightEmptyView.show()
            // 精彩片段 入口 ： 查看全部按钮
            highlightContainer.addOnClickListener {
                this@LiveReplayCell.openHighlightElement(0, "view_all", "view_all")
            }
        } else {
            highlightEmptyView.hide()
        }

        // Under V1 the cover-list row stays hidden, although binding still shows or hides its
        // children one by one.
        if (LiveReplayHighlightPageRefactorSetting.isV1()) {
            highlightListLayout.hide()
        } else {
            highlightListLayout.show()
        }
    }

    /**
     * 打开精彩时刻
     */
    private fun openHighlightElement(index: Int, clickPosition: String, enterMethod: String) {
        // Returns without navigating or reporting when no item is bound or it has no element at
        // index.
        val element = item?.highlightCollection?.elementList?.getOrNull(index) ?: return
        vm.currentItem = item
        // V1 and V3 always use the highlight page; V2 uses it only for the view-all entry, and
        // other V2 taps, plus any other setting state, fall to the direct post path below.
        if (LiveReplayHighlightPageRefactorSetting.isV1() || LiveReplayHighlightPageRefactorSetting.isV3() ||
            (LiveReplayHighlightPageRefactorSetting.isV2() && clickPosition == "view_all")
        ) {
            // anchor_id is the ownerUserId of the first fragment of vm.currentItem, just set to
            // item; with no fragments the interpolation yields the text null.
            SmartRouter.buildRoute(itemView.context, "//webcast_highlight_page")
                .withParam("fragment_id", element.id.toString())
                .withParam("replay_room_id", "${item?.replay?.id}")
                .withParam("tab_id", ContentType.AUTOCUT.value)
                .withParam("click_position", clickPosition)
                .withParam("enter_method", enterMethod)
                .withParam("last_page", "live_replay")
                .withParam("enter_from_page", ReplayAnalytics.enterFromPage)
                .withParam("enter_from", "live_replay")
                .withParam("is_quick_post", "${if (isTrue(LiveReplayHighlightPageRefactorSetting.isV3())) 1 else 0}")
                .withParam("anchor_id", "${vm.currentItem?.let {
                    it.fragmentDetails?.let {
                        it.firstOrNull()?.ownerUserId
                    }
                }}")
                .open()
        } else {
            // V2 posts the element's original video URL with the element id; otherwise the first
            // videoList entry supplies both, and an empty videoList ends the call before posting
            // or reporting.
            var url = element.originalVideoMetaInfo?.url
            var fragmentId = element.id.toString()
            if (!LiveReplayHighlightPageRefactorSetting.isV2()) {
                val videoElement = element.videoList.getOrNull(0) ?: return
                url = videoElement.url
                fragmentId = videoElement.fragmentId
            }
            // The element itself is passed as JSON, along with its type as text and the current
            // user's id from the account provider.
            ServiceLocator.getService(IGameAnchorService::class.java).postHighlightVideo(
                itemView.context,
                url,
                "livesdk_anchor_highlight_post_click",
                ".mp4",
                fragmentId,
                1,
                "",
                "",
                "",
                GsonProtectorUtils.toJson(GsonHolder.getInstance().gson, element),
                "${element.type}",
                (AccountProvider.getUserService() as UserService).curUserId,
                "",
                "",
                null,
                "",
                ReplayAnalytics.enterFromPage,
                emptyMap(),
                null
            )
        }

        // Reached only on paths that did not return early, so skipped taps send no auto_cut event.
        ReplayAnalytics.report("auto_cut", item?.replay?.id.toString(), enterMethod)
    }

    /**
     * 打开精选集
     */
    private fun openFragmentDetail(index: Int, enterMethod: String) {
        // Same guard as openHighlightElement: no bound item or no fragment at index means no
        // navigation and no report.
        val fragment = item?.fragmentDetails?.getOrNull(index) ?: return
        vm.currentItem = item
        // With the refactor enabled, fragments open the highlight page on the HIGHLIGHT tab;
        // otherwise a URL built from a settings key with a fixed default is handed to the action
        // handler service.
        if (LiveReplayHighlightPageRefactorSetting.enable()) {
            SmartRouter.buildRoute(itemView.context, "//webcast_highlight_page")
                .withParam("fragment_id", fragment.fragmentId.toString())
                .withParam("replay_room_id", "${item?.replay?.id}")
                .withParam("tab_id", ContentType.HIGHLIGHT.value)
                .withParam("click_position", "highlights_and_clips")
                .withParam("last_page", "live_replay")
                .withParam("enter_method", enterMethod)
                .withParam("enter_from_page", ReplayAnalytics.enterFromPage)
                .withParam("enter_from", "live_replay")
                .withParam("anchor_id", "${vm.currentItem?.let {
                    it.fragmentDetails?.let {
                        it.firstOrNull()?.ownerUserId
                    }
                }}")
                .open()
        } else {
            // fragment_id_list joins every fragment id with joinToString's default separator, so
            // ids 11 and 12 give "11, 12"; fragment_list_scene is always the text "7".
            val url = ReplayTextFormatter.urlBuilderFor(
                "live_highlight_page_url",
                "sslocal://webcast_lynxview?trans_navigation_bar=1&hide_nav_bar=1&hide_status_bar=0&use_spark=1&url=https://lf16-gecko-source.tiktokcdn.com/obj/byte-gurd-source-sg/tiktok/fe/live/tiktok_live_fundamental_live_replay/pages/highlight-list/template.js&should_full_screen=1&status_bar_bg_color=000000&status_font_mode=light&container_bg_color=000000&loading_bg_color=000000&bdhm_bid=tiktok_live_fundamental_replay&bdhm_pid=highlight&starling_channel=3588__38137&starling_fallback=1"
            )
                .appendQueryParameter("fragment_id", fragment.fragmentId.toString())
                .appendQueryParameter("replay_title", item?.replay?.title.orEmpty())
                .appendQueryParameter("replay_room_id", "${item?.replay?.id}")
                .appendQueryParameter("fragment_list_scene", "7")
                .appendQueryParameter("fragment_id_list", item?.fragmentDetails?.joinToString { "${it.fragmentId}" })
                .appendQueryParameter("last_page", "live_replay")
                .appendQueryParameter("enter_from_page", ReplayAnalytics.enterFromPage)
                .appendQueryParameter("enter_from", ReplayAnalytics.enterFrom)
                .appendQueryParameter("click_position", "highlights_and_clips").build().toString()
            ServiceLocator.getService(IActionHandlerService::class.java).handle(itemView.context, url)
        }
        // Sent after either navigation path, with the enter method passed in by the caller.
        ReplayAnalytics.report("highlight", item?.replay?.id.toString(), enterMethod)

    }
}
