/*
 * Binds one row of the repost reply panel from a RepostCellItem: avatar, name, verify badge,
 * content text with mentions and emoji, relative time and an optional interact view, and routes
 * cell or button taps to a reply keyboard, long presses to a share panel and avatar or name taps
 * to event logging. Subclasses supply the repost, reply and upvote structs and the avatar style,
 * while shared panel state comes from listVm and syncViewModel. onItemViewCreated must run first:
 * it looks up views and wires listeners once per view. onBindItemView then fills data, and the
 * payload overload rebinds only the parts flagged in UpvoteStateFlags.
 */
package com.ss.android.ugc.aweme.upvote.detail.replypanel.list

import android.animation.ValueAnimator
import android.text.SpannableStringBuilder
import android.view.View
import app.click.TrackedClickListener
import app.ui.AppExecutors
import app.ui.AppLogger
import app.ui.AppUtils
import app.ui.AttrResolver
import app.ui.AvatarConfigItem
import app.ui.AvatarConfigParams
import app.ui.AvatarConfigWrapper
import app.ui.AvatarDisplayConfig
import app.ui.AvatarPlugin
import app.ui.AvatarStatusParams
import app.ui.AvatarStyleBuilder
import app.ui.BaseRepostLongClickListener
import app.ui.BuildMode
import app.ui.CellElement
import app.ui.CellViewBinder
import app.ui.ChatSourceProvider
import app.ui.ClickGuardSwitch
import app.ui.ClickableSpanMovement
import app.ui.ContentTextUtils
import app.ui.EmojiIdMapper
import app.ui.EmojiSpanFactory
import app.ui.ExperimentFlagHolder
import app.ui.ExperimentFlags
import app.ui.FeedScene
import app.ui.FragmentFinder
import app.ui.LoadState
import app.ui.MentionClickCallback
import app.ui.OptimizationFlagsUtil
import app.ui.ParamBuilder
import app.ui.ProfileEnterParams
import app.ui.ProfileEnterScene
import app.ui.RelativeTimeFormatter
import app.ui.RepostCellItem
import app.ui.RepostCellViewListener
import app.ui.RepostEventLogger
import app.ui.RepostInteractView
import app.ui.RepostItem
import app.ui.RepostKeyboardFactory
import app.ui.RepostLogUtils
import app.ui.RepostPerfTracker
import app.ui.RepostReplyItem
import app.ui.RepostReplyKeyboardArgs
import app.ui.RepostStatusCallback
import app.ui.RepostTypeResolver
import app.ui.RepostUtils
import app.ui.ShareFlags
import app.ui.TextExtraUtils
import app.ui.UpvoteListStore
import app.ui.UpvoteStateFlags
import app.ui.UserCache
import app.ui.UserNameFormatter
import app.ui.UserRelationUtils
import app.ui.VerifyBadgeBinder
import app.ui.ViewInjector
import app.ui.ViewTracker
import app.ui.ViewVisibility
import app.ui.activityViewModel
import app.ui.assemViewModel
import clickguard.ClickGuardWrapper
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.im.chatroom.api.quoted.IDmContextPayloadBuilder
import com.ss.android.ugc.aweme.upvote.detail.replypanel.assem.RepostReplyKeyboard
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostSyncViewModel
import com.ss.android.ugc.aweme.upvote.detail.repostshare.RepostSharePanel
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

abstract class BaseRepostCell<T : RepostCellItem> : PowerCell<T>() {
    /**
     * Every view reference is nullable and used through ?., so a layout lacking one of these ids
     * just skips that part of binding.
     */
    var avatarView: AvatarComponentView? = null
    var usernameView: TuxTextView? = null
    var contentView: TuxTextView? = null
    var interactView: RepostInteractView? = null
    var timeView: TuxTextView? = null
    var actionButton: TuxTextView? = null
    /**
     * This class only reads it, in buildPanelParams as isActive, and it starts false.
     */
    var isBound = false
    /**
     * listVm supplies the event type, source keys, aweme and status panel used by almost every
     * method below; syncViewModel is only handed on to the interact view.
     */
    val listVm: RepostInteractListViewModel by assemViewModel()
    private val syncViewModel: RepostSyncViewModel by activityViewModel()

    companion object {
        // @JvmField exposes the resolver as a static field; handleLongPress uses it to derive the
        // repost type it logs.
        @JvmField
        val repostTracker = RepostTypeResolver()
    }

