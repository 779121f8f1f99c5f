/*
 * Turns taps on a video's interactive stickers into popups, tracking events and follow-up
 * navigation. onClick picks a branch by sticker type. A mention opens a dialog built by
 * ExperimentManager, while a hashtag or link opens a tooltip anchored at the tap point, and every
 * popup goes through showDialog. handleAction is the follow-up step for a chosen sticker. The
 * flags playerPausedByHint and hintDismissing track playback paused for the link hint, and a
 * companion weak reference, locked on buildFlag, holds the last dialog shown while caching is
 * enabled.
 */
package app.ui

import callbacks.ContinueClickListener
import callbacks.HashtagCancelListener
import callbacks.HashtagDismissListener
import callbacks.LinkCancelListener
import callbacks.LinkDismissListener
import callbacks.LinkSheetCancelListener
import callbacks.SelfMentionRunnable
import callbacks.SheetDismissListener
import callbacks.StickerActionListener
import callbacks.TagClickRunnable
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.PointF
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.gson.l
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.video.IPlayerManagerService
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS395S0200000_30_I1
import online.lihon.tiktok.R

// Sticker types: 8 = mention, 9 = hashtag, 106 = link
class InteractStickerHandler(
    val context: Context?,
    val addYoursMeta: AddYoursMeta?,
    val aweme: Aweme?,
    val host: HostActivity?,
    val enterCallback: (ParamBuilder, Aweme?) -> Unit,
    val userInfoProvider: UserInfoSource?,
    val dialogCacheEnabled: Boolean,
) : CountDownListener, CellLifecycleCallback {

    /**
     * The popup opened by the latest onClick, replaced on each tap; it is dismissed on
     * configuration change and before the link confirmation sheet appears.
     */
    var currentDialog: PopupDialog? = null
    /**
     * Set only when the link hint paused playback, so resumeAfterHint resumes only a pause this
     * handler made and onClick never pauses twice.
     */
    var playerPausedByHint = false
    /**
     * True while the link hint is being swapped for the confirmation sheet; resumeAfterHint does
     * nothing while it is set.
     */
    var hintDismissing = false

    /**
     * Resumes playback at most once per pause because the flag is cleared first; the resume goes
     * to the playbackListener in addYoursMeta when present, otherwise to the player manager
     * service.
     */
    fun resumeAfterHint() {
        if (playerPausedByHint && !hintDismissing) {
            playerPausedByHint = false
            val playbackListener = addYoursMeta?.playbackListener
            if (playbackListener != null) {
                playbackListener.resumePlayback()
                return
            }
            // Fallback when no playback listener is attached; this is the same service that
            // onClick paused.
            pluggableSpi(IPlayerManagerService::class.java)?.resumePlayback()
        }
    }

    /**
     * Logs the click event for the sticker's type; types other than 8, 9 and 106 log nothing, and
     * the link event carries no parameters.
     */
    fun reportClickEvents(struct: InteractStickerStruct) {
        when (struct.type) {
            8 -> {
                ParamBuilder().also { builder ->
                    builder.putEncoded("enter_method", "at_prop")
                    builder.putEncoded("enter_from", addYoursMeta?.enterFromInfo?.enterFrom)
                    builder.putEncoded("author_id", addYoursMeta?.enterFromInfo?.authorId)
                    builder.putEncoded("group_id", addYoursMeta?.enterFromInfo?.groupId)
                    builder.putEncoded("log_pb", addYoursMeta?.enterFromInfo?.logPb)
                    builder.putEncoded("to_user_id", struct.mentionInfo?.userId)
                    // A missing mention scenario is passed to fromScenario as 0.
                    builder.putEncoded("mention_type", MentionEnterMethod.fromScenario(struct.mentionInfo?.scenario ?: 0))
                    EventTracker2.logEvent("at_prop_click", builder.values)
                }
            }

            9 -> {
                ParamBuilder().also { builder ->
                    builder.putEncoded("enter_from", addYoursMeta?.enterFromInfo?.enterFrom)
                    builder.putEncoded("author_id", addYoursMeta?.enterFromInfo?.authorId)
                    builder.putEncoded("group_id", addYoursMeta?.enterFromInfo?.groupId)
                    builder.putEncoded("log_pb", addYoursMeta?.enterFromInfo?.logPb)
                    builder.putEncoded("tag_id", struct.hashtagInfo?.hashtagId)
                    builder.putEncoded("tag_name", struct.hashtagInfo?.hashtagName)
                    EventTracker2.logEvent("tag_prop_click", builder.values)
                }
            }

            106 -> {
                EventTracker2.logEvent("link_sticker_click", ParamBuilder().values)
            }
        }
    }

    /**
     * Follow-up for a sticker the user chose in its popup. A mention or hashtag posts its
     * navigation runnable to run 300 ms later and logs its entry events right away, while a link
     * swaps the hint popup for a confirmation sheet.
     */
    fun handleAction(struct: InteractStickerStruct) {
        if (struct.type == 8) {

            // Extra event only when the mentioned user is the signed-in user.
            if (struct.mentionInfo?.userId == (ServiceLocator.userService() as UserService2).curUserId) {
                ParamBuilder().also { builder ->
                    builder.putEncoded("enter_from", addYoursMeta?.enterFromInfo?.enterFrom)
                    EventTracker2.logEvent("self_mention_click", builder.values)
                }
            }
            // Posted rather than run, so the events below are logged before the delayed runnable
            // executes.
            MainThreadExecutor.postDelayed(300L, SelfMentionRunnable(struct, this))


            ParamBuilder().also { builder ->
                builder.putEncoded("enter_from", addYoursMeta?.enterFromInfo?.enterFrom)
                builder.putEncoded("author_id", addYoursMeta?.enterFromInfo?.authorId)
                builder.putEncoded("group_id", addYoursMeta?.enterFromInfo?.groupId)
                builder.putEncoded("to_user_id", struct.mentionInfo?.userId)
                builder.putEncoded("mention_type", MentionEnterMethod.fromScenario(struct.mentionInfo?.scenario ?: 0))
                EventTracker2.logEvent("at_prop_bubble_click", builder.values)
            }

            // Maps the mention scenario to the enter_method value; an unknown or null scenario
            // falls back to at_prop.
            val enterMethod = when (struct.mentionInfo?.scenario) {
                MentionScenario.CAPTION_MODE.value -> "caption_mode_at"
                MentionScenario.TEXT_MODE.value -> "text_mode_at"
                MentionScenario.POST_BACKWARDS_MENTION.value -> "post_to_story_backward_mention"
                MentionScenario.STORY_BACKWARDS_MENTION.value -> "story_to_story_backward_mention"
                MentionScenario.STORY_ANNIVERSARY_MENTION.value -> "story_anniversary_bubble"
                MentionScenario.STORY_STREAK_PET_MENTION.value -> MentionEnterMethod.STREAK_PET_TO_STORY.value
                else -> "at_prop"
            }
            ParamBuilder().also { builder ->
                builder.putEncoded("enter_method", enterMethod)
                // self_click is 1 when the mentioned user is the current user, else 0; putInt
                // takes the value before the key.
                builder.putInt(if ((ServiceLocator.userService() as UserService2).curUserId == struct.mentionInfo?.userId) 1 else 0, "self_click")
                builder.putEncoded("enter_from", addYoursMeta?.enterFromInfo?.enterFrom)
                builder.putEncoded("author_id", addYoursMeta?.enterFromInfo?.authorId)
                builder.putEncoded("group_id", addYoursMeta?.enterFromInfo?.groupId)
                builder.putEncoded("log_pb", addYoursMeta?.enterFromInfo?.logPb)
                builder.putEncoded("to_user_id", struct.mentionInfo?.userId)
                // With no userInfoProvider, this entry and the next fall back to false and empty
                // strings.
                builder.putObject(userInfoProvider?.isConnected() ?: false, userInfoProvider?.primaryKey() ?: "")
                builder.putEncoded(userInfoProvider?.secondaryKey() ?: "", userInfoProvider?.secondaryValue() ?: "")
                EventTracker2.logEvent("enter_personal_detail", builder.values)
            }
        } else if (struct.type == 9) {
            MainThreadExecutor.postDelayed(300L, TagClickRunnable(this, struct))
            // enter_method starts as tag_prop and becomes tag_text only if attr parses as a string
            // map whose is_text_hashtag entry is the string true; a null or non-matching attr
            // keeps tag_prop.
            var method = "tag_prop"
            val builder = ParamBuilder().apply {
                putEncoded("enter_method", "tag_prop")
                putEncoded("enter_from", addYoursMeta?.enterFromInfo?.enterFrom)
                putEncoded("author_id", addYoursMeta?.enterFromInfo?.authorId)
                putEncoded("group_id", addYoursMeta?.enterFromInfo?.groupId)
                putEncoded("log_pb", addYoursMeta?.enterFromInfo?.logPb)
                putEncoded("tag_id", struct.hashtagInfo?.hashtagId)
                putEncoded("tag_name", struct.hashtagInfo?.hashtagName)
                putEncoded("story_type", addYoursMeta?.enterFromInfo?.storyType ?: "post")
                val attr = struct.attr
                if (attr != null) {
                    try {
                        val attrMap: HashMap<String, String>? = GsonProtectorUtils.fromJson(
                            JsonProvider.get(),
                            attr,
                            object : TypeToken<HashMap<String, String>>() {}.type
                        )
                        if (attrMap != null && attrMap["is_text_hashtag"] == "true") {
                            method = "tag_text"
                        }
                    } catch (e: l) {
                        // Unparsable attr keeps the default enter method
                    }
                }
            }
            // Overwrites the tag_prop written inside the block with the value chosen from attr.
            builder.putEncoded("enter_method", method)


            // The aweme-enriched builder goes to enterCallback before the enter_tag_detail event
            // is logged with the same values.
            val eventBuilder = EventBuilderFactory2.withAweme(aweme, builder) as ParamBuilder
            enterCallback.invoke(
                eventBuilder,
                aweme,
            )

            EventTracker2.logEvent("enter_tag_detail", eventBuilder.values)

        } else if (struct.type == 106) {

            val event = "visit_link_sticker_url_hint_click"
            EventTracker2.logEvent(event, ParamBuilder().values)
            // Set before dismissing the hint, so a resumeAfterHint reached during that dismissal
            // leaves playback paused for the sheet.
            hintDismissing = true
            currentDialog?.dismiss()

            val content = ViewUtils.inflate(context, R.layout.ad6, null)
            val dialog: TuxSheet = SheetBuilder(multiSelectEnable = false).apply {
                sheet.container = content
                setStyle(1)
            }.sheet.apply {
                // Sheet height is capped at 444 dp converted to pixels.
                maxHeight = DimenUtils.toPixels(DpConverter.dpToPx(444))
                canceledOnTouchOutside = true
                // The dismiss listener is built with this handler, tying the sheet's dismissal
                // back to it.
                dismissListener = SheetDismissListener(this@InteractStickerHandler)
            }
            val visitBtn: ActionButton2? = content.findViewById(R.id.d1f)
            val cancelBtn: ActionButton2? = content.findViewById(R.id.cz5)

            ViewUtils.setOnClick(visitBtn, ContinueClickListener(this, dialog))

            ViewUtils.setOnClick(cancelBtn, LinkSheetCancelListener(dialog, this, struct))

            EventTracker2.logEvent("external_website_security_pop_up_window_show", ParamBuilder().values)
            // The sheet needs the activity's fragment manager; if context is null or no activity
            // is found, the flag is cleared and playback resumes at once, since no sheet will
            // appear.
            context?.let { ContextUtils.findActivity(it) }?.supportFragmentManager?.let {
                dialog.show(it, "")
            } ?: run {
                hintDismissing = false
                resumeAfterHint()
            }
        }
    }

    /**
     * Shows a popup, ignoring null, and registers this handler with ActivityTracker3. With caching
     * enabled, DialogCacheCleaner.clear runs first and the shown dialog then becomes the shared
     * weak reference, which does not keep a collected dialog alive.
     */
    fun showDialog(dialog: PopupDialog?) {
        if (dialog == null) return
        if (dialogCacheEnabled) DialogCacheCleaner.clear()
        // context is nullable, and Any?.hashCode() yields 0 for null, so a null context registers
        // under key 0.
        ActivityTracker3.register(context.hashCode(), this)
        dialog.setDismissListener(PopupDismissListener(this, dialog))
        dialog.show()
        if (dialogCacheEnabled) {
            // buildFlag is a single lock shared by every handler instance for sharedDialogRef.
            synchronized(buildFlag) {
                sharedDialogRef = WeakReference(dialog)
            }
        }
    }

    /**
     * Handles a tap at point and returns false from every branch; nothing happens when context is
     * null. A mention with a null or empty user id falls through, and since its type is 8 no later
     * branch matches.
     */
    override fun onClick(struct: InteractStickerStruct, point: PointF): Boolean {
        if (context != null) {
            if (struct.type == 8 && struct.mentionInfo != null) {
                val userId = struct.mentionInfo?.userId
                if (!userId.isNullOrEmpty()) {
                    val urlList = struct.mentionInfo?.avatarUrl?.urlList
                    // Uses the first avatar URL, or an empty string when the list is null or
                    // empty.
                    val avatarUrl = if (!urlList.isNullOrEmpty()) requireNotNull(ListProtector.get(urlList, 0)) else ""
                    val listener = StickerActionListener(struct, this)
                    currentDialog = ExperimentManager.createDialog(context, point, struct.mentionInfo?.getNickname(), avatarUrl, StickerFeatureFlags.dialogFlag.value, listener)
                    currentDialog?.setCancelListener(listener, succeeded = true)
                    reportClickEvents(struct)
                    showDialog(currentDialog)
                    return false
                }
            }

            if (struct.type == 9) {
                val hashtagInfo = struct.hashtagInfo
                // A hashtag with status 0 gets a toast instead of a tooltip; a null hashtagInfo
                // still gets the tooltip.
                if (hashtagInfo != null && hashtagInfo.status == 0) {

                    ToastBuilder(host).also {
                        it.setMessage(context.resources.getString(R.string.iia))
                        it.show()
                    }
                    return false
                }

                val builder = TooltipBuilder(context)
                // With the dialog flag on, the tooltip takes defaults and dismisses on its own or
                // on outside touch; otherwise only gravity, offset and listeners are set.
                if (StickerFeatureFlags.dialogFlag.value) {
                    builder.apply {
                        applyDefaults()
                        config.autoDismiss = true
                        config.outsideTouchable = true
                    }
                }
                builder.config.gravity = PopupPosition.TOP
                // Tap coordinates are truncated toward zero, so 120.8f becomes 120.
                builder.setOffset(point.x.toInt(), point.y.toInt())
                builder.setOnShowListener(AwS395S0200000_30_I1(this, struct, 162))

                builder.setDismissListener(HashtagDismissListener(struct, this), true)
                val popup = builder.build()
                currentDialog = popup
                currentDialog?.setCancelListener(HashtagCancelListener(struct, this), succeeded = true)
                showDialog(currentDialog)
                return false
            }
            if (struct.type == 106) {
                if (struct.urlLinkSticker == null) {
                    ToastBuilder(host).also {
                        it.setMessage("empty link")
                        it.show()
                    }
                    return false
                }
                // Logged before the safety check, so a link stopped below still counts as a click.
                reportClickEvents(struct)

                // A safetyConclusion of 2 stops here with a toast, so no hint shows and playback
                // is not paused.
                if (struct.urlLinkSticker?.safetyConclusion == 2) {
                    ToastBuilder(host).also {
                        it.setMessageRes(R.string.j7)
                        it.show()
                    }
                    return false
                }
                val builder = TooltipBuilder(context)
                if (StickerFeatureFlags.dialogFlag.value) {
                    builder.apply {
                        applyDefaults()
                        config.autoDismiss = true
                        config.outsideTouchable = true
                    }
                }
                builder.config.gravity = PopupPosition.TOP
                builder.setOffset(point.x.toInt(), point.y.toInt())
                builder.setOnShowListener(AwS395S0200000_30_I1(this, struct, 163))

                builder.setDismissListener(LinkDismissListener(struct, this), succeeded = true)
                val popup = builder.build()
                currentDialog = popup
                currentDialog?.setCancelListener(LinkCancelListener(struct, this), succeeded = true)
                EventTracker2.logEvent("visit_link_sticker_url_hint_show", ParamBuilder().values)
                showDialog(currentDialog)
                // Playback stays paused while the link hint is shown
                if (!playerPausedByHint) {
                    // The flag is set even if the service lookup returns null, and resumeAfterHint
                    // later clears it either way.
                    playerPausedByHint = true
                    val mgr = pluggableSpi(IPlayerManagerService::class.java)
                    mgr?.pausePlayback()
                }
            }
        }
        return false
    }

    /**
     * The overload without a tap position never handles the tap.
     */
    override fun onClick(struct: InteractStickerStruct): Boolean {
        return false
    }

    /**
     * Dismisses the open popup and drops the shared reference only if it points to that same
     * popup, leaving a dialog shown by another handler in place; currentDialog keeps its value.
     */
    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {

        currentDialog?.dismiss()
        if (dialogCacheEnabled) {
            currentDialog?.let {
                synchronized(buildFlag) {
                    if (sharedDialogRef?.get() === it) {
                        sharedDialogRef = null
                    }
                }
            }
        }
    }

    /**
     * State shared by all handlers: buildFlag guards sharedDialogRef, which weakly holds the last
     * dialog shown while caching was enabled.
     */
    companion object {
        val buildFlag = Any()
        var sharedDialogRef: WeakReference<PopupDialog>? = null
    }
}
