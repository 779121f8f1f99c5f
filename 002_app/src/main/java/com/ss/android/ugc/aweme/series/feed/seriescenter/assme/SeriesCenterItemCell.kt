package com.ss.android.ugc.aweme.series.feed.seriescenter.assme

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.appdiff.ISeriesCenterConfigAppDiffProtocol
import com.ss.android.ugc.aweme.model.BadgeType
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterSceneEnum
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenteSubPageAssemViewModel
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenterMainPageAssemViewModel
import app.ui.AssemVMFactory
import common.CellInitConfig
import common.CornerRounding
import common.CountFormatter
import common.CoverCallerScene
import common.CoverLoadRunnable
import common.CoverLoader
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FragmentUtils2
import app.ui.HierarchyBuilder
import common.KClassFactory
import common.LazyFactory
import app.ui.ListItem2
import common.ListUtils
import common.NewListFactory2
import common.RemoteImageView
import app.ui.ScaleTypes
import common.SeriesCenterCardState
import app.ui.SeriesCenterClickListener
import app.ui.SeriesCenterItem
import app.ui.SeriesCenterItemHolder
import app.ui.SeriesCenterSubPageHierarchyData
import app.ui.SourceRegistry
import app.ui.SubPageViewState
import common.TuxIconType
import app.ui.ViewClickBinder
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import common.ViewUtils
import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import online.lihon.tiktok.R

class SeriesCenterItemCell : PowerCell<ListItem2>() {
    var subPageDataCache: SeriesCenterSubPageHierarchyData? = null

    var isTwoColumnCache: Boolean? = null

    var extraText: String? = null

    var extraCount: Int? = null

    var sessionIdCache: String? = null

    var titleView: TuxTextView? = null

    var categoriesView: TuxTextView? = null

    var tagView: TuxTextView? = null

    var positionTagView: TuxTextView? = null

    var rankView: TuxTextView? = null

    var iconView: TuxIconView? = null

    var countView: TuxTextView? = null

    var coverWidth: Int = 0

    var coverHeight: Int = 0

    var boundItem: SeriesCenterItem? = null

    // A negative value resolves values through the lazies below instead of the field caches.
    val featureFlag: Int = CellInitConfig.mode

    val twoColumnLazy = if (featureFlag < 0) LazyFactory.create(AFwS146S0000000_24_I1.`get$arr$`(304)) else null