    /**
     * getRepostStruct and getRepostReplyStruct feed the share panel, and getUpvoteStruct feeds the
     * reply keyboard args and the DM payload; getPanelId is not called in this class.
     */
    abstract fun getRepostStruct(): UpvoteStruct?
    abstract fun getRepostReplyStruct(): RepostReplyStruct?
    abstract fun getAvatarConfigAction(): AvatarStyleBuilder.() -> Unit
    abstract fun getPanelId(): String?
    abstract fun getUpvoteStruct(): UpvoteStruct?

    open fun bindViews() {
        avatarView = itemView.findViewById(R.id.uau)
        usernameView = itemView.findViewById(R.id.username)
        contentView = itemView.findViewById(R.id.enn)
        // Unless the flag equals 1, interactView stays null and bindInteractView does nothing.
        if (ExperimentFlagHolder.value == 1) {
            interactView = itemView.findViewById(R.id.ucc)
            ViewVisibility.show(interactView)
        }
        timeView = itemView.findViewById(R.id.z5i)
        actionButton = itemView.findViewById(R.id.u9v)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        bindViews()
        ViewTracker.setElementInfo(itemView, CellElement.CELL) { }
        // The string passed here reaches RepostReplyKeyboardArgs through showReplyKeyboard; text
        // taps that hit no span also land here, because bindContent forwards them to
        // itemView.performClick.
        AppUtils.setOnClick({ showReplyKeyboard("click_cell") }, itemView)
        itemView.setOnLongClickListener(BaseRepostLongClickListener(this))
        ViewTracker.setElementInfo(usernameView, CellElement.USERNAME)
        ViewTracker.setElementInfo(actionButton, CellElement.BUTTON) { }
        actionButton?.let { AppUtils.setOnClick({ showReplyKeyboard("click_reply") }, it) }
        // The avatar gets two plugins: one whose click action logs click_head and one carrying
        // status params for the repost panel scene.
        avatarView?.apply {
            config.apply {
                val statusPanel = listVm.statusPanel
                // This runs at view creation, before any item is bound, so item is usually null
                // and isBound false; the params then hold stateText "", a null userId and isActive
                // false.
                val enterParams = buildPanelParams()
                setPlugins(arrayOf<AvatarPlugin>(
                    AvatarConfigWrapper(AvatarConfigItem(
                        ChatSourceProvider.REPOST_PANEL,
                        AvatarConfigParams(clickAction = { sendPanelEvent("click_head") })
                    )),
                    AvatarDisplayConfig(AvatarStatusParams(FeedScene.REPOST_PANEL, enterParams, false, false, statusPanel))
                ))
                setStyleBuilder(getAvatarConfigAction())
                displayParams.let { it.owner = this@BaseRepostCell }
            }
            // The config is mutated in place above and only takes effect once applied here.
            applyConfig(config)
        }
        // The same click_head event is also wired as a plain click listener on the avatar view.
        avatarView?.let { AppUtils.setOnClick({ sendPanelEvent("click_head") }, it) }
        usernameView?.let { AppUtils.setOnClick({ sendPanelEvent("click_name") }, it) }
        // Registered once per created view, not per bind, with a callback holding this cell.
        listVm.statusPanel?.registerStatusListener(true, RepostStatusCallback(this))
        CellViewBinder.bind(itemView, RepostCellViewListener(this))
    }

