package com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.cell

import Y.ARunnableS15S1100000_24_I1
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.AssemVMFactory
import app.ui.AvatarImageView2
import app.ui.CountFormatter
import app.ui.ElementTracker
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.IconName
import app.ui.LazyFactory
import app.ui.ListItem2
import app.ui.ListUtils3
import app.ui.PageParams3
import app.ui.RecommendItemClickListener
import app.ui.RecommendItemViewListener
import app.ui.Reflection
import app.ui.SourceRegistry
import app.ui.SquareRecommendItem
import app.ui.TracingHelper
import app.ui.ViewClickBinder
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewModelStoreProvider
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.ies.ugc.statisticlogger.experiment.TracingExperiment
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.viewmodel.SeriesPanelSquareViewModel
import com.ss.android.ugc.aweme.model.BadgeType
import com.ss.android.ugc.aweme.model.PaidCollectionOverView
import com.ss.android.ugc.aweme.model.UrlModel
import java.util.Arrays
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import online.lihon.tiktok.R

open class SeriesPanelSquareRecommendItemCell : PowerCell<ListItem2>() {
    @JvmField
    var source: PageParams3? = null

    @JvmField
    var sessionId: String? = null

    @JvmField
    var coverView: AvatarImageView2? = null

    @JvmField
    var badgeIconView: TuxIconView? = null

    @JvmField
    var badgeCountView: TuxTextView? = null

    @JvmField
    var nameView: TuxTextView? = null

    @JvmField
    var episodeCountView: TuxTextView? = null

    @JvmField
    val lazyMode: Int = FeatureFlags52.cellLazyMode

    // A negative mode resolves the values through lazies instead of the cached fields.
    @JvmField
    val sourceLazy = if (lazyMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 216)) else null

    @JvmField
    val sessionIdLazy = if (lazyMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 218)) else null

    @JvmField
    val viewModelLazy = run {
        val keyFactory = AwS527S0100000_24_I1(this, 219)
        val viewModelClass = Reflection.classOf(SeriesPanelSquareViewModel::class.java)
        val defaultArgs = AFwS192S0000000_24_I1.`get$arr$`(89)
        ViewModelLazy2(viewModelClass, keyFactory, AssemVMFactory(), ViewModelOwnerProvider.ownerOf(this), ViewModelStoreProvider.storeOf(this), defaultArgs, null, null, null)
    }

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

    fun getSessionId(): String? {
        if (lazyMode < 0) {
            return sessionIdLazy!!.value as String?
        }
        var id = sessionId
        if (id == null) {
            val holder = SourceRegistry.findSource(FragmentUtils2.findOwner(itemView, null), "source_default_key", PageParams3::class.java, null)
            val pageParams = holder?.source as PageParams3?
            id = pageParams?.sessionId ?: ""
            sessionId = id
        }
        return id
    }

    final override fun onItemViewCreated() {
        badgeIconView = this.itemView.findViewById<TuxIconView>(R.id.vvq)
        coverView = this.itemView.findViewById<AvatarImageView2>(R.id.vvo)
        badgeCountView = this.itemView.findViewById<TuxTextView>(R.id.vvs)
        nameView = this.itemView.findViewById<TuxTextView>(R.id.vvr)
        episodeCountView = this.itemView.findViewById<TuxTextView>(R.id.vvp)
        val itemView = this.itemView
        ViewUtils.bindClickListener(RecommendItemClickListener(this), itemView)
        ViewClickBinder.bind(this.itemView, RecommendItemViewListener(this))
        ElementTracker.track(this.itemView, "drama_hot_drama_card_elem", AFwS192S0000000_24_I1.`get$arr$`(88))
    }

    fun bindRecommendItem(item: SquareRecommendItem) {
        val overview: PaidCollectionOverView? = item.overview
        if (overview != null) {
            val cover: UrlModel? = overview.cover
            if (cover != null) {
                val urlList: List<String>? = cover.urlList
                if (urlList != null) {
                    val coverUrl = ListUtils3.firstOrNull(urlList)
                    if (coverUrl != null) {
                        val imageView = coverView
                        if (imageView != null) {
                            HandlerHook.viewPost(imageView, ARunnableS15S1100000_24_I1(this, coverUrl, 2))
                        }
                    }
                }
            }
        }
        val badgeOverview: PaidCollectionOverView? = item.overview
        val badgeType: BadgeType = badgeOverview?.badgeType ?: BadgeType.NUM_WATCHED
        if (badgeType == BadgeType.HEAT_SCORE) {
            val iconView = badgeIconView
            iconView?.setIconRes(IconName.ICON_FIRE_3_FILL.id())
            val heatOverview: PaidCollectionOverView? = item.overview
            if (heatOverview != null) {
                val heatScore: Long = heatOverview.heatScore
                val countView: TextView? = badgeCountView
                countView?.setText(CountFormatter.format(heatScore))
            }
        } else {
            val iconView = badgeIconView
            iconView?.setIconRes(IconName.ICON_PLAY_FILL.id())
            val watchedOverview: PaidCollectionOverView? = item.overview
            if (watchedOverview != null) {
                val watchedCount: Int = watchedOverview.watchedCount
                val countView: TextView? = badgeCountView
                countView?.setText(CountFormatter.format(watchedCount.toLong()))
            }
        }
        val titleView: TextView? = nameView
        if (titleView != null) {
            val nameOverview: PaidCollectionOverView? = item.overview
            titleView.setText(if (nameOverview != null) nameOverview.name else null)
        }
        val countView = episodeCountView
        if (countView != null) {
            val format = countView.context.getString(2131848985)
            val args = arrayOfNulls<Any>(1)
            val countOverview: PaidCollectionOverView? = item.overview
            args[0] = if (countOverview != null) countOverview.videoCount else null
            countView.setText(ViewUtils.format(format, Arrays.copyOf(args, 1)))
        }
        val itemView = this.itemView
        val traceBlock = AwS389S0200000_24_I1(item, this, 36)
        if (itemView != null && TracingExperiment.isEnabled()) {
            TracingHelper.traceView(traceBlock, itemView)
        }
    }

    final override fun onBindItemView(item: ListItem2) {
        bindRecommendItem(item as SquareRecommendItem)
    }

    final override fun onCreateItemView(group: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(group.context), R.layout.bd7, group, false)
    }

    final override fun onBindItemView(item: ListItem2, payloads: List<Any?>) {
        bindRecommendItem(item as SquareRecommendItem)
    }
}
