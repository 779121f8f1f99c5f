package com.ss.android.ugc.aweme.search.pages.result.topsearch.commerce.topsinglecard

import common.AbilityLocator
import common.AdCardHelper
import app.ui.AnchorLifecycleCallback
import common.AssemBindable
import app.ui.AwemeCardContext
import common.CardCommonCallback
import common.CardHandlerFactory
import common.CardLayoutUtils
import common.CardPosition
import app.ui.CollectionUtils6
import common.DisplayType
import app.ui.EventListener3
import app.ui.FeedIndexPath
import common.FieldInitMode
import common.GlobalMuteState
import common.LayoutParamsUtils
import common.LazyFactory
import common.LifecycleUtils
import common.PhotoCardHandler
import common.PhotoCardListener
import common.PlayerEvent
import common.RatioUtils
import common.SearchCardType
import app.ui.StringUtils8
import app.ui.ViewHolder2
import common.ViewStyleUtils
import common.ViewUtils

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.scope.SearchPlayerScope
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchComponentCenter
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AwS390S0200000_25_I1
import kotlin.jvm.internal.AwS421S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS6S0002000_14_I1

import online.lihon.tiktok.R

class SearchAdTopPhotoSingleCardAssem : ReusedUISlotAssem<SearchAdTopVideoSingleCardAssem>(), AssemBindable {

    var cachedRatio: Float? = null

    var cachedListeners: CopyOnWriteArrayList<AnchorLifecycleCallback>? = null

    var photoHandler: PhotoCardHandler? = null

    // A negative mode keeps values in lazy holders instead of plain fields.
    val initMode = FieldInitMode.MODE

    val editModel = LazyFactory.create(AwS528S0100000_25_I1(this, 1703))
    val playerView = LazyFactory.create(AwS528S0100000_25_I1(this, 1704))
    val detailView = LazyFactory.create(AwS528S0100000_25_I1(this, 1701))
    val cardContainer = LazyFactory.create(AwS528S0100000_25_I1(this, 1700))
    val musicCoverView = LazyFactory.create(AwS528S0100000_25_I1(this, 1705))
    val musicPlaceholderView = LazyFactory.create(AwS528S0100000_25_I1(this, 1702))
    val listeners = if (initMode < 0) LazyFactory.create(AFwS147S0000000_25_I1.`get$arr$`(508)) else null
    val cardState = LazyFactory.create(AwS528S0100000_25_I1(this, 1706))
    val fallbackRatio = if (initMode < 0) LazyFactory.create(AFwS147S0000000_25_I1.`get$arr$`(507)) else null

    @Suppress("UNCHECKED_CAST")
    fun getPlaybackListeners(): CopyOnWriteArrayList<AnchorLifecycleCallback> {
        if (initMode < 0) {
            return listeners!!.value as CopyOnWriteArrayList<AnchorLifecycleCallback>
        }
        var list = cachedListeners
        if (list == null) {
            list = CopyOnWriteArrayList()
            cachedListeners = list
        }
        return list
    }

    override fun getLayoutId(): Int {
        return R.layout.f09
    }

    override fun onViewCreated(itemView: View) {
        LifecycleUtils.observe(this, null, AwS390S0200000_25_I1(itemView, this, 131))
        AbilityLocator.require(AbilityLocator.getScope(this), SearchServiceCenter.CardCommonAbility::class.java)
            .addCallback(CardCommonCallback(this, 11))

        val autoPlayAbility = object : SearchServiceCenter.AutoPlayAbility {
            override fun addEventListener(listener: EventListener3) {
            }

            override fun onRelease() {
            }

            override fun getPlayView(): View? {
                return null
            }

            override fun setPlayPriority(priority: Int) {
            }

            override fun removeEventListener(listener: EventListener3) {
            }

            override fun checkBeforePlay(indexPath: FeedIndexPath, callback: () -> Unit) {
                callback.invoke()
            }

            override fun getDetectView(): View? {
                return getContainerView()
            }

            override fun startPlay() {
                for (listener in getPlaybackListeners()) {
                    listener.onPlay()
                }
                photoHandler?.startPlay()
            }

            override fun enableAutoPlay(): Boolean {
                return true
            }

            override fun isPlaying(): Boolean {
                return photoHandler?.isPlaying() ?: false
            }

            override fun stopPlay() {
                photoHandler?.stopPlay()
            }

            override fun forceAutoPlay(): Boolean {
                return false
            }
        }
        runCatching {
            AbilityLocator.register(
                this, SearchPlayerScope::class.java, autoPlayAbility,
                SearchServiceCenter.AutoPlayAbility::class.java, null, null
            )
        }

        val playerControlAbility = object : SearchComponentCenter.Player.PlayerControlAbility {
            override fun addPlayerListener(listener: PlayerEvent) {
            }

            override fun removePlaybackListener(listener: AnchorLifecycleCallback) {
                getPlaybackListeners().remove(listener)
            }

            override fun getPlayerView(): View? {
                val view = this@SearchAdTopPhotoSingleCardAssem.playerView.value as View?
                return view ?: getContainerView()
            }

            override fun addPlaybackListener(listener: AnchorLifecycleCallback) {
                getPlaybackListeners().add(listener)
            }

            override fun isMute(): Boolean {
                return GlobalMuteState.isMuted()
            }

            override fun isPlaying(): Boolean {
                return photoHandler?.isPlaying() ?: false
            }

            override fun removePlayerListener(listener: PlayerEvent) {
            }

            override fun setMute(isMute: Boolean) {
                photoHandler?.setMute(isMute)
            }
        }
        runCatching {
            AbilityLocator.register(
                this, SearchPlayerScope::class.java, playerControlAbility,
                SearchComponentCenter.Player.PlayerControlAbility::class.java, null, null
            )
        }
    }

