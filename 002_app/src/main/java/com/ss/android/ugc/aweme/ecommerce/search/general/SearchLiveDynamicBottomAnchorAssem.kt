/*
 * Shows dynamic anchor views at the bottom of a search card, but only when the item's resolved
 * anchor placement is CARD_BOTTOM and it has a non-empty keyword. Each bind cancels the previous
 * job and launches BindDynamicAnchorCoroutine on a scope backed by a supervisor job. The players,
 * medias, aid and extras fields are per-bind state. cleanUp and resetView wipe that state and hide
 * the views. The playback listener is registered with the player control ability when the view is
 * created and removed before destroy, and the scope itself is cancelled only at destroy.
 */
package com.ss.android.ugc.aweme.ecommerce.search.general

import common.AbilityLocator
import app.ui.AnchorMedia
import app.ui.AnchorPlayback
import common.AnchorPlaybackListener
import app.ui.AnchorViewFactory3
import common.AssemBindable
import app.ui.BindDynamicAnchorCoroutine
import app.ui.CoroutineContextFactory
import app.ui.CoroutineJob
import common.CoroutineLauncher
import common.CoroutineScopeFactory
import common.DispatcherHolder
import app.ui.DynamicAnchorPlacement
import common.DynamicAnchorResolver
import common.EmptyList
import common.LazyFactory
import common.LazyValue
import common.ScopeJobs
import app.ui.SearchItem
import common.SlotItem
import common.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter.Player.PlayerControlAbility

import online.lihon.tiktok.R

class SearchLiveDynamicBottomAnchorAssem : ReusedUISlotAssem<SearchLiveDynamicBottomAnchorAssem>(), AssemBindable {
    // Container that receives the dynamic anchor views
    val anchorContainer: LazyValue<FrameLayout?> = LazyFactory.lazy { view?.findViewById<FrameLayout>(R.id.sy3) }
    /**
     * If this yields null, onBind clears all state and shows nothing.
     */
    val anchorViewFactory: LazyValue<AnchorViewFactory3?> = LazyFactory.lazy { AnchorViewFactory3(this) }

    /**
     * Holds the single in-flight bind; onBind cancels it before launching a new one, so a recycled
     * slot never runs two binds at once.
     */
    var job: CoroutineJob? = null
    var aid: String? = null
    var extras: Map<String, Any>? = null
    /**
     * The supervisor job keeps one failed bind coroutine from cancelling the scope for later
     * binds.
     */
    val scope = CoroutineScopeFactory.create(CoroutineContextFactory.plus(ScopeJobs.supervisorJob(), DispatcherHolder.dispatcher))

    /**
     * Both cleanUp and resetView stop every player and reset these lists to empty.
     */
    var medias: List<AnchorMedia> = EmptyList
    var players: List<AnchorPlayback> = EmptyList
    val playbackListener = AnchorPlaybackListener(this)

    /**
     * Casts without checking, so a non-SearchItem throws ClassCastException.
     */
    override fun accepts(item: Any): Boolean {
        item as SearchItem
        return DynamicAnchorResolver.resolve(item.aweme).placement == DynamicAnchorPlacement.CARD_BOTTOM
    }

    override fun getContentView2(): Int = R.layout.btl

    override fun onBind(item: Any) {
        item as SearchItem
        val anchor = DynamicAnchorResolver.resolve(item.aweme)
        val keyword = anchor.keyword
        // Repeats the placement check because bindWithPayloads reaches onBind without going
        // through accepts; a null or empty keyword clears the slot too.
        if (anchor.placement != DynamicAnchorPlacement.CARD_BOTTOM || keyword.isNullOrEmpty()) { cleanUp(); return }
        aid = item.aweme.aid; extras = anchor.extras
        val aweme = item.aweme
        if (anchorViewFactory.value == null) { cleanUp(); return }
        // Cancels the previous bind so its coroutine cannot write into this newly bound item.
        val aid = aweme.aid; job?.cancel(null)
        job = CoroutineLauncher.launch(scope, null, null, BindDynamicAnchorCoroutine(this, aid, aweme, keyword, null), 3)
    }

    override fun onViewCreated(view: View) {
        AbilityLocator.find(AbilityLocator.host(this), PlayerControlAbility::class.java, null)?.addPlaybackListener(playbackListener)
    }
    override fun bindWithPayloads(item: SlotItem, payloads: List<Any>) = onBind(item)
    override fun unBind() = cleanUp()
    /**
     * The listener is removed first, then players are stopped, and only after that is the scope
     * cancelled.
     */
    override fun onBeforeDestroy() { AbilityLocator.find(AbilityLocator.host(this), PlayerControlAbility::class.java, null)?.removePlaybackListener(playbackListener); cleanUp(); CoroutineScopeFactory.cancel(scope, null) }
    override fun onSelected(item: Any) {}
    override fun onInit() {}

    /**
     * Differs from resetView in that it also cancels the running job and releases the view
     * factory.
     */
    fun cleanUp() { job?.cancel(null); job = null
        anchorContainer.value?.let { container: FrameLayout -> removeDynamicAnchorViews(container); ViewUtils.setVisibility(View.GONE, container) }
        ViewUtils.setContentVisibility(View.GONE, contentView)
        players.forEach { it.stop() }; players = EmptyList; medias = EmptyList; extras = null; aid = null; anchorViewFactory.value?.release() }

    fun pauseAllPlayers() { players.forEach { player: AnchorPlayback -> if (player.isPlaying) player.pause() } }
    fun resumeAllPlayers() { players.forEach { player: AnchorPlayback -> if (!player.isPlaying) player.start() } }

    /**
     * Clears views and player state like cleanUp, but leaves the job running and the factory
     * unreleased.
     */
    fun resetView() { anchorContainer.value?.let { container: FrameLayout -> removeDynamicAnchorViews(container); ViewUtils.setVisibility(View.GONE, container) }
        ViewUtils.setContentVisibility(View.GONE, contentView)
        players.forEach { it.stop() }; players = EmptyList; medias = EmptyList; extras = null; aid = null }

    companion object {
        @JvmStatic
        fun removeDynamicAnchorViews(container: ViewGroup) { for (i in container.childCount - 1 downTo 0) if (container.getChildAt(i)?.getTag() == "dynamic_anchor_view") ViewUtils.removeChildAt(i, container) }
    }
}
