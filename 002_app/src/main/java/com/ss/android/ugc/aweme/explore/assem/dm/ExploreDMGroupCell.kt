/*
 * Renders one chat-group card in a feed list and reports when it is seen. Binding fills the
 * avatar, title, optional description and member count, and sets a join button whose label and
 * enabled state follow the group's verify status. The group id, page id and ability lookups come
 * from the parent cell or the ability locator, either through lazy delegates or through manually
 * cached fields, chosen by a mode read once per cell. Attaching to the window and resuming both go
 * through trackImpression, which checks visibility and feed membership before handing the item to
 * one of the impression manager's two reporters.
 */
package com.ss.android.ugc.aweme.explore.assem.dm

import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hox.Hox
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.explore.ability.ExploreManageTabAbility
import com.ss.android.ugc.aweme.explore.ability.FirstScreenCheckingAbility
import com.ss.android.ugc.aweme.explore.ability.MiddleBridgeCellAbility
import com.ss.android.ugc.aweme.explore.data.ExploreChatGroupStruct
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicResponse
import com.ss.android.ugc.aweme.explore.topic.ExploreRecommendTopicBottomSheetFragment
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedImpressionManager
import common.AbilityLocator
import common.AbilityScopes
import common.ActionButton
import app.ui.AssemVMFactory
import common.AssemViewModelLazy
import common.AvatarView
import common.CellSizeSpec
import common.ChatGroupVerifyStatus
import common.DiffableItem
import app.ui.DpConverter
import common.ExploreAssemblyManager
import common.ExploreCellParent
import app.ui.ExploreChatGroupDiffCallback
import app.ui.ExploreFeatureGate
import common.ExploreFeedCell
import app.ui.ExploreLayoutInflater
import app.ui.FullSpanLayoutParams
import app.ui.GradientDrawableBuilder
import common.GroupJoinState
import app.ui.ImageUrlList
import common.LifecycleOwnerProvider
import common.NumberFormatter
import common.ToastBuilder
import app.ui.ViewModelOwnerProvider
import common.ViewUtils
import online.lihon.tiktok.R

class ExploreDMGroupCell : PowerCell<ExploreChatGroupDiffCallback>(), ExploreFeedCell {
    private var groupId: Long? = null
    private var middleBridgeAbility: MiddleBridgeCellAbility? = null
    private var manageTabAbility: ExploreManageTabAbility? = null
    private var firstScreenAbility: FirstScreenCheckingAbility? = null
    private var topicPageId: String? = null
    private var avatarView: AvatarView? = null
    private var titleView: TuxTextView? = null
    private var subtitleView: TuxTextView? = null
    private var memberGroupView: TuxTextView? = null
    private var memberCountView: TuxTextView? = null
    private var joinButton: ActionButton? = null

    // 小于 0 时通过 lazy 取值，否则手动缓存
    private val lazyMode = ExploreAssemblyManager.mode
    /**
     * Supplies the height ratio returned to the list and the on-screen check used by the resume
     * path of trackImpression.
     */
    private val sizeSpec = CellSizeSpec()
    /**
     * View model scoped to this cell and keyed by the group id text, so a cell with no resolvable
     * id gets the key "null".
     */
    private val impressionManager: ExploreFeedImpressionManager by AssemViewModelLazy(
        ExploreFeedImpressionManager::class,
        { getGroupId().toString() },
        AssemVMFactory(),
        ViewModelOwnerProvider.ofCell(this),
        LifecycleOwnerProvider.of(this),
        { it },
        null,
        null,
        null,
    )
    /**
     * Each lazy delegate exists only when lazyMode < 0 and is null otherwise, so the getters use
     * !! only inside that branch. A lazy keeps its first result even when it is null, so a parent
     * missing at first access stays missing for this cell.
     */
    private val groupIdLazy: Lazy<Long?>? = if (lazyMode < 0) lazy {
        (parent as? ExploreCellParent)?.getFeedInfo()?.id
    } else null
    private val topicPageIdLazy: Lazy<String?>? = if (lazyMode < 0) lazy {
        (parent as? ExploreCellParent)?.getPageInfo()?.pageId
    } else null
    private val manageTabLazy: Lazy<ExploreManageTabAbility?>? = if (lazyMode < 0) lazy {
        AbilityLocator.find(AbilityScopes.of(itemView, null), ExploreManageTabAbility::class.java, null)
    } else null
    /**
     * The lookup key is the group id text, with the page id appended only on the
     * "topic_popup_page" page. For id 42 that gives "42topic_popup_page" there and "42" on any
     * other page.
     */
    private val middleBridgeLazy: Lazy<MiddleBridgeCellAbility?>? = if (lazyMode < 0) lazy {
        val scope = AbilityScopes.of(itemView, null)
        val groupIdText = getGroupId()?.toString()
        val pageId = getTopicPageId()
        AbilityLocator.find(
            scope,
            MiddleBridgeCellAbility::class.java,
            groupIdText + (if (pageId == "topic_popup_page") pageId else "")
        )
    } else null
    private val firstScreenLazy: Lazy<FirstScreenCheckingAbility?>? = if (lazyMode < 0) lazy {
        AbilityLocator.find(
            AbilityScopes.of(itemView, null),
            FirstScreenCheckingAbility::class.java,
            getGroupId()?.toString()
        )
    } else null