    override fun onBeforeDestroy() {
        photoHandler?.onDestroy()
    }

    override fun onDetachItem(holder: Any?) {
    }

    override fun onRecycle() {
    }

    override fun canBind(data: Any): Boolean {
        return true
    }

    override fun onPartialBind(holder: ViewHolder2, payloads: List<Any>) {
        onBind(holder)
    }

    override fun onBind(data: Any) {
        val awemeContext = data as AwemeCardContext
        val handle = CardHandlerFactory.instance.create(
            awemeContext.aweme, context, SearchCardType.TOP_SINGLE_CARD_PHOTO,
            AwS421S0200000_25_I1(this, awemeContext, 110)
        )
        val handler = handle as? PhotoCardHandler
        photoHandler = handler
        handler?.setListener(PhotoCardListener(this))

        val displayType = (bindState?.item as AwemeCardContext?)?.aweme?.awemeRawAd?.searchAdInfo?.displayType
            ?: DisplayType.VERTICAL.value
        val size = CardLayoutUtils.computeSize(context, displayType)
        val width = (size.first as Number).toInt()
        val height = (size.second as Number).toInt()
        val sizeView = editModel.value as View?
        if (sizeView != null) {
            LayoutParamsUtils.update(sizeView, AwS6S0002000_14_I1(width, height, 4))
        }

        CardLayoutUtils.bindCardInfo(awemeContext.aweme, cardContainer.value as ViewGroup?, CardPosition.TOP_SINGLE_CARD)
        // Search format type 38 shows the square-corner icon.
        val isNewUi = awemeContext.aweme?.awemeRawAd?.searchAdInfo?.searchFormatType == 38
        if (isNewUi) {
            (cardState.value as TuxIconView?)?.setIconRes(R.raw.icon_square_corner_border_fill)
            (cardState.value as TuxIconView?)?.setTintColorRes(R.attr.a00)
        } else {
            (cardState.value as TuxIconView?)?.setIconRes(R.raw.icon_bag_fill)
            (cardState.value as TuxIconView?)?.setTintColorRes(R.attr.a00)
        }

        val aweme = awemeContext.aweme
        val musicId = aweme?.music?.idStr
        run musicVisibility@{
            if (StringUtils8.isNotEmpty(musicId)) {
                val urlList = aweme?.music?.playUrl?.urlList
                if (CollectionUtils6.isNotEmpty(urlList)) {
                    (musicCoverView.value as View?)?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                    (musicPlaceholderView.value as View?)?.let { ViewUtils.setVisibility(View.GONE, it) }
                    return@musicVisibility
                }
            }
            (musicCoverView.value as View?)?.let { ViewUtils.setVisibility(View.GONE, it) }
            (musicPlaceholderView.value as View?)?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        }

        photoHandler?.bind()
        val styledView = editModel.value as View?
        if (styledView != null) {
            val ratio: Float? = if (initMode < 0) {
                fallbackRatio!!.value as Float?
            } else {
                cachedRatio ?: RatioUtils.defaultRatio().also { cachedRatio = it }
            }
            ViewStyleUtils.apply(styledView, ratio, null, null, null, null)
        }

        AdCardHelper.attach(context, getContainerView() as? ViewGroup, awemeContext.aweme.awemeRawAd, true)
    }

    override fun unBind() {
        photoHandler?.onDestroy()
    }
}