    val subPageDataLazy = if (featureFlag < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 744)) else null

    val extraLazy = if (featureFlag < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 741)) else null

    val sessionIdLazy = if (featureFlag < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 743)) else null

    val fallbackLazy = if (featureFlag < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 746)) else null

    val mainPageDelegate = ViewModelLazy2(
        KClassFactory.of(SeriesCenterMainPageAssemViewModel::class.java),
        AwS527S0100000_24_I1(this, 740),
        NewListFactory2(),
        AssemVMFactory.create(this),
        ViewModelOwnerProvider.provide(this),
        AFwS192S0000000_24_I1.`get$arr$`(256),
        null,
        null,
        null
    )

    val subPageDelegate = ViewModelLazy2(
        KClassFactory.of(SeriesCenteSubPageAssemViewModel::class.java),
        AwS527S0100000_24_I1(this, 745),
        NewListFactory2(),
        AssemVMFactory.create(this),
        ViewModelOwnerProvider.provide(this),
        AFwS192S0000000_24_I1.`get$arr$`(257),
        null,
        null,
        null
    )

    val newLabelLazy = LazyFactory.create(AwS527S0100000_24_I1(this, 742))

    val hotLabelLazy = LazyFactory.create(AwS527S0100000_24_I1(this, 739))

    fun mainPageViewModel(): SeriesCenterMainPageAssemViewModel {
        return mainPageDelegate.value as SeriesCenterMainPageAssemViewModel
    }

    fun getSubPageData(): SeriesCenterSubPageHierarchyData? {
        if (featureFlag < 0) {
            return subPageDataLazy!!.value as SeriesCenterSubPageHierarchyData?
        }
        var data = subPageDataCache
        if (data == null) {
            val view: View = this.itemView
            // Looks up the data source registered for the hosting owner under the default key.
            val holder = SourceRegistry.findSource(
                FragmentUtils2.findHost(view, null),
                "source_default_key",
                SeriesCenterSubPageHierarchyData::class.java,
                null
            )
            if (holder != null) {
                data = holder.source as SeriesCenterSubPageHierarchyData?
            }
            subPageDataCache = data
        }
        return data
    }

    fun getSessionId(): String {
        if (featureFlag < 0) {
            return sessionIdLazy!!.value as String
        }
        var sessionId = sessionIdCache
        if (sessionId == null) {
            sessionId = getSubPageData()?.sessionId ?: ""
            sessionIdCache = sessionId
        }
        return sessionId
    }

    override fun onBindItemView(item: ListItem2) {
        val model = item as SeriesCenterItem
        val overview = model.overview
        this.boundItem = model

        val coverImageView = this.itemView.findViewById<RemoteImageView>(R.id.ef0)
        val res = coverImageView.context.resources

        val builder = HierarchyBuilder(res)
        builder.roundingParams = CornerRounding.fromRadius(DpConverter.dpToPx(8))

        val scaleType = ScaleTypes.placeholderType
        builder.placeholderImage = res.getDrawable(R.drawable.at5)
        builder.placeholderScaleType = scaleType

        val errorScaleType = ScaleTypes.failureType
        builder.failureImage = res.getDrawable(R.drawable.at5)
        builder.failureScaleType = errorScaleType

        coverImageView.setHierarchy(builder.build())

        val reuseInfo = CoverCallerScene.DISCOVER

        val centerScene = (mainPageViewModel().state_2 as SeriesCenterCardState).centerScene

        val st = reuseInfo.toCallerContext(centerScene?.categoryId)

        val coverUrl = overview.cover
        if (coverUrl != null) {
            val urlList = coverUrl.urlList

            if (urlList != null) {
                val firstUrl = ListUtils.getOrNull(0, urlList) as String?
                if (firstUrl != null) {
                    val validWidth = this.coverWidth
                    val validHeight = this.coverHeight
                    if (validWidth != 0 && validHeight != 0) {
                        CoverLoader.load(coverImageView, firstUrl, validWidth, validHeight, st)
                    } else {
                        HandlerHook.viewPost(coverImageView, CoverLoadRunnable(this, coverImageView, firstUrl, st))
                    }
                }
            }
        }
        this.titleView?.text = overview.title
        this.categoriesView?.text = overview.categories

        this.positionTagView?.let { ViewUtils.bindClickListener2(if (model.showPositionTag) 0 else 8, it) }

        this.tagView?.let { ViewUtils.setVisibility(it, if (model.showPositionTag) 8 else 0) }

        val tag = this.tagView
        if (tag != null) {
            val tagText: String
            if (!model.showPositionTag) {
                if (overview.labelHot == true) {
                    this.tagView?.background = context?.getDrawable(R.drawable.atc)
                    tagText = hotLabelLazy.value as String
                } else if (overview.labelNew == true) {
                    this.tagView?.background = context?.getDrawable(R.drawable.ata)
                    tagText = newLabelLazy.value as String
                } else {
                    this.tagView?.let { ViewUtils.setVisibility(it, 8) }
                    tagText = ""
                }
            } else {
                tagText = ""
            }
            tag.text = tagText
        }

        val rank = this.rankView
        if (rank != null) {
            val rankState = subPageDelegate.value.state_2 as SubPageViewState?
            val rankScene = rankState?.centerScene?.scene
            ViewUtils.bindClickListener2(if (rankScene == SeriesCenterSceneEnum.TREND) 0 else 8, rank)
        }

        val states1StateEx = subPageDelegate.value.state_2 as SubPageViewState?
        val scene = states1StateEx?.centerScene?.scene

        if (scene == SeriesCenterSceneEnum.TREND) {
            val rankIndex = model.itemIndex

            val ictx = this.context
            var icon: Drawable? = null

            if (rankIndex == 1) {
                icon = ictx?.getDrawable(R.drawable.at7)
            } else if (rankIndex == 2) {
                icon = ictx?.getDrawable(R.drawable.at_)
            } else if (rankIndex == 3) {
                icon = ictx?.getDrawable(R.drawable.at9)
            } else if (rankIndex > 3) {
                icon = ictx?.getDrawable(R.drawable.at8)
            }

            if (icon != null) {
                this.rankView?.background = icon
            }

            val rankText = model.itemIndex.toString()
            this.rankView?.text = rankText
        }

        if (overview.badgeType == BadgeType.HEAT_SCORE) {
            this.iconView?.setIconRes(TuxIconType.ICON_FIRE_3_FILL.id())
            val score: Long = model.overview.heatScore ?: 0L
            this.countView?.text = CountFormatter.format(score)
        } else {
            this.iconView?.setIconRes(TuxIconType.ICON_PLAY_FILL.id())
            val numWatch: Long = model.overview.numWatched ?: 0L
            this.countView?.text = CountFormatter.format(numWatch)
        }

        val b = SeriesCenterClickListener(this, model)
        val itemView: View = this.itemView
        ViewUtils.bindClickListener(b, itemView)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val inflater = ViewUtils.layoutInflaterFrom(parent.context)
        val view = ViewUtils.inflate(inflater, R.layout.faw, parent, false)
        return view
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        this.titleView = this.itemView.findViewById(R.id.ef_)

        this.categoriesView = this.itemView.findViewById(R.id.ef8)

        this.tagView = this.itemView.findViewById(R.id.msu)

        val heightDp = 18
        val tag = this.tagView
        if (tag != null && isTwoColumn()) {
            tag.setTuxFont(73)

            val params = tag.layoutParams
            if (params != null) {
                val height = DimenUtils.roundToInt(DpConverter.dpToPx(heightDp))
                params.height = height
            }
            ViewUtils.setLayoutParams(tag, params)
        }

        this.positionTagView = this.itemView.findViewById(R.id.r2l)

        val positionTag = this.positionTagView
        if (positionTag != null && isTwoColumn()) {
            positionTag.setTuxFont(73)

            val params = positionTag.layoutParams
            if (params != null) {
                val height = DimenUtils.roundToInt(DpConverter.dpToPx(heightDp))
                params.height = height
            }
            ViewUtils.setLayoutParams(positionTag, params)
        }

        this.rankView = this.itemView.findViewById(R.id.zsw)

        val rank = this.rankView
        if (rank != null && isTwoColumn()) {
            rank.setTuxFont(73)
        }

        this.countView = this.itemView.findViewById(R.id.g_j)
        this.iconView = this.itemView.findViewById(R.id.rgd)

        val l = SeriesCenterItemHolder(this)

        val itemView: View = this.itemView
        ViewClickBinder.bind(itemView, l)
    }

    fun isTwoColumn(): Boolean {
        if (featureFlag < 0) {
            return twoColumnLazy!!.value as Boolean
        }
        var twoColumn = this.isTwoColumnCache
        if (twoColumn == null) {
            val columnCount = ISeriesCenterConfigAppDiffProtocol.getInstance().columnCount
            twoColumn = columnCount > 0 && columnCount == 2
            this.isTwoColumnCache = twoColumn
        }
        return twoColumn
    }
}
