package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interaction.repost

import app.ui.ArrayConversions
import app.ui.AssemHosts
import app.ui.AssemOwners
import app.ui.AwemeFeedItem
import app.ui.CompactStyleExperiment
import app.ui.DensityUtils
import app.ui.InteractionCountSetting
import app.ui.LazyStrategyConfig
import app.ui.LazyValue
import app.ui.ListChecks
import app.ui.MainThreadUtils
import app.ui.NumberUtils
import app.ui.ProtocolRegistry
import app.ui.ReplyCountEventRef
import app.ui.RepostCommentSummary
import app.ui.RepostFeedItem
import app.ui.RepostReplyHolder
import app.ui.RepostStateInfo
import app.ui.RepostUpdateInfo
import app.ui.SlotTrace
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteCacheState
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3RepostModel
import com.ss.android.ugc.aweme.friendstab.repo.RepostCommentStruct
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellUISlotAssem
import com.ss.android.ugc.aweme.upvote.callback.IRepostInteractionSyncProtocol
import com.ss.android.ugc.aweme.upvote.service.IUpvoteService
import app.ui.click.AbS65S0100000_26_I1
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS126S0101000_14_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import android.view.View
import android.widget.TextView
import online.lihon.tiktok.R

/**
 * repost 的评论按钮
 */
