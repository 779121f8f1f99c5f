/*
 * Binds one chat session into an inbox list row and keeps the row's swipe, multi-select and
 * camera-entrance layers in step with that data. bindItem drives each bind: it sets fonts and the
 * star icon, then runs the left (bindExtras), middle (bindMiddleViewState) and right
 * (bindLongClickAndCallbacks, bindExtraState) stages, timing each one for the perf tracker. Row
 * views come from lazies, and styleMode picks whether a few of them are built by lazies or cached
 * in plain fields on first use. The swipe hooks (prepareSwipeLayers, createSwipeAnimators,
 * applySwipeBackground, onSwipeProgress, onMultiSelectStateChanged) depend on whether cameraFrame
 * has children after binding and on SwipeFlags and CameraFlags. Lifecycle callbacks refresh the
 * conversation status on resume, clear the active conversation on stop, and add or remove this
 * row's page in the chat list cache on attach and detach.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2

import app.ui.ActivityTracker
import common.AttrResolver
import app.ui.AvatarLoaderFactory
import common.BadgeModel
import app.ui.CallbackBundle
import common.CameraFlags
import common.ChatItemListener
import common.ChatSource
import common.CollectionUtils
import app.ui.ConversationPageKey
import app.ui.ConversationStatusHelper
import common.ConversationTypes
import common.CountBadgeModel
import app.ui.CountBadgeView
import app.ui.CurrentUserProvider
import common.DotBadgeModel
import app.ui.DpConverter
import app.ui.FormattedStrings
import common.ImageCornerRadii
import common.ImageDisplayConfig
import common.ImageLoader
import common.ImageOptions
import common.ImageRequestHelper
import app.ui.InboxChatListUtils
import app.ui.ItemRenderer
import common.LazyFactory
import common.LifecycleObserverDefaults
import app.ui.ListUtils
import common.LongClickHandler
import common.MiddleViewVO
import common.MultiSelectAdapter
import common.MultiSelectHelper
import common.MultiSelectHost
import common.PageAwareVO
import app.ui.RecentActivityContentType
import common.RecentActivityServiceProvider
import common.SessionItemUtils
import common.SessionVO
import common.SessionViewBinder
import app.ui.SingleChatSessionVOWrapper
import app.ui.StickerSpace
import common.StreakContentType
import common.StreakPetServiceHolder
import app.ui.StreakServiceHolder
import common.StreakSource
import common.StyleModeConfig
import common.StyleSpec
import common.SwipeActionView
import common.SwipeAnimType
import common.SwipeFlags
import common.TextChecks
import common.UnreadIndicator
import app.ui.UrlModelConverter
import common.UrlModelFactory
import app.ui.ViewBitmapCapture
import common.ViewUtils
import common.VisibilityUtils

import lambdas.PostRunnable
import lambdas.ViewClickListener

import android.animation.Animator
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.aweme.notice.api.view.MultiSelectConstraintLayout

import java.util.ArrayList
import java.util.Collections

import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS574S0100000_40_I1
import kotlin.jvm.internal.AwS635S0100000_40_I1

import online.lihon.tiktok.R

/**
 * Subclasses supply the view binder, the multi-select test and the optional hooks bindExtras,
 * bindExtraState, bindTitle and bindStreakState; the base class calls them in a fixed order from
 * bindItem.
 */