    /**
     * Highlighted cells fade their background from attr a10 to attr v1 after 150 ms; if either
     * attr fails to resolve, no animation runs. Nothing here clears highlighted, so the fade
     * repeats on every attach.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val cell = item?.userCell
        if (cell != null && cell.highlighted) {
            val startColor = AttrResolver.getColorAttr(R.attr.a10, itemView.context) ?: return
            val endColor = AttrResolver.getColorAttr(R.attr.v1, itemView.context) ?: return
            HandlerHook.viewPostDelay(itemView, Runnable {
                ValueAnimator.ofArgb(startColor, endColor).apply {
                    addUpdateListener { itemView.setBackgroundColor(it.animatedValue as Int) }
                    start()
                }
            }, 150L)
        }
    }

    /**
     * Full bind: user section first, then interact view, content and time, then the one-time
     * panel-open timing report.
     */
    override fun onBindItemView(item: T) {
        super.onBindItemView(item)
        item.userCell.user?.apply {
            // The status panel is refreshed only for users who are not friends.
            if (!UserRelationUtils.isFriend(this)) {
                listVm.statusPanel?.updateStatusPanel()
            }
            avatarView?.bindData(this@BaseRepostCell, this, uid.orEmpty(), null, false, true)
            // The cache write runs on a background executor so binding on the main thread does not
            // wait for it.
            AppUtils.execute(AppExecutors.background(), Runnable { UserCache.update(this) })
            usernameView?.text = UserNameFormatter.getFinalDisplayName(this, true)
            VerifyBadgeBinder.bindVerify(
                itemView.context,
                this.customVerify,
                this.enterpriseVerifyReason,
                usernameView
            )
        }
        bindInteractView(item)
        bindContent(item)
        bindTime(item)
        // The panel open chain timings are reported once, on the first bind after a panel click.
        if (!RepostPerfTracker.repostCellBindTracked && RepostPerfTracker.clickTime != 0L) {
            // The flag is set before the event is built, so only the first qualifying bind
            // reports; while clickTime is 0 the whole block is skipped.
            RepostPerfTracker.repostCellBindTracked = true
            val bindMs = System.currentTimeMillis()
            val enterFrom = RepostPerfTracker.enterFrom
            val enterMethod = RepostPerfTracker.enterMethod
            // A mask of 3 gives optHit 1; a mask of 0 or below gives 0.
            val optHit = if (OptimizationFlagsUtil.optMask > 0) 1 else 0
            val optMask = OptimizationFlagsUtil.optMask
            // Each span is passed to RepostPerfUtil as a pair of recorded marks: click, create
            // view, container inflated, vc end, first frame, and this bind's time; the first-cell
            // span and the two click totals reuse the same marks.
            val clickToCreateViewMs = RepostPerfTracker.RepostPerfUtil(RepostPerfTracker.clickTime, RepostPerfTracker.createViewTime)
            val containerInflateMs = RepostPerfTracker.RepostPerfUtil(RepostPerfTracker.createViewTime, RepostPerfTracker.vcContainerInflated)
            val createViewToVcEndMs = RepostPerfTracker.RepostPerfUtil(RepostPerfTracker.vcContainerInflated, RepostPerfTracker.vcEndTime)
            val vcEndToFirstFrameMs = RepostPerfTracker.RepostPerfUtil(RepostPerfTracker.vcEndTime, RepostPerfTracker.firstFrameTime)
            val firstFrameToContentMs = RepostPerfTracker.RepostPerfUtil(RepostPerfTracker.firstFrameTime, bindMs)
            val firstCellInflateMs = RepostPerfTracker.RepostPerfUtil(RepostPerfTracker.cellItemInflated, RepostPerfTracker.firstCellInflated)
            val clickToFirstFrameMs = RepostPerfTracker.RepostPerfUtil(RepostPerfTracker.clickTime, RepostPerfTracker.firstFrameTime)
            val clickToContentShownMs = RepostPerfTracker.RepostPerfUtil(RepostPerfTracker.clickTime, bindMs)
            // A null awemeId looks up the empty key, and a missing list or upvotes gives a count
            // of 0.
            val repostCount = UpvoteListStore.shared.getList(RepostPerfTracker.awemeId.orEmpty())?.upvotes?.size ?: 0
            val params = ParamBuilder()
            params.putString("enter_from", enterFrom)
            params.putString("enter_method", enterMethod)
            params.putInt(optHit, "panel_open_opt_hit")
            params.putInt(optMask, "panel_open_opt_mask")
            params.putNumber(repostCount, "repost_count")
            RepostLogUtils.putLong(params, "click_to_create_view_ms", clickToCreateViewMs)
            RepostLogUtils.putLong(params, "container_inflate_ms", containerInflateMs)
            RepostLogUtils.putLong(params, "create_view_to_vc_end_ms", createViewToVcEndMs)
            RepostLogUtils.putLong(params, "vc_end_to_first_frame_ms", vcEndToFirstFrameMs)
            RepostLogUtils.putLong(params, "first_frame_to_content_ms", firstFrameToContentMs)
            RepostLogUtils.putLong(params, "first_cell_inflate_ms", firstCellInflateMs)
            RepostLogUtils.putLong(params, "click_to_first_frame_ms", clickToFirstFrameMs)
            RepostLogUtils.putLong(params, "click_to_content_shown_ms", clickToContentShownMs)
            AppLogger.onEvent("repost_panel_open_chain_perf", params.params)
        }
    }

    /**
     * Partial bind: only the first payload is read, and when it is not UpvoteStateFlags nothing
     * beyond the super call happens.
     */
    override fun onBindItemView(item: T, payloads: List<Any>) {
        super.onBindItemView(item, payloads)
        val flags = payloads.firstOrNull() as? UpvoteStateFlags ?: return
        if (flags.enabled) {
            bindContent(item)
        }
        if (flags.interactChanged) {
            bindInteractView(item)
        }
        if (flags.timeChanged) {
            bindTime(item)
        }
    }

