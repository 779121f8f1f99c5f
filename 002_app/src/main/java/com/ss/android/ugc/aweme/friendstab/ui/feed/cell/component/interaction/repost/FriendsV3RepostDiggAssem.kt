package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interaction.repost

import common.AssemHostUtils
import app.ui.AwemeFeedItem
import common.CollectionUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import common.FriendsNewStyleSetting
import common.LayoutPreloader
import common.LazyFactory
import common.LazyInitSetting
import common.LazyMode
import app.ui.LikeEventRef
import common.MapUtils
import common.RepostDiggStyleSetting
import app.ui.RepostDiggViewModel
import app.ui.RepostFeedItem
import app.ui.RepostSyncState
import app.ui.RtlUtils
import app.ui.StringFormatter
import common.StringResolver
import common.SubscribeConfig
import app.ui.SubscribeHelper
import common.TextViewUtils
import app.ui.TintLikeToggleView
import common.ViewUtils
import common.ViewVisibility

import Y.ACListenerS153S0100000_26_I1

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3RepostModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.upvote.service.IUpvoteService

import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

import online.lihon.tiktok.R

class FriendsV3RepostDiggAssem : BaseFriendsV3CellUISlotAssem() {
    var upvoteService: IUpvoteService? = null
    var viewModel: AssemViewModel<RepostSyncState>? = null
    var repostDiggViewModel: RepostDiggViewModel? = null
    var newStyleCache: Boolean? = null
    var maxCountWidthCache: Int? = null
    var repostModel: FriendsV3RepostModel? = null

    // Below zero the values come from lazy holders, otherwise they are cached in fields on first use
    val lazyInitMode: Int = LazyInitSetting.mode
    
    val likeViewHolder = LazyFactory.createWithMode(LazyMode.NONE, AwS529S0100000_26_I1(this, 449))
    
    val countContainer = LazyFactory.createWithMode(LazyMode.NONE, AwS529S0100000_26_I1(this, 450))
    
    val countViewHolder = LazyFactory.createWithMode(LazyMode.NONE, AwS529S0100000_26_I1(this, 448))
    
    val frameHolder = LazyFactory.createWithMode(LazyMode.NONE, AwS529S0100000_26_I1(this, 447))
    
    val newStyleHolder = if (lazyInitMode < 0) LazyFactory.create { RepostDiggStyleSetting.isEnabled() } else null
    
    fun getCountView(): TuxTextView = this.countViewHolder.value as TuxTextView
    
    val maxWidthHolder = if (lazyInitMode < 0) LazyFactory.create { 
        (DpConverter.getScreenWidth(getContentView().context) * 0.1f).toInt()
    } else null
    
    val viewModelHolder = if (lazyInitMode < 0) LazyFactory.create { 
        AssemHostUtils.findHost(this)?.let { getUpvoteService()?.getUpvoteViewModel(it) }
    } else null
    
    val upvoteServiceHolder = if (lazyInitMode < 0) LazyFactory.create {
        pluggableSpi(IUpvoteService::class.java) as IUpvoteService?
    } else null
    
    val descContainerHolder = 
        if (lazyInitMode < 0) LazyFactory.create(AwS529S0100000_26_I1(this, 454)) else null

    val clickListener = ACListenerS153S0100000_26_I1(this, 75)
    
    override fun initLayout() {
        LayoutPreloader.inflate(this, this.getLayoutResId()) { super.initLayout() }
    }
    
    fun isNewStyle(): Boolean {
        if (lazyInitMode < 0) {
            return this.newStyleHolder!!.value as Boolean
        } else {
            if (this.newStyleCache == null) {
                this.newStyleCache = RepostDiggStyleSetting.isEnabled()
            }
            return this.newStyleCache as Boolean
        }
    }
    
    fun getViewModel(): AssemViewModel<RepostSyncState>? {
        if (lazyInitMode < 0) {
            return this.viewModelHolder!!.value as AssemViewModel<RepostSyncState>?
        }
        if (this.viewModel == null) {
            this.viewModel = AssemHostUtils.findHost(this)?.let { getUpvoteService()?.getUpvoteViewModel(it) }
        }
        return this.viewModel
    }
    
    fun getUpvoteService(): IUpvoteService? {
        if (lazyInitMode < 0) {
            return this.upvoteServiceHolder!!.value as IUpvoteService?
        }
        if (this.upvoteService == null) {
            this.upvoteService = pluggableSpi(IUpvoteService::class.java) as IUpvoteService?
        }
        return this.upvoteService
    }
    
