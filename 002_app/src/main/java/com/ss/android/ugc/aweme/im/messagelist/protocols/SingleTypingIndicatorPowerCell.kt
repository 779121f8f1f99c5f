/*
 * Binds one typing-indicator row in the chat list: it shows or hides an avatar slot, loads the
 * avatar of a bot, smart-reply peer or contact, sets the bubble background and starts a typing
 * animation loop. onViewCreated must run before anything else, because every later step reads the
 * views it caches. The avatar loader and typing timer are built on first use from those views,
 * through lazy holders when initMode is negative and through cached fields otherwise. onBind and
 * bindPowerItem both go through applyTypingState and setBubbleBackground, and unBind stops the
 * timer and puts the default avatar back.
 */
package com.ss.android.ugc.aweme.im.messagelist.protocols

import app.listeners.TypingClickListener
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.AccessibilityUtilsProvider
import app.ui.AccountService2
import app.ui.AssemBindable
import app.ui.AvatarLoadOptions
import app.ui.AvatarLoaderFactory
import app.ui.AvatarSlotView
import app.ui.BadgeStyle
import app.ui.BotChecks
import app.ui.BotCreateState
import app.ui.BotInfoSource
import app.ui.BotScene2
import app.ui.BotServiceHolder
import app.ui.BubbleDrawable
import app.ui.BubbleDrawableImpl
import app.ui.BubbleServiceProvider
import app.ui.ChatFlags
import app.ui.ContactApiProvider
import app.ui.ConversationIdUtils
import app.ui.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExperimentFlags3
import app.ui.FeatureFlags52
import app.ui.IMSmartReplyServiceHolder
import app.ui.ImageLoader
import app.ui.ImageLoader5
import app.ui.ImageRequest2
import app.ui.IoDispatcher
import app.ui.PowerItemBase
import app.ui.TypingAnalyticsProvider
import app.ui.TypingIndicatorItem
import app.ui.TypingIndicatorTimer
import app.ui.TypingLoop
import app.ui.UrlModelBuilder
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotServiceAPI
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AvatarSlotSize
import online.lihon.tiktok.R

class SingleTypingIndicatorPowerCell : ReusedUISlotAssem<SingleTypingIndicatorPowerCell>(), AssemBindable {
    @JvmField
    var typingAnimator: TypingIndicatorTimer? = null
    @JvmField
    var avatarLoader: IDMAvatarLoader? = null

    /**
     * This and the view fields below are set in onViewCreated and stay null if the layout lacks
     * the id; every user reaches them with ?. so a missing view only skips that step.
     */
    @JvmField
    var typingBubbleView: View? = null
    @JvmField
    var avatarSizeView: AvatarSlotView? = null
    @JvmField
    var secondaryView: View? = null
    @JvmField
    var avatarView: BotCreateState? = null

    // A negative mode makes the avatar loader and the typing timer come from the lazy holders below.
    @JvmField
    val initMode: Int = FeatureFlags52.value