    /**
     * Copies panel context from listVm into the interact view, sets its count and state, then
     * installs a click listener that toggles the repost.
     */
    fun bindInteractView(item: T?) {
        interactView?.apply {
            val itemLocal = item
            val paramsLocal = listVm.interactParams
            val sourceKeyLocal = listVm.sourceKey
            val eventKeyLocal = listVm.panelSource
            val awemeLocal = listVm.aweme
            val syncViewModelLocal = this@BaseRepostCell.syncViewModel
            val pageSourceLocal = listVm.syncKey

            this.item = itemLocal
            params = paramsLocal
            sourceKey = sourceKeyLocal
            eventKey = eventKeyLocal
            aweme = awemeLocal
            syncViewModel = syncViewModelLocal
            pageSource = pageSourceLocal

            // A missing cell or a null hasRepostAction counts as false, and a missing count as 0.
            val hasRepostAction = item?.userCell?.let { it.hasRepostAction == true } ?: false
            val repostCount = item?.userCell?.repostCount ?: 0
            setRepostState(repostCount, hasRepostAction)

            val listener = View.OnClickListener { toggleRepost() }
            // toggleRepost is wrapped in ClickGuardWrapper only when the switch is on, and the
            // result is always wrapped in TrackedClickListener.
            val guardedListener: View.OnClickListener = if (ClickGuardSwitch.enabled) ClickGuardWrapper(listener) else listener
            val trackedListener = TrackedClickListener(guardedListener)
            // In offline build mode the view listener is injected before the click listener is
            // set.
            if (BuildMode.current.isOffline()) {
                ViewInjector.INSTANCE.injectViewListener(this)
            }
            setOnClickListener(trackedListener)
        }
    }

    /**
     * The movement method is reset on every bind, even when the text turns out empty: long presses
     * on the text go to handleLongPress, and plain taps are forwarded to the cell's own click.
     */
    fun bindContent(item: RepostCellItem?) {
        item ?: return
        val textContent = item.userCell.label
        contentView?.apply {
            movementMethod = ClickableSpanMovement(
                { handleLongPress() },
                { itemView.performClick() }
            )
        }
        // Empty text hides the content view with GONE instead of showing a blank line.
        if (ContentTextUtils.isNotEmpty(textContent)) {
            contentView?.apply {
                setTuxFont(41)
            }
            contentView?.let { AppUtils.setVisibility(it, View.VISIBLE) }
            val formattedText: CharSequence = if (ExperimentFlags.isEmojiIdConvertSwitchMask()) {
                // Only text extras of type 0 are passed to the id-to-shortname conversion.
                EmojiIdMapper.convertIdsToShortnames(itemView.context, textContent, TextExtraUtils.filterByType(0, item.userCell.textExtras), null)
            } else {
                textContent
            }
            contentView?.apply {
                val textExtras = item.userCell.textExtras
                val builder = SpannableStringBuilder(formattedText)
                // Mention spans use the ba colour attr, falling back to 0 when it does not
                // resolve; their clicks go to MentionClickCallback.
                TextExtraUtils.applyMentions(builder, textExtras, AttrResolver.getColorAttr(R.attr.ba, itemView.context) ?: 0, MentionClickCallback(this@BaseRepostCell))
                text = builder
            }
            // With the same flag on, a second pass converts ids into spans directly on the view
            // after its text has been set.
            if (ExperimentFlags.isEmojiIdConvertSwitchMask()) {
                contentView?.let { EmojiSpanFactory.convertIdsToSpans(it) }
            }
        } else {
            contentView?.let { AppUtils.setVisibility(it, View.GONE) }
        }
    }

    /**
     * Timestamps are seconds and are converted to milliseconds before formatting; a timestamp of 0
     * falls under the cutoff and clears the time text.
     */
    fun bindTime(item: RepostCellItem?) {
        item ?: return
        val timestamp = item.userCell.timestamp
        // Timestamps at or before this cutoff are shown as empty.
        val timeText = if (timestamp > 1514736000L) {
            RelativeTimeFormatter.formatRelative(TimeUnit.SECONDS.toMillis(timestamp))
        } else {
            ""
        }
        timeView?.text = timeText
    }

    /**
     * Only called lazily through the lambda that handleLongPress hands to the share panel.
     */
    fun buildDmPayload(): String {
        return IDmContextPayloadBuilder.get().build(itemView.context, listVm.aweme, getUpvoteStruct())
    }

