/*
 * Renders one inbox top-list item with a user's avatar, nickname and thought bubble, and sends
 * taps either to a thought panel or to the user's profile. onItemViewCreated looks up and wires
 * the views once. Each onBindItemView then fills them from a ThoughtInboxItem, stores the thought
 * in the data-center service under the uid, and pushes the uid into uidState, which the binder
 * copies into the item view's content description. The active-status request and avatar display
 * config are built lazily through LazyFactory when mode is negative, and otherwise on first access
 * into trackerCache and bubbleConfig. unBind clears uidState.
 */
package com.ss.android.ugc.aweme.social.thought.inbox

import android.view.View
import android.view.ViewGroup
import app.click.TrackedClickListener
import clickguard.ClickGuardWrapper
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.thought.api.ISocialThoughtDataCenterService
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService
import com.ss.android.ugc.aweme.story.inbox.ThoughtInboxItem
import online.lihon.tiktok.R
import app.ui.ActiveStatusGate
import app.ui.ActiveStatusManager
import shared.ActiveStatusPage
import app.ui.ActiveStatusRequest
import app.ui.ActiveStatusScene
import shared.AppEnvironment
import shared.AvatarConfigParams
import app.ui.AvatarDisplayConfig
import app.ui.ChatSourceProvider
import shared.ClickGuardSwitch
import app.ui.ContentScene
import app.ui.ContextUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExperimentManager
import app.ui.FeedScene
import app.ui.ImpressionManager
import app.ui.ImpressionParams
import shared.InitModeConfig
import app.ui.LayoutFlags
import shared.LazyFactory
import shared.LazyValue
import shared.ObservableState
import app.ui.StateBinder
import shared.StateFlowFactory
import shared.StringBuilderUtils
import shared.TextTruncation
import app.ui.ThoughtBubbleView
import app.ui.ThoughtEventTracker
import app.ui.UrlModelConverter
import shared.ViewInjector
import app.ui.ViewListenerUtils
import shared.ViewUtils

/**
 * 收件箱顶部的思路 Cell：展示用户头像、昵称和思路气泡。
 */
class ThoughtInboxCell : PowerCell<ThoughtInboxItem>(), View.OnClickListener {

    // mode < 0 时，tracker 与头像展示配置改为懒加载
    val mode: Int = InitModeConfig.value

    /**
     * The three view fields stay null until onItemViewCreated looks them up, so every later use
     * goes through a safe call.
     */
    var avatarView: AvatarComponentView? = null
    var nicknameView: TuxTextView? = null
    var contentView: ThoughtBubbleView? = null
    /**
     * Filled by the tracker getter on its first access, and only when mode is zero or positive.
     */
    var trackerCache: ActiveStatusRequest? = null
    /**
     * Set in onItemViewCreated only when mode is zero or positive and the active-status gate is
     * on.
     */
    var bubbleConfig: AvatarDisplayConfig? = null
    /**
     * Starts as null, is set on each bind and is reset in unBind; the observer registered in
     * onItemViewCreated copies it into the item view's content description.
     */
    val uidState: ObservableState<String?> = StateFlowFactory.create(null)
    /**
     * Non-null exactly when mode is negative; mode is a val read once at construction, so the !!
     * uses that test the same condition cannot fail on this.
     */
    val lazyTracker: LazyValue<ActiveStatusRequest>? = if (mode < 0) {
        LazyFactory.create { ActiveStatusRequest(currentLifecycleOwner).apply { scene = ActiveStatusPage.INBOX_TOP; sourcePage = "notification_page"; enterFrom = "profile" } }
    } else null
    /**
     * The factory block reads tracker, so evaluating this value also creates the lazy tracker; the
     * exposure is created only if the gate is enabled at that moment.
     */
    val lazyBubbleState: LazyValue<AvatarDisplayConfig>? = if (mode < 0) {
        LazyFactory.create {
            AvatarDisplayConfig(AvatarConfigParams(FeedScene.INBOX_TOP_LIST, tracker, false, false, if (ActiveStatusGate.isEnabled()) {
                ActiveStatusManager.get().createExposure(ActiveStatusScene.INBOX_SKYLIGHT_THOUGHT, false)
            } else null))
        }
    } else null

