/*
 * Shows a friend-anniversary card in a chat and keeps it in step with the chat's lifecycle.
 * onViewCreated finds the celebration target for the conversation through the service presenter.
 * It then styles the card, loads the cover and a paired avatar, wires the close and post buttons,
 * registers a presenter listener and logs a show event. Closing, a failed validity check on
 * resume, and a finished post flow all end in dismiss. onBeforeDestroy disposes the avatar
 * subscriptions and removes the listener that onViewCreated registered.
 */
package com.ss.android.ugc.aweme.story.friendanniversary

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.ActionButton
import app.ui.AnniversaryImageHolder
import app.ui.AvatarInfo
import app.ui.AvatarLoadOptions
import app.ui.AvatarLoaderBuilder
import app.ui.CelebrationExperiment
import app.ui.ChatContext
import app.ui.CurrentUserProvider
import app.ui.DarkModeHelper
import app.ui.DisposableBag
import app.ui.DpConverter
import app.ui.EventTracker
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.ImagePriority
import app.ui.ImageScaleType
import app.ui.ImageUrlList
import app.ui.IoScheduler
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.MathUtils
import app.ui.MyAnniversaryCallback
import app.ui.RoundedBackgroundHelper
import app.ui.StoryFriendAnniversaryTracker
import app.ui.StorySocialEventLauncher
import app.ui.StringBuilderUtils
import app.ui.ViewModelFactory
import app.ui.ViewModelLazy
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.RelationshipCelebrationTarget
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import java.util.Collections
import online.lihon.tiktok.R

class StoryFriendAnniversaryCardUISlot : ReusedUISlotAssem<StoryFriendAnniversaryCardUISlot>() {
    companion object {
        /**
         * Converted from 20dp to pixels once, when the companion is first loaded, and shared by
         * every card instance.
         */
        val CARD_CORNER_RADIUS: Float = DpConverter.dpToPx(20)
    }

    var cachedSessionInfo: SessionInfo? = null

    var cachedService: StoryFriendAnniversaryService? = null

    var celebrationHelper: StorySocialEventLauncher? = null
    var celebrationTarget: RelationshipCelebrationTarget? = null
    /**
     * Set to true by the post launcher's completion callback in onPostClicked, so the card is
     * dismissed on the next onSlotPrepared instead of at once.
     */
    var shouldDismiss: Boolean = false

    @Volatile
    var pendingRefresh = false
    var pendingAction: (() -> Unit)? = null

    // A negative mode switches the service and session lookups to lazy values
    val lazyInitMode = LazyInitConfig.mode

    val chatContext = ViewModelLazy<ChatContext>(
        checkSupervisorPrepared(),
        ViewModelFactory(this, ChatContext::class.java, null)
    )

    /**
     * Non-null only when the mode is negative, which is the same condition under which the
     * sessionInfo getter dereferences it with !!.
     */
    val sessionInfoLazy: LazyValue<SessionInfo>? =
        if (lazyInitMode < 0) {
            LazyFactory.create { chatContext.value.sessionInfo }
        } else null

    val serviceLazy: LazyValue<StoryFriendAnniversaryService?>? =
        if (lazyInitMode < 0) {
            LazyFactory.create { pluggableSpi(StoryFriendAnniversaryService::class.java) }
        } else null

    val avatarView: LazyValue<View> = LazyFactory.create { findViewById<View>(R.id.b71) }
    val coverImage: LazyValue<SmartImageView> = LazyFactory.create { findViewById<SmartImageView>(R.id.b70) }
    val avatarImage: LazyValue<AppCompatImageView> = LazyFactory.create { findViewById<AppCompatImageView>(R.id.b6z) }
    val closeIcon: LazyValue<TuxIconView> = LazyFactory.create { findViewById<TuxIconView>(R.id.b6y) }
    val contentText: LazyValue<TextView> = LazyFactory.create { findViewById<TextView>(R.id.b73) }
    val postButton: LazyValue<ActionButton> = LazyFactory.create { findViewById<ActionButton>(R.id.b72) }
    val disposables = DisposableBag()