class FriendsV3RepostCommentBtnAssem :
    BaseFriendsV3CellUISlotAssem(),
    IRepostInteractionSyncProtocol {

    var upvoteServiceCache: IUpvoteService? = null
    var upvoteVMCache: AssemViewModel? = null
    var showCountCache: Boolean? = null
    var countMaxWidthCache: Int? = null
    var repostModel: FriendsV3RepostModel? = null
    var repostComment: RepostCommentSummary? = null

    // lazyStrategy < 0 时通过 Lazy 取值，否则使用字段缓存
    val lazyStrategy: Int = LazyStrategyConfig.mode
    val pendingRepostIds: MutableSet<String> = mutableSetOf()
    val upvoteServiceLazy = if (lazyStrategy < 0) lazy(AFwS149S0000000_26_I1.`get$arr$`(253)) else null
    val upvoteVMLazy = if (lazyStrategy < 0) lazy(AwS529S0100000_26_I1(this, 446)) else null
    val countViewLazy = LazyValue(LazyThreadSafetyMode.NONE, AwS529S0100000_26_I1(this, 443), null)
    val showCountLazy = if (lazyStrategy < 0) lazy(AFwS149S0000000_26_I1.`get$arr$`(252)) else null
    val countMaxWidthLazy = if (lazyStrategy < 0) lazy(AwS529S0100000_26_I1(this, 444)) else null

    val countView: TuxTextView
        get() = countViewLazy.value as TuxTextView

    fun isEnabled(): Boolean {
        if (lazyStrategy < 0) {
            return showCountLazy!!.value as Boolean
        }
        var enabled = showCountCache
        if (enabled == null) {
            enabled = InteractionCountSetting.isEnabled()
            showCountCache = enabled
        }
        return enabled
    }

    fun upvoteService(): IUpvoteService? {
        if (lazyStrategy < 0) {
            return upvoteServiceLazy!!.value as IUpvoteService?
        }
        var service = upvoteServiceCache
        if (service == null) {
            service = pluggableSpi(IUpvoteService::class.java)
            upvoteServiceCache = service
        }
        return service
    }

    override fun getLayoutId(): Int {
        return if (isEnabled()) {
            R.layout.cct
        } else {
            R.layout.ccs
        }
    }

    override fun onBeforeDestroy() {
        ProtocolRegistry.unregister(
            AssemOwners.lifecycleOwnerOf(this),
            IRepostInteractionSyncProtocol::class.java,
            this
        )
    }

    override fun initLayout() {
        SlotTrace.runInSlotTrace(this, getLayoutId()) {
            super.initLayout()
        }
    }

    override fun hasPayloads(list: List<Any>?): Boolean {
        return !ListChecks.isNullOrEmpty(list)
    }

    override fun onRepostStateSynced(info: RepostStateInfo) {
    }

    override fun onFavoriteSynced(holder: RepostReplyHolder) {
        val count = repostComment?.count ?: 0
        if (count > 0 && holder.struct?.repostId == repostModel?.realRepostId) {
            val repostCount = count - 1
            repostComment?.count = repostCount
            updateCount(repostCount)
        }
    }

    override fun onLikeSynced(info: RepostUpdateInfo) {
        val model = repostModel
        if (model != null && model.repostComments == null) {
            model.repostComments = RepostCommentStruct(null, null, null)
        }
        var count = repostComment?.count ?: 0
        if (info.replyStruct?.repostId == repostModel?.realRepostId) {
            when (info.state) {
                UpvoteCacheState.PRE_PUBLISH -> {
                    // 发送评论/回复，发布前先更新计数
                    count = count + 1
                    info.sourceTag?.let {
                        pendingRepostIds.add(it)
                    }
                }

                UpvoteCacheState.PUBLISH_SUCCESS -> {
                    // 消息发布成功的时候判断是否已经展示发布中的评论
                    if (!pendingRepostIds.contains(info.sourceTag ?: "")) {
                        count = count + 1
                    }
                }

                UpvoteCacheState.PUBLISH_FAILED -> {
                    count = count - 1
                }

                else -> {
                }
            }
            repostComment?.count = count
            updateCount(count)
        }
    }

    fun updateCount(count: Int) {
        if (count < 0) {
            return
        }
        MainThreadUtils.postDelayed(0L, AwS126S0101000_14_I1(this, count, 0))
    }

    override fun onBind(item: Any?) {
        val feedItem = item as AwemeFeedItem
        val repostItem = feedItem as? RepostFeedItem
        repostModel = repostItem?.repostModel()
        repostComment = repostItem?.repostSummary()
        updateCount(repostComment?.count ?: 0)
    }

    override fun onCreate() {
        super.onCreate()
        ProtocolRegistry.register(
            AssemOwners.lifecycleOwnerOf(this),
            IRepostInteractionSyncProtocol::class.java,
            ArrayConversions.toList(arrayOf<IRepostInteractionSyncProtocol>(this))
        )
    }

    override fun onViewCreated(view: View) {
        if (isEnabled()) {
            val countTextView: TextView = countView
            var digitMaxWidth: Int?
            if (lazyStrategy < 0) {
                digitMaxWidth = countMaxWidthLazy!!.value as Int
            } else {
                digitMaxWidth = countMaxWidthCache
                if (digitMaxWidth == null) {
                    digitMaxWidth = (DensityUtils.screenWidth(contentView.context) * 0.1f).toInt()
                    countMaxWidthCache = digitMaxWidth
                }
            }
            countTextView.maxWidth = digitMaxWidth
            getContainerView().setPaddingRelative(
                NumberUtils.roundToInt(DensityUtils.dp(4)),
                0,
                NumberUtils.roundToInt(DensityUtils.dp(8)),
                0
            )
        }

        if (CompactStyleExperiment.isEnabled()) {
            contentView.findViewById<TuxIconView>(R.id.ehf)?.setTintColorRes(R.attr.a2c)
            countView.setTextColorRes(R.attr.a2c)
        }

        var upvoteVM: AssemViewModel?
        if (lazyStrategy < 0) {
            upvoteVM = upvoteVMLazy!!.value as AssemViewModel?
        } else {
            upvoteVM = upvoteVMCache
            if (upvoteVM == null) {
                val host = AssemHosts.hostOf(this)
                upvoteVM = if (host != null) upvoteService()?.getInteractionViewModel(host) else null
                upvoteVMCache = upvoteVM
            }
        }
        if (upvoteVM != null) {
            SubscribeHelper.subscribe(
                this,
                upvoteVM,
                ReplyCountEventRef.INSTANCE,
                null,
                AFwS241S0000000_26_I1.`get$arr$`(167),
                6
            )
        }

        val containerView = getContainerView()
        ViewUtils.setClickListener(AbS65S0100000_26_I1(this, 16), containerView)
    }
}