    /**
     * Both branches build a request with the same scene, sourcePage and enterFrom; the non-lazy
     * branch creates it once and reuses trackerCache afterward.
     */
    val tracker: ActiveStatusRequest
        get() = if (mode < 0) lazyTracker!!.value else trackerCache ?: ActiveStatusRequest(currentLifecycleOwner).apply { scene = ActiveStatusPage.INBOX_TOP; sourcePage = "notification_page"; enterFrom = "profile" }.also { trackerCache = it }

    /**
     * Looked up again on every access; it is null when the thought service or its data center is
     * unavailable.
     */
    val dataCenterService: ISocialThoughtDataCenterService?
        get() = pluggableSpi(SocialThoughtService::class.java)?.dataCenterService

    override fun onCreateItemView(parent: ViewGroup): View {
        return ExperimentManager.instance.viewFactory.inflate(
            parent.context,
            null,
            R.layout.g10,
            parent,
            false
        )
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        avatarView = itemView.findViewById(R.id.z1g)
        nicknameView = itemView.findViewById(R.id.z1i)
        contentView = itemView.findViewById(R.id.z1h)

        // The V2 layout limits the bubble to 2 lines and a scaled 74 dp width; otherwise it allows
        // 3 lines and a scaled 88 dp width.
        val isV2 = LayoutFlags.isLayoutV2()
        val ctMax: Int
        if (isV2) {
            contentView?.contentMaxLines = 2
            ctMax = DimenUtils.scale(DpConverter.toPx(74))
        } else {
            contentView?.contentMaxLines = 3
            ctMax = DimenUtils.scale(DpConverter.toPx(88))
        }

        contentView?.applyBubbleStyle(ContentScene.INBOX)
        contentView?.setContentMaxWidth(ctMax)
        // The item view, avatar and nickname all get this cell as their listener, so onClick sends
        // them to openUserProfile because their ids are not the bubble's.
        ViewUtils.bindClickListener(this, itemView)
        avatarView?.let { ViewUtils.bindAvatarClick(it, this) }
        nicknameView?.let { ViewUtils.bindNicknameClick(it, this) }
        // The bubble listener is wrapped in ClickGuardWrapper when the switch is on, then in
        // TrackedClickListener; in offline mode the listener is injected before the click listener
        // is set.
        contentView?.let { bubble ->
            val listener: View.OnClickListener = if (ClickGuardSwitch.enabled) ClickGuardWrapper(this) else this
            val tracked = TrackedClickListener(listener)
            if (AppEnvironment.instance.isOffline()) {
                ViewInjector.instance.injectViewListener(bubble)
            }
            bubble.setOnClickListener(tracked)
        }
        // Runs the lambda on uidState changes, so the content description follows the bound uid.
        StateBinder.instance.bind(this, uidState, false) { uid ->
            itemView.contentDescription = uid
        }
        ViewListenerUtils.observeExposure(itemView) { }
        ImpressionManager.instance.onVisible(
            ChatSourceProvider.INBOX_TOP_LIST,
            ImpressionParams(itemView, avatarView, avatarView?.avatar, nicknameView),
            false
        )

        // With the gate on, the avatar drops its default image, takes the display config,
        // reapplies its config and is stored as a tag on the item view.
        if (ActiveStatusGate.isEnabled()) {
            avatarView?.let { av ->
                val config = av.config
                config.defaultAvatar = null
                // Uses the same mode split as tracker, and both paths build the config around
                // tracker.
                val bubble = if (mode < 0) {
                    lazyBubbleState!!.value
                } else {
                    bubbleConfig ?: AvatarDisplayConfig(AvatarConfigParams(FeedScene.INBOX_TOP_LIST, tracker, false, false, if (ActiveStatusGate.isEnabled()) {
                        ActiveStatusManager.get().createExposure(ActiveStatusScene.INBOX_SKYLIGHT_THOUGHT, false)
                    } else null)).also { bubbleConfig = it }
                }
                config.setDisplayConfig(bubble)
                av.updateConfig(av.config)
            }
            avatarView?.let { itemView.setTag(R.id.ky9, it) }
        }
    }

