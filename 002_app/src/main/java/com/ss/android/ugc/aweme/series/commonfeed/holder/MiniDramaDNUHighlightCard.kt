/*
 * Shows a feed card with a horizontal list of mini-drama highlights, two action buttons and a dot
 * indicator, and plays a clip window of the selected drama. onBind fills the list from the item's
 * paid content info and makes the cell the shared card controller's host; unBind clears the host.
 * loadCoverAt sets the start and end of the clip window, can seek to its start, and prefetches the
 * cover. Each progress callback loops playback back to the start once it passes the end. After
 * markPendingResume, onResume arms a one-shot flag so that the next progress callback reloads the
 * current drama and seeks to its start.
 */
package com.ss.android.ugc.aweme.series.commonfeed.holder

import app.ui.AbilityLocator
import app.ui.ActionButton
import app.ui.AttrResolver
import app.ui.CardController
import app.ui.ContainerUtils
import app.ui.CoverLoadCallback
import app.ui.DimenUtils
import app.ui.DotIndicatorView
import app.ui.DpConverter
import app.ui.DramaScrollListener
import app.ui.FragmentHolder
import app.ui.GestureViewTags
import app.ui.ImageLoader
import app.ui.LazyInitConfig
import app.ui.MiniDramaCardHost
import app.ui.MiniDramaItem
import app.ui.PlayerTracker
import app.ui.PowerListView
import app.ui.ScrollAttachHelper
import app.ui.ThemeHolder
import app.ui.ThemedContext
import app.ui.ViewStyle
import app.ui.ViewUtils

import listeners.ActionClickListener

import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.series.specialcard.component.MiniDramaHighlightCardItemCell
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility

import java.util.concurrent.atomic.AtomicReference

class MiniDramaDNUHighlightCard(holder: FragmentHolder) : VideoViewCell(holder), MiniDramaCardHost {

    val headerView: View?
    val dotIndicator: DotIndicatorView?
    val dramaRecyclerView: PowerListView?
    var handler: Handler? = null
    /**
     * Holds the cover most recently requested by loadCoverAt; it is set just before the image load
     * starts.
     */
    val pendingCover = AtomicReference<UrlModel?>(null)

    // A negative mode resolves dependencies through lazy delegates; otherwise they are cached on first access.
    val switchFlag = LazyInitConfig.mode

    /**
     * This delegate exists only in negative mode, and the getter's non-null assertion depends on
     * that.
     */
    val platformAbilityLazy = if (switchFlag < 0) {
        lazy {
            AbilityLocator.find(ContainerUtils.containerOf(this), IFeedPanelPlatformAbility::class.java, null)
        }
    } else null

    var platformAbility_: IFeedPanelPlatformAbility? = null

    /**
     * In non-negative mode the first non-null lookup is cached, and a null result is looked up
     * again on the next access.
     */
    val platformAbility: IFeedPanelPlatformAbility?
        get() = if (switchFlag < 0) platformAbilityLazy!!.value else
            platformAbility_ ?: AbilityLocator.find(
                ContainerUtils.containerOf(this),
                IFeedPanelPlatformAbility::class.java,
                null,
            ).also {
                platformAbility_ = it
            }

    val playerAbilityLazy = if (switchFlag < 0) {
        lazy { platformAbility?.playerAbility }
    } else null

    var playerAbility_: IPlayerComponentAbility? = null

    /**
     * The player ability is taken from the platform ability, so it is null whenever the platform
     * lookup is null.
     */
    val playerAbility: IPlayerComponentAbility?
        get() = if (switchFlag < 0) playerAbilityLazy!!.value else
            playerAbility_ ?: platformAbility?.playerAbility.also {
                playerAbility_ = it
            }

    var dataLayerAbility: DataLayerAbility? = null

    val dataLayerAbilityLazy = if (switchFlag < 0) {
        lazy {
            AbilityLocator.find(ContainerUtils.containerOf(this), DataLayerAbility::class.java, null)
        }
    } else null

    val handlerLazy = if (switchFlag < 0) {
        lazy { Handler(Looper.getMainLooper()) }
    } else null

