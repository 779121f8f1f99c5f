/*
 * Renders one mutual-friend row in a PowerCell list: the name, the active status (online dot or
 * status text), a relation button (say-hi or message), the background, a clickable tag for unread
 * new videos, a privacy icon and the avatar. onCreateItemView builds the view and, in the legacy
 * avatar mode, the online dot. onItemViewCreated does one-time touch and status wiring. Each
 * onBindItemView then fills the row for one item. isOnline and hasNewVideosLink are written while
 * binding and on status updates, and the impression and click events read them. The user-state
 * observer added in a non-compact bind is removed in unBind.
 */
package com.ss.android.ugc.aweme.relation.fragment.muflist

import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.relation.fragment.muflist.videoplayer.FriendNewVideoSharedVM
import common.AccountProxy
import common.ActiveStatus
import common.ActiveStatusApiHolder
import common.ActiveStatusAvatarParams
import common.ActiveStatusExtension
import common.ActiveStatusFormatter
import common.ActiveStatusKeys
import app.ui.ActiveStatusRequest
import common.ActiveStatusScene
import common.ActiveStatusType
import common.ApplicationVMScope
import common.AvatarComponentSetting
import common.AvatarImageView
import common.AvatarScene
import common.CellActiveStatusListener
import common.CellBackgroundSetting
import common.ClickTarget
import common.ClickableColorSpan
import common.ConstraintLayoutParams
import common.DefaultAvatarBuilder
import app.ui.DefaultVMScope
import common.EmptyArgumentsAcceptor
import common.EventMapBuilder
import common.EventReporter
import common.FollowClickInterceptor
import common.FriendCellClickSetting
import common.FriendNewVideoSetting
import common.IconViews
import common.ImProxyHolder
import common.ImageLoader
import common.ImageShapeOptions
import common.LifecycleOwners
import common.LightInteractionServiceHolder
import common.LinkTouchMovementMethod
import common.MathUtils
import common.MufEnterSource
import app.ui.MufUserItem
import common.NewVideoEnterFrom
import common.OnlineDotView
import common.PrivateAccountHelper
import app.ui.ProfileRouteBuilder
import common.ProviderVMScope
import common.RelationButtonConfigBuilder
import common.RelationButtonType
import common.RelationTracker
import common.ShapeParams
import common.SharedArgumentsAcceptor
import common.SharedVMScope
import common.SharedViewModelLazy
import common.ShownMufUsers
import common.SpannableTextBuilder
import common.StringResources
import common.ThemeUtils
import common.UnitUtils
import common.UrlModelMapper
import common.UserStateBus
import common.UserStateObserver
import common.ViewUtils
import common.VisibilityMonitor
import online.lihon.tiktok.R

/**
 * The cell's views are looked up lazily from itemView, so no view property may be read before
 * onCreateItemView has returned the row view.
 */
class MufUserCell : PowerCell<MufUserItem>() {
    /**
     * Cached theme resource id for the selectable background. It is null until the first
     * non-highlight bind resolves it, and it is only used when backgroundSetting is not negative.
     */
    var selectableBackgroundRes: Int? = null
    /**
     * Set only in onCreateItemView when the avatar component is off, so every use goes through a
     * null-safe call.
     */
    var onlineDot: OnlineDotView? = null
    /**
     * True only when the latest bind showed the new-videos tag. Impression and click events report
     * it, and updateActiveStatus reads it to decide whether the tag may come back.
     */
    var hasNewVideosLink = false
    /**
     * Written by updateActiveStatus. The is_online event field and the online flag in click
     * reports both come from it.
     */
    var isOnline = false
    /**
     * Read once when the cell is built. A negative value sends background resolution through
     * fallbackBackground instead of selectableBackgroundRes.
     */
    val backgroundSetting: Int = CellBackgroundSetting.value
    private val avatarView by lazy { itemView.findViewById<AvatarImageView>(R.id.muf_avatar) }
    private val nameView by lazy { itemView.findViewById<TextView>(R.id.muf_name) }
    val visibilityIcon by lazy { itemView.findViewById<TuxIconView>(R.id.muf_visibility_icon) }
    private val activeStatusText by lazy { itemView.findViewById<TuxTextView>(R.id.muf_active_status) }
    val newVideosTag by lazy { itemView.findViewById<TuxTag>(R.id.muf_new_videos_tag) }
    val relationButton by lazy { itemView.findViewById<RelationButton>(R.id.muf_relation_button) }
    private val legacyAvatarContainer by lazy { itemView.findViewById<View>(R.id.muf_avatar_container) }
    /**
     * Typed nullable because the inflated layout may not contain this view, and onBindItemView
     * checks it before attaching listeners.
     */
    private val actionView by lazy { itemView.findViewById<View?>(R.id.muf_action) }

