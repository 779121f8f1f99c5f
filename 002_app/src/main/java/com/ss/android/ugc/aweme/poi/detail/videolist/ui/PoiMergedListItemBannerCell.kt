package com.ss.android.ugc.aweme.poi.detail.videolist.ui

import app.ui.ViewUtils
import app.ui.ViewExposureUtil
import app.ui.StringBuilderUtils
import app.ui.LazyFactory
import app.ui.StringUtils2
import app.ui.ListUtils2
import app.ui.DimensionUtils
import app.ui.AssemConfig
import app.ui.ActivityScope
import app.ui.FragmentScope
import app.ui.FragmentUtils
import app.ui.AbilityLocator
import app.ui.DensityUtils
import app.ui.FragmentUtils2
import app.ui.EmptyLazyProvider
import app.ui.BackgroundBuilder
import app.ui.ImageRequestBuilder
import app.ui.ImageRequestOptions
import app.ui.DefaultScope
import app.ui.BannerItem

import Y.AObjectS160S0200000_25_I1
import Y.AObjectS90S0100000_25_I1

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel
import com.ss.android.ugc.aweme.poi.detail.videolist.IPoiVideoListAbility

import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1

import online.lihon.tiktok.R

class PoiMergedListItemBannerCell : PowerCell<BannerItem>() {

    // The view model owner depends on the configured scope
    val poiDetailHeaderVm: PoiDetailInfoViewModel by run {
        val scope: Any = AssemConfig
        val vmClass = PoiDetailInfoViewModel::class
        val keyFactory = AwS528S0100000_25_I1(vmClass, 541)
        val sharedMapper = AFwS194S0000000_25_I1.`get$arr$`(255)
        when {
            scope == ActivityScope -> AssemVMLazy(
                AwS528S0100000_25_I1(vmClass, 551), keyFactory, AFwS147S0000000_25_I1.`get$arr$`(179),
                AwS528S0100000_25_I1(this, 534), AwS528S0100000_25_I1(this, 536),
                AObjectS90S0100000_25_I1(this, 169), sharedMapper, AwS528S0100000_25_I1(this, 538), null,
                AwS528S0100000_25_I1(this, 539)
            )
            scope is FragmentScope -> {
                val fragmentProducer = AwS528S0100000_25_I1(this, 535)
                val hostProducer = AObjectS90S0100000_25_I1(this, 168)
                val vmClassProducer = AwS528S0100000_25_I1(vmClass, 537)
                val fragmentOwner = LazyFactory.create(AObjectS160S0200000_25_I1(scope, fragmentProducer, 6))
                AssemVMLazy(
                    vmClassProducer, keyFactory, EmptyLazyProvider(),
                    AObjectS90S0100000_25_I1(fragmentOwner, 170), AObjectS90S0100000_25_I1(fragmentOwner, 171),
                    hostProducer, sharedMapper, AObjectS90S0100000_25_I1(fragmentOwner, 172),
                    AObjectS90S0100000_25_I1(fragmentOwner, 173), AObjectS90S0100000_25_I1(fragmentOwner, 174)
                )
            }
            scope == AssemConfig -> AssemVMLazy(
                AwS528S0100000_25_I1(vmClass, 540), keyFactory, AFwS147S0000000_25_I1.`get$arr$`(177),
                AwS528S0100000_25_I1(this, 542), AwS528S0100000_25_I1(this, 543),
                AObjectS90S0100000_25_I1(this, 175), sharedMapper, AwS528S0100000_25_I1(this, 544), null,
                AwS528S0100000_25_I1(this, 545)
            )
            scope == DefaultScope -> AssemVMLazy(
                AwS528S0100000_25_I1(vmClass, 546), keyFactory, AFwS147S0000000_25_I1.`get$arr$`(178),
                AwS528S0100000_25_I1(this, 547), AwS528S0100000_25_I1(this, 548),
                AwS528S0100000_25_I1(this, 549), sharedMapper, null, null, AwS528S0100000_25_I1(this, 550)
            )
            else -> throw IllegalArgumentException(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("Don't support this VMScope: ").append(scope).append(" there")
                )
            )
        }
    }

    @JvmField
    var coverImage: SmartImageView? = null
    @JvmField
    var bannerLayout: LinearLayout? = null
    @JvmField
    var radiusLayout: RadiusLayout? = null
    @JvmField
    var titleView: TuxTextView? = null

    fun getVideoListAbility(): IPoiVideoListAbility? {
        val fragment = FragmentUtils2.findFragment(this)
        return if (fragment != null) {
            AbilityLocator.find(FragmentUtils.getAbilityOwner(fragment, null), IPoiVideoListAbility::class.java, null)
        } else {
            null
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterFrom(parent.context), R.layout.e6r, parent, false)
    }

    override fun onBindItemView(item: BannerItem) {
        val firstBannerInfo = ListUtils2.firstItem(item.bannerList) ?: return
        val context = context ?: return
        coverImage?.apply {
            if (StringUtils2.isNotBlankOrEmpty(firstBannerInfo.picUrl)) {
                val builder = ImageRequestBuilder("poi_detail", "banner_two_col", null)
                builder.options = ImageRequestOptions(item.imageTrackParams)
                with(
                    builder.load(firstBannerInfo.picUrl)
                ) {
                    into(this@apply)
                    submit()
                }
            }
        }
        bannerLayout?.background = BackgroundBuilder().apply {
            this.radius = DensityUtils.dp2px(DimensionUtils.dp2dp(5)).toFloat()
            this.colorAttr = R.attr.zu
        }.build(context)
        val videoListAbility = getVideoListAbility()
        if (videoListAbility != null && videoListAbility.isTwoColumn()) {
            radiusLayout?.layoutParams?.let { layoutParams ->
                radiusLayout?.apply {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    ViewUtils.updateLayoutParams(this, layoutParams)
                }
            }
        }
        if (StringUtils2.isNotBlankOrEmpty(firstBannerInfo.title)) {
            radiusLayout?.let { ViewUtils.setViewVisibility(it, View.VISIBLE) }
            titleView?.text = firstBannerInfo.title
            titleView?.let { ViewUtils.setTextVisibility(it, View.VISIBLE) }
        } else {
            radiusLayout?.let { ViewUtils.setViewVisibility(it, View.GONE) }
            titleView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
        }

        ViewUtils.clickWithMarkEvent(View.OnClickListener {
            poiDetailHeaderVm?.logoutPoiSuggestEvent("channel_banner")?.let { jsonObjectBuilder ->
                PoiActivityApi.poiBannerClickEvent(
                    context,
                    firstBannerInfo.cardId,
                    jsonObjectBuilder.build().toString(),
                    "inside_click"
                )
            }
        }, itemView)
        ViewExposureUtil.impressionWithMarkEvent(itemView) {
            poiDetailHeaderVm?.logoutPoiSuggestEvent("channel_banner")?.let { jsonObjectBuilder ->
                PoiActivityApi.poiBannerShowEvent(
                    context,
                    firstBannerInfo.cardId,
                    jsonObjectBuilder.build().toString()
                )
            }
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        itemView.findViewById<View>(R.id.uuq)
        coverImage = itemView.findViewById(R.id.cover)
        bannerLayout = itemView.findViewById(R.id.dhw)
        itemView.findViewById<View>(R.id.dhv)
        radiusLayout = itemView.findViewById(R.id.fyz)
        titleView = itemView.findViewById(R.id.desc)
    }
}