    override fun getCellHeightRatio(): Float {
        return sizeSpec.heightRatio
    }

    /**
     * 所在列表的页面标识，首次取到后缓存
     */
    fun getTopicPageId(): String? {
        if (lazyMode < 0) {
            return topicPageIdLazy!!.value
        }
        // The manual cache keeps only non-null results, so a null page id is looked up again on
        // every call until the parent provides one.
        var pageId = topicPageId
        if (pageId == null) {
            pageId = (parent as? ExploreCellParent)?.getPageInfo()?.pageId
            topicPageId = pageId
        }
        return pageId
    }

    /**
     * Uses the span index for full-span layout params and the adapter position otherwise; even
     * means left. For example, position 3 gives "right".
     */
    fun getPositionSide(): String {
        val lp = itemView.layoutParams
        val pos = if (lp is FullSpanLayoutParams) {
            lp.getSpanIndex()
        } else {
            layoutPosition
        }
        return if (pos % 2 == 0) "left" else "right"
    }

    fun getFirstScreenAbility(): FirstScreenCheckingAbility? {
        if (lazyMode < 0) {
            return firstScreenLazy!!.value
        }
        var ability = firstScreenAbility
        if (ability == null) {
            val scope = AbilityScopes.of(itemView, null)
            ability = AbilityLocator.find(scope, FirstScreenCheckingAbility::class.java, getGroupId()?.toString())
            firstScreenAbility = ability
        }
        return ability
    }

    fun getGroupId(): Long? {
        if (lazyMode < 0) {
            return groupIdLazy!!.value
        }
        var id = groupId
        // Same caching rule as the page id: a null id is fetched from the parent again on the next
        // call.
        if (id == null) {
            id = (parent as? ExploreCellParent)?.getFeedInfo()?.id
            groupId = id
        }
        return id
    }

    fun trackImpression(isResume: Boolean) {
        // When the custom feed gate is on and the current fragment is the topic bottom sheet, the
        // visibility, tab and topic checks below are skipped entirely.
        val isCustomFeedEnabled =
            ExploreFeatureGate.isCustomFeedEnabled() && getCurrentFragment() is ExploreRecommendTopicBottomSheetFragment
        if (!isCustomFeedEnabled) {
            val cur = getCurrentFragment() ?: return
            val curActivity = getCurrentActivity() ?: return
            if (!cur.isVisible ||
                !Hox.from(curActivity).isTabResumed("homepage_explore")
            ) return    // 另一个 Tab 且当前页面没在 RESUMED 时，不上报
            val manageAbility: ExploreManageTabAbility? = if (lazyMode < 0) {
                manageTabLazy!!.value
            } else {
                manageTabAbility ?: AbilityLocator.find(
                    AbilityScopes.of(itemView, null),
                    ExploreManageTabAbility::class.java,
                    null
                ).also { manageTabAbility = it }
            }
            // 兼容自定义话题页的Impression打点：判定群聊是否属于当前话题页的流
            val response: ExploreCustomTopicResponse? = manageAbility?.getCustomTopicResponse()
            // With no response, topicId is null, so reporting continues only if the group id is
            // also null. Otherwise the response's topicId must equal this cell's group id.
            if (response?.topicId != getGroupId()) {
                return
            }
        }
        // Only the resume path requires the view to be on screen; an attach reports even if the
        // view is not yet visible by sizeSpec's measure.
        if (isResume && !sizeSpec.isViewVisible(itemView)) return

        val manager = impressionManager
        // The reported id comes from the bound item's chat group, not from the parent's feed info
        // used by getGroupId.
        val groupIdText = item?.chatGroup?.groupId?.toString()
        val diffItem = item as DiffableItem?
        val params = linkedMapOf<String, String>().apply {
            this["card_index"] = layoutPosition.toString()
            this["card_position"] = getPositionSide()
        }
        // Callback handed to the reporter. On the attach path it resolves getFirstScreenAbility,
        // which also fills its cache in manual mode; on the resume path it does nothing.
        val onReported = {
            if (!isResume) {
                getFirstScreenAbility()
            }
        }
        // Resume and attach impressions go to separate reporters on the same manager, and only one
        // of them runs per call.
        if (isResume) {
            manager.resumeReporter.report(groupIdText, diffItem, params, onReported)
            return
        }
        manager.attachReporter.report(groupIdText, diffItem, params, onReported)
    }

