package com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.topsinglecard

import common.AbilityLocator
import common.AdCardHelper
import common.AssemBindable
import common.CardCommonCallback
import common.CardHandlerFactory
import common.CardLayoutUtils
import common.CardPosition
import common.DisplayType
import common.FieldInitMode
import common.LayoutParamsUtils
import common.LazyFactory
import common.LifecycleUtils
import common.LiveCardHandler
import common.LiveCardListener
import common.RatioUtils
import common.SearchCardType
import app.ui.SearchLiveContext
import common.StringBuilderUtils
import app.ui.ViewHolder2
import common.ViewStyleUtils
import common.ViewUtils

import callbacks.AwemeClickListener
import callbacks.ViewPostRunnable

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.sourceBtmToken
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility

import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AwS390S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS6S0002000_14_I1

import online.lihon.tiktok.R

class SearchAdTopLiveSingleCardAssem : ReusedUISlotAssem<SearchAdTopVideoSingleCardAssem>(), AssemBindable {

    var cachedRatio: Float? = null

    var searchContextAbility: ISearchContextAbility? = null

    var liveHandler: LiveCardHandler? = null

    var liveContext: SearchLiveContext? = null

    // A negative mode keeps values in lazy holders instead of plain fields.
    val initMode = FieldInitMode.MODE

    val editModel = LazyFactory.create(AwS528S0100000_25_I1(this, 1697))
    val innerView = LazyFactory.create(AwS528S0100000_25_I1(this, 1698))
    val contextAbilityLazy = if (initMode < 0) LazyFactory.create(AwS528S0100000_25_I1(this, 1699)) else null
    val fallbackRatio = if (initMode < 0) LazyFactory.create(AFwS147S0000000_25_I1.`get$arr$`(506)) else null

    fun getRatio(): Float? {
        if (initMode < 0) {
            return fallbackRatio!!.value as Float?
        }
        var ratio = cachedRatio
        if (ratio == null) {
            ratio = RatioUtils.defaultRatio()
            cachedRatio = ratio
        }
        return ratio
    }

    override fun onBind(data: Any) {
        val liveContext = data as SearchLiveContext
        this.liveContext = liveContext
        val handle = CardHandlerFactory.instance.create(
            liveContext.aweme, context, SearchCardType.TOP_SINGLE_CARD_LIVE,
            AFwS147S0000000_25_I1.`get$arr$`(740)
        )
        val handler = handle as? LiveCardHandler
        liveHandler = handler
        handler?.setListener(LiveCardListener(this, liveContext))
        val aweme = liveContext.aweme
        if (aweme != null) {
            val clickView = innerView.value as ViewGroup?
            if (clickView != null) {
                ViewUtils.setClickListener(clickView, AwemeClickListener(aweme, this, 73))
            }
            val displayType = (bindState?.item as SearchLiveContext?)?.aweme?.awemeRawAd?.searchAdInfo?.displayType
                ?: DisplayType.VERTICAL.value
            val size = CardLayoutUtils.computeSize(context, displayType)
            val width = (size.first as Number).toInt()
            val height = (size.second as Number).toInt()
            val sizeView = innerView.value as View?
            if (sizeView != null) {
                LayoutParamsUtils.update(sizeView, AwS6S0002000_14_I1(width, height, 3))
            }
            val styledView = innerView.value as View?
            if (styledView != null) {
                ViewStyleUtils.apply(styledView, getRatio(), null, null, null, null)
            }
        }
        CardLayoutUtils.bindCardInfo(liveContext.aweme, editModel.value as ViewGroup?, CardPosition.TOP_SINGLE_CARD)
        liveHandler?.bind()
        AdCardHelper.attach(context, getContainerView() as? ViewGroup, liveContext.aweme.awemeRawAd, true)
    }

    fun enterLive(aweme: Aweme?, eventType: String?) {
        if (aweme == null) {
            return
        }
        (bindState?.item as SearchLiveContext).aweme.sourceBtmToken = eventType
        StringBuilderUtils.build(StringBuilderUtils.create().append("[enterLive] aweme=").append(aweme.aid))
        // 进入直播间
        val ability = AbilityLocator.find(
            AbilityLocator.getScope(this),
            SearchServiceCenter.NavigateAbility::class.java, null
        )
        ability?.navigate(AbilityLocator.getScope(this), aweme, null, false, null, null)
    }

    override fun unBind() {
        liveHandler?.onDestroy()
    }

    override fun onViewCreated(itemView: View) {
        LifecycleUtils.observe(this, null, AwS390S0200000_25_I1(itemView, this, 130))
        AbilityLocator.require(AbilityLocator.getScope(this), SearchServiceCenter.CardCommonAbility::class.java)
            .addCallback(CardCommonCallback(this, 10))
        HandlerHook.viewPost(itemView, ViewPostRunnable(this, this, 35))
    }

    override fun canBind(data: Any): Boolean {
        return true
    }

    override fun onPartialBind(holder: ViewHolder2, payloads: List<Any>) {
        onBind(holder)
    }

    override fun getLayoutId(): Int {
        return R.layout.f08
    }

    override fun onBeforeDestroy() {
        liveHandler?.onDestroy()
    }

    override fun onDetachItem(holder: Any?) {

    }

    override fun onRecycle() {

    }
}
