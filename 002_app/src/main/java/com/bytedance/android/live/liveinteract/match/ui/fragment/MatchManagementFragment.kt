package com.bytedance.android.live.liveinteract.match.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.MatchPanelRunnable
import app.action.ViewClickListener
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AiCommentaryUtils
import app.ui.BooleanUtils
import app.ui.ChannelEventReporter
import app.ui.ChannelHelper
import app.ui.DisableChangeItemAnimator
import app.ui.GiftRecyclerView
import app.ui.ImpressionBinder
import app.ui.ImpressionParams
import app.ui.ListUtils
import app.ui.LiveAiCommentaryService
import app.ui.MatchDismissHelper
import app.ui.MatchHeaderView
import app.ui.MatchManagementLoading
import app.ui.MatchManagementPresenter
import app.ui.MatchPanelListener
import app.ui.MatchPlaybookConfig
import app.ui.MatchStepEvent
import app.ui.MatchTagBinderA
import app.ui.MatchTagBinderD
import app.ui.MatchTagBinderE
import app.ui.MatchTagOptifune
import app.ui.ObjectList
import app.ui.PlaybookAdapter
import app.ui.RecommendationsAdapter
import app.ui.RecommendedQaConfig
import app.ui.RedDotType
import app.ui.ResourceUtils
import app.ui.SourceAiCommentary
import app.ui.TypedListAdapter
import app.ui.ViewExtensions
import app.ui.ViewPostUtils
import app.ui.ViewUtils
import com.bytedance.android.live.liveinteract.api.MatchPlaybookCapabilityShowEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.biz.PlaybookBizDataChanged
import com.bytedance.android.live.liveinteract.multiguestv3.playbook.ActivePlaybookChannel
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AFwS200S0000000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import online.lihon.tiktok.R

class MatchManagementFragment : MatchManagementPanelContract.AbsView() {

    var dataChannel: DataChannel? = null

    var commentaryHolder: SourceAiCommentary? = null
    var commentaryEnabled: Boolean = false
    var pageKey: String? = null

    /**
     * 埋点会话 key，页面销毁时结束该会话
     */
    var trackingKey: String? = null

    var listView: GiftRecyclerView? = null
    var headerView: MatchHeaderView? = null
    var bottomBorder: View? = null

    var exitInterceptor: ((Boolean) -> Unit) -> Unit = AFwS200S0000000_28_I1.`get$arr$`(25)
    var onDismissCallback: () -> Unit = AFwS152S0000000_28_I1.`get$arr$`(38)

    val adapter = TypedListAdapter()

    val createdTime: Long = System.currentTimeMillis()

    override fun getContract() = MatchManagementPresenter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = ViewUtils.inflate(
            inflater,
            R.layout.hf7,
            container,
            false
        )

        runCatching {
            rootView?.let {
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        ChannelEventReporter.endSession(trackingKey)
        trackingKey = null
    }

    override fun onDestroyView() {
        if (headerView != null && AiCommentaryUtils.isEnabled()) {
            clearRedDot(RedDotType.MATCH_SETTING_AI_COMMENTARY_REDDOT)
        }
        if (commentaryHolder != null) {
            LiveAiCommentaryService.get().getController()?.release()
        }
        commentaryHolder?.sourceRef?.get()?.onPanelDismissed(true)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LiveAiCommentaryService.get().getController()?.startService("1001")

        val impressionKey =
            ChannelEventReporter.buildSessionKey(pageKey, BooleanUtils.orFalse(commentaryHolder?.isLiveAnchor))
        trackingKey = ChannelEventReporter.startSession(impressionKey)

        listView = view.findViewById(R.id.uz9)
        bottomBorder = view.findViewById(R.id.v_bottom_border)
        headerView = view.findViewById<MatchHeaderView>(R.id.e68).also {
            it?.setExitClickListener(AwS531S0100000_28_I1(this, 1344))
        }

        if (AiCommentaryUtils.isEnabled()) {
            headerView?.let {
                val owner = hostFragment.viewLifecycleOwner
                val onIconClick = AwS531S0100000_28_I1(this, 1346)
                if (AiCommentaryUtils.isEnabled()) {
                    it.aiCommentaryIcon?.let { icon -> ViewExtensions.setVisible(icon) }
                    bindRedDot(it.redDotView, owner, null, RedDotType.MATCH_SETTING_AI_COMMENTARY_REDDOT, null)
                    it.aiCommentaryIcon?.let { icon ->
                        ViewUtils.setIconClickListener(icon, ViewClickListener(onIconClick, 219))
                    }
                }
            }
        }

        listView?.setAdapter(adapter)
        listView?.setLayoutManager(LinearLayoutManager(context))
        listView?.setClipToPadding(false)
        if (listView?.itemAnimator is DisableChangeItemAnimator) {
            (listView?.itemAnimator as? DisableChangeItemAnimator)
                ?.supportsChangeAnimations = false
        }

        var finalImpressionKey = ChannelEventReporter.getCurrentKey()
        if (finalImpressionKey.isEmpty()) {
            finalImpressionKey = impressionKey
        }
        listView?.let {
            ImpressionBinder.bind(
                it, this, dataChannel, ImpressionParams(
                    "match_panel", "match_panel", 1001, finalImpressionKey
                ), true
            )
        }
        val provider = ChannelHelper.createPlaybookProvider(
            dataChannel,
            adapter,
            MatchPanelListener(this)
        )
        adapter.register(
            MatchPlaybookConfig::class.java,
            PlaybookAdapter(provider)
        )
        adapter.register(
            RecommendedQaConfig::class.java,
            RecommendationsAdapter(dataChannel, provider, null)
        )
        adapter.register(
            MatchTagOptifune::class.java,
            MatchTagBinderA(presenter)
        )
        adapter.register(
            MatchStepEvent::class.java,
            MatchTagBinderE(presenter)
        )
        adapter.register(
            MatchManagementLoading::class.java,
            MatchTagBinderD(MatchDismissHelper(this))
        )
        presenter?.onCreate()
        ViewPostUtils.post(listView, MatchPanelRunnable(this, 47))

        dataChannel?.observe(
            this,
            MatchPlaybookCapabilityShowEvent::class.java,
            AwS562S0100000_28_I1(this, 141)
        )
        dataChannel?.observe(this, ActivePlaybookChannel::class.java, AwS562S0100000_28_I1(this, 142))
        commentaryHolder?.sourceRef?.get()?.onPanelShown()
    }

    override fun showManagementPanel() {
        val newItems = presenter?.matchItems ?: ObjectList<Any>()
        adapter.items = newItems

        listView?.apply {
            var bottom = 0
            if (newItems.isNotEmpty() && newItems.any { it is MatchManagementLoading }) {
                // 列表含加载项时预留底部空间
                bottom += ResourceUtils.dp2Px(68.0f).toInt()
            }
            if (paddingBottom != bottom) {
                setPadding(paddingLeft, paddingTop, paddingRight, bottom)
            }
        }
        adapter.notifyDataSetChanged()
        bottomBorder?.let {
            ViewUtils.setVisibility(
                if (ListUtils.lastOrNull(
                        adapter.items
                    ) is MatchPlaybookConfig
                ) View.GONE else View.VISIBLE,
                it
            )
        }

        dataChannel?.post(PlaybookBizDataChanged::class.java)
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiJSYlLSwiPSohKSY4ZyHELIOSIyPCYkZzo6ZiM+KCg+LSs4ZwIyPCYkBC49KSIpJCo9PAM+KCg+LSs4"
    }
}