abstract class SessionListIMBaseVH<VO : SessionVO, AH : ItemRenderer>(view : View) : SessionListBaseVH<VO, AH>(view) {
    /**
     * Cache used only when styleMode is not negative; getMultiSelectLayout fills it from
     * itemGroup.
     */
    @JvmField var multiSelectLayout : MultiSelectConstraintLayout? = null
    @JvmField var avatarLoader : IDMAvatarLoader? = null
    /**
     * Cache for getAnimatedViews when styleMode is not negative; it is built once and then reused
     * for the life of the holder.
     */
    @JvmField var animatedViews : List<View>? = null
    @JvmField var translationTargets : List<View>? = null
    /**
     * Set by onStop when the app has gone to the background, so that the next onResume skips one
     * page-key refresh and clears the flag.
     */
    @JvmField var resumeSkipped : Boolean = false
    /**
     * Read once at construction. The nullable lazies below test it in their initialisers, so it
     * must stay declared above them.
     */
    @JvmField val styleMode : Int = StyleModeConfig.styleMode
    @JvmField val badgeLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1468))
    @JvmField val timestampLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1471))
    @JvmField val countBadgeLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1469))
    @JvmField val blockIconLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1455))
    @JvmField val muteIconLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1460))
    @JvmField val inboxContainerLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1464))
    @JvmField val cameraContainerFrameLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1463))
    @JvmField val cameraContainerLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1462))
    @JvmField val rightSwipeActionLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1472))
    @JvmField val rightSwipeLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1457))
    @JvmField val leftSwipeLayoutLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1466))
    @JvmField val inboxLayoutLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1461))
    @JvmField val unreadDotLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1452))
    @JvmField val itemGroupLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1465))
    @JvmField val starIconLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1467))
    /**
     * Created only when styleMode is negative; getMultiSelectLayout and its siblings use !! on
     * these, which holds because they read the same styleMode value.
     */
    @JvmField val multiSelectLazy = if (styleMode < 0) LazyFactory.create(AwS543S0100000_40_I1(this, 1458)) else null
    @JvmField val animatedViewsLazy = if (styleMode < 0) LazyFactory.create(AwS543S0100000_40_I1(this, 1456)) else null
    @JvmField val translationTargetsLazy = if (styleMode < 0) LazyFactory.create(AwS543S0100000_40_I1(this, 1459)) else null
    /**
     * Posted on itemGroup by addCameraEntrance and removed again in bindLongClickAndCallbacks, so
     * a post from an earlier bind cannot run after the row is rebound.
     */
    @JvmField val postRunnable = PostRunnable(this, 39)
    @JvmField val avatarLoaderLazy = if (styleMode < 0) LazyFactory.create(AwS543S0100000_40_I1(this, 1453)) else null
    @JvmField val unreadIndicatorLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1470))
    @JvmField val inboxMessageLazy = LazyFactory.create(AwS543S0100000_40_I1(this, 1454))

    companion object {

        const val MAX_ROTATION_NONE = 0
    }

    /**
     * Backed by rightSwipeLazy; getSwipeOffset pairs it with leftSwipeLayout.
     */
    private val rightSwipeAction : SwipeActionView?
        get() = rightSwipeLazy.value as SwipeActionView?

    private val leftSwipeLayout : LinearLayout?
        get() = inboxLayoutLazy.value as LinearLayout?

    private val rightSwipeActionView : SwipeActionView?
        get() = rightSwipeActionLazy.value as SwipeActionView?

    open fun bindLongClickAndCallbacks() {
        // Resets the right-hand area before bindExtraState and addCameraEntrance add views to it
        // again; without this, views from the previous item would pile up on recycle.
        ViewUtils.clearChildren(this.cameraFrame)
        ViewUtils.clearChildren(this.cameraContainer)
        this.itemGroup?.let { group ->
            HandlerHook.viewRemoveCallbacks(group, this.postRunnable)
        }
        this.itemGroup?.touchDelegate = null
        // This listener is attached first and then made non-clickable; addCameraEntrance later
        // replaces it with the camera click listener when the camera is enabled.
        ViewUtils.setClickListener(this.inboxContainer, ViewClickListener(this, 88))
        this.inboxContainer.isClickable = false
        this.inboxContainer.setOnLongClickListener(LongClickHandler(this))
    }

    /**
     * True when the binder's camera view is currently one of the children that
     * ViewBitmapCapture.childrenOf reports for inboxContainer, i.e. addCameraEntrance placed it
     * there.
     */
    fun isInboxSelected() : Boolean {
        val allChildren = ViewBitmapCapture.childrenOf(this.inboxContainer).iterator()
        while (allChildren.hasNext()) {
            if (allChildren.next() == viewBinder().cameraViewLazy.value) {
                return true
            }
        }
        return false
    }

    /**
     * Unwraps the item saved in lifecycleHelper and hands it, together with the position that
     * setItemPosition stored in aiLivePhotoApi, to ConversationStatusHelper; it does nothing when
     * no item is held or unwrapping yields null.
     */
    fun refreshPageKeyState() {
        val item = this.lifecycleHelper
        if (item != null) {
            SessionItemUtils.unwrapItem(item)?.let { bkm ->
                ConversationStatusHelper.updateConversation(bkm, this.aiLivePhotoApi)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getAnimatedViews() : List<View> {
        // Negative styleMode uses the lazy; otherwise the list of star icon and unread dot is
        // built on the first call and cached.
        return if (this.styleMode < 0) animatedViewsLazy!!.value as List<View> else animatedViews ?: (ListUtils.listOf(this.starIconLazy.value as View?, this.unreadDotLazy.value as View?) as List<View>).also { animatedViews = it }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getTranslationTargets() : List<View> {
        // The target is chosen from CameraFlags on the first call and cached, so later flag
        // changes do not alter it for this holder.
        return if (this.styleMode < 0) translationTargetsLazy!!.value as List<View> else translationTargets ?: Collections.singletonList(if (CameraFlags.isEnabled()) this.cameraContainer else this.inboxContainer).also { translationTargets = it }
    }

    /**
     * Hook used by addCameraEntrance to decide whether postRunnable is posted; this base class
     * never asks for it.
     */
    open fun shouldShowCameraEntrance() : Boolean {
        return false
    }

    abstract fun isMultiSelectItem(fy : VO) : Boolean

    open val swipeTargetView : View
        get() = this.inboxContainer

    // Offset of the swipe action for the given layout, only when it is negative after a 40 unit shift
    private fun getSwipeOffset(view : View) : Int? {
        // leftSwipeView takes its offset from rightSwipeActionView and leftSwipeLayout from
        // rightSwipeAction; for an offset of 25 this yields -15, while 40 gives 0 and 60 gives 20,
        // and both of those become null.
        if (view == this.leftSwipeView) {
            return this.rightSwipeActionView?.offset()?.minus(40)?.takeIf { it < 0 }
        } else if (view == this.leftSwipeLayout) {
            return this.rightSwipeAction?.offset()?.minus(40)?.takeIf { it < 0 }
        } else {
            return null
        }
    }

    open fun isNotificationPage() : Boolean {
        return false
    }

    val cameraContainer : FrameLayout
        get() = this.cameraContainerLazy.value as FrameLayout

    val cameraFrame : FrameLayout
        get() = this.cameraContainerFrameLazy.value as FrameLayout

    val inboxContainer : LinearLayout
        get() = this.inboxContainerLazy.value as LinearLayout

    val itemGroup : ViewGroup?
        get() = this.itemGroupLazy.value as ViewGroup?

    val leftSwipeView : LinearLayout?
        get() = this.leftSwipeLayoutLazy.value as LinearLayout?

    open fun bindMiddleViewState(fy : VO) {
        // The title is bound first, followed by the block, pin and mute icons. Each icon is
        // VISIBLE (0) only when its chatStatus flag is true and GONE (8) when the flag is false or
        // missing.
        this.bindTitle(fy.middleViewVO)
        val fu2 = fy.middleViewVO
        (this.blockIconLazy.value as View?)?.let { view ->
            ViewUtils.setVisibility(if (fu2?.chatStatus?.showBlock == true) 0 else 8, view)
        }
        (this.pinIconLazy.value as View?)?.let { view ->
            ViewUtils.setVisibility(if (fu2?.chatStatus?.showPin == true) 0 else 8, view)
        }
        (this.muteIconLazy.value as View?)?.let { view ->
            ViewUtils.setVisibility(if (fu2?.chatStatus?.showMute == true) 0 else 8, view)
        }
        // Runs between the icons and the timestamp; in this class it only clears recent activity
        // for the session.
        this.bindStreakState(fy.middleViewVO)
        val fu3 = fy.middleViewVO
        val startTimeView = this.timestampLazy.value as AppCompatTextView?
        if (startTimeView != null) {
            val timestamp = fu3?.timestamp
            // A null or blank timestamp hides the view. For example, "" or "  " gives GONE, while
            // "3m" gives VISIBLE with that text.
            ViewUtils.setVisibility(if (timestamp != null && TextChecks.isNotBlank(timestamp)) 0 else 8, startTimeView)
            if (startTimeView.visibility == 0) {
                startTimeView.text = fu3?.timestamp
                ViewUtils.setVisibilityState(startTimeView, 0)
            } else {
                ViewUtils.setVisibilityState(startTimeView, 8)
            }
        }
        val unreadIndicator = this.unreadIndicatorLazy.value as UnreadIndicator?
        if (unreadIndicator != null) {
            val sessionId = fy.sessionId
            val hasUnreadMsg = fy.hasUnreadMsg
            // Rebinds the indicator for this session on every bind, so a recycled row never shows
            // another session's unread state.
            unreadIndicator.bind(1, sessionId, AwS574S0100000_40_I1(this, 217), hasUnreadMsg)
        }
        // Exposure logging and pet updates apply only to streak content whose last message type is
        // 1 and that has a non-null scene. Any other combination logs nothing.
        if (fy.middleViewVO?.contentType is StreakContentType) {
            if (fy.lastMessageMsgType == 1) {
                val lastMessageScene = fy.lastMessageScene
                if (lastMessageScene != null) {
                    val streakService = StreakServiceHolder.getService()
                    val sessionId = fy.sessionId
                    // Any item that is not a SingleChatSessionVOWrapper is logged as a group
                    // conversation.
                    val conversationType = if (fy is SingleChatSessionVOWrapper) ConversationTypes.SINGLE else ConversationTypes.GROUP
                    streakService.logMessageExposure(sessionId, conversationType, fy.sessionId, ChatSource.INBOX, lastMessageScene, null)
                    val lastMsg = fy.lastMsg
                    // The streak exposure is an extra event, logged in addition to the message
                    // exposure above only when the last message counts as a streak message.
                    if (lastMsg != null && StreakServiceHolder.getService().isStreakMessage(lastMsg)) {
                        StreakServiceHolder.getService().logStreakExposure(fy.sessionId, fy.sessionId, ChatSource.INBOX, lastMessageScene)
                    }
                }
            }
            if (fy.lastMessageMsgType == 1) {
                val lastMessageScene = fy.lastMessageScene
                if (lastMessageScene != null) {
                    StreakPetServiceHolder.getService().updatePet(fy.sessionId, fy.sessionId, StreakSource.INBOX, lastMessageScene)
                }
            }
        }
    }

    open fun bindTitle(fu : MiddleViewVO?) {
        // A missing title or middle view is written as an empty string, which clears any text left
        // from a recycled item.
        this.titleView()?.let { view ->
            FormattedStrings.setText(view, fu?.title ?: "")
        }
    }

    abstract fun viewBinder() : SessionViewBinder<VO>

    open fun bindStreakState(fu : MiddleViewVO?) {
        // Clears the recent-activity record for the session only when its content type is
        // RecentActivityContentType; any other content, or null, leaves it alone.
        if (fu != null && fu.contentType is RecentActivityContentType) {
            RecentActivityServiceProvider.get().forUser(CurrentUserProvider.get()).clearRecentActivity(fu.sessionId)
        }
    }

    fun bindCameraStatus(fy : SessionVO) {
        val chatListCameraStatus = fy.chatListCameraStatus
        if (chatListCameraStatus != null) {
            val list = chatListCameraStatus.urls
            // A null or empty URL list adds nothing. Otherwise the binder's camera image view goes
            // into cameraContainer before the child check, so on an early return it stays added
            // without an image.
            if (list != null && list.isNotEmpty()) {
                this.cameraContainer.addView(viewBinder().cameraImageLazy.value as View)
                val childAt = (viewBinder().cameraImageLazy.value as ViewGroup).getChildAt(0)
                val view = if (childAt is SmartImageView) childAt else null
                if (view == null) {
                    return
                }
                val convert = UrlModelConverter.convert(
                    UrlModelFactory.fromList(
                        list
                    )
                )
                val load = ImageLoader.load(convert)
                load.into(view)
                // The image is tagged and set not to auto-play. Next, all four corners are rounded
                // to 8 dp, the sticker space is applied, and the request is started with this
                // holder's callbacks.
                load.tag("social_blink_inbox_entrance")
                load.playOnLoad = false
                val ifo = ImageOptions()
                ifo.postprocessor = ImageCornerRadii(
                    DpConverter.dpToPx(8),
                    DpConverter.dpToPx(8),
                    DpConverter.dpToPx(8),
                    DpConverter.dpToPx(8)
                )
                load.displayConfig = ImageDisplayConfig(ifo)
                ImageRequestHelper.apply(load, StickerSpace.DEFAULT)
                ImageRequestHelper.load(
                    load,
                    "photo-message-template",
                    CallbackBundle(ChatItemListener(this), AwS635S0100000_40_I1(this, 4)),
                    false,
                    null,
                    null,
                    null,
                    60
                )
            }
        }
    }

    open fun bindExtraState(fy : VO) {
        // Empty default
    }

    /**
     * The multi-select helper is bound every time. Swipe state is adjusted only when SwipeFlags is
     * on and neither edit API is set.
     */
    final override fun onMultiSelectStateChanged(cey : MultiSelectAdapter<*>?) {
        MultiSelectHelper.bind(this, cey)
        if (SwipeFlags.isEnabled() && this.editPreviewApi == null && this.editExitApi == null) {
            val host = getMultiSelectLayout()
            // When multi-select is on and the right area has content, both swipe actions are fully
            // reset and the collapse step below is skipped.
            if (host != null && host.isInMultiSelectState() && this.cameraFrame.childCount != 0) {
                this.rightSwipeActionView?.reset()
                this.rightSwipeAction?.reset()
                return
            }
            this.rightSwipeActionView?.let { swipeActionView ->
                if (swipeActionView.swipeState != 0) {
                    swipeActionView.swipeState = 0
                    swipeActionView.requestLayout()
                }
            }
            this.rightSwipeAction?.let { swipeActionView ->
                if (swipeActionView.swipeState != 0) {
                    swipeActionView.swipeState = 0
                    swipeActionView.requestLayout()
                }
            }
        }
    }

    final override fun onSwipeProgress(f : Float) {
        // Forwards swipe progress only in the non-SwipeFlags path, with the camera on and the
        // right area filled; in every other case the fraction is dropped.
        if (SwipeFlags.isEnabled() || !CameraFlags.isEnabled() || this.cameraFrame.childCount == 0) {
            return
        }
        this.rightSwipeActionView?.setSwipeTranslation(f)
        this.rightSwipeAction?.setSwipeTranslation(f)
    }

    /**
     * Undoes prepareSwipeLayers: it removes the 0.1 translationZ and the solid background from the
     * three swipe layers.
     */
    final override fun applySwipeBackground(cey : MultiSelectAdapter<*>?) {
        if (!SwipeFlags.isEnabled()) {
            return
        }
        // When entering multi-select with content on the right, the layouts snap back to
        // translation 0 before their backgrounds are cleared.
        if (cey?.isInMultiSelectMode() == true && this.cameraFrame.childCount != 0) {
            this.leftSwipeView?.let { view ->
                ViewUtils.setTranslationX(view, 0.0f)
            }
            this.leftSwipeLayout?.let { view ->
                ViewUtils.setTranslationX(view, 0.0f)
            }
            this.rightSwipeActionView?.reset()
            this.rightSwipeAction?.reset()
        }
        val linearLayoutArr = arrayOf(this.swipeTargetView, this.leftSwipeView, this.leftSwipeLayout)
        var i = 0
        while (i < 3) {
            val view3 = linearLayoutArr[i]
            if (view3 != null) {
                view3.translationZ = 0.0f
                view3.background = null
            }
            i++
        }
    }

    /**
     * Builds one translation animator for each left layout whose getSwipeOffset is non-null; it
     * returns null instead of an empty list when none are built or the preconditions fail.
     */
    final override fun createSwipeAnimators(z : Boolean) : List<Animator>? {
        if (SwipeFlags.isEnabled() && this.cameraFrame.childCount != 0) {
            val listOf = ListUtils.listOf(this.leftSwipeView, this.leftSwipeLayout)
            val arrayList = ArrayList<Animator>()
            for (view in listOf as List<View?>) {
                if (view != null) {
                    val it = getSwipeOffset(view)
                    val it2 = it
                    if (it != null) {
                        val createAnimator = SwipeAnimType.NORMAL_TRANSLATION.createAnimator(view, z, it2)
                        if (createAnimator != null) {
                            arrayList.add(createAnimator)
                        }
                    }
                }
            }
            if (arrayList.isNotEmpty()) {
                return arrayList
            }
        }
        return null
    }

    /**
     * A count badge uses variant 1 with its number and two colours, and a dot badge uses variant 0
     * with only a background. Both go into cameraFrame, while any other model type adds nothing.
     */
    fun bindBadge(bl : BadgeModel) {
        if (bl is CountBadgeModel) {
            val view = viewBinder().badgeViewLazy.value as CountBadgeView
            view.setVariant(1)
            view.setCount(bl.num)
            // A colour attribute that does not resolve leaves the badge's current colour in place.
            AttrResolver.resolveColor(bl.background, this.itemView.context)?.let { integer ->
                view.setBadgeBackgroundColor(integer)
            }
            AttrResolver.resolveColor(bl.contentColor, this.itemView.context)?.let { integer2 ->
                view.setBadgeContentColor(integer2)
            }
            this.cameraFrame.addView(view)
        } else if (bl is DotBadgeModel) {
            val view2 = viewBinder().badgeViewLazy.value as CountBadgeView
            view2.setVariant(0)
            AttrResolver.resolveColor(bl.background, this.itemView.context)?.let { integer3 ->
                view2.setBadgeBackgroundColor(integer3)
            }
            this.cameraFrame.addView(view2)
        }
    }

    /**
     * The position is stored twice: refreshPageKeyState reads aiLivePhotoApi, and the binder
     * receives its own copy.
     */
    final override fun setItemPosition(i : Int) {
        this.aiLivePhotoApi = i
        viewBinder().position = i
    }

    override fun bindTuxFont(n0a : StyleSpec) {
        super.bindTuxFont(n0a)
        // A lineSpacing of -1 leaves the timestamp font unchanged, and the font is applied only
        // when the timestamp view is a TuxTextView.
        if (n0a.lineSpacing != -1 && this.timestampLazy.value is TuxTextView) {
            (this.timestampLazy.value as TuxTextView).setTuxFont(n0a.lineSpacing)
        }
    }

    override fun onResume(owner : LifecycleOwner) {
        super.onResume(owner)
        // Works with onStop: a stop while in the background makes this resume return early exactly
        // once.
        if (this.resumeSkipped) {
            this.resumeSkipped = false
            return
        }
        // The page key is refreshed on resume only while the cached chat list reports the
        // notification tab.
        if (!InboxChatListUtils.getChatListCache().notificationTab) {
            return
        }
        this.refreshPageKeyState()
    }

    final override fun onStop(owner : LifecycleOwner) {
        LifecycleObserverDefaults.onStop(this, owner)
        // A stop caused by backgrounding keeps the active conversation and marks the next resume
        // to skip; any other stop clears the active conversation.
        if (ActivityTracker.isInBackground()) {
            this.resumeSkipped = true
            return
        }
        ConversationStatusHelper.setActiveConversation(null)
    }

    final override fun prepareSwipeLayers(cey : MultiSelectAdapter<*>?) {
        if (SwipeFlags.isEnabled() && this.cameraFrame.childCount != 0) {
            // Everything after this runs only when SwipeFlags is on and the right-hand area holds
            // children.
            if (this.cameraFrame.childCount != 0) {
                // Use the nearest solid background color up the hierarchy, or the theme color
                var current : View? = this.itemView
                var color : Int? = null
                while (true) {
                    if (current == null) {
                        // No ColorDrawable was found up to the root, so the colour comes from the
                        // theme attribute; if that does not resolve either, the backgrounds are
                        // not changed.
                        color = AttrResolver.resolveColor(R.attr.bx, this.itemView.context)
                        break
                    }
                    val background = current.background
                    if (background is ColorDrawable) {
                        color = background.color
                        break
                    }
                    val parent = current.parent
                    current = if (parent is View) parent else null
                }
                for (view in ListUtils.listOf(this.swipeTargetView, this.leftSwipeView, this.leftSwipeLayout)) {
                    if (view != null) {
                        // Removing the outline provider keeps the 0.1 lift from casting a shadow,
                        // and the solid colour hides whatever lies behind while the layers slide.
                        view.outlineProvider = null
                        view.translationZ = 0.1f
                        if (color != null) {
                            view.setBackgroundColor(color)
                        }
                    }
                }
            }
            // Outside multi-select, each left layout is moved to its resting offset and open swipe
            // states are collapsed.
            if (cey == null || !cey.isInMultiSelectMode()) {
                for (layout in ListUtils.listOf(this.leftSwipeView, this.leftSwipeLayout)) {
                    if (layout != null) {
                        val offset = getSwipeOffset(layout)
                        if (offset != null) {
                            var f = DpConverter.dpToPx(offset).toFloat()
                            // RTL layouts (layoutDirection 1) flip the sign: if dpToPx(-15) gives
                            // -30, an RTL layout is moved to +30.
                            if (layout.layoutDirection == 1) {
                                f = -f
                            }
                            ViewUtils.setTranslationX(layout, f)
                        }
                    }
                }
                this.rightSwipeActionView?.let { swipeActionView ->
                    if (swipeActionView.swipeState != 0) {
                        swipeActionView.swipeState = 0
                        swipeActionView.requestLayout()
                    }
                }
                this.rightSwipeAction?.let { swipeActionView ->
                    if (swipeActionView.swipeState != 0) {
                        swipeActionView.swipeState = 0
                        swipeActionView.requestLayout()
                    }
                }
            }
        }
    }

    override fun bindItem(fy : VO, i : Int) {
        // The binder receives the item before super.bindItem and the stage hooks run.
        viewBinder().item = fy
        super.bindItem(fy, i)
        // Multi-select items use fonts 42/52 and subtitle attribute a2a; all other items use 41/51
        // and a2d.
        if (isMultiSelectItem(fy)) {
            this.titleView()?.setTuxFont(42)
            this.subtitleView()?.let { view ->
                view.setTuxFont(52)
                view.setTextColorRes(R.attr.a2a)
            }
        } else {
            this.titleView()?.setTuxFont(41)
            this.subtitleView()?.let { view ->
                view.setTuxFont(51)
                view.setTextColorRes(R.attr.a2d)
            }
        }
        val currentTimeMillis = System.currentTimeMillis()
        val z = fy.showStarIcon
        (this.starIconLazy.value as View?)?.let { view ->
            ViewUtils.setVisibility(if (z) 0 else 8, view)
        }
        bindExtras(fy)
        this.perfTracker()?.recordLeftViewCost(System.currentTimeMillis() - currentTimeMillis)
        val currentTimeMillis2 = System.currentTimeMillis()
        bindMiddleViewState(fy)
        this.perfTracker()?.recordMiddleViewCost(System.currentTimeMillis() - currentTimeMillis2)
        val currentTimeMillis3 = System.currentTimeMillis()
        // Records whether the right area had content from the previous bind, before
        // bindLongClickAndCallbacks empties it and bindExtraState may fill it again.
        val z2 = this.cameraFrame.childCount != 0
        bindLongClickAndCallbacks()
        bindExtraState(fy)
        if (!SwipeFlags.isEnabled()) {
            val z3 = this.cameraFrame.childCount != 0
            // When the camera is on, swipe is off and the right area gained or lost content during
            // multi-select, the swipe actions are brought in line. A gain copies the first
            // animated view's translationX, and a loss resets them to 0.
            if (CameraFlags.isEnabled() && z2 != z3) {
                val cex = this.delegatedProperties
                if (cex is MultiSelectAdapter<*> && cex.isInMultiSelectMode()) {
                    if (z3) {
                        CollectionUtils.firstOrNull(getAnimatedViews())?.let { view2 ->
                            this.rightSwipeActionView?.setSwipeTranslation(view2.translationX)
                            this.rightSwipeAction?.setSwipeTranslation(view2.translationX)
                        }
                    } else {
                        this.rightSwipeActionView?.setSwipeTranslation(0.0f)
                        this.rightSwipeAction?.setSwipeTranslation(0.0f)
                    }
                }
            }
        }
        // An empty container becomes INVISIBLE (4) rather than GONE, so it still takes up its
        // space in the row layout.
        if (this.inboxContainer.childCount == 0) {
            ViewUtils.setVisibility(4, this.inboxContainer)
        } else {
            VisibilityUtils.show(this.inboxContainer)
        }
        this.perfTracker()?.recordRightViewCost(System.currentTimeMillis() - currentTimeMillis3)
        // When a notification-page row is rebound with the same item but a different page key, the
        // conversation status is refreshed once.
        if (this.isNotificationPage() && this.isRebinding) {
            val delegatedProperties2 = this.delegatedProperties
            if (delegatedProperties2 != null && this.emptyCallbacks?.areItemTheSame(delegatedProperties2) == true) {
                val it = this.emptyCallbacks?.unwrap()
                val pageKey = (it as? PageAwareVO)?.pageKey
                val fy1 = this.lifecycleHelper as SessionVO?
                if (pageKey != fy1?.pageKey) {
                    refreshPageKeyState()
                }
            }
        }
    }

    fun addCameraEntrance(binder : SessionViewBinder<*>, fy : SessionVO, group : ViewGroup) {
        val chatListCameraStatus = fy.chatListCameraStatus
        // Nothing is added unless the camera status exists and is enabled.
        if (chatListCameraStatus != null && chatListCameraStatus.enabled) {
            IMCrossAppFeatureDiffApi.Companion.getInstance()
            group.addView(binder.cameraViewLazy.value as View)
            if (this.shouldShowCameraEntrance()) {
                this.itemGroup?.let { group1 ->
                    HandlerHook.viewPost(group1, this.postRunnable)
                }
            }
            // Replaces the listener that bindLongClickAndCallbacks attached, so this must run
            // after it within the same bind.
            ViewUtils.setClickListener(this.inboxContainer, binder.cameraClickListenerLazy.value as View.OnClickListener)
        }
    }

    open fun bindExtras(fy : VO) {
        // Empty default
    }

    /**
     * Negative styleMode uses the lazy. Otherwise a loader tagged "inbox" is created once an
     * avatar view exists; while the avatar view is null, nothing is cached and the next call tries
     * again.
     */
    fun getAvatarLoader() : IDMAvatarLoader? {
        if (this.styleMode < 0) {
            return this.avatarLoaderLazy!!.value as IDMAvatarLoader?
        }
        var loader = this.avatarLoader
        if (loader == null) {
            val ewv = this.avatarView()
            loader = if (ewv != null) AvatarLoaderFactory.get().create(ewv, "inbox") else null
            this.avatarLoader = loader
        }
        return loader
    }

    final override fun getMultiSelectLayout() : MultiSelectHost? {
        // If itemGroup is not a MultiSelectConstraintLayout the result is null, nothing is cached,
        // and the cast is tried again on the next call.
        return if (this.styleMode < 0) this.multiSelectLazy!!.value as MultiSelectHost? else this.multiSelectLayout ?: (this.itemGroup as? MultiSelectConstraintLayout).also { this.multiSelectLayout = it }
    }

    /**
     * Generic lifecycle events are ignored here; only the specific onResume and onStop overrides
     * react.
     */
    override fun onStateChanged(owner : LifecycleOwner, event : Lifecycle.Event) {
    }

    override fun onAttach() {
        super.onAttach()
        if (this.isNotificationPage()) {
            val fy = this.lifecycleHelper as SessionVO?
            val pageKey = fy?.pageKey
            // Adds this row's page to the front of the chat list cache only for a notification
            // page whose page key has type "notification_page".
            if (pageKey is ConversationPageKey && pageKey.pageType == "notification_page") {
                InboxChatListUtils.getChatListCache().prependPages(Collections.singletonList(this.inboxMessageLazy.value))
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (!this.isNotificationPage()) {
            return
        }
        // On detach, the page is appended for any notification page, without the page-key check
        // that onAttach applies.
        InboxChatListUtils.getChatListCache().appendPages(Collections.singletonList(this.inboxMessageLazy.value))
    }
}
