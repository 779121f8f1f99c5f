package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interaction

import app.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.AwemeHolder2
import app.ui.click.ClickDispatcher2
import app.ui.CommentListModel2
import app.CommentVMArgs
import app.DensityUtils
import app.ui.DpConverter
import app.EventSubscriber
import app.ui.ExperimentHelper3
import app.ui.FeatureFlagB2
import app.ui.FeatureFlags118
import app.ui.FeatureFlags52
import app.ui.FriendsCommentConverter
import app.ui.FriendsFeedItem
import app.ui.LazyValue4
import app.ui.ListUtils11
import app.ui.ProtocolRegistry
import app.ui.SubscribeHelper
import app.VMStateFactory
import app.ui.ViewFactory6
import app.ui.ViewModelLazyFactory
import app.ViewUtils
import app.ui.ViewVisibility3

import click.ClickHandler

import lambdas.AssemModelLambda

import android.view.View
import android.widget.TextView

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.assem.videocomment.VideoCommentVM
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CommentProtocol

import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS228S0000000_14_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

import online.lihon.tiktok.R

class FriendsV3CommentButtonAssem : BaseFriendsV3CellUISlotAssem(), FriendsV3CommentProtocol {
    @JvmField
    val experimentFlag: Int = FeatureFlags52.value
    @JvmField
    var cachedEnabled: Boolean? = null
    @JvmField
    var cachedMaxWidth: Int? = null
    @JvmField
    val commentStatsLazy: LazyValue4<*> =
        LazyValue4(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 434), null)
    private val commentVM: VideoCommentVM by ViewModelLazyFactory.create(
        this,
        AssemVMFactory.create(this, VideoCommentVM::class),
        null,
        VMStateFactory.DEFAULT,
        AssemModelLambda(VideoCommentVM::class, 83),
        null,
        CommentVMArgs.INSTANCE
    )

    // A negative flag value switches from cached fields to lazily computed values
    @JvmField
    val showCountLazy: Lazy<Any?>? =
        if (experimentFlag < 0) lazy(AFwS149S0000000_26_I1.`get$arr$`(250)) else null
    @JvmField
    val maxWidthLazy: Lazy<Any?>? =
        if (experimentFlag < 0) lazy(AwS529S0100000_26_I1(this, 435)) else null

    override fun updateCommentCount(count: Long) {
        val statistics: AwemeStatistics? = (contentHolder?.item as AwemeHolder2).aweme.statistics
        if (statistics != null) {
            statistics.setCommentCount(count)
        }
        commentVM.updateAweme((contentHolder?.item as AwemeHolder2).aweme)
    }

    fun getCountView(): TuxTextView {
        return commentStatsLazy.value as TuxTextView
    }

    override fun onBeforeDestroy() {
        ProtocolRegistry.unregister(AbilityLocator.find(this), FriendsV3CommentProtocol::class.java, this)
    }

    override fun initLayout() {
        ViewFactory6.runInSlotTrace(this, layoutId()) { super.initLayout() }
    }

    fun getCommentStats(): CommentListModel2 {
        val item: Any? = contentHolder?.item
        if (item is FriendsFeedItem) {
            val model: CommentListModel2? = item.getCommentModel()
            if (model != null) {
                return model
            }
        }
        return FriendsCommentConverter.toCommentModel(null)
    }

    override fun onCommentsRefreshed() {
    }

    override fun bindContent() {
        if (ViewUtils.isExcluded((contentHolder?.item as AwemeHolder2).aweme)) {
            if (isSlotEnabled()) {
                if (FeatureFlags118.isEnabled() || ExperimentHelper3.isEnabled()) {
                    ViewVisibility3.updateExperimental(getView4())
                    return
                }
                ViewVisibility3.updateDefault(getView4())
            }
            return
        }
        super.bindContent()
    }

    fun shouldShowCount(): Boolean {
        if (experimentFlag < 0) {
            return showCountLazy!!.value as Boolean
        }
        var enabled: Boolean? = cachedEnabled
        if (enabled == null) {
            enabled = FeatureFlagB2.isEnabled()
            cachedEnabled = enabled
        }
        return enabled
    }

    override fun acceptsModel(o: Any?): Boolean {
        val item: AwemeHolder2? = o as AwemeHolder2?
        return item is FriendsFeedItem && !ViewUtils.isExcluded(item.aweme)
    }

    override fun layoutId(): Int {
        if (shouldShowCount()) {
            return R.layout.cct
        }
        return R.layout.ccs
    }

    override fun isCurrentAweme(aid: String?): Boolean {
        return (contentHolder?.item as AwemeHolder2).aweme.aid == aid
    }

    override fun onAidChanged(aid: String?) {
    }

    override fun hasData(list: List<*>?): Boolean {
        return !ListUtils11.isEmpty(list)
    }

    override fun onBind(o: Any?) {
        val item: AwemeHolder2? = o as AwemeHolder2?
        val commentCount: Long = item?.aweme?.statistics?.commentCount ?: 0L
        if (commentCount != getCommentStats().stats.total && getCommentStats().stats.total != 0L) {
            val statistics: AwemeStatistics? = item!!.aweme.statistics
            if (statistics != null) {
                statistics.setCommentCount(getCommentStats().stats.total)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        ProtocolRegistry.register(
            AbilityLocator.find(this),
            FriendsV3CommentProtocol::class.java,
            listOf<FriendsV3CommentProtocol>(this)
        )
    }

    override fun onViewCreated(view: View) {
        val slotView: View = getView4()
        ClickDispatcher2.bind(ClickHandler(this, 15, 42), slotView)
        SubscribeHelper.subscribe(this, commentVM, EventSubscriber.INSTANCE, null, AFwS228S0000000_14_I1.`get$arr$`(31), 6)
        if (shouldShowCount()) {
            val countView: TextView = getCountView()
            val maxWidth: Int
            if (experimentFlag < 0) {
                maxWidth = maxWidthLazy!!.value as Int
            } else {
                var cached: Int? = cachedMaxWidth
                if (cached == null) {
                    // Limit the count to a tenth of the screen width
                    cached = (DpConverter.getScreenWidth(getContentView().getContext()) * 0.1f).toInt()
                    cachedMaxWidth = cached
                }
                maxWidth = cached
            }
            countView.setMaxWidth(maxWidth)
            getView4().setPaddingRelative(
                DensityUtils.round(DpConverter.dp2px(4)), 0,
                DensityUtils.round(DpConverter.dp2px(8)), 0
            )
        }
        if (FeatureFlags118.isEnabled()) {
            val icon: TuxIconView? = getContentView().findViewById<TuxIconView>(R.id.ehf)
            if (icon != null) {
                icon.setTintColorRes(R.attr.a2c)
            }
            getCountView().setTextColorRes(R.attr.a2c)
        }
    }

    override fun onCommentInserted(comment: Comment?) {
    }
}