    override fun onBindItemView(item: ThoughtInboxItem) {
        super.onBindItemView(item)
        // The text is cut to 40 characters with TextTruncation.truncate before it is logged; a
        // null text stays null.
        StringBuilderUtils.logDebug(
            StringBuilderUtils.obtain()
                .append("ThoughtInboxCell.onBindItemView: uid=").append(item.thoughtUser.uid)
                .append(" nickname=").append(item.thoughtUser.nickname)
                .append(" thoughtId=").append(item.thoughtInfo.thoughtId)
                .append(" text=").append(item.thoughtInfo.textContent?.let { TextTruncation.truncate(40, it) })
        )
        // The tracker gets the uid and adapter position before bindUser runs, and a null uid is
        // passed as an empty string. With the gate off, only the avatar thumbnail image is bound.
        if (ActiveStatusGate.isEnabled()) {
            tracker.apply { uid = item.thoughtUser.uid; position = bindingAdapterPosition }
            avatarView?.bindUser(this, item.thoughtUser, item.thoughtUser.uid ?: "", null, false, true)
        } else {
            item.thoughtUser.avatarThumb?.let { thumb ->
                avatarView?.avatar?.bindImage(UrlModelConverter.convert(thumb))
            }
        }
        nicknameView?.text = item.thoughtUser.nickname

        // 缺少作者 uid 的思路补上当前用户 uid 后写入 DataCenter
        val uid = item.thoughtUser.uid
        // For example, uid "42" with a null authorUid stores a copy whose authorUid is "42". A
        // null or empty uid stores nothing.
        if (!uid.isNullOrEmpty()) {
            val thoughtWithUid = if (item.thoughtInfo.authorUid.isNullOrEmpty()) item.thoughtInfo.copy(authorUid = uid) else item.thoughtInfo
            dataCenterService?.putThought(uid, thoughtWithUid)
        }

        // Runs even when uid is null, so uidState never keeps the previous item's uid.
        uidState.value = uid
    }

    override fun onClick(view: View) {
        if (view.id == R.id.z1h) {
            val item = item ?: return
            val activity = ContextUtils.findActivity(view.context) ?: return
            val callback = dataCenterService
            val uid = item.thoughtUser.uid ?: ""
            // Prefers the data center's stored thought, which bind wrote and something else may
            // have updated, and falls back to the item's own thought. A null uid is looked up as
            // "".
            val latestThought = callback?.getThought(uid) ?: item.thoughtInfo
            pluggableSpi(SocialThoughtService::class.java)?.showThoughtPanel(activity, "notification_page", "top_cell_bubble", latestThought, item.thoughtUser, false)
            // The click event is reported only when thoughtStatus is non-null. The rank is
            // 1-based: position 0 gives 1, and -1 gives null.
            if (pluggableSpi(SocialThoughtService::class.java)?.thoughtStatus != null) {
                val followStatus = if (pluggableSpi(SocialThoughtService::class.java)?.thoughtStatus != null) {
                    ThoughtEventTracker.resolveFollowStatus(item.thoughtUser, item.thoughtUser.uid) ?: "0"
                } else {
                    "0"
                }
                ThoughtEventTracker.reportBubbleClick(
                    otherUid = item.thoughtUser.uid,
                    thought = latestThought,
                    pageSource = "notification_page",
                    enterFrom = "top_cell_bubble",
                    isEmpty = false,
                    unreadStatus = "none",
                    followStatus = followStatus,
                    rank = bindingAdapterPosition.takeIf { it >= 0 }?.plus(1),
                    traceId = item.thoughtUser.requestId
                )
            }
            // Returning here keeps a bubble tap from also opening the profile.
            return
        }
        openUserProfile(view)
    }

    fun openUserProfile(view: View) {
        // Without a non-empty uid, no route is opened.
        val uid = item?.thoughtUser?.uid ?: ""
        if (uid.isEmpty()) return
        SmartRouter.buildRoute(view.context, "aweme://user/profile").apply {
            withParam("uid", uid)
            withParam("enter_from", "notification_page")
            open()
        }
    }

    /**
     * Resets uidState so that the recycled cell no longer holds the old uid.
     */
    override fun unBind() {
        super.unBind()
        uidState.value = null
    }
}