    /**
     * In non-lazy mode the first non-null lookup is cached; a null result is not stored, so the
     * plugin lookup is retried on every access until it succeeds.
     */
    val service: StoryFriendAnniversaryService?
        get() {
            if (lazyInitMode < 0) {
                return serviceLazy!!.value
            }
            return cachedService ?: pluggableSpi(StoryFriendAnniversaryService::class.java).also { cachedService = it }
        }

    /**
     * In non-lazy mode the session info is taken from the chat context once and reused, matching
     * the service getter's caching.
     */
    val sessionInfo: SessionInfo
        get() {
            if (lazyInitMode < 0) {
                return sessionInfoLazy!!.value
            }
            return cachedSessionInfo ?: chatContext.value.sessionInfo.also { cachedSessionInfo = it }
        }

    override fun onViewCreated(contentView: View) {
        val relationTarget = service
            ?.getPresenter(CurrentUserProvider.currentUserId())
            ?.getTarget(sessionInfo.conversationId)
            ?.apply {
                // Long.MAX_VALUE means the card has never been shown; the first display stamps it
                // with now, and the message list protocol only expires the card for messages
                // created after this time.
                if (lastShowTime == Long.MAX_VALUE) lastShowTime = System.currentTimeMillis()
            }

        celebrationTarget = relationTarget
        // Without a target the card is left unstyled, and no listener is registered and no show
        // event is logged.
        if (relationTarget == null) {
            return
        }

        if (DarkModeHelper.isDarkMode()) {
            RoundedBackgroundHelper.applyRoundedBackground(avatarView.value, CARD_CORNER_RADIUS)
        } else {
            val view = avatarView.value
            val backgroundBuilder = GradientDrawableBuilder()
            backgroundBuilder.colorAttr = R.attr.a25
            backgroundBuilder.cornerRadius = CARD_CORNER_RADIUS
            view.background = backgroundBuilder.build(getContainerView().context)
        }
        // A single cover URL is loaded at immediate priority as ARGB_8888 and stretched with
        // FIT_XY to fill the cover view.
        val imageRequest = ImageLoader.load(
            ImageUrlList(Collections.singletonList(AnniversaryImageHolder.coverUrl.value))
        )
        imageRequest.callerId("friend-anniversary-card-ui")
        imageRequest.priority = ImagePriority.IMMEDIATE
        imageRequest.bitmapConfig = Bitmap.Config.ARGB_8888
        imageRequest.scaleType = ImageScaleType.FIT_XY
        imageRequest.into(coverImage.value)
        ViewUtils.display(imageRequest)

        // The two-person avatar is built only when both the current user's and the friend's medium
        // avatar URLs are known; otherwise the avatar view is left as it was.
        CurrentUserProvider.currentUser()?.avatarMedium?.let { avatarUrl ->
            IMContactApi.getInstance()
                ?.getContactRepository()
                ?.findUser(celebrationTarget?.celebratingUserId.toString(), "")
                ?.avatarMedium?.let { friendAvatarUrl ->
                    AvatarLoaderBuilder(
                        getContainerView().context,
                        AvatarInfo(
                            listOf(avatarUrl, friendAvatarUrl),
                            2
                        ),
                        AvatarLoadOptions(
                            MathUtils.roundToInt(DpConverter.dpToPx(48)),
                            MathUtils.roundToInt(DpConverter.dpToPx(3)),
                            null, 0, 0, 0.8f, 0.0f, 0, 0,
                            null, null, false, false, false, null
                        )
                    ).let { loader ->
                        avatarImage.value.setImageBitmap(loader.buildPlaceholder())
                        // A placeholder bitmap is shown first and replaced when the async load
                        // emits; the subscription is kept in disposables so onBeforeDestroy can
                        // cancel it.
                        val disposable = loader
                            .loadAsync()
                            .observeOn(IoScheduler.instance())
                            .subscribe {
                                avatarImage.value.setImageBitmap(it)
                            }
                        disposables.add(disposable)
                    }
                }
        }

        val closeBackgroundBuilder = GradientDrawableBuilder()
        // The close and post buttons share the same colour attribute choice by theme and differ
        // only in corner radius (12dp here, 6dp for post).
        closeBackgroundBuilder.colorAttr = if (DarkModeHelper.isDarkMode()) R.attr.a0q else R.attr.a04
        closeBackgroundBuilder.cornerRadius = DpConverter.dpToPx(12)
        val closeBackground = closeBackgroundBuilder.build(getContainerView().context)
        closeIcon.value.background = closeBackground
        ViewUtils.setIconClickListener(closeIcon.value, View.OnClickListener {
            dismiss()
        })

        // The V2 text is used only when the experiment flag is on and the V2 string is non-blank;
        // otherwise the original content is shown.
        contentText.value.text = relationTarget?.let {
            if (CelebrationExperiment.contentV2Enabled.value && !it.celebratingContentV2.isNullOrBlank()) {
                it.celebratingContentV2
            } else {
                it.celebratingContent
            }
        }

        val postBackgroundBuilder = GradientDrawableBuilder()
        postBackgroundBuilder.colorAttr = if (DarkModeHelper.isDarkMode()) R.attr.a0q else R.attr.a04
        postBackgroundBuilder.cornerRadius = DpConverter.dpToPx(6)
        val postBackground = postBackgroundBuilder.build(getContainerView().context)
        postButton.value.background = postBackground

        if (DarkModeHelper.isDarkMode()) {
            postButton.value.setTextColorRes(R.attr.a2a)
        }
        postButton.value?.let {
            ViewUtils.setButtonClickListener(it, View.OnClickListener {
                onPostClicked()
            })
        }

        // The listener is keyed by the celebrating user id, and onBeforeDestroy removes it with
        // the same key.
        service?.getPresenter(CurrentUserProvider.currentUserId())?.addListener(
            celebrationTarget?.celebratingUserId,
            MyAnniversaryCallback(this)
        )

        EventTracker.logEvent(
            "ttsocial_post_to_story_btn_show",
            mapOf(
                "enter_from" to "chat",
                "conversation_id" to sessionInfo.conversationId,
                "to_user_id" to celebrationTarget?.celebratingUserId,
                "enter_method" to "show_on_prompt"
            )
        )

        StringBuilderUtils.toStringAndRelease(
            StringBuilderUtils.obtain().append("relationTarget: ").append(celebrationTarget).append("; ")
        )
    }