    /**
     * Called with isOnClick false on bind and true from the button, so only a click can show the
     * pending-approval toast.
     */
    fun updateJoinState(state: GroupJoinState, isOnClick: Boolean) {
        when (state) {
            GroupJoinState.IN_GROUP -> {
                joinButton?.text = itemView.context.getString(2131830279)
                joinButton?.isEnabled = true
            }

            GroupJoinState.REQUEST_PENDING_APPROVAL -> {
                joinButton?.text = itemView.context.getString(2131830280)
                joinButton?.isEnabled = false
                // Binding a pending group updates the button silently; the toast appears only when
                // the user taps.
                if (isOnClick) {
                    val toast = ToastBuilder(itemView)
                    toast.setText(2131852237)
                    toast.show()
                }
            }

            GroupJoinState.CAN_JOIN -> {
                joinButton?.text = itemView.context.getString(2131830278)
                joinButton?.isEnabled = true
            }

            // Not-qualified and full groups leave the button unchanged and pass the bound item to
            // the bridge ability; nothing happens if no item is bound or no ability is found.
            GroupJoinState.NOT_QUALIFIED, GroupJoinState.FULL -> {
                val groupItem = item
                if (groupItem != null) {
                    // Resolved with the same id-plus-page key as middleBridgeLazy; in manual mode
                    // the result, even null, is written back to the field.
                    val bridgeAbility: MiddleBridgeCellAbility? = if (lazyMode < 0) {
                        middleBridgeLazy!!.value
                    } else {
                        middleBridgeAbility ?: run {
                            val scope = AbilityScopes.of(itemView, null)
                            val groupIdText = getGroupId()?.toString()
                            val pageId = getTopicPageId()
                            AbilityLocator.find(
                                scope,
                                MiddleBridgeCellAbility::class.java,
                                groupIdText + (if (pageId == "topic_popup_page") pageId else "")
                            )
                        }.also { middleBridgeAbility = it }
                    }
                    bridgeAbility?.onJoinUnavailable(groupItem)
                }
            }

            GroupJoinState.UNKNOWN -> {
                // do nothing
            }
        }
    }

    override fun onBindItemView(groupItem: ExploreChatGroupDiffCallback) {
        super.onBindItemView(groupItem)
        val data: ExploreChatGroupStruct = groupItem.chatGroup

        // The avatar is bound from a single URL, and its size is set after binding.
        avatarView?.bindAvatar(
            ImageUrlList(listOf(data.avatarUrl)),
            config = { }
        )
        avatarView?.setSize(84)

        titleView?.text = data.groupName

        // Posts a relayout of the title after the new text, so it runs after the current message
        // finishes.
        titleView?.let { HandlerHook.viewPost(it, Runnable { titleView?.requestLayout() }) }

        // A null or empty description hides the subtitle. Otherwise it is made visible again, so a
        // subtitle hidden by an earlier bind does not stay hidden.
        if (data.groupDesc.isNullOrEmpty()) {
            subtitleView?.let { ViewUtils.setVisibility(it, View.GONE) }
        } else {
            subtitleView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
            subtitleView?.text = data.groupDesc
        }
        // The member label is a string resource followed by a middle dot, placed before the
        // formatted count.
        memberGroupView?.text =
            buildString { append(itemView.context.getString(2131830277) + '·') }
        // A missing member count shows as a formatted 0.
        val memberCount = (data.groupMemberCount ?: 0).toLong()
        memberCountView?.text = NumberFormatter.formatCount(memberCount)

        updateJoinState(ChatGroupVerifyStatus.toJoinState(data.getChatGroupVerifyStatus()), false)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ExploreLayoutInflater.inflate(
            parent.context,
            R.layout.c7c,
            parent
        )
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // The card background is a gradient drawable with an 8 dp stroke, converted to pixels, and
        // a colour taken from a theme attribute.
        itemView.findViewById<View>(R.id.hx5)?.background = GradientDrawableBuilder().apply {
            this.strokeWidth = DpConverter.toPx(8)
            colorAttr = R.attr.a06
        }.build(itemView.context)
        avatarView = itemView.findViewById(R.id.hxc)
        titleView = itemView.findViewById(R.id.tv_group_title)
        subtitleView = itemView.findViewById(R.id.tv_group_subtitle)
        memberGroupView = itemView.findViewById(R.id.tv_member_group)
        memberCountView = itemView.findViewById(R.id.tv_member_count)
        val button = itemView.findViewById<ActionButton>(R.id.cy2)
        joinButton = button

        // The click handler derives the join state again from whichever item is bound at click
        // time, not from the state shown when it was bound.
        if (button != null) {
            ViewUtils.setOnSafeClickListener({ _: View ->
                val groupItem = item
                if (groupItem != null) {
                    updateJoinState(
                        ChatGroupVerifyStatus.toJoinState(groupItem.chatGroup.getChatGroupVerifyStatus()),
                        true
                    )
                }
            }, button)
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Each attach counts as a non-resume impression, reported through the attach reporter.
        trackImpression(isResume = false)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
    }

    override fun onResumed() {
        // A resume reports through the resume reporter, but only when the view is on screen.
        trackImpression(true)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
