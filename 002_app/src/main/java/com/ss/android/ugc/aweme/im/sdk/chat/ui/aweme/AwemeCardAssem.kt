/*
 * Shows a chat message card for a shared video inside a chat-room list slot: it resolves its views
 * lazily, fills them from the bound card template and message, and wires taps to actions on a
 * shared action bubble. onViewCreated attaches the click listeners. onBind and onBindWithPayloads
 * both lead to bindCard, which resets every subview and then sets up the anchor row and
 * accessibility text, logs a show event, requests the video's status and binds a remix action.
 * Nearly every entry point does nothing until the ChatContext ability provides session info.
 * Companion helpers load the video cover and convert image components.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.aweme

import X.AbilityLazy
import X.AbilityRequest
import X.Abilities
import X.AccessibilityHelper
import X.AccessibilityInfoBuilder
import X.AccountServiceProvider
import X.ActionBubbleView
import X.AnchorViews
import X.AppResources
import X.AssemCoroutineScope
import X.AssemViewModels
import X.AttachStateDispatcher
import X.AttrResolver
import X.AvatarView
import X.AwemeCache
import X.AwemeCardMessageFactory
import X.AwemeCardTemplateItem
import X.AwemeCardTracker
import X.AwemeStatusState
import X.AwemeStatusStateFactory
import X.BindableItem
import X.BlurTransform
import X.CallerPage
import X.CardAction
import X.CardActionBinder
import X.CardImageHelper
import X.CardLoadTask
import X.ChatContext
import X.ChatNavigator
import X.CollectionHelpers
import X.ColorResolver
import X.ConversationTypes
import X.CoverLoadListener
import X.Dimens
import X.DispatcherContext
import X.FragmentLookupConfig
import X.FragmentResolver
import X.ImageCacheKey
import X.ImageLoader
import X.ImageMonitoring
import X.ImageUrlModels
import X.ItemUpdateListener
import X.KeyedViewModelFactory
import X.LazyUtils
import X.LazyViewHolder
import X.MainDispatchers
import X.MediaIdChecker
import X.Message
import X.MessageItem
import X.MessageItems
import X.PayloadBindable
import X.PayloadItem
import X.PayloadMessageChanged
import X.PressLatencyTracker
import X.RemixAction
import X.RemixTaskHandle
import X.RequestPriority
import X.ScopeChecker
import X.SeenMessageIds
import X.StringBuilderPool
import X.StringFormatter
import X.TemplateAnalytics
import X.TemplateMedia
import X.TryEffectAction
import X.TryEffectModels
import X.UrlModels
import X.ViewExtensions
import X.ViewMargins
import X.ViewModelDefaults
import X.ViewModelScopes
import X.ViewStateObserver
import X.VisibilityTracker
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.base.ImageUrlModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.message.content.ShareAwemeContent
import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AnchorBusinessTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.AnchorInfoComponent
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent
import com.ss.android.ugc.aweme.im.messagelist.api.IAwemeStatusViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageOnScreenAnalyticsAbility
import com.ss.android.ugc.aweme.im.messagelist.perf.IMMessageListFMPTracker
import com.ss.android.ugc.aweme.im.saas.host.api.feature.airemix.AIRemixFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.aweme.AwemeServiceFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist.AwemeCardFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.creation.StoryCreationFeature
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import com.ss.android.ugc.aweme.views.RoundingCornerLayoutCL
import kotlin.coroutines.CoroutineContext
import online.lihon.tiktok.R

open class AwemeCardAssem : ReusedUISlotAssem<AwemeCardAssem>(), AssemCoroutineScope, PayloadBindable,
    ItemUpdateListener {
    /**
     * Host fragment cached by bindCameraAction when fragmentLookupMode is not negative; it is
     * filled on the first successful lookup and reused afterwards.
     */
    var fragment: Fragment? = null
    /**
     * bindCard marks this handle inactive before it rebinds, so a handle from the previous message
     * stops being active.
     */
    var taskHandle: RemixTaskHandle? = null
    /**
     * Anchor handler kept across binds. bindCard resets it whenever the new template has an
     * anchor, and keeps the same instance only for anchors of type 45.
     */
    var chatNavigator: ChatNavigator? = null

    @Volatile
    var loadTask: CardLoadTask? = null
    /**
     * Built once, under a lock, by getDefaultViewModelProviderFactory, then returned on every
     * later call.
     */
    var viewModelFactory: KeyedViewModelFactory? = null
    var stateObserver: ViewStateObserver? = null
    var visibilityTracker: VisibilityTracker? = null

    /**
     * A negative mode makes bindCameraAction resolve the fragment through fragmentLazy. Otherwise
     * it uses the cached fragment field.
     */
    val fragmentLookupMode: Int = FragmentLookupConfig.MODE
    /**
     * ChatContext ability resolved on demand. When its value is null, onViewCreated, onBind and
     * onBindWithPayloads return without touching the views.
     */
    val sessionInfoState =
        AbilityLazy<ChatContext>(checkSupervisorPrepared(), AbilityRequest(this, ChatContext::class.java, null))

    init {
        checkSupervisorPrepared()
    }

    /**
     * Found on the ability owner of this assem on first access; it stays null when no tracker is
     * registered.
     */
    val messageListFMPTracker: IMMessageListFMPTracker? by LazyUtils.create {
        Abilities.find(Abilities.ownerOf(this), IMMessageListFMPTracker::class.java, null)
    }

    init {
        checkSupervisorPrepared()
    }

    /**
     * Each view is looked up by id on first access and then cached. Types marked nullable may be
     * missing from the layout, and callers check them before use.
     */
    val roundingCornerLayout: Lazy<RoundingCornerLayoutCL> =
        lazy { view.findViewById<RoundingCornerLayoutCL>(R.id.x1_) }
    val coverImage: Lazy<SmartImageView?> = lazy { view.findViewById<SmartImageView>(R.id.aws) }
    val extraView: Lazy<View?> = lazy { view.findViewById<View>(R.id.ee5) }
    val loadingSpinner: Lazy<TuxSpinner?> = lazy { view.findViewById<TuxSpinner>(R.id.ehm) }
    val placeholderView: Lazy<View?> = lazy { view.findViewById<View>(R.id.hc_) }
    val eventTarget: Lazy<ActionBubbleView> = lazy { view.findViewById<ActionBubbleView>(R.id.c4o) }
    val contentView: Lazy<View?> = lazy { view.findViewById<View>(R.id.ezb) }
    val avatarView: Lazy<AvatarView> = lazy { view.findViewById<AvatarView>(R.id.f86) }
    val titleView: Lazy<TuxTextView> = lazy { view.findViewById<TuxTextView>(R.id.eoh) }
    val secondaryView: Lazy<View?> = lazy { view.findViewById<View>(R.id.e68) }
    val iconView: Lazy<TuxIconView> = lazy { view.findViewById<TuxIconView>(R.id.fkw) }
    val messageTextView: Lazy<TuxTextView> = lazy { view.findViewById<TuxTextView>(R.id.i_8) }
    val containerLayout: Lazy<ViewGroup> = lazy { view.findViewById<ViewGroup>(R.id.m79) }
    val thumbnailImage: Lazy<SmartImageView> = lazy { view.findViewById<SmartImageView>(R.id.jny) }
    val subtitleView: Lazy<TextView> = lazy { view.findViewById<TextView>(R.id.j28) }
    val backgroundView: Lazy<View?> = lazy { view.findViewById<View>(R.id.duh) }
    /**
     * Wrappers around optional sub-layouts; bindCard hides all three on every bind.
     */
    val overlayStub: Lazy<LazyViewHolder> = lazy { LazyViewHolder(view, R.id.l0n) }
    val noticeView: Lazy<View?> = lazy { view.findViewById<View>(R.id.sci) }
    /**
     * Falls back to an empty string when the account service reports no user; openAweme passes it
     * on to the open action.
     */
    val currentUserId: String = AccountServiceProvider.get().curUserId ?: ""
    /**
     * bindCard records each bind here under the "aweme_card_assem" tag.
     */
    val cardTracker = PressLatencyTracker()
    val statusStub: Lazy<LazyViewHolder> = LazyUtils.create { LazyViewHolder(view, R.id.mjt) }
    val badgeStub: Lazy<LazyViewHolder> = LazyUtils.create { LazyViewHolder(view, R.id.ambh) }
    val footerView: Lazy<View?> = lazy { view.findViewById<View>(R.id.gbr) }

    /**
     * View model keyed by this assem and the interface class, with AwemeStatusStateFactory giving
     * the initial state. The keyed factory in getDefaultViewModelProviderFactory registers
     * AwemeStatusViewModel for this interface.
     */
    private val availabilityViewModel: IAwemeStatusViewModel by run {
        val viewModelClass = IAwemeStatusViewModel::class
        AssemViewModels.create(
            this,
            AssemViewModels.keyOf(this, viewModelClass),
            ViewModelDefaults.INSTANCE,
            ViewModelScopes.DEFAULT,
            { viewModelClass.java.name },
            AwemeStatusStateFactory.INSTANCE,
            null,
            true
        )
    }

    /**
     * Exists only when fragmentLookupMode is negative. bindCameraAction dereferences it with !! in
     * that branch alone, so the mode and this field must stay consistent.
     */
    val fragmentLazy: Lazy<Fragment?>? = if (fragmentLookupMode < 0) {
        lazy { FragmentResolver.findHostFragment(view) }
    } else {
        null
    }

    val mainDispatcher: DispatcherContext = MainDispatchers.MAIN

    /**
     * Coroutines launched from this assem run on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = mainDispatcher

    /**
     * Null when the ability is unresolved or its context has no session; every bind* method
     * returns early in that case.
     */
    val sessionInfo: SessionInfo?
        get() = (sessionInfoState.value as ChatContext?)?.sessionInfo

    /**
     * Casts the bound item to AwemeCardTemplateItem, so the holder must carry that type; the
     * template content itself may be null.
     */
    val currentTemplate: AwemeCardTemplate?
        get() = (contentHolder?.item as AwemeCardTemplateItem).content

    /**
     * Hides the hint views and resolves the video, returning when there is none. It then asks the
     * card feature for an open action and binds it only if the result is a CardAction. The
     * first-open flag comes from a seen-id set stored outside this instance: a first tap on
     * message 7 adds 7 and passes true, and any later tap passes false.
     */
    fun openAweme(enterMethod: String) {
        ViewExtensions.setVisibility(View.GONE, contentView.value)
        ViewExtensions.setVisibility(View.GONE, anchorContainer())
        val aweme = getAweme() ?: return
        val msgId = MessageItems.getMessage(contentHolder?.item as MessageItem?).msgId
        // Only the first open of a message is reported as such.
        val seenIds = SeenMessageIds.ids
        val firstOpen: Boolean
        if (seenIds.contains(msgId)) {
            firstOpen = false
        } else {
            seenIds.add(msgId)
            firstOpen = true
        }
        val navigation = AwemeCardFeature.provider.get()
            ?.createOpenAction(view.context, aweme, enterMethod, currentUserId, firstOpen)
        if (navigation is CardAction) {
            CardActionBinder.bind(actionView(), navigation)
        }
    }

    /**
     * Returns false for a null user id and for messages that are the user's own, with the id
     * parsed as a long. Otherwise the story feature decides, and a missing feature also gives
     * false.
     */
    fun canCreateStory(bag: Message, userId: String?): Boolean {
        if (userId == null) {
            return false
        }
        if (bag.isSelf(CastLongProtector.parseLong(userId))) {
            return false
        }
        val feature = StoryCreationFeature.provider.instance
        return feature != null && feature.canCreateStory(getAweme(), userId)
    }

    final override fun onRecycled() = Unit

    /**
     * A color value of -1 leaves the title color untouched. The background is always shown. The
     * notice view is INVISIBLE rather than GONE when mockObserved is false, so it keeps its space
     * in the layout.
     */
    fun updateAwemeStatus(status: AwemeStatusState) {
        val textColor: Int = status.username
        if (textColor != -1) {
            titleTextView().setTextColorRes(textColor)
        }
        ViewExtensions.setVisibility(View.VISIBLE, backgroundView.value)
        ViewExtensions.setVisibility(if (!status.mockObserved) View.INVISIBLE else View.VISIBLE, noticeView.value)
    }

    /**
     * Requires session info and a host fragment. Group conversations report "group_chat" and all
     * others report "chat". The remix id becomes an empty string when the template or its id is
     * missing.
     */
    fun bindRemixAction(bag: Message, template: AwemeCardTemplate?) {
        if (sessionInfo == null) {
            return
        }
        hideHints()
        val hostFragment = FragmentResolver.findFragment(view) ?: return
        val chatType = if (bag.conversationType == ConversationTypes.GROUP) "group_chat" else "chat"
        val context = view.context
        val remixId = template?.let { AwemeCardMessageFactory.getRemixResourceId(it) } ?: ""
        val action = RemixAction(context, hostFragment, remixId, chatType)
        CardActionBinder.bind(actionView(), action)
    }

    /**
     * Follows the same rules as bindRemixAction, but also passes the message, the session info and
     * the try-effect model of the host fragment to the action.
     */
    fun bindTryEffectAction(bag: Message, template: AwemeCardTemplate?) {
        val info = sessionInfo ?: return
        hideHints()
        val hostFragment = FragmentResolver.findFragment(view) ?: return
        val context = view.context
        val effectModel = TryEffectModels.get(hostFragment)
        val effectId = template?.let { AwemeCardMessageFactory.getEffectResourceId(it) } ?: ""
        val action = TryEffectAction(context, hostFragment, effectModel, bag, info, effectId)
        CardActionBinder.bind(actionView(), action)
    }

    final override fun onPartialUpdate(payload: Any?) {
    }

    /**
     * Binds a camera action once session info, a host fragment, its activity, the media bridge and
     * a created action all exist. It returns silently as soon as any one of them is missing.
     */
    fun bindCameraAction(template: AwemeCardTemplate?) {
        val info = sessionInfo ?: return
        hideHints()
        val hostFragment: Fragment = if (fragmentLookupMode < 0) {
            fragmentLazy!!.value ?: return
        } else {
            // Stores the found fragment in the field, so later calls skip the view-tree lookup.
            fragment ?: FragmentResolver.findHostFragment(view).also { fragment = it } ?: return
        }
        val activity = hostFragment.activity ?: return
        val bridge = IMMediaServiceInternalBridge.provider.get() ?: return
        val action = bridge.createCameraAction(activity, info, template?.let { TemplateMedia.getMediaId(it) })
            ?: return
        CardActionBinder.bind(actionView(), action)
    }

    fun anchorContainer(): ViewGroup = containerLayout.value

    fun titleTextView(): TuxTextView = titleView.value

    final override fun canHandle(payload: Any?): Boolean = true

    fun actionView(): ActionBubbleView = eventTarget.value

    /**
     * Requires a ChatRoomScope parent, the same single scope that getParentScopes declares.
     */
    final override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    /**
     * Nothing happens without session info. A null or empty payload list leads to a full onBind.
     * Otherwise only PayloadMessageChanged payloads count: a cache-model change rebinds the whole
     * card, and a background change only reapplies the rounding. A payload with both flags runs
     * both. requireNotNull throws if the template content is null.
     */
    final override fun onBindWithPayloads(item: BindableItem, payloads: List<*>?) {
        val cardItem = item as AwemeCardTemplateItem
        if (sessionInfoState.value != null) {
            if (payloads != null && payloads.isNotEmpty()) {
                payloads.filterIsInstance<PayloadItem>().forEach {
                    val payload = it.payload
                    if (payload is PayloadMessageChanged) {
                        if (payload.isCacheModel) {
                            bindCard(MessageItems.getMessage(cardItem), requireNotNull(currentTemplate))
                        }
                        if (payload.isBackgroundChanged) {
                            roundingLayout().setRoundingParams(cardItem.config.roundingParams)
                        }
                    }
                }
            } else {
                onBind(cardItem)
            }
        }
    }

    final override fun getLayoutId(): Int = R.layout.ci2

    /**
     * Looks the id up in AwemeCache first and falls back to the video service feature. It returns
     * null when the template has no video id or the feature is absent.
     */
    fun getAweme(): Aweme? {
        val id = currentTemplate?.baseVideoComponent?.id ?: return null
        AwemeCache.find(id)?.aweme?.let { return it }
        val feature = AwemeServiceFeature.provider.get() ?: return null
        return feature.getAweme(currentTemplate?.baseVideoComponent?.id)
    }

    fun roundingLayout(): RoundingCornerLayoutCL = roundingCornerLayout.value

    /**
     * Double-checked creation guarded by this instance. The keyed factory maps
     * IAwemeStatusViewModel to a constructor for AwemeStatusViewModel that captures this assem,
     * and it receives the superclass default factory as a fallback.
     */
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var factory = viewModelFactory
        if (factory == null) {
            synchronized(this) {
                factory = viewModelFactory
                if (factory == null) {
                    val creators = arrayOf<Any>(IAwemeStatusViewModel::class.java, { AwemeStatusViewModel(this) })
                    return KeyedViewModelFactory(creators, defaultFactory).also { viewModelFactory = it }
                }
            }
        }
        return factory!!
    }

    /**
     * Builds a new single-element list on every call.
     */
    final override fun getParentScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(ChatRoomScope::class.java)
        return scopes
    }

    fun spinner(): TuxSpinner? = loadingSpinner.value

    /**
     * Hides the same two hint views that openAweme hides before it opens the video.
     */
    fun hideHints() {
        ViewExtensions.setVisibility(View.GONE, contentView.value)
        ViewExtensions.setVisibility(View.GONE, anchorContainer())
    }

    /**
     * Returns early without session info. Otherwise it first puts every optional view back into
     * its hidden state, so that a reused slot does not show state from the last message. The
     * anchor, accessibility, analytics, status and action steps then run in that order.
     */
    fun bindCard(bag: Message, template: AwemeCardTemplate) {
        val info = sessionInfo ?: return
        cardTracker.record(bag, "aweme_card_assem")
        taskHandle?.setActive(false)
        overlayStub.value.hide()
        statusStub.value.hide()
        badgeStub.value.hide()
        ViewExtensions.setVisibility(View.GONE, contentView.value)
        ViewExtensions.setActionViewVisibility(actionView(), View.GONE)
        spinner()?.let { ViewExtensions.setSpinnerVisibility(it, View.INVISIBLE) }
        placeholderView.value?.let { ViewExtensions.setVisibility(View.GONE, it) }
        ViewExtensions.setVisibility(View.GONE, backgroundView.value)
        extraView.value?.let { ViewExtensions.setVisibility(View.INVISIBLE, it) }
        ViewExtensions.setVisibility(View.INVISIBLE, noticeView.value)
        ViewExtensions.setIconVisibility(iconView.value, View.GONE)
        ViewExtensions.setTextVisibility(messageTextView.value, View.GONE)
        ViewExtensions.setGroupVisibility(View.GONE, anchorContainer())

        // Only the first anchor of the video is used.
        val anchor: AnchorInfoComponent? =
            currentTemplate?.baseVideoComponent?.anchors?.let { CollectionHelpers.firstItem(it) }
        if (anchor != null) {
            // An existing handler is kept for anchors of type 45.
            val previous = chatNavigator
            // Example: with an existing handler and a type-45 anchor, the handler is reset, kept
            // and rebound. With no handler, or any other anchor type, a new handler is created
            // only for POI anchors, and in every other case the field becomes null.
            var reuse = false
            if (previous != null) {
                previous.reset()
                reuse = 45 == anchor.type.value
            }
            if (!reuse) {
                chatNavigator = if (anchor.type.value == AnchorBusinessTypeComponent.ANCHOR_POI.value) {
                    AwemeCardFeature.provider.get()?.createAnchorHandler() as? ChatNavigator
                } else {
                    null
                }
            }
            val navigator = chatNavigator
            if (navigator != null) {
                navigator.bind(anchor, MessageItems.getMessage(contentHolder?.item as MessageItem?).uuid)
                // The anchor row becomes visible only when the handler reports itself enabled. Its
                // title comes from the handler, and its icon comes from the anchor's image
                // component.
                if (navigator.enable()) {
                    val (title, icon) = navigator.getAnchorTitle() to anchor.icon
                    AnchorViews.bindClick(anchorContainer()) { openAweme("click_anchor") }
                    subtitleView.value.text = title
                    val request = ImageLoader.loadModel(toImageUrlModel(icon))
                    request.into(thumbnailImage.value)
                    ViewExtensions.display(request)
                    ViewExtensions.setGroupVisibility(View.VISIBLE, anchorContainer())
                }
            }
        }

        // A fake nickname stored in the message's local extras takes priority over the template
        // nickname. The content description is set only when one of the two exists.
        val nickname: Any? = MessageItems.getMessage(contentHolder?.item as MessageItem?)
            .localExt["feed_ad_fake_nickname"]
            ?: currentTemplate?.baseUserComponent?.nickname?.text
        if (nickname != null) {
            roundingLayout().contentDescription = StringFormatter.format(2131861087, nickname)
        }
        // The accessibility role text is applied to the card on every bind.
        val accessibilityInfo = AccessibilityInfoBuilder()
        accessibilityInfo.roleText = AppResources.getString(2131823333)
        AccessibilityHelper.apply(roundingLayout(), accessibilityInfo.build())

        val sender = bag.sender
        val awemeId = (contentHolder?.item as AwemeCardTemplateItem).content?.baseVideoComponent?.id
        val conversationId = MessageItems.getMessage(contentHolder?.item as MessageItem?).conversationId
        val messageType = ShareAwemeContent.Companion.getMessageTypeForEventTracking(
            MessageItems.getMessage(contentHolder?.item as MessageItem?)
        )
        val messageFrom = ShareAwemeContent.Companion.getMessageFromForEventTracking(
            MessageItems.getMessage(contentHolder?.item as MessageItem?)
        )
        // Track ids arrive as a comma-separated string and only the first is logged; for example,
        // "a,b" logs "a".
        val trackIds = currentTemplate?.let { TemplateAnalytics.getTrackIds(it) }?.split(',')
        val firstTrackId = if (trackIds != null && trackIds.isNotEmpty()) {
            ListProtector.get(trackIds, 0) as String?
        } else {
            null
        }
        val isImageMedia = MediaIdChecker.check(currentTemplate?.let { TemplateMedia.getMediaId(it) })
        // A missing enter method in the message extras is logged as an empty string.
        val enterMethod = bag.ext["enter_method"] as String?
        AwemeCardTracker.logShow(
            sender, awemeId, conversationId, messageType, messageFrom, firstTrackId,
            false, false, false, isImageMedia, enterMethod ?: "", null, null, info
        )

        // Requests status for this message id, video id and user id text; a null user id is sent
        // as an empty string.
        val statusViewModel = availabilityViewModel
        val videoId = template.baseVideoComponent.id
        val msgId: Long = bag.msgId
        val userIdText = template.baseUserComponent.userId?.toString() ?: ""
        statusViewModel.fetchStatus(msgId, videoId, userIdText)

        // The remix action is bound only when canRemix allows it for this template.
        val bindActions = {
            if (canRemix(template)) {
                bindRemixAction(bag, template)
            }
        }
        bindActions()
    }

    /**
     * Skipped without session info. The card is bound first, and only then are the rounding
     * parameters from the item config applied.
     */
    fun onBind(item: AwemeCardTemplateItem) {
        if (sessionInfoState.value == null) {
            return
        }
        val bag = item.messageWrapper.holder.message
        bindCard(bag, requireNotNull(currentTemplate))
        roundingLayout().setRoundingParams(item.config.roundingParams)
    }

    /**
     * The payload must be an AwemeCardTemplateItem; any other type fails the cast.
     */
    final override fun onBind(payload: Any?) {
        onBind(payload as AwemeCardTemplateItem)
    }

    /**
     * Returns early without session info, which leaves the listeners unset for this view. The
     * background mirrors itself in right-to-left layouts, and the spinner is tinted from a theme
     * attribute, with 0 used when it does not resolve. Taps on the card, on the avatar and title,
     * and on the anchor row open the video with the enter methods "click_card", "click_head" and
     * "click_anchor".
     */
    final override fun onViewCreated(view: View) {
        if (sessionInfoState.value == null) {
            return
        }
        backgroundView.value?.background?.isAutoMirrored = true
        spinner()?.let { spinner ->
            val color = AttrResolver.resolveColor(R.attr.nr, this.view.context)
            spinner.setIcon(R.raw.icon_spinner_normal, color ?: 0)
        }
        actionView().applyStyle { }
        ViewMargins.setMargins(actionView(), Dimens.dp(10), null, null, null, null)
        view.addOnAttachStateChangeListener(AttachStateDispatcher(this, 9))
        titleTextView().setTuxTextSize(12.0f)
        ViewExtensions.setCardClickListener(roundingLayout(), View.OnClickListener { openAweme("click_card") })
        val openFromHeader = { openAweme("click_head") }
        ViewExtensions.setAvatarClickListener(avatarView.value, View.OnClickListener { openFromHeader() })
        ViewExtensions.setTitleClickListener(titleTextView(), View.OnClickListener { openFromHeader() })
        ViewExtensions.setGroupClickListener(anchorContainer(), View.OnClickListener { openAweme("click_anchor") })
    }

    /**
     * Loads an empty Uri, so the solid-color drawable shows as both placeholder and error image. A
     * fixed color is used when the resource does not resolve, and nothing is loaded when the
     * layout has no cover view.
     */
    fun setPlaceholderColor(colorResId: Int) {
        val drawable = ShapeDrawable(RectShape())
        val paint = drawable.paint
        val color = ColorResolver.resolve(colorResId, view.context)
        paint.color = color ?: -16776961
        val request = ImageLoader.loadUri(Uri.EMPTY)
        request.placeholder(drawable)
        request.error(drawable)
        val cover = coverImage.value ?: return
        request.into(cover)
        ViewExtensions.display(request)
    }

    /**
     * Tints the icon and the message text with the same theme attribute; bindCard hides both again
     * on the next bind.
     */
    fun showProtectedState() {
        val text = view.context.getText(R.string.d6l)
        iconView.value.setIconRes(R.raw.icon_large_protection)
        iconView.value.setTintColorRes(R.attr.er)
        ViewExtensions.setIconVisibility(iconView.value, View.VISIBLE)
        (messageTextView.value as TextView).text = text
        messageTextView.value.setTextColorRes(R.attr.er)
        ViewExtensions.setTextVisibility(messageTextView.value, View.VISIBLE)
    }

    /**
     * Keeps the spinner's layout space but hides it when the card is unbound.
     */
    final override fun unBind() {
        spinner()?.let { ViewExtensions.setSpinnerVisibility(it, View.INVISIBLE) }
    }

    /**
     * Hides the spinner the same way when the card is detached.
     */
    final override fun onDetach() {
        spinner()?.let { ViewExtensions.setSpinnerVisibility(it, View.INVISIBLE) }
    }

    companion object {

        /**
         * Needs a non-empty remix resource id and a remix feature that is both available and
         * enabled. The provider is read twice, and each read must return non-null.
         */
        @JvmStatic
        fun canRemix(template: AwemeCardTemplate?): Boolean {
            val resourceId = if (template != null) AwemeCardMessageFactory.getRemixResourceId(template) else null
            if (resourceId == null || resourceId.isEmpty()) {
                return false
            }
            val provider = AIRemixFeature.provider
            val feature = provider.get()
            if (feature == null || !feature.isRemixAvailable()) {
                return false
            }
            val current = provider.get()
            return current != null && current.isRemixEnabled()
        }

        /**
         * Loads the cover into the card's image view. The same drawable serves as placeholder and
         * error image, animation starts paused, and a blur of radius 25 is added on request. Load
         * callbacks go through CardImageHelper, and display is monitored together with chat type
         * and first-screen extras.
         */
        @JvmStatic
        fun bindVideoCover(
            bag: Message,
            assem: AwemeCardAssem,
            placeholderDrawable: ShapeDrawable,
            applyBlur: Boolean,
            chatType: String?,
            controllerListener: CoverLoadListener,
            imageInfo: ImageUrlModel?
        ) {
            val uuid = bag.uuid
            // Stops when the assem is now bound to a different message, so a cover requested for
            // an earlier message does not land on a reused card.
            if (uuid != MessageItems.getMessage(assem.contentHolder?.item as MessageItem?).uuid) return
            val request = ImageLoader.loadModel(imageInfo)
            ImageMonitoring.setPriority(request, RequestPriority.DEFAULT)
            request.placeholder(placeholderDrawable)
            request.error(placeholderDrawable)
            request.autoPlay = false
            request.callerId(CallerPage.PUBLIC_VIDEO_TEMPLATE.callerId)
            val imageView = assem.coverImage.value ?: return
            request.into(imageView)
            if (applyBlur) {
                request.transform(BlurTransform(assem.view.context, 25))
            }
            val loadListener = CardImageHelper(bag, assem, controllerListener)
            val bagUuid = bag.uuid
            val builder = StringBuilderPool.acquire()
            // The cache key joins the uuid and the blur flag; for example, uuid "m1" with blur
            // gives "m1true". Blurred and sharp covers of one message therefore use separate keys.
            val cacheKey = ImageCacheKey(StringBuilderPool.release(builder.append(bagUuid ?: "").append(applyBlur)))
            val extras: HashMap<String, String?> = LinkedHashMap()
            extras["resource_id"] = assem.currentTemplate?.baseVideoComponent?.id ?: ""
            extras["chat_type"] = chatType
            val ability = Abilities.find(
                Abilities.ownerOf(assem), MessageOnScreenAnalyticsAbility::class.java, null
            )
            // Reports "1" only when the analytics ability exists and places the current message on
            // the first screen; in every other case it reports "0".
            val firstScreen = if (ability != null) {
                val currentUuid = MessageItems.getMessage(assem.contentHolder?.item as MessageItem?).uuid
                if (ability.isOnFirstScreen(currentUuid ?: "")) "1" else "0"
            } else {
                "0"
            }
            extras["is_first_screen"] = firstScreen
            ImageMonitoring.displayWithMonitor(
                request, "AwemeVideoCardViewHolder", loadListener, false, cacheKey, bag, extras
            )
        }

        /**
         * A null image or null url list passes a null url model to ImageUrlModels.fromUrlModel.
         */
        @JvmStatic
        fun toImageUrlModel(image: ImageComponent?): ImageUrlModel? {
            val urls = image?.urls
            val model: UrlModel? = if (urls != null) UrlModels.fromUrls(urls) else null
            return ImageUrlModels.fromUrlModel(model)
        }
    }
}