    override fun getLayoutResId(): Int = R.layout.fi4

    /**
     * Hides the card through the card controller using the chat context's session directly, then
     * records the dismissal only if a presenter exists for the current user.
     */
    fun dismiss() {
        StoryFriendAnniversaryService.getInstance()
            ?.getCardController()
            ?.hideCard(chatContext.value.sessionInfo)

        service
            ?.getPresenter(CurrentUserProvider.currentUserId())
            ?.let {
                StoryFriendAnniversaryTracker().markDismissed(sessionInfo.conversationId, celebrationTarget)
            }
    }

    override fun onSlotPrepared() {
        if (shouldDismiss) {
            dismiss()
        }
    }

    /**
     * Validity is checked with the value 2 and the conversation id; if the service or presenter is
     * missing, the card is treated as invalid and dismissed.
     */
    override fun onBeforeResume() {
        val isValid = service
            ?.getPresenter(CurrentUserProvider.currentUserId())
            ?.let {
                StoryFriendAnniversaryTracker().isStillValid(2, sessionInfo.conversationId)
            } ?: false

        if (!isValid) dismiss()
    }

    override fun onBeforeDestroy() {
        disposables.dispose()
        service?.getPresenter(CurrentUserProvider.currentUserId())?.removeListener(celebrationTarget?.celebratingUserId)
        pendingAction = null
    }

    fun onPostClicked() {
        // When celebrationHelper is null nothing is launched, but the click event below is still
        // logged.
        celebrationHelper?.launch(context) {
            shouldDismiss = true
        }
        EventTracker.logEvent(
            "ttsocial_post_to_story_btn_click",
            mapOf(
                "enter_from" to "chat",
                "conversation_id" to sessionInfo.conversationId,
                "to_user_id" to celebrationTarget?.celebratingUserId,
                "enter_method" to "show_on_prompt"
            )
        )
    }
}