    fun updateCount(count: String, isLiked: Boolean) {
        // Failures while updating the views are ignored
        runCatching {
            val likeToggle = this.likeViewHolder.value as TintLikeToggleView
            likeToggle.isSelected = isLiked
            if ((this.likeViewHolder.value as TintLikeToggleView).isSelected) {
                (this.countContainer.value as LinearLayout).contentDescription = StringResolver.getString(R.string.cct)
            } else {
                val contentDesc = StringFormatter.format(
                    StringResolver.getString(R.string.cc_), 
                    MapUtils.singletonMap(Pair("number", count.toString()))
                )
                (this.countContainer.value as LinearLayout).contentDescription = contentDesc
            }
            if (isNewStyle()) {
                updateCountWidth(count)
                return@runCatching
            }
            getCountView().setText(count)
            TextViewUtils.show(getCountView())
        }
    }
    
    fun updateCountWidth(count: String?) {
        if (count == null) {
            return
        }
        val width = when {
            count == "0" -> DimenUtils.roundToInt(DpConverter.dp(48))
            count.length <= 2 -> DimenUtils.roundToInt(DpConverter.dp(56))
            else -> -2
        }
        val contentView = this.getContentView()
        val layoutParams = this.getContentView().layoutParams
        layoutParams.width = width
        ViewUtils.setLayoutParams(contentView, layoutParams)
        if (count == "0") {
            ViewVisibility.gone(getCountView())
        } else {
            getCountView().setText(count)
            TextViewUtils.show(getCountView())
        }
    }
    
    fun updateLikeState(likeCount: Int, isLiked: Boolean) {
        val likeState = if (isLiked) 1 else 2
        this.repostModel?.isViewerLiked = likeState
        this.repostModel?.likeCount = Integer.valueOf(likeCount)
        updateCount(likeCount.toString(), isLiked)
    }
    
    override fun getLayoutResId(): Int {
        return if (isNewStyle()) R.layout.ccz else R.layout.ccy
    }
    
    override fun hasValidPayload(payloads: List<Any>): Boolean {
        return !CollectionUtils.isNullOrEmpty(payloads)
    }
    
    override fun onBind(item: AwemeFeedItem) {
        this.repostModel = (item as? RepostFeedItem)?.getRepostModel()
        val isLiked = this.repostModel?.isViewerLiked != null && this.repostModel?.isViewerLiked == 1
        val likeCount = this.repostModel?.likeCount ?: 0
        updateCount(likeCount.toString(), isLiked)
    }
    
    override fun onCreate() {
        super.onCreate()
        val viewModel = getViewModel()
        if (viewModel != null) {
            val config = SubscribeConfig<Any>()
            config.handler = AFwS241S0000000_26_I1.`get$arr$`(25)
            SubscribeHelper.subscribe(
                this, 
                viewModel, 
                LikeEventRef.INSTANCE, 
                config, 
                AFwS241S0000000_26_I1.`get$arr$`(26), 
                4
            )
        }
    }
    
    override fun onViewCreated(rootView: View) {
        ViewUtils.bindClickListener(clickListener, getSlotView())
        ViewUtils.setFrameClickListener(this.frameHolder.value as FrameLayout, clickListener)
        ViewUtils.setContainerClickListener(this.countContainer.value as LinearLayout, clickListener)
        if (isNewStyle()) {
            val width = if (lazyInitMode < 0) {
                this.maxWidthHolder!!.value as Int
            } else {
                if (this.maxCountWidthCache == null) {
                    this.maxCountWidthCache = (DpConverter.getScreenWidth(getContentView().context) * 0.1f).toInt()
                }
                this.maxCountWidthCache as Int
            }
            getCountView().setMaxWidth(width)
            getSlotView().setPaddingRelative(
                DimenUtils.roundToInt(DpConverter.dp(8)), 
                0, 
                DimenUtils.roundToInt(DpConverter.dp(4)), 
                0
            )
            RtlUtils.updateMarginsRelative(getSlotView(), null, null, 0, null, false, 27)
        }
        if (FriendsNewStyleSetting.isEnabled()) {
            (this.likeViewHolder.value as TintLikeToggleView).setInactiveTintColorRes(R.attr.a2c)
            getCountView().setTextColorRes(R.attr.a2c)
        }
    }
}