    /**
     * scope is fixed to DefaultVMScope, so the first branch is the one built: the cell is the
     * owner and the key is the view model class's Java name. The other branches differ in which
     * producers they pass.
     */
    val viewModel: MufListPageViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = MufListPageViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val onCleared = { }
        when (scope) {
            DefaultVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { it },
                { this }, { currentLifecycleOwner },
                { itemView.context }, onCleared, { this }, null,
                { this }
            )
            is ProviderVMScope -> {
                // The provided scope owner is created lazily once, and that one instance serves
                // every owner role passed to AssemVMLazy.
                val ownerProducer = { this }
                val contextProducer = { itemView.context }
                val holder = lazy { scope.provide(ownerProducer) }
                AssemVMLazy(
                    { viewModelClass }, keyFactory, SharedArgumentsAcceptor(),
                    { holder.value }, { holder.value },
                    contextProducer, onCleared, { holder.value }, { holder.value },
                    { holder.value }
                )
            }
            SharedVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { it },
                { this }, { currentLifecycleOwner },
                { itemView.context }, onCleared, { this }, null,
                { this }
            )
            ApplicationVMScope -> AssemVMLazy(
                { viewModelClass }, keyFactory, { it },
                { this }, { currentLifecycleOwner },
                { itemView.context }, onCleared, null, null,
                { this }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Type of the last formatted status. It stays NO_STATUS until updateActiveStatus runs.
     */
    var activeStatusType: ActiveStatusType = ActiveStatusType.NO_STATUS
    private val avatarComponent by lazy { itemView.findViewById<AvatarComponentView>(R.id.muf_avatar_component) }
    private val infoContainer by lazy { itemView.findViewById<View>(R.id.muf_info_container) }

    // Only created when the cell background is not resolved from the theme on demand.
    val fallbackBackground: Lazy<Int>? = if (backgroundSetting < 0) {
        // Resolved at most once per cell, on the first read of value in onBindItemView.
        lazy {
            val typedValue = TypedValue()
            itemView.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            typedValue.resourceId
        }
    } else {
        // With a non-negative setting there is no fallback. onBindItemView uses the non-null
        // assertion only under the same negative-setting condition.
        null
    }
    /**
     * A single observer per cell, so the add in onBindItemView and the remove in unBind act on the
     * same instance.
     */
    private val userStateObserver by lazy { UserStateObserver(this) }
    /**
     * Passed to the light-interaction service both to fetch the say-hi button text and to bind the
     * button.
     */
    val scene = "friend_tab"
    private val cellContext by lazy { itemView.context }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        if (FriendNewVideoSetting.isEnabled()) {
            val tag = newVideosTag
            // The touch area grows by 12dp on each horizontal side and 20dp on each vertical side.
            // For example, at 2px per dp a 100×50px tag becomes 148×130px.
            val horizontalExtra = MathUtils.roundToInt(UnitUtils.dp(12))
            val verticalExtra = MathUtils.roundToInt(UnitUtils.dp(20))
            // Enlarges the touch area of the new-videos tag once it is laid out.
            HandlerHook.viewPost(tag.parent as View) {
                // Runs after a post, so the tag has been laid out and getHitRect returns real
                // bounds. The negative inset expands the rect outward on all four sides.
                val bounds = Rect()
                tag.getHitRect(bounds)
                bounds.inset(-horizontalExtra, -verticalExtra)
                (tag.parent as View).touchDelegate = TouchDelegate(bounds, tag)
            }
        }
        // Avatar-component mode attaches an active-status extension to the component and shows it.
        // It re-anchors the info container next to R.id.bmi and hides the old avatar views.
        if (AvatarComponentSetting.enabled) {
            val avatar = avatarComponent
            val config = avatar.config
            val avatarScene = AvatarScene.MUF_CARD
            val provider = viewModel.activeStatusProvider
            val request = ActiveStatusRequest(currentLifecycleOwner)
            request.setScene(ActiveStatusScene.FRIEND_LIST)
            val params = ActiveStatusAvatarParams(avatarScene, request, false, false, provider, 110)
            config.addExtension(ActiveStatusExtension(params, 2))
            // The config is applied after the extension is added, so the extension is part of what
            // the component receives.
            avatar.applyConfig(avatar.config)
            ViewUtils.setComponentVisibility(avatarComponent, 0)
            val layoutParams = infoContainer.layoutParams
            // Only constraint layout params carry startToEnd. With any other params the info
            // container keeps its original anchor.
            if (layoutParams is ConstraintLayoutParams) {
                layoutParams.startToEnd = R.id.bmi
            }
            ViewUtils.setAvatarVisibility(avatarView, 8)
            val legacyContainer = legacyAvatarContainer
            val visibility = legacyContainer.visibility
            // 8 is View.GONE. The monitor receives the old and new values so it can see the
            // transition.
            legacyContainer.visibility = 8
            VisibilityMonitor.onVisibilityChanged(visibility, 8, legacyContainer)
        } else {
            // In legacy mode status updates reach this cell through CellActiveStatusListener. If
            // there is no provider, nothing is observed and status only comes from the lookups in
            // onBindItemView.
            val provider = viewModel.activeStatusProvider
            if (provider != null) {
                provider.observe(true, CellActiveStatusListener(this))
                return
            }
        }
    }

    /**
     * Reports an impression for the bound user when the row is attached, at most once per uid
     * while that uid remains in ShownMufUsers.ids.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val current = item
        if (current != null) {
            val uid = current.user.uid
            // A list shared by all cells. contains is a linear scan, and the uid is the
            // deduplication key.
            val shownUids = ShownMufUsers.ids as ArrayList<String>
            if (!shownUids.contains(uid)) {
                val params = EventMapBuilder()
                params.appendParam("enter_from", current.trackInfo?.enterFrom ?: "")
                params.appendParam("previous_page", current.trackInfo?.previousPage ?: "")
                // impr_order is 1-based: layoutPosition 0 is reported as 1.
                params.appendValue(layoutPosition + 1, "impr_order")
                // These flags hold whatever the latest bind and status update left, so the
                // impression reflects what the row currently shows.
                params.appendValue(if (isOnline) 1 else 0, "is_online")
                params.appendValue(if (hasNewVideosLink) 1 else 0, "has_new_videos_link")
                params.appendValue(if (current.isHighlight) 1 else 0, "is_highlight")
                val latestUnreadVideoInfo = current.user.latestUnreadVideoInfo
                if (latestUnreadVideoInfo != null) {
                    val totalUnread = latestUnreadVideoInfo.totalUnread
                    // new_videos_cnt is added only for a positive count. A missing info or a count
                    // of zero omits the key.
                    if (totalUnread > 0) {
                        params.appendValue(totalUnread, "new_videos_cnt")
                    }
                }
                EventReporter.onEvent("show_mutual_friend_cell", params.map)
                // The uid is recorded after reporting, so scrolling the same user back into view
                // sends no second impression.
                shownUids.add(uid)
            }
        }
    }

    override fun unBind() {
        super.unBind()
        // Removes the observer that a non-compact onBindItemView registered.
        UserStateBus.removeObserver(userStateObserver)
    }

    /**
     * Sends a show report for the status. It quietly does nothing when there is no bound uid or no
     * reporter.
     */
    fun reportActiveStatusShow(online: Boolean) {
        val uid = item?.user?.uid ?: return
        val reporter = ActiveStatusApiHolder.get().statusReporter ?: return
        val request = ActiveStatusRequest(currentLifecycleOwner)
        request.setScene(ActiveStatusScene.FRIEND_LIST)
        request.isOnline = online
        request.uid = uid
        reporter.reportShow(request)
    }

    /**
     * Formats the status, updates isOnline and the online dot, and sends a show report on every
     * call, online or not. It then makes the status text and the new-videos tag mutually
     * exclusive.
     */
    fun updateActiveStatus(status: ActiveStatus) {
        val formatted = ActiveStatusFormatter.format(status, itemView.context, 2)
        activeStatusType = formatted.type
        isOnline = ActiveStatusFormatter.isOnline(status)
        if (isOnline) {
            onlineDot?.setActive(true)
            onlineDot?.let { ViewUtils.setDotVisibility(it, 0) }
            reportActiveStatusShow(true)
        } else {
            onlineDot?.let { ViewUtils.setDotVisibility(it, 8) }
            reportActiveStatusShow(false)
        }
        // Any real status hides the tag. With NO_STATUS the text is hidden and the tag is shown
        // only if hasNewVideosLink is already true.
        if (formatted.type != ActiveStatusType.NO_STATUS) {
            activeStatusText.text = formatted.text
            ViewUtils.setTextVisibility(activeStatusText, 0)
            ViewUtils.setTagVisibility(newVideosTag, 8)
        } else {
            ViewUtils.setTextVisibility(activeStatusText, 8)
            if (hasNewVideosLink) {
                ViewUtils.setTagVisibility(newVideosTag, 0)
                return
            }
        }
    }

    /**
     * Binds one item. It clears per-row state left by the previous item, then fills status, name,
     * clicks, background and button. Non-compact rows also get the new-videos tag and the privacy
     * icon. The avatar is bound last.
     */
    override fun onBindItemView(t: MufUserItem) {
        super.onBindItemView(t)
        viewModel.videoPlayer?.reset()
        // Status text and dot are hidden first, so a recycled row does not briefly show the
        // previous user's status before the lookup below.
        ViewUtils.setTextVisibility(activeStatusText, 8)
        onlineDot?.let { ViewUtils.setDotVisibility(it, 8) }
        // The key comes from the current item's uid, and getStatus supplies the status known for
        // it.
        val statusKey = ActiveStatusKeys.fromItem({ cellItem: MufUserItem -> cellItem.user.uid }, item)
        updateActiveStatus(ActiveStatusApiHolder.get().getStatus(statusKey))
        nameView.text = t.displayName
        // The tracker is a factory lambda, which the say-hi path later invokes to read enterFrom.
        relationButton.tracker = { RelationTracker(t.trackInfo?.enterFrom) }
        // A row tap reports and tracks a CELL click, then opens the profile with itemView as the
        // anchor.
        ViewUtils.setDebouncedClickListener(View.OnClickListener {
            onCellClicked(t, ClickTarget.CELL)
            openProfile(t, false, false)
        }, itemView)
        // When this setting is on, the action view also reports and tracks the click. Otherwise it
        // only opens the profile.
        if (FriendCellClickSetting.isEnabled()) {
            val action = actionView
            if (action != null) {
                ViewUtils.setDebouncedClickListener(View.OnClickListener {
                    onCellClicked(t, ClickTarget.CELL)
                    openProfile(t, false, false)
                }, action)
            }
        } else {
            val action = actionView
            if (action != null) {
                ViewUtils.setDebouncedClickListener(View.OnClickListener {
                    openProfile(t, false, false)
                }, action)
            }
        }
        // Compact rows get a message button and no background, and skip the whole non-compact
        // block: no say-hi, tag, privacy icon or observer.
        if (t.isCompact) {
            bindMessageButton(t, relationButton)
            itemView.background = null
        } else {
            val current = item
            // Highlighted rows use the a10 theme color. If the color cannot be resolved, the
            // background is left unchanged.
            if (current != null && current.isHighlight) {
                val color = ThemeUtils.resolveColor(R.attr.a10, itemView.context)
                if (color != null) {
                    itemView.setBackgroundColor(color)
                }
            } else {
                val host = itemView
                val backgroundRes: Int
                // Both branches resolve the same selectableItemBackground attribute. They differ
                // only in where the result is cached.
                if (backgroundSetting < 0) {
                    backgroundRes = fallbackBackground!!.value
                } else {
                    var cached = selectableBackgroundRes
                    if (cached == null) {
                        val typedValue = TypedValue()
                        itemView.context.theme
                            .resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                        cached = typedValue.resourceId
                        selectableBackgroundRes = cached
                    }
                    backgroundRes = cached
                }
                host.setBackgroundResource(backgroundRes)
            }
            // Say-hi needs all of these: the IM service approves (given whether the user was
            // already interacted with), the light-interaction service exists and is enabled, and
            // it returns button text. Any miss binds the message button.
            val sayHiService = ImProxyHolder.get().imSayHiService
            val uid = t.user.uid
            if (sayHiService.shouldShowSayHi(uid, true, null,
                    !ImProxyHolder.get().lightInteractService.hasInteracted(uid), false)) {
                val service = LightInteractionServiceHolder.get()
                if (service != null && service.isEnabled()) {
                    val textService = LightInteractionServiceHolder.get()
                    val buttonText = textService?.getButtonText(scene)
                    if (buttonText != null) {
                        val tracker = relationButton.tracker?.invoke() as? RelationTracker
                        val bindService = LightInteractionServiceHolder.get()
                        val bound: Boolean?
                        if (bindService != null) {
                            val targetUid = t.user.uid
                            val button = relationButton
                            val extras = mapOf(
                                "enter_from" to tracker?.enterFrom,
                                "enter_method" to "friends_list"
                            )
                            val buttonScene = scene
                            val user = t.user
                            // Handed to the service so that it can fall back to the message button
                            // on its own.
                            val onFallback = { bindMessageButton(t, relationButton) }
                            val curUserId = AccountProxy.userService().curUserId
                            // A missing current user id is passed as an empty string.
                            bound = bindService.bindSayHiButton(targetUid, button, buttonText, extras, buttonScene,
                                user, curUserId ?: "", false, null, null, null, null, onFallback)
                        } else {
                            bound = null
                        }
                        // Only an explicit true counts as bound. False, or null when no service
                        // was found, falls back to the message button.
                        if (bound != true) {
                            bindMessageButton(t, relationButton)
                        }
                    } else {
                        bindMessageButton(t, relationButton)
                    }
                } else {
                    bindMessageButton(t, relationButton)
                }
            } else {
                bindMessageButton(t, relationButton)
            }
            // The follow-click interceptor is installed whichever button type was bound.
            relationButton.listener.setFollowClickInterceptor(FollowClickInterceptor(this, t, null))
            // Reset on every bind, so a recycled row does not keep the previous user's flag. It is
            // set again below only if the tag is actually shown.
            hasNewVideosLink = false
            val latestUnreadVideoInfo = t.user.latestUnreadVideoInfo
            // The tag needs a positive unread count and a first video. Otherwise it is hidden.
            if (latestUnreadVideoInfo != null && latestUnreadVideoInfo.totalUnread > 0
                && latestUnreadVideoInfo.firstAweme != null) {
                val newVideoEnabled = FriendNewVideoSetting.isEnabled()
                // Counts up to 10 are shown as digits, larger ones as "10+". For example, 7 gives
                // "7" and 15 gives "10+". The real count still selects the plural form.
                var countText = "10+"
                if (newVideoEnabled) {
                    val info = t.user.latestUnreadVideoInfo
                    if (info != null) {
                        // Lets the clickable span set below receive touches on the tag.
                        newVideosTag.movementMethod = LinkTouchMovementMethod
                        if (info.totalUnread <= 10) {
                            countText = info.totalUnread.toString()
                        }
                        val owner = currentLifecycleOwner
                        // Without a lifecycle owner this path leaves the tag text untouched.
                        if (owner != null) {
                            // If the plural resource lookup throws, a plain English label with the
                            // same count text is used.
                            countText = try {
                                newVideosTag.context.resources
                                    .getQuantityString(2131755422, info.totalUnread, countText)
                            } catch (e: Exception) {
                                "$countText new posts"
                            }
                            val user = t.user
                            // Any other source maps to UNKNOWN.
                            val enterFrom = when (t.source) {
                                MufEnterSource.TT_INBOX_NEW_FOLLOWER -> NewVideoEnterFrom.INBOX_NEW_FOLLOWER_FRIENDS_LIST_TAB
                                MufEnterSource.TT_RELATION_PAGE -> NewVideoEnterFrom.RELATION_PAGE_FRIENDS_LIST_TAB
                                else -> NewVideoEnterFrom.UNKNOWN
                            }
                            // Reading value creates or fetches the shared view model for this uid
                            // in the owner's store, seeded with the user and the enter-from. The
                            // instance itself is not kept.
                            SharedViewModelLazy(FriendNewVideoSharedVM::class, { user.uid }, EmptyArgumentsAcceptor(),
                                LifecycleOwners.storeOwnerOf(owner), { Pair(user, enterFrom) }, { }, null, null,
                                null).value
                            newVideosTag.setTextColorRes(R.attr.a2d)
                            // Falls back to the tag's current text color when the attribute does
                            // not resolve.
                            val color = ThemeUtils.resolveColor(R.attr.a2d, newVideosTag.context)
                                ?: newVideosTag.currentTextColor
                            val tagView: TextView = newVideosTag
                            val text = SpannableTextBuilder(countText)
                            text.applyStyle(92)
                            // Tapping the text reports and tracks a NEW_VIDEOS click.
                            val span = ClickableColorSpan(color) { onCellClicked(t, ClickTarget.NEW_VIDEOS) }
                            val length = text.length
                            try {
                                // The span covers the whole text. If setSpan throws, the text is
                                // still set, only without the click span.
                                text.setSpan(span, 0, length, 17)
                            } catch (e: Throwable) {
                            }
                            tagView.text = text
                        }
                    }
                } else {
                    // With the new-video setting off, the tag gets plain text: no span, no
                    // movement method and no shared view model.
                    val info = t.user.latestUnreadVideoInfo
                    if (info != null) {
                        if (info.totalUnread <= 10) {
                            countText = info.totalUnread.toString()
                        }
                        val quantityString = try {
                            newVideosTag.context.resources
                                .getQuantityString(2131755422, info.totalUnread, countText)
                        } catch (e: Exception) {
                            "$countText new posts"
                        }
                        newVideosTag.setTextColorRes(R.attr.a2d)
                        newVideosTag.text = quantityString
                    }
                }
                // 8 is View.GONE. The tag is shown, and hasNewVideosLink set, only when no status
                // text is visible, so an active status takes precedence.
                if (activeStatusText.visibility == 8) {
                    ViewUtils.setTagVisibility(newVideosTag, 0)
                    hasNewVideosLink = true
                }
            } else {
                ViewUtils.setTagVisibility(newVideosTag, 8)
            }
            // The user's private-account state is refreshed before it is checked. The eye-slash
            // icon is shown only when the user counts as hidden.
            PrivateAccountHelper.refresh(t.user)
            if (PrivateAccountHelper.isHidden(t.user)) {
                visibilityIcon.setIconRes(R.raw.icon_eye_slash_fill)
                IconViews.show(visibilityIcon)
            }
            // Registered for each non-compact bind and removed in unBind.
            UserStateBus.addObserver(userStateObserver)
        }
        // Avatar taps pass fromAvatar = true, so the profile transition is anchored on the avatar
        // view.
        val avatarClickListener = View.OnClickListener {
            onCellClicked(t, ClickTarget.AVATAR)
            openProfile(t, false, true)
        }
        // Legacy avatar mode refreshes the status again and sets click and description. It loads
        // the first available URL from thumb, medium, larger. With none, the method returns
        // without loading an image.
        if (!AvatarComponentSetting.enabled) {
            val avatarStatusKey = ActiveStatusKeys.fromItem({ cellItem: MufUserItem -> cellItem.user.uid }, item)
            updateActiveStatus(ActiveStatusApiHolder.get().getStatus(avatarStatusKey))
            avatarView.contentDescription = StringResources.getString(2131823464)
            ViewUtils.setAvatarClickListener(avatarView, avatarClickListener)
            val avatarUrl = t.user.avatarThumb ?: t.user.avatarMedium ?: t.user.avatarLarger ?: return
            // All options (placeholder, error image, circle shape, cache) are set on the request
            // before display is called.
            val request = ImageLoader.load(UrlModelMapper.toImageModel(avatarUrl))
            request.into(avatarView)
            val placeholder = DefaultAvatarBuilder()
            placeholder.iconRes = R.raw.icon_color_default_avatar
            request.placeholder(placeholder.build(itemView.context))
            val error = DefaultAvatarBuilder()
            error.iconRes = R.raw.icon_color_default_avatar
            request.error(error.build(itemView.context))
            val shape = ShapeParams()
            shape.circle = true
            request.shapeOptions = ImageShapeOptions(shape)
            request.useCache = true
            ViewUtils.display(request)
            return
        }
        // Component mode: the component owns the click and loading. The user's avatarThumb is
        // filled from the medium or larger URL when missing, so the component has a thumbnail;
        // this writes into the item's user object.
        avatarComponent.setClickListener(1, avatarClickListener)
        val user = t.user
        user.avatarThumb = user.avatarThumb ?: t.user.avatarMedium ?: t.user.avatarLarger
        val avatar = avatarComponent
        val uid = t.user.uid
        avatar.bind(this, t.user, uid, null, false, true)
    }

    /**
     * Inflates the row. In avatar-component mode it returns at once, so onlineDot stays null.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        val view = ViewUtils.inflate(ViewUtils.getInflater(parent.context), R.layout.cc2, parent, false)
        if (AvatarComponentSetting.enabled) {
            return view
        }
        val stub = view.findViewById<ViewStub?>(R.id.pd9)
        // The stub may be missing, and an inflated view that is not an OnlineDotView leaves the
        // dot null.
        val inflated = if (stub != null) ViewUtils.inflateStub(stub) else null
        val dot = inflated as? OnlineDotView
        onlineDot = dot
        // Raises the dot above its siblings in the parent so it draws over the avatar.
        dot?.bringToFront()
        onlineDot?.setBorderColorAttr(R.attr.c3)
        return view
    }

    /**
     * Sends the click event with the same fields as the impression, plus click_what from the
     * target.
     */
    fun trackCellClick(t: MufUserItem, target: ClickTarget) {
        val params = EventMapBuilder()
        params.appendParam("enter_from", t.trackInfo?.enterFrom ?: "")
        params.appendParam("previous_page", t.trackInfo?.previousPage ?: "")
        params.appendValue(layoutPosition + 1, "impr_order")
        params.appendValue(if (isOnline) 1 else 0, "is_online")
        params.appendValue(if (hasNewVideosLink) 1 else 0, "has_new_videos_link")
        params.appendParam("click_what", target.value)
        params.appendValue(if (t.isHighlight) 1 else 0, "is_highlight")
        val latestUnreadVideoInfo = t.user.latestUnreadVideoInfo
        if (latestUnreadVideoInfo != null) {
            val totalUnread = latestUnreadVideoInfo.totalUnread
            if (totalUnread > 0) {
                params.appendValue(totalUnread, "new_videos_cnt")
            }
        }
        EventReporter.onEvent("click_mutual_friend_cell", params.map)
    }

    /**
     * Reports the click to the active-status reporter (when there is a uid and a reporter), along
     * with the online state and login state, then always tracks the click event.
     */
    fun onCellClicked(t: MufUserItem, target: ClickTarget) {
        val online = isOnline
        val uid = item?.user?.uid
        if (uid != null) {
            val reporter = ActiveStatusApiHolder.get().statusReporter
            if (reporter != null) {
                val request = ActiveStatusRequest(currentLifecycleOwner)
                request.setScene(ActiveStatusScene.FRIEND_LIST)
                request.isOnline = online
                request.uid = uid
                reporter.reportClick(request, false, AccountProxy.isLogin())
            }
        }
        trackCellClick(t, target)
    }

    /**
     * enter_method is "click_head" for every caller in this class, and each caller passes
     * isSearchScene = false. The layout position and the chosen anchor view go to route.open.
     */
    fun openProfile(t: MufUserItem, isSearchScene: Boolean, fromAvatar: Boolean) {
        val extras = mutableMapOf<String, Any>(
            "enter_method" to "click_head",
            "to_user_id" to (t.user.uid ?: ""),
            "previous_page" to (t.trackInfo?.previousPage ?: ""),
            "tab_name" to "friends_list"
        )
        if (isSearchScene) {
            extras["is_search_scene"] = 1
        }
        val context = itemView.context
        val enterFrom = t.trackInfo?.enterFrom ?: ""
        val uid = t.user.uid
        val secUid = t.user.secUid
        val route = ProfileRouteBuilder(context, enterFrom, uid, secUid, "relation_tab", 4).withExtras(extras)
        val anchor = if (fromAvatar) avatarView else itemView
        route.open(layoutPosition, anchor)
    }

    /**
     * Static so that the bind paths and the say-hi fallback lambda build the same message-type
     * relation button from the item's user.
     */
    companion object {
        @JvmStatic
        fun bindMessageButton(t: MufUserItem, button: RelationButton) {
            val builder = RelationButtonConfigBuilder(t.user)
            builder.buttonType = RelationButtonType.MESSAGE
            button.bind(builder.build())
        }
    }
}
