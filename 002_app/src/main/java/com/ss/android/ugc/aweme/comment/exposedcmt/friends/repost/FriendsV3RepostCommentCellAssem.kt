/*
 * Renders one repost reply as a single spannable line in a TuxTextView, with avatar, user name, an
 * optional reply arrow and reply-to name, a separator, and the comment content. onBind remembers
 * the fake id, uid and text of the last bound reply and stops early when all three match;
 * otherwise it rebuilds the spans, appending them in reverse when the context is right-to-left.
 * Name and avatar spans get click listeners built on this assem. applyAvatarSpan swaps a given
 * span for a padded avatar span plus a highlight span over the same range, then posts a runnable
 * to the text view.
 */
package com.ss.android.ugc.aweme.comment.exposedcmt.friends.repost

import ui.AssemBindable
import ui.AvatarClickListener
import ui.AvatarClickListenerAlt
import ui.CommentContentBuilder
import app.ui.CommentImageUtils
import ui.CommentTextHelper
import ui.ContactAliasResolver
import ui.DensityUtils
import ui.DeviceFeatureFlags
import ui.DimensionUtils
import ui.DrawableUtils
import ui.FeatureFlags9
import ui.FragmentFinder
import ui.HighlightSpan
import ui.LazyFactory
import ui.LazyValue
import ui.ListItem
import ui.MovementMethodHolder
import app.ui.NameFormatter
import ui.ReplyNameClickListener
import ui.ReplyNameClickListenerAlt
import app.ui.RepostCommentAvatarBitmapCallback
import app.ui.RepostCommentAvatarBitmapRef
import app.ui.RepostCommentItem
import app.ui.RepostCommentLoadFailIconFn
import app.ui.RepostCommentLoadFailIconFnAlt
import ui.TextIconSpan
import ui.UserNameClickListener
import ui.UserNameClickListenerAlt
import ui.ViewUtils
import app.ui.click.ClickDispatcher2

import runnables.SpanUpdateRunnable

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.api.FriendsV3FeedRepostCommentAbility
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.profile.model.User

import kotlin.jvm.internal.AwS517S0100000_14_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1

import online.lihon.tiktok.R

