package com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.ElementTracker
import app.ui.EpisodeItemClickListener
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.HostServiceLocator
import app.ui.IconName
import app.ui.LazyFactory
import app.ui.ListItem2
import app.ui.MiniDramaAccountServiceHolder
import app.ui.PageParams3
import app.ui.SourceRegistry
import app.ui.SquareEpisodeItem
import app.ui.TracingHelper
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.ies.ugc.statisticlogger.experiment.TracingExperiment
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.model.PaidCollectionEpisode
import com.ss.android.ugc.aweme.service.MiniDramaAccountService
import com.ss.android.ugc.aweme.service.MiniDramaHostService
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import online.lihon.tiktok.R

class SeriesPanelSquareItemCell : PowerCell<ListItem2>() {
    @JvmField
    var source: PageParams3? = null

    @JvmField
    var sessionId: String? = null

    @JvmField
    var lockView: View? = null

    @JvmField
    var paidBadgeView: View? = null

    @JvmField
    var episodeNumberView: TuxTextView? = null

    @JvmField
    var playingIconView: TuxIconView? = null

    @JvmField
    val lazyMode: Int = FeatureFlags52.cellLazyMode

    // A negative mode resolves the values through lazies instead of the cached fields.
    @JvmField
    val sourceLazy = if (lazyMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 213)) else null

    @JvmField
    val sessionIdLazy = if (lazyMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 214)) else null

    fun getSource(): PageParams3? {
        if (lazyMode < 0) {
            return sourceLazy!!.value as PageParams3?
        }
        var cachedSource = source
        if (cachedSource == null) {
            val itemView = this.itemView
            cachedSource = null
            val holder = SourceRegistry.findSource(FragmentUtils2.findOwner(itemView, null), "source_default_key", PageParams3::class.java, null)
            if (holder != null) {
                cachedSource = holder.source as PageParams3?
            }
            source = cachedSource
        }
        return cachedSource
    }

    override fun onItemViewCreated() {
        lockView = this.itemView.findViewById<View>(R.id.vvt)
        paidBadgeView = this.itemView.findViewById<View>(R.id.vvw)
        val unlockIconId = IconName.ICON_UNLOCK.id()
        if (unlockIconId != R.drawable.d9p) {
            val service: MiniDramaHostService? = HostServiceLocator.getHostService()
            service?.prepare()
            this.itemView.findViewById<TuxIconView>(R.id.vvx).setIconRes(unlockIconId)
        }
        episodeNumberView = this.itemView.findViewById<TuxTextView>(R.id.vvv)
        val playingIcon = this.itemView.findViewById<TuxIconView>(R.id.vvu)
        playingIconView = playingIcon
        playingIcon?.setIconRes(IconName.ICON_VERTICAL_BARS.id())
        val itemView = this.itemView
        ViewUtils.bindClickListener(EpisodeItemClickListener(this), itemView)
        ElementTracker.track(this.itemView, "drama_episode_item_elem", AFwS192S0000000_24_I1.`get$arr$`(87))
    }

    fun bindEpisode(item: SquareEpisodeItem) {
        val numberView: TextView? = episodeNumberView
        numberView?.setText(item.episode.num.toString())
        val selectedView: TextView? = episodeNumberView
        selectedView?.isSelected = item.selected
        val accountService: MiniDramaAccountService? = MiniDramaAccountServiceHolder.getAccountService()
        val curUserId = accountService?.getCurUserId()
        val ownerUserId = item.ownerUserId
        val hiddenVisibility = 0
        val isOwner = curUserId.equals(ownerUserId, false)
        val lock = lockView
        if (lock != null) {
            val visibility: Int
            if (item.episode.isPaid()) {
                val episode: PaidCollectionEpisode = item.episode
                if (!episode.hasPurchased && !isOwner && !episode.isLimitedFree()) {
                    val hostService: MiniDramaHostService? = HostServiceLocator.getHostService()
                    hostService?.prepare()
                    val currentSource = getSource()
                    if (currentSource == null || !currentSource.enabled) {
                        visibility = 0
                    } else {
                        visibility = 8
                    }
                } else {
                    visibility = 8
                }
            } else {
                visibility = 8
            }
            ViewUtils.setVisibility(visibility, lock)
        }
        val paidView = paidBadgeView
        if (paidView != null) {
            val visibility: Int
            if (item.episode.isPaid() && !item.episode.isLimitedFree()) {
                if (!item.episode.hasPurchased) {
                    val currentSource = getSource()
                    if (currentSource == null || !currentSource.enabled) {
                        visibility = 8
                    } else {
                        visibility = 0
                    }
                } else {
                    visibility = 0
                }
            } else {
                visibility = 8
            }
            ViewUtils.setVisibility(visibility, paidView)
        }
        val playingIcon = playingIconView
        if (playingIcon != null) {
            ViewUtils.setVisibility(if (!item.selected) 8 else hiddenVisibility, playingIcon)
        }
        this.itemView.isSelected = item.selected
        val itemView = this.itemView
        val traceBlock = AwS389S0200000_24_I1(this, item, 35)
        if (itemView != null && TracingExperiment.isEnabled()) {
            TracingHelper.traceView(traceBlock, itemView)
        }
    }

    override fun onBindItemView(item: ListItem2) {
        bindEpisode(item as SquareEpisodeItem)
    }

    override fun onCreateItemView(group: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(group.context), R.layout.bd8, group, false)
    }

    override fun onBindItemView(item: ListItem2, payloads: List<Any?>) {
        bindEpisode(item as SquareEpisodeItem)
    }
}