    val cardControllerLazy = if (switchFlag < 0) {
        lazy { CardController() }
    } else null

    var cardController_: CardController? = null

    /**
     * Either mode yields one controller per cell, and the same instance goes into every
     * MiniDramaItem submitted in onBind.
     */
    val cardController: CardController
        get() = if (switchFlag < 0) cardControllerLazy!!.value else
            cardController_ ?: CardController().also {
                cardController_ = it
            }

    /**
     * currentIndex is the selected drama, and startTimeMs and endTimeMs hold that drama's clip
     * window in milliseconds.
     */
    var currentIndex = 0
    var startTimeMs = 0L
    var endTimeMs = 0L
    /**
     * Armed by onResume after a pending resume, and consumed by the next progress callback.
     */
    var seekOnNextProgress = false
    var pendingResume = false

    init {
        // The layout is inflated with no parent and without attaching, then added only if the
        // holder's item view is a ViewGroup.
        val containerView = ViewUtils.inflate(
            ViewUtils.getInflater(context),
            online.lihon.tiktok.R.layout.bi4,
            null as ViewGroup?,
            false,
        )
        (holder.itemView as? ViewGroup)?.addView(containerView)

        // This themed context is used only to resolve the not-interested button's fill color.
        val styledContext = ThemedContext(containerView.context, online.lihon.tiktok.R.style.z6)

        val notInterestedButton = containerView.findViewById<ActionButton>(online.lihon.tiktok.R.id.p4t)
        val exploreMoreButton = containerView.findViewById<ActionButton>(online.lihon.tiktok.R.id.p4u)
        // The two buttons share one tag id with different values, which tells them apart.
        notInterestedButton?.setTag(online.lihon.tiktok.R.id.gku, "not_interested")
        exploreMoreButton?.setTag(online.lihon.tiktok.R.id.gku, "explore_more")
        GestureViewTags.apply(notInterestedButton, ThemeHolder.NOT_INTERESTED_STYLE.value as ViewStyle)
        GestureViewTags.apply(exploreMoreButton, ThemeHolder.EXPLORE_MORE_STYLE.value as ViewStyle)
        notInterestedButton?.setBackground(
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = DimenUtils.toPx(DpConverter.dp(200))
                // The fill is set only when the attribute resolves to a color.
                AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a0q, styledContext)?.let {
                    setColor(it)
                }
            },
        )
        exploreMoreButton?.setBackground(
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = DimenUtils.toPx(DpConverter.dp(200))
                // -1 is the ARGB value 0xFFFFFFFF, which is opaque white.
                setColor(-1)
            },
        )
        notInterestedButton?.let {
            ViewUtils.setClickListener(it, ActionClickListener(this, 83))
        }
        exploreMoreButton?.let {
            ViewUtils.setClickListener(it, ActionClickListener(this, 84))
        }

        headerView = containerView.findViewById(online.lihon.tiktok.R.id.p4w)
        dotIndicator = containerView.findViewById(online.lihon.tiktok.R.id.gkw)
        dramaRecyclerView = containerView.findViewById<PowerListView>(online.lihon.tiktok.R.id.gl3)?.apply {
            addViewHolderDefinition(MiniDramaHighlightCardItemCell::class.java)
            layoutManager = WrapLinearLayoutManager(containerView.context, 0)
            // The same helper is attached to the list and handed to the scroll listener together
            // with this cell.
            val helper = ScrollAttachHelper()
            helper.attachTo(this)
            this.addOnScrollListener(DramaScrollListener(helper, this, this@MiniDramaDNUHighlightCard))
            GestureViewTags.apply(this, ThemeHolder.LIST_STYLE.value as ViewStyle)
        }
    }

    override fun onPause() {
        super.onPause()
        // The controller's resumed state follows the cell's pause and resume.
        cardController.setResumed(false)
    }

    override fun onResume() {
        super.onResume()
        cardController.setResumed(true)
        // The seek is not done here but deferred to the next progress callback, which then seeks
        // within the current drama.
        if (pendingResume) {
            pendingResume = false
            seekOnNextProgress = true
        }
    }

    /**
     * Selecting the cell goes back to the first drama: scroll position, dot, index and clip window
     * are reset without seeking, and the active item is cleared.
     */
    override fun onViewHolderSelected(i: Int) {
        super.onViewHolderSelected(i)
        PlayerTracker.INSTANCE.reset()
        dramaRecyclerView?.scrollToPosition(0)
        dotIndicator?.setSelection(0)
        currentIndex = 0
        loadCoverAt(0, false)
        cardController.activeItem = null
    }

    override fun onBind(aweme: Aweme?) {
        super.onBind(aweme)
        setExtraData(null)
        val info = aweme?.mPaidContentInfo?.miniDramaCardInfo
        // The dramas are null when the aweme, its paid content info or the card info is missing.
        // In that case the dot count becomes 0 and an empty list is submitted.
        val dramas = if (aweme == null || aweme.mPaidContentInfo == null || info == null) null else info.dramas
        dotIndicator?.setDotCount(dramas?.size ?: 0)
        // The list state is reset before submitting, so no items from a previous bind remain.
        dramaRecyclerView?.state?.reset(null)
        dramaRecyclerView?.state?.submit(
            dramas?.map {
                MiniDramaItem(
                    it.collectionId,
                    it.title,
                    it.cover,
                    it.numWatched,
                    it.themeTagList,
                    it.startTimeInMs,
                    it.endTimeInMs,
                    it.videoId,
                    aweme,
                    cardController,
                )
            } ?: emptyList(),
            null,
        )
        // The host is set after the items are submitted, and unBind sets it back to null.
        cardController.host = this
    }

    override fun onPlayProgressChange(key: String?, position: Long, total: Long) {
        super.onPlayProgressChange(key, position, total)
        // This one-shot path seeks to the clip start of the current drama and skips the loop check
        // for this callback.
        if (seekOnNextProgress) {
            seekOnNextProgress = false
            loadCoverAt(currentIndex, true)
            return
        }
        playerAbility?.let {
            val duration = it.videoDuration
            // For example, with a start of 5000, an end of 15000 and a duration of 60000, reaching
            // 15000 seeks to 5000 / 60000 × 100, about 8.33 percent. A duration of 0 or less skips
            // the seek, which avoids dividing by zero.
            if (duration > 0 && position >= endTimeMs) {
                it.seekToPercent(startTimeMs.toFloat() / duration * 100)
            }
        }
    }

    override fun unBind() {
        super.unBind()
        cardController.host = null
    }

    override fun markPendingResume() {
        pendingResume = true
    }

    // Takes the clip window of the drama at [index], optionally seeks the player to its start,
    // and prefetches the drama's cover.
    fun loadCoverAt(index: Int, seekToStart: Boolean) {
        val state = dramaRecyclerView?.state
        val count = (state?.size() ?: 0)
        // An index outside the list, including any index when the list is empty, returns without
        // touching the clip window.
        if (index !in 0 until count) return
        val item = state?.getItem(index) as? MiniDramaItem ?: return
        // A missing start or end time becomes 0.
        startTimeMs = item.startTimeInMs ?: 0L
        endTimeMs = item.endTimeInMs ?: 0L
        if (seekToStart) {
            playerAbility?.let {
                val duration = it.videoDuration
                if (duration > 0) it.seekToPercent(startTimeMs.toFloat() / duration * 100)
            }
        }
        // The item is read again inside runCatching, so an exception from the list state means no
        // cover is loaded.
        val current = runCatching { dramaRecyclerView?.state?.getItem(index) as? MiniDramaItem }.getOrNull()
        val cover = current?.cover ?: return
        pendingCover.set(cover)
        // The cover is requested at 10dp by 10dp, converted to pixels, and the callback receives
        // the same cover and this cell.
        ImageLoader.load(
            cover,
            DimenUtils.toPx(DpConverter.dp(10)),
            DimenUtils.toPx(DpConverter.dp(10)),
            CoverLoadCallback(cover, this),
        )
    }
}