    /**
     * A Kotlin lazy also keeps a null result, so if this is first read before onViewCreated sets
     * avatarView, it returns null for the life of the cell; NONE mode does no locking, so reads
     * must come from one thread.
     */
    @JvmField
    val avatarLoaderLazy: Lazy<IDMAvatarLoader?>? = if (initMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            avatarView?.innerAvatarView?.let {
                AvatarLoaderFactory.get().createLoader(it, "chat_list")
            }
        }
    } else {
        null
    }

    @JvmField
    val staticLazy: Lazy<Any?>? = if (initMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) { null }
    } else {
        null
    }

    /**
     * Same rule as avatarLoaderLazy: the first read fixes the result, so a read before
     * typingBubbleView is set keeps null.
     */
    @JvmField
    val typingAnimatorLazy: Lazy<TypingIndicatorTimer?>? = if (initMode < 0) {
        lazy(LazyThreadSafetyMode.NONE) {
            typingBubbleView?.let {
                TypingIndicatorTimer(it, lifecycleScope)
            }
        }
    } else {
        null
    }

    /**
     * Caches the row's views once per created view; the badge style is set here once rather than
     * on each bind.
     */
    override fun onViewCreated(view: View) {
        typingBubbleView = view.findViewById(R.id.typing_bubble)
        avatarSizeView = view.findViewById(R.id.bmj)
        secondaryView = view.findViewById(R.id.opo)
        avatarView = view.findViewById(R.id.bml)
        avatarView?.setBadgeStyle(
            BadgeStyle(
                12f,
                -1f,
                2f
            )
        )
    }

    /**
     * Returns the same timer on every call once one exists; on this cached-field path a null
     * bubble view yields null and the next call tries again, unlike the lazy path.
     */
    fun getTypingAnimator(): TypingIndicatorTimer? {
        if (initMode < 0) {
            return typingAnimatorLazy!!.value
        }
        var timer = typingAnimator
        if (timer == null) {
            timer = typingBubbleView?.let {
                TypingIndicatorTimer(it, lifecycleScope)
            }
            typingAnimator = timer
        }
        return timer
    }

    /**
     * Builds a new drawable on every call and configures it only from the dark-theme flag;
     * requireNotNull throws IllegalArgumentException if no bubble service is available.
     */
    fun setBubbleBackground(isOtherSender: Boolean) {
        val typingBubble = typingBubbleView ?: return
        val bubbleDrawable: BubbleDrawable = BubbleDrawableImpl(getContentView().context)
        val service = requireNotNull(BubbleServiceProvider.get())
        val isDarkTheme = service.isDarkTheme()
        bubbleDrawable.configure(isDarkTheme, false, false)
        typingBubble.background = bubbleDrawable
    }

    /**
     * Resets first so a recycled row never keeps the previous avatar or badge; a hidden item
     * collapses the avatar slot, shows secondaryView and returns before any avatar loading.
     */
    fun applyTypingState(bag: TypingIndicatorItem) {
        resetAvatarState()
        if (!bag.visible) {
            avatarSizeView?.let { slotView ->
                val visibility = slotView.visibility
                slotView.visibility = View.GONE
                // The animator receives both the old and new visibility, so it can act on the
                // change itself.
                VisibilityAnimator.onVisibilityChanged(visibility, View.GONE, slotView)
            }
            secondaryView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            return
        }

        avatarSizeView?.let { slotView ->
            val visibility = slotView.visibility
            slotView.visibility = View.VISIBLE
            VisibilityAnimator.onVisibilityChanged(visibility, View.VISIBLE, slotView)
        }
        secondaryView?.let { ViewUtils.setVisibility(View.GONE, it) }

        // Avatar work runs only when the inner image view exists.
        avatarView?.innerAvatarView?.let { avatarImageView ->
            val conversationId = bag.conversationId
            val uuid = bag.uuid
            // A missing bot info makes the scene comparison false, so isPet is true only for a bot
            // chat whose local info says STREAK_PET.
            val isPet = BotChecks.isBotChat(conversationId, uuid) &&
                BotServiceHolder.get().getBotInfo(
                    uuid.orEmpty(),
                    BotInfoSource.LOCAL
                )?.scene == BotScene2.STREAK_PET

            val avatarSize = AvatarSlotSize.resolve(
                ExperimentFlags3.isEnabled(),
                isPet
            )

            // Holds width and height in whole pixels after dp conversion and rounding, plus a
            // circle flag that is false for pets.
            val displaySize = Triple(
                DimenUtils.round(DpConverter.toPx(avatarSize.widthDp)),
                DimenUtils.round(DpConverter.toPx(avatarSize.heightDp)),
                !isPet
            )

            avatarSizeView?.setSize(
                displaySize.first,
                displaySize.second
            )

            // Bot info is looked up again here; a non-bot chat gets null and falls to
            // loadUserAvatar below.
            val panelInfo = if (BotChecks.isBotChat(conversationId, uuid)) {
                BotServiceHolder.get().getBotInfo(
                    uuid.orEmpty(),
                    BotInfoSource.LOCAL
                )
            } else {
                null
            }

            if (panelInfo != null && panelInfo.scene == BotScene2.STREAK_PET) {
                val messageAvatarUrl = panelInfo.messageAvatarUrl

                // An empty or null pet URL shows the default image instead of calling the loader.
                if (TextUtils.isEmpty(messageAvatarUrl)) {
                    loadDefaultAvatar(avatarImageView)
                } else {
                    getAvatarLoader()?.loadByUrl(
                        null,
                        UrlModelBuilder.build(0, 0, messageAvatarUrl),
                        AvatarLoadOptions(displaySize.third)
                    )
                }

                // This user object only feeds the accessibility description, built from the same
                // pet URL.
                val user = IMUser().apply {
                    setUid(panelInfo.id.orEmpty())
                    setNickName(panelInfo.displayName.orEmpty())
                    setAvatarStr(messageAvatarUrl)
                    setAvatarThumb(
                        UrlModelBuilder.build(0, 0, messageAvatarUrl)
                    )
                }

                AccessibilityUtilsProvider.get()?.setAvatarContentDescription(
                    avatarImageView,
                    user
                )
            } else {
                // Covers every chat that is not a STREAK_PET bot; the circle flag from displaySize
                // is passed on.
                loadUserAvatar(
                    conversationId,
                    uuid,
                    displaySize.third,
                    avatarImageView
                )
            }

            // A null badge from the item clears any badge.
            avatarView?.setBadgeDrawable(bag.avatarBadgeDrawable)

            ViewUtils.setClickListener(
                avatarImageView,
                TypingClickListener(bag)
            )
        }
    }

    /**
     * Picks the user from the first matching source: a smart-reply conversation (keyed by the peer
     * uid taken from the conversation id), then a bot chat (keyed by uuid), then the local contact
     * repository; any user without avatar data ends on the default image.
     */
    fun loadUserAvatar(
        conversationId: String?,
        uuid: String?,
        isCircle: Boolean,
        avatarImageView: SmartImageView
    ) {
        val user: IMUser? = when {
            IMSmartReplyServiceHolder.get().isSmartReplyConversation(conversationId) -> {
                val peerUid = ConversationIdUtils.getPeerUid(conversationId)
                val botInfo = BotServiceHolder.get().getBotInfo(peerUid.toString(), BotInfoSource.LOCAL)
                BotServiceHolder.get().toIMUser(botInfo)
            }

            BotChecks.isBotChat(conversationId, uuid) -> {
                val api: IMAIBotServiceAPI = BotServiceHolder.get()
                val panelInfo = api.getBotInfo(
                    uuid.orEmpty(),
                    BotInfoSource.LOCAL
                )
                // The bot's display URL wins when non-empty, otherwise its message URL; with no
                // bot info the result is an empty string.
                val displayAvatarUrl = panelInfo?.let {
                    if (it.displayAvatarUrl.orEmpty().isNotEmpty()) {
                        it.displayAvatarUrl.orEmpty()
                    } else {
                        it.messageAvatarUrl.orEmpty()
                    }
                }.orEmpty()

                IMUser().apply {
                    setUid(panelInfo?.id.orEmpty())
                    setNickName(panelInfo?.displayName.orEmpty())
                    setAvatarStr(displayAvatarUrl)
                    setAvatarThumb(
                        UrlModelBuilder.build(0, 0, displayAvatarUrl)
                    )
                }
            }

            else -> {
                // A missing contact API or repository shows the default image and returns early,
                // skipping the shared loading step below.
                val contactApi: IMContactApi? = ContactApiProvider.get()
                if (contactApi == null) {
                    loadDefaultAvatar(avatarImageView)
                    return
                }
                val repository = contactApi.getContactRepository()
                if (repository == null) {
                    loadDefaultAvatar(avatarImageView)
                    return
                }
                repository.getUser(
                    uuid,
                    null,
                    "im_local_db"
                )
            }
        }

        // Loads through the avatar loader only when the user has an avatar string or a thumbnail;
        // otherwise the default image stays.
        if (user != null && (!TextUtils.isEmpty(user.avatarStr) || user.avatarThumb != null)) {
            getAvatarLoader()?.loadUser(
                user,
                AvatarLoadOptions(isCircle)
            )
            AccessibilityUtilsProvider.get()?.setAvatarContentDescription(
                avatarImageView,
                user
            )
            return
        }
        loadDefaultAvatar(avatarImageView)
    }

    /**
     * Cancels or clears the loader's current work, shows the default image and removes the badge;
     * used both before a new bind and on unBind.
     */
    fun resetAvatarState() {
        getAvatarLoader()?.clear()

        avatarView?.innerAvatarView?.let(::loadDefaultAvatar)
        avatarView?.setBadgeDrawable(null)
    }

    override fun onRecycled() {}

    override fun onPreBind(item: Any?) {}

    override fun shouldBind(item: Any?): Boolean = true

    /**
     * Casts without a check, so an item that is not a TypingIndicatorItem throws
     * ClassCastException; state and background are set before the animation starts.
     */
    override fun onBind(item: Any?) {
        val powerItem = item as TypingIndicatorItem
        applyTypingState(powerItem)
        setBubbleBackground(powerItem.isOtherSender)
        getTypingAnimator()?.run {
            // A loop is launched only while the timer has no job, so binding again does not start
            // a second loop on the same timer.
            if (job == null) {
                job = CoroutineLauncher.launch(
                    scope,
                    IoDispatcher.dispatcher,
                    block = TypingLoop(this, null)
                )
            }
        }
        // Reports the indicator as shown on every full bind, with the current account uid.
        TypingAnalyticsProvider.get()?.reportOnTypingIndicatorShown(
            0,
            "private",
            powerItem.conversationId,
            -1,
            AccountService2.getCurrentUid()
        )
    }

    /**
     * Only the first payload is read: a ChatFlags payload does a partial update, reapplying state
     * only when enabled and the background only when backgroundChanged, always reporting, and
     * never touching the animation; any other payload, or none, does a full onBind.
     */
    override fun bindPowerItem(item: PowerItemBase, payloads: List<*>?) {
        val powerItem = item as TypingIndicatorItem
        payloads?.getOrNull(0)?.let {
            if (it is ChatFlags) {
                if (it.enabled) {
                    applyTypingState(powerItem)
                }
                if (it.backgroundChanged) {
                    setBubbleBackground(powerItem.isOtherSender)
                }
                TypingAnalyticsProvider.get()?.reportOnTypingIndicatorShown(
                    0,
                    "private",
                    powerItem.conversationId,
                    -1,
                    AccountService2.getCurrentUid()
                )
                return
            }
        }
        onBind(powerItem)
    }

    /**
     * Mirrors getTypingAnimator: the lazy holder when initMode is negative, otherwise a field
     * cached after the first successful creation.
     */
    fun getAvatarLoader(): IDMAvatarLoader? {
        if (initMode < 0) {
            return avatarLoaderLazy!!.value
        }
        var loader = avatarLoader
        if (loader == null) {
            val innerAvatarView = avatarView?.innerAvatarView
            loader = if (innerAvatarView != null) {
                AvatarLoaderFactory.get().createLoader(innerAvatarView, "chat_list")
            } else {
                null
            }
            avatarLoader = loader
        }
        return loader
    }

    /**
     * Stops the timer before the avatar is reset, so nothing keeps animating after the row is
     * unbound.
     */
    override fun unBind() {
        getTypingAnimator()?.stop()
        resetAvatarState()
    }

    override fun getLayoutId(): Int = R.layout.cr3

    companion object {

        @JvmStatic
        fun loadDefaultAvatar(avatarImageView: SmartImageView) {
            val request: ImageRequest2 = ImageLoader.load(R.drawable.c85)
            request.into(avatarImageView)
            ImageLoader5.submit(request, "SingleTypingIndicatorDefaultAvatar")
        }
    }
}