    /**
     * Builds profile-entry params for the repost panel scene; with no item or text state,
     * stateText becomes "" and userId null.
     */
    fun buildPanelParams(): ProfileEnterParams {
        val params = ProfileEnterParams(this)
        params.setPanelScene(ProfileEnterScene.REPOST_PANEL)
        params.stateText = item?.textState?.text ?: ""
        params.isActive = isBound
        params.userId = item?.userCell?.user?.uid
        params.pageType = "profile"
        return params
    }

    /**
     * Acts only once the cell's load state is SUCCESS: it opens the share panel, logs a long_press
     * event and returns true; in any other state it returns false without side effects.
     */
    fun handleLongPress(): Boolean {
        val loadState = item?.userCell?.loadState
        if (loadState == LoadState.SUCCESS) {
            val aweme = listVm.aweme
            val repostStruct = getRepostStruct()
            val repostReplyStruct = getRepostReplyStruct()
            val enableRepost = listVm.isRepostEnabled
            val eventType = listVm.interactParams?.mEventType.orEmpty()
            val tabName = listVm.interactParams?.baseFeedPageParams?.param?.getTabName().orEmpty()
            val panelViewModel = listVm
            // An upvote struct is used only when the group-chat flag is on and the cell has no
            // reply struct; the DM payload builder is passed only when that struct's user is a
            // friend and the repost is not anonymous.
            val upvoteStruct = if (ShareFlags.isGroupChatV2SettingMask() && getRepostReplyStruct() == null) getUpvoteStruct() else null
            val dmPayloadBuilder: (() -> String)? =
                if (upvoteStruct != null && UserRelationUtils.isFriend(upvoteStruct.user) && !RepostUtils.isAnonymousRepost(upvoteStruct)) {
                    { buildDmPayload() }
                } else {
                    null
                }
            RepostSharePanel.showRepostSharePanel(
                aweme,
                repostStruct,
                repostReplyStruct,
                enableRepost,
                eventType,
                tabName,
                panelViewModel,
                null,
                dmPayloadBuilder,
                FragmentFinder.findFragmentInTreeFor(itemView),
                false
            )
            val fromType = listVm.interactParams?.mEventType
            val fromPage = listVm.sourceKey
            val vp = listVm.aweme
            val authorUid = item?.userCell?.user?.uid
            val authorType = item?.userCell?.user?.let { RepostLogUtils.getUserType(it) }
            // Only one of repostId and replyId can be set, depending on whether the item is a
            // RepostItem or a RepostReplyItem.
            val repostId = (item as? RepostItem)?.upvoteStruct?.upvoteId
            val replyId = (item as? RepostReplyItem)?.replyId
            val repostType = repostTracker.getRepostType(item)
            RepostEventLogger.trackLongPressRePostItem(
                fromType,
                fromPage,
                vp,
                "long_press",
                authorUid,
                authorType,
                repostId,
                replyId,
                repostType,
                listVm.panelSource
            )
            return true
        }
        return false
    }

    /**
     * Opens the reply keyboard in the child fragment manager of the fragment holding this view;
     * when no fragment is found, nothing happens and lastShowTime is not updated.
     */
    fun showReplyKeyboard(repostId: String?) {
        FragmentFinder.findFragmentInTreeFor(itemView)?.childFragmentManager?.let { fm ->
            val args = RepostReplyKeyboardArgs(
                getRepostReplyStruct(),
                getUpvoteStruct()?.upvoteId,
                getUpvoteStruct()?.user,
                getUpvoteStruct()?.let { RepostUtils.isAnonymousRepost(it) } ?: false,
                listVm.aweme,
                listVm.interactParams?.mEventType,
                repostId,
                listVm.syncKey,
                listVm.sourceKey,
                getUpvoteStruct()?.carrierType,
                getUpvoteStruct()?.carrierIdForRequest()
            )
            // The show time is recorded before the keyboard is created and shown.
            RepostReplyKeyboard.lastShowTime = System.currentTimeMillis()
            RepostKeyboardFactory.create(listVm.interactParams, args, false).show(fm, "repost_reply_keyboard")
        }
    }

    /**
     * Logs a panel event for this cell; the upvote struct is sent only for RepostItem cells and is
     * null otherwise.
     */
    fun sendPanelEvent(actionType: String) {
        RepostEventLogger.trackRePostItem(
            listVm.interactParams?.mEventType,
            listVm.sourceKey,
            (item as? RepostItem)?.upvoteStruct,
            item?.userCell?.user,
            actionType,
            false,
            item?.userCell?.label,
            null
        )
    }
}