class FriendsV3RepostCommentCellAssem :
    ReusedUISlotAssem<FriendsV3RepostCommentCellAssem>(),
    AssemBindable {

    var ability: FriendsV3FeedRepostCommentAbility? = null

    val featureFlag = FeatureFlags9.value

    /**
     * getTextView casts this lazy's value to TuxTextView, so any other type throws
     * ClassCastException there.
     */
    val textViewLazy: LazyValue = LazyFactory.create(AwS517S0100000_14_I1(this, 35))
    val highlightColorLazy: LazyValue = LazyFactory.create(AwS517S0100000_14_I1(this, 36))

    /**
     * Only created when featureFlag is negative; for zero or any positive value this stays null.
     */
    val optionalLazy = when {
        featureFlag >= 0 -> null
        else -> LazyFactory.create(AwS529S0100000_26_I1(this, 71))
    }

    /**
     * These four hold state from the last bind and start as null, so a first reply whose fake id,
     * user uid and text are all null matches the initial state and is skipped by onBind.
     */
    var currentReply: RepostReplyStruct? = null
    var currentFakeId: String? = null
    var currentUid: String? = null
    var currentText: String? = null

    fun getTextView(): TuxTextView {
        return textViewLazy.getValue() as TuxTextView
    }

    fun getReplyToName(): String {
        // Reads contentHolder rather than currentReply; the non-null cast throws if no item is
        // held. An alias resolved from replyToUserid wins over the name built from
        // replyToUsername.
        val repostReplyStruct = (contentHolder?.item as RepostCommentItem).repostComment
        val replyToUserId = repostReplyStruct.replyToUserid
        val aliasName = replyToUserId?.let {
            ContactAliasResolver.resolve(it)
        }
        val defaultName = ThemeTextBuilder.buildName(
            repostReplyStruct.replyToUsername,
            repostReplyStruct.replyToUsername,
            "homepage_friends"
        )

        return CommentTextHelper.normalizeName(aliasName ?: defaultName)
    }

    fun getHighlightColor(): Int {
        return (highlightColorLazy.getValue() as Number).toInt()
    }

    override fun getLayoutId(): Int {
        return R.layout.a2c
    }

    override fun onRecycled() {
    }

    override fun onBind(data: Any) {
        // canBind accepts any object, but anything other than a RepostCommentItem throws here.
        data as RepostCommentItem

        val newText = data.repostComment.text

        // For example, rebinding the same reply after a scroll with unchanged fake id, uid and
        // text returns at once and keeps the old spans; a text edit alone forces a full rebuild.
        if (currentFakeId == data.repostComment.fakeId && currentUid == (data.repostComment.user?.uid) && newText == currentText) {
            return
        }

        currentReply = data.repostComment
        getTextView().tag = currentReply?.replyId
        currentFakeId = data.repostComment.fakeId
        currentUid = data.repostComment.user?.uid
        currentText = data.repostComment.text
        val textView: TextView = getTextView()
        val reply = currentReply
        // True only for a non-null, non-empty replyToCommentId, so an empty id is treated as no
        // reply target.
        val replyToCommentInId = reply
            ?.replyToCommentId
            ?.isNotEmpty() == true

        val text = SpannableStringBuilder()

        val assemContext = getContext()
        // A null context counts as left-to-right.
        val supportRTL = assemContext != null && DrawableUtils.isRtl(assemContext)

        // Right-to-left layouts append the parts in reverse order
        if (supportRTL) {
            CommentTextHelper.appendContent(
                text,
                buildCommentContent()
            )
            // The separator is " :" here and ": " in the other branch, keeping the space between
            // separator and content in both directions.
            CommentTextHelper.appendColoredText(text, " :", getHighlightColor(), null)
            if (replyToCommentInId) {
                CommentTextHelper.appendColoredText(
                    text, getReplyToName(), getHighlightColor(), ReplyNameClickListener(
                        this@FriendsV3RepostCommentCellAssem
                    )
                )
                CommentTextHelper.appendReplyArrow(
                    getHighlightColor(),
                    getTextView().context,
                    text
                )
            }
            CommentTextHelper.appendColoredText(
                text,
                buildUserDisplayName((contentHolder?.item as RepostCommentItem).repostComment.user),
                getHighlightColor(),
                UserNameClickListener(
                    this@FriendsV3RepostCommentCellAssem
                )
            )
            // The avatar URL is null when there is no reply or no user. This branch uses the Ref
            // and LoadFailIconFn variants, while the other branch uses the Callback and Alt
            // variants.
            CommentTextHelper.appendAvatar(
                text,
                getContext(),
                getHighlightColor(),
                currentReply?.let {
                    it.user
                }?.let {
                    it.getAvatarThumb()
                },
                RepostCommentAvatarBitmapRef(this@FriendsV3RepostCommentCellAssem),
                RepostCommentLoadFailIconFn(this@FriendsV3RepostCommentCellAssem),
                AvatarClickListener(
                    this@FriendsV3RepostCommentCellAssem
                )
            )
            // Both branches call finish as their last step before the text is assigned.
            CommentTextHelper.finish(text)
        } else {
            CommentTextHelper.appendAvatar(
                text,
                getContext(),
                getHighlightColor(),
                currentReply?.let {
                    it.user
                }?.let {
                    it.getAvatarThumb()
                },
                RepostCommentAvatarBitmapCallback(this@FriendsV3RepostCommentCellAssem),
                RepostCommentLoadFailIconFnAlt(this@FriendsV3RepostCommentCellAssem),
                AvatarClickListenerAlt(this@FriendsV3RepostCommentCellAssem)
            )
            CommentTextHelper.appendColoredText(
                text,
                buildUserDisplayName((contentHolder?.item as RepostCommentItem).repostComment.user),
                getHighlightColor(),
                UserNameClickListenerAlt(this@FriendsV3RepostCommentCellAssem)
            )
            if (replyToCommentInId) {
                CommentTextHelper.appendReplyArrow(getHighlightColor(), getTextView().context, text)
                CommentTextHelper.appendColoredText(
                    text, getReplyToName(), getHighlightColor(), ReplyNameClickListenerAlt(
                        this@FriendsV3RepostCommentCellAssem
                    )
                )
            }
            CommentTextHelper.appendColoredText(text, ": ", getHighlightColor(), null)
            CommentTextHelper.appendContent(text, buildCommentContent())
            CommentTextHelper.finish(text)
        }

        // The text view receives the text only once the whole builder is complete.
        textView.text = text
    }

    override fun onViewCreated(view: View) {
        getTextView().apply {
            movementMethod = MovementMethodHolder.INSTANCE
            // Zero is Android's simple line break strategy.
            breakStrategy = 0
        }
        ViewUtils.bindClick(
            ClickDispatcher2(
                this,
                1,
                42,
                42
            ),
            getContentView()
        )
    }

    /**
     * Reads currentReply, so it reflects the reply stored by the latest onBind; before any bind it
     * passes null text and extras.
     */
    fun buildCommentContent(): CharSequence {
        return CommentContentBuilder.build(
            getContext(),
            currentReply?.text,
            currentReply?.textExtra,
            getTextView(),
            DeviceFeatureFlags.isEnabled()
        )
    }

    override fun canBind(data: Any): Boolean {
        return true
    }

    override fun unBind() {
    }

    override fun onBindWithPayloads(data: ListItem, payloads: List<Any?>?) {
        // Payloads are ignored; the full bind still runs through the same unchanged-reply check.
        onBind(data)
    }

    override fun onPreBind(data: Any?) {
    }

    fun openReplyUserProfile() {
        (contentHolder?.item as RepostCommentItem).repostComment?.let {
            // Does nothing when the reply has no replyToUserid. Like getReplyToName, the cast
            // throws when no item is held.
            val toUserId = it.replyToUserid ?: return
            val route: SmartRoute = SmartRouter.buildRoute(FragmentFinder.findContext(this), "aweme://user/profile/")
            route.withParam("uid", toUserId)
            route.withParam("enter_from", "homepage_friends")
            route.withParam("enter_method", "click_name")
            route.open()
        }
    }

    fun openUserProfile() {
        // Uses the last bound reply's user and does nothing if that user is null.
        currentReply?.user?.let {
            CommentImageUtils.openProfile(
                user = it,
                context = getContentView().context,
                eventType = "homepage_friends",
                enterMethodValue = "click_name"
            )
        }
    }

    companion object {
        @JvmStatic
        fun buildUserDisplayName(user: User?) = CommentTextHelper.normalizeName(
            if (TextUtils.isEmpty(user?.userDisplayName)) {
                NameFormatter.fromUser(user, "homepage_friends", true, true)
            } else NameFormatter.fromDisplayName(
                user,
                user?.userDisplayName
            ),
        )

        @JvmStatic
        fun applyAvatarSpan(
            assem: FriendsV3RepostCommentCellAssem,
            bitmap: Bitmap,
            resultText: SpannableStringBuilder,
            span: TextIconSpan?,
            startPos: Int,
            endPos: Int
        ) {
            // Called once an avatar bitmap has loaded, to replace the placeholder span covering
            // startPos to endPos.
            val drawable = CommentTextHelper.createAvatarDrawable(
                assem.getContext(),
                assem.getTextView().context.resources,
                bitmap
            )
            val context = assem.getContext()
            val supportRTL = !(context == null || !DrawableUtils.isRtl(context))
            // The 4dp gap sits on the left in right-to-left layouts and on the right otherwise.
            val finalDrawable: Drawable = if (supportRTL) {
                InsetDrawable(
                    drawable,
                    DensityUtils.round(DimensionUtils.dpToPx(4)), 0, 0, 0
                )
            } else {
                InsetDrawable(
                    drawable,
                    0, 0, DensityUtils.round(DimensionUtils.dpToPx(4)), 0
                )
            }
            // Bounds cover the inset too, so the image gets 22dp minus 4dp, which is 18dp of
            // width, and the full 22dp of height.
            finalDrawable.setBounds(
                0, 0,
                DensityUtils.round(DimensionUtils.dpToPx(22)),
                DensityUtils.round(DimensionUtils.dpToPx(22))
            )
            resultText.removeSpan(span)
            TextIconSpan(
                finalDrawable, 0x2
            ).also { newSpan ->
                val span =
                    HighlightSpan(assem.getHighlightColor(), Color.argb(
                        DensityUtils.round(Color.alpha(assem.getHighlightColor()) * 0.2f),
                        Color.red(assem.getHighlightColor()), Color.green(assem.getHighlightColor()),
                        Color.blue(assem.getHighlightColor())
                    )
                    ) {
                    }
                // setSpan throws on an invalid range, for example after the text has shrunk. Such
                // failures are swallowed, so the text is left without that span.
                try {
                    resultText.setSpan(span, startPos, endPos, 33)
                } catch (_: Throwable) {
                }
                try {
                    resultText.setSpan(newSpan, startPos, endPos, 33)
                } catch (_: Throwable) {
                }
            }
            // Posted to the text view after both spans are set, so the update runs on its handler
            // after this call returns.
            HandlerHook.viewPost(assem.getTextView(), SpanUpdateRunnable(assem, resultText, 66))
        }
    }
}
