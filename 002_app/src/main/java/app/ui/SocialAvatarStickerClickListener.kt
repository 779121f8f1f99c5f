/*
 * Handles binding and taps for a social avatar sticker shown on a feed item. Each helper caches a
 * value computed on first use. When lazyThreshold is negative the value lives in a lazy holder;
 * otherwise it lives in a nullable field. The threshold is read once at construction, so a holder
 * is non-null exactly when the negative branch dereferences it with !!. On bind, the author's
 * first sticker can dispatch an emoji notice, and other viewers keep the parent view. On tap, the
 * author gets a tip, and a viewer with access gets the quick DM panel or a tip, depending on
 * whether DM can open and on creation status.
 */
package app.ui

import android.animation.Animator
import android.graphics.PointF
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.IToolsBusinessService
import com.ss.android.ugc.aweme.emojisticker.api.ISocialAvatarReactionAbilityProvider
import com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.EmojiAnimPlayground
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.service.service.QuickDMEventParam
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess

class SocialAvatarStickerClickListener(
    private val interactStickerData: AddYoursMeta?,
    private val activity: HostActivity,
    private val aweme: Aweme,
    private val container: ViewGroup?,
    private val canSendDm: Boolean,
    private val fragmentManager: FragmentManager?,
) : StickerClickListener3 {
    // Below zero, every cached value is resolved through its lazy holder instead of the plain field.
    val lazyThreshold = FeatureFlags52.threshold

    /**
     * This holder is built only under a negative threshold, and in that case EmojiBitmapCallback
     * reads it instead of emojiAnimController.
     */
    val lazyDelegate = if (lazyThreshold < 0)
        LazyFactory.create { createEmojiAnimController() }
    else null
    private val lazyLogger = if (lazyThreshold < 0)
        LazyFactory.create { BleLogger.forSource(CampusSource.SOCIAL_AVATAR) }
    else null
    private val lazyUser = if (lazyThreshold < 0)
        LazyFactory.create { AccountServiceHolder.userService().curUser }
    else null
    private val lazyIsAuthor = if (lazyThreshold < 0)
        LazyFactory.create { currentUser().uid == aweme.author?.uid }
    else null
    private val lazyCreationStatusService = if (lazyThreshold < 0)
        LazyFactory.create { pluggableSpi(ISocialAvatarCreationStatusService::class.java) }
    else null
    private val lazyReactionAbility = if (lazyThreshold < 0)
        LazyFactory.create {
            if (aweme.aid != null) {
                pluggableSpi(ISocialAvatarReactionAbilityProvider::class.java)?.createReactionAbility()
            } else {
                null
            }
        }
    else null
    /**
     * Unlike the other holders, this one is created whatever the threshold is; it is read only in
     * onStickerBind.
     */
    private val lazyReactionManager = LazyFactory.create {
        ReactionManager()
    }

    /**
     * Set by EmojiBitmapCallback under a non-negative threshold. If creation returns null, the
     * field stays null and creation is tried again on the next bitmap.
     */
    var emojiAnimController: EmojiAnimController? = null
    private var cachedUser: User? = null
    private var reactionAbility: ReactionAbility? = null
    private var logger: BleLogger? = null
    private var creationStatusService: ISocialAvatarCreationStatusService? = null
    /**
     * Null means not yet computed, so a cached false is kept and not recomputed.
     */
    private var isAuthorCache: Boolean? = null

    private var pendingLayout: View? = null
    private var animator: Animator? = null
    private var isPlaying = false

    override fun onStickerBind(parent: FrameLayout, interactStickerStruct: InteractStickerStruct) {
        contextLogger().log("SocialAvatarStickerClickListener", "initConsumption")

        if (isAuthorSelf()) {
            val index = aweme.interactStickerStructs?.indexOf(interactStickerStruct)
            // indexOf gives -1 for a missing struct and null for a missing list, so only the
            // sticker at index 0 dispatches.
            if (index == 0) {
                val emojiNoticeParams = interactStickerData?.emojiNoticeParams
                contextLogger().log("SocialAvatarStickerClickListener", "interactiveEmojiNoticeParams=$emojiNoticeParams")
                // Only notices of kind 5 are mapped and dispatched; any other notice is just
                // logged.
                if (emojiNoticeParams != null && emojiNoticeParams.kind == 5) {
                    contextLogger().log("SocialAvatarStickerClickListener", "reactionListManager=${lazyReactionManager.value}")
                    (lazyReactionManager.value as ReactionManager?)?.dispatch(EmojiEventMapper.map(emojiNoticeParams))
                }
            }
        } else {
            pendingLayout = parent
        }
    }

    fun createEmojiAnimController(): EmojiAnimController? {
        // Without a container, no playground is added and null is returned, which leaves the
        // animation with no controller.
        val playground = container?.let {
            // -1 is MATCH_PARENT, so the playground fills the container. Each call adds another
            // playground view.
            EmojiAnimPlayground(activity).also { view ->
                it.addView(view, FrameLayout.LayoutParams(-1, -1, Gravity.CENTER))
            }
        } ?: return null
        return EmojiAnimController(playground)
    }

    fun currentUser(): User {
        return if (lazyThreshold < 0) {
            lazyUser!!.value as User
        } else {
            cachedUser ?: AccountServiceHolder.userService().curUser.also { cachedUser = it }
        }
    }

    fun contextLogger(): BleLogger {
        return if (lazyThreshold < 0) {
            lazyLogger!!.value as BleLogger
        } else {
            logger ?: BleLogger.forSource(CampusSource.SOCIAL_AVATAR).also { logger = it }
        }
    }

    fun resolveReactionAbility(): ReactionAbility? {
        if (lazyThreshold < 0) {
            return lazyReactionAbility!!.value as ReactionAbility?
        }
        // A null result is stored as null, so it is computed again on every call until a non-null
        // ability is found.
        return reactionAbility ?: run {
            // An aweme without an aid never gets a reaction ability.
            val ability = if (aweme.aid != null) {
                pluggableSpi(ISocialAvatarReactionAbilityProvider::class.java)?.createReactionAbility()
            } else {
                null
            }
            reactionAbility = ability
            ability
        }
    }

    fun isCreationSuccessful(): Boolean {
        val service = if (lazyThreshold < 0) {
            lazyCreationStatusService!!.value as ISocialAvatarCreationStatusService?
        } else {
            creationStatusService ?: pluggableSpi(ISocialAvatarCreationStatusService::class.java).also {
                creationStatusService = it
            }
        }
        // Returns true only when the service exists and the current user's status is SUCCESSFUL. A
        // null anywhere in the chain yields false.
        return service?.getCreationStatus(currentUser().uid)?.value?.status == ResultStatus.SUCCESSFUL
    }

    fun isAuthorSelf(): Boolean {
        return if (lazyThreshold < 0) {
            lazyIsAuthor!!.value as Boolean
        } else {
            // A missing author compares the current uid against null, which gives false for any
            // user with a uid.
            isAuthorCache ?: (currentUser().uid == aweme.author?.uid).also { isAuthorCache = it }
        }
    }

    fun showTip(
        interactStickerStruct: InteractStickerStruct,
        pointF: PointF?,
        tipMessage: Int,
        action: () -> Unit,
    ) {
        // Filled by the first callback with whatever the service hands back, and cleared after the
        // tip's action runs.
        var tipHandle: Any? = null
        val service = pluggableSpi(IToolsBusinessService::class.java)
        service?.showTip(
            activity,
            interactStickerStruct,
            pointF,
            tipMessage,
            { tipHandle = it },
            {
                action()
                tipHandle = null
            },
        )
        // When the sticker data supplies a tip-state callback, it is told that a tip was shown.
        interactStickerData?.tipStateCallback?.let {
            interactStickerStruct.type
            it.onTipShown(true)
        }
    }

    /**
     * This overload never handles a tap; it always returns false.
     */
    override fun onClick(interactStickerStruct: InteractStickerStruct): Boolean {
        return false
    }

    override fun onClick(interactStickerStruct: InteractStickerStruct, pointF: PointF?): Boolean {
        // A sticker without social avatar data is not handled and is not tracked.
        if (interactStickerStruct.socialAvatarStickerStruct == null) {
            return false
        }

        if (isAuthorSelf()) {
            // For the author, the tip's action cancels the animator if one is set.
            showTip(interactStickerStruct, pointF, 2131827344) { animator?.cancel() }
        } else {
            val access = pluggableSpi(SocialAvatarAccess::class.java)
            // A viewer with no access service, or with it disabled, gets only the click tracking
            // below.
            if (access != null && access.isEnabled()) {
                if (AwemeUtils.canOpenQuickDm(aweme)) {
                    val param = QuickDMEventParam(
                        "feed",
                        "social_avatar_sticker",
                        aweme.aid,
                        aweme.getAuthorUid(),
                        UserRelationHelper.relationStatus(aweme.author).toString(),
                        DmTriggerType.CLICK,
                        null,
                        null,
                        false,
                        false,
                        null,
                        false,
                    )
                    // Uses the given fragment manager, or the activity's when it is null, and
                    // passes the negation of canSendDm.
                    QuickDmPanelLauncher.show(
                        activity,
                        null,
                        fragmentManager ?: activity.supportFragmentManager,
                        param,
                        aweme,
                        aweme.author,
                        "social_avatar_sticker",
                        "feed",
                        "",
                        !canSendDm,
                        SocialAvatarDmCallback(this),
                        {},
                        SocialAvatarDmListener(this),
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                    )
                    // Logged as 1 when creation status is SUCCESSFUL and 0 otherwise.
                    val hasSticker = if (isCreationSuccessful()) 1 else 0
                    EventLogger2.onEvent("story_interaction_page", ParamBuilder().apply {
                        putEncoded("enter_from", "click_social_avatar_sticker")
                        putInt(hasSticker, "has_social_avatar_sticker")
                    }.values)
                    // The intro shows at most once per store, because the flag is written right
                    // after it is first triggered.
                    if (!SocialAvatarPrefs.store().getBoolean("has_consumed_sticker_tap_intro_text", false)) {
                        StickerTapIntroState.showIntro.value = true
                        SocialAvatarPrefs.store().storeBoolean("has_consumed_sticker_tap_intro_text", true)
                    }
                } else if (isCreationSuccessful()) {
                    showTip(interactStickerStruct, pointF, 2131827345) {
                        isPlaying = interactStickerStruct.socialAvatarStickerStruct != null
                    }
                } else {
                    showTip(interactStickerStruct, pointF, 2131827346) { isPlaying = false }
                }
            }
        }

        // Reached for every social avatar sticker tap, whether by the author or a viewer with or
        // without access. The expression is the first list entry, or empty when there is none.
        val expressions = interactStickerStruct.socialAvatarStickerStruct?.expression
        val expressionStr = expressions?.let { ListUtils3.firstOrNull(it) } ?: ""
        AvatarEventTracker.trackStickerAction("click", expressionStr, isAuthorSelf(), AwemeUtils.canOpenQuickDm(aweme))
        return true
    }
}
