/*
 * Renders one friend comment as a single styled, clickable line of text in a feed cell, and sends
 * taps to user profile pages with analytics. onBind joins these pieces into one
 * SpannableStringBuilder: avatar, author name, an optional reply arrow and reply target, a
 * separator, a media label and the parsed comment text. In a right-to-left context it reverses the
 * order of the pieces. applyAvatarSpan takes a loaded bitmap, swaps the given icon span for a
 * sized avatar span and sets the text again later. onViewCreated registers with the comment
 * ability and EventBus, and onBeforeDestroy undoes both; the ability listener rebinds the cell,
 * while digg events update the bound Comment in place.
 */
package com.ss.android.ugc.aweme.comment.exposedcmt.friends

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.InsetDrawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import app.ui.AbilityLocator
import app.ui.AbilityModeConfig
import app.ui.ActivityTracker
import app.ui.AliasUtils
import app.ui.AnalyticsService
import app.ui.AssemBindable
import app.ui.AssemUtils
import app.ui.AuthorNameClickCallback
import app.ui.AuthorNameClickCallbackAlt
import app.ui.AvatarClickCallback
import app.ui.AvatarClickCallbackAlt
import app.ui.AwemeFilter2
import app.ui.BaseEventBuilder
import app.ui.BindItem
import app.ui.CommentCidHolder
import app.ui.CommentHelper
import app.ui.CommentMovementMethod
import app.ui.CommentShareTextFormatter
import app.ui.CommentSpanUtils
import app.ui.CommentTextParser
import app.ui.CommentTracker
import app.ui.DetailContextProvider
import app.ui.DimenUtils
import app.ui.DisplayNameSettings
import app.ui.DpConverter
import app.ui.EmojiFlagChecker
import app.ui.EnterFromResolver
import app.ui.EventBuilderFactory2
import app.ui.EventParamsBuilder
import app.ui.FeedTabType
import app.ui.FollowStatusHelper
import app.ui.FragmentUtils
import app.ui.FriendsCommentAvatarBitmapCallback
import app.ui.FriendsCommentAvatarBitmapRef
import app.ui.FriendsCommentLoadFailIconFn
import app.ui.FriendsCommentLoadFailIconFnAlt
import app.ui.FriendsExperiment
import app.ui.FriendsV3CommentItem
import app.ui.FriendsV3Params
import app.ui.HighlightSpan
import app.ui.IconSpan
import app.ui.InboxLogHelper
import app.ui.LazyFactory
import app.ui.MobClickHelper
import app.ui.NameFormatter
import app.ui.ProfileEnterEvent
import app.ui.ReplyNameClickCallback
import app.ui.ReplyNameClickCallbackAlt
import app.ui.RtlUtils
import app.ui.SearchServiceProxy
import app.ui.StringBuilderUtils
import app.ui.Subscribe
import app.ui.TextStyleSpan
import app.ui.ThemeTextBuilder
import app.ui.TypefaceFactory
import app.ui.VideoAnalysisTemplate
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.comment.api.FriendsV3FeedCommentAbility
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentEventModel
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.friendsV3TrackScene
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.feed.model.authorUid
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

class FriendsV3CommentCellAssem : ReusedUISlotAssem<FriendsV3CommentCellAssem>(), AssemBindable {
    /**
     * Read once when the cell is built; a negative value selects the abilityLazy lookup in
     * getAbility, and zero or above selects the cached commentAbility field.
     */
    val abilityMode: Int = AbilityModeConfig.mode

    /**
     * Filled by getAbility only when abilityMode is not negative; a null lookup result is not
     * stored, so the lookup runs again on the next call.
     */
    var commentAbility: FriendsV3FeedCommentAbility? = null

    /**
     * Resolved on first access, so it must not be read before the cell's view is inflated.
     */
    val textViewLazy = LazyFactory.create { findViewById<TuxTextView>(R.id.d23) }

    /**
     * Captures the text view's color on first use; every span built afterwards uses that first
     * value, even if the view's color changes.
     */
    val themeColorLazy = LazyFactory.create { textView.currentTextColor }

    var lastBindTime: Long = 0L

    /**
     * Created only when abilityMode is negative, otherwise null; getAbility dereferences it with
     * !! only in that same case.
     */
    val abilityLazy = if (abilityMode < 0) LazyFactory.create {
        AbilityLocator.find(
            AbilityLocator.getScope(this),
            FriendsV3FeedCommentAbility::class.java,
            null
        )
    } else null

    /**
     * Appends the media label of the comment (photo, camera shot, sticker or alias video)
     * and styles it with a medium-weight span.
     */
    fun appendStatusText(text: SpannableStringBuilder) {
        // The start offset is taken before appending so the style span covers exactly the label
        // added here.
        val statusTextStart = text.length
        // Branch order decides the label: the photo flag wins, then camera shot, then non-sticker
        // comments (alias label or nothing), and stickers fall to else; a comment with
        // isPhotoContained == 1 gets the photo label even if it is also a sticker.
        val statusText = when {
            comment.isPhotoContained == 1 ->
                context?.let { CommentShareTextFormatter.getPhotoLabel(it, comment) } ?: ""

            CommentHelper.isCameraShot(comment) -> {
                // When context is null, every branch yields an empty label instead of failing.
                context?.getString(2131827068) ?: ""
            }

            !CommentHelper.isStickerComment(comment) -> {
                // A non-sticker comment without an aliasAweme gets an empty label, so the span
                // below covers a zero-length range.
                if (comment.aliasAweme != null) {
                    // Uses a pooled builder and releases it, producing the bracketed text; a
                    // resolved string S becomes "[S]".
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append('[').append(context?.getString(2131834756) ?: "").append(']')
                    )
                } else {
                    ""
                }
            }

            else -> context?.getString(2131827066) ?: ""
        }
        text.append(statusText)
        // The style span is built even for an empty label; the weight-450 typeface is attached
        // only when the factory returns one.
        val span = TextStyleSpan(41, false)
        val typeface = TypefaceFactory.create(weight = 450)
        if (typeface != null) {
            span.typeface = typeface
        }
        val statusTextEnd = text.length
        // Errors from setSpan are swallowed so a styling failure never aborts the bind; the label
        // text stays unstyled.
        try {
            text.setSpan(span, statusTextStart, statusTextEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (_: Throwable) {
        }
    }

    /**
     * Parses the bound comment's text together with its textExtra against textView, with emoji
     * handling switched by EmojiFlagChecker; it reads comment, so it is valid only once an item is
     * bound.
     */
    fun buildCommentText(): CharSequence {
        return CommentTextParser.parse(
            context,
            comment.text,
            comment.textExtra,
            textView,
            EmojiFlagChecker.isEnabled()
        )
    }

    /**
     * Builds the whole line from scratch and replaces the text, so repeated binds from
     * onBindPayload2 or the ability listener never stack spans; the data argument is not read, and
     * content comes from the comment getter.
     */
    override fun onBind(data: Any) {
        textView.setText(SpannableStringBuilder().apply {
            // The RTL branch appends the same pieces in reverse: content, label, separator, reply
            // target, arrow, author, avatar. Read right to left, this matches the LTR order of
            // avatar, author, arrow, target, separator, label, content.
            if (context?.let { RtlUtils.isRtl(it) } == true) {
                CommentSpanUtils.appendContent(this, buildCommentText())
                appendStatusText(this)
                CommentSpanUtils.appendClickableText(this, " :", themeColor, null)
                // commentType 2 marks a reply, and only then are the reply target and arrow
                // inserted.
                if (comment.commentType == 2) {
                    CommentSpanUtils.appendClickableText(
                        this,
                        getReplyTarget(comment),
                        themeColor,
                        ReplyNameClickCallback(this@FriendsV3CommentCellAssem)
                    )
                    CommentSpanUtils.appendReplyArrow(themeColor, textView.context, this)
                }
                CommentSpanUtils.appendClickableText(
                    this,
                    getAuthorLabel(comment),
                    themeColor,
                    AuthorNameClickCallback(this@FriendsV3CommentCellAssem)
                )
                // The RTL branch passes FriendsCommentAvatarBitmapRef,
                // FriendsCommentLoadFailIconFn and AvatarClickCallback, while LTR passes the Alt
                // callback classes; each one holds this assem.
                CommentSpanUtils.appendAvatar(
                    this,
                    context,
                    this@FriendsV3CommentCellAssem.themeColor,
                    comment.user?.avatarThumb,
                    FriendsCommentAvatarBitmapRef(this@FriendsV3CommentCellAssem),
                    FriendsCommentLoadFailIconFn(
                        this@FriendsV3CommentCellAssem
                    ),
                    AvatarClickCallback(this@FriendsV3CommentCellAssem)
                )
                // finishBuild runs last in both branches, after every piece is appended.
                CommentSpanUtils.finishBuild(this)
            } else {
                CommentSpanUtils.appendAvatar(
                    this,
                    context,
                    themeColor,
                    comment.user?.avatarThumb,
                    FriendsCommentAvatarBitmapCallback(this@FriendsV3CommentCellAssem),
                    FriendsCommentLoadFailIconFnAlt(this@FriendsV3CommentCellAssem),
                    AvatarClickCallbackAlt(this@FriendsV3CommentCellAssem)
                )
                CommentSpanUtils.appendClickableText(
                    this,
                    getAuthorLabel(comment),
                    themeColor,
                    AuthorNameClickCallbackAlt(this@FriendsV3CommentCellAssem)
                )
                if (comment.commentType == 2) {
                    CommentSpanUtils.appendReplyArrow(themeColor, textView.context, this)
                    CommentSpanUtils.appendClickableText(
                        this,
                        getReplyTarget(comment),
                        themeColor,
                        ReplyNameClickCallbackAlt(this@FriendsV3CommentCellAssem)
                    )
                }
                // The separator gets a null click callback, so it takes the theme color but does
                // nothing when tapped.
                CommentSpanUtils.appendClickableText(this, ": ", themeColor, null)
                appendStatusText(this)
                CommentSpanUtils.appendContent(this, buildCommentText())
                CommentSpanUtils.finishBuild(this)
            }
        })
        // Tags the view with the cid of the comment just rendered.
        textView.tag = comment.cid
    }

    override fun unBind() {
    }

    /**
     * Payloads are ignored; any partial update causes a full rebind.
     */
    override fun onBindPayload2(item: BindItem, payloads: List<*>) {
        onBind(item)
    }

    override fun onUpdate2(payload: Any?) {
    }

    override fun onPrepare2() {
    }

    /**
     * Accepts every item, but the comment getter casts the item to FriendsV3CommentItem, so bound
     * items must be of that type.
     */
    override fun isBindable(item: Any?): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.a2c
    }

    /**
     * Removes the same lazily created listener instance that onViewCreated added, so the
     * identities match, and ends the EventBus subscription.
     */
    override fun onBeforeDestroy() {
        getAbility()?.removeCommentListener(abilityCallbackLazy.value)
        EventBus.getDefault().unregister(this)
    }

    val textView: TuxTextView
        get() = textViewLazy.value

    val themeColor: Int
        get() = themeColorLazy.value

    /**
     * Read again on every access rather than cached, so it follows the current itemState; the cast
     * requires a non-null FriendsV3CommentItem.
     */
    val comment: Comment
        get() = (itemState?.item as FriendsV3CommentItem).comment

    fun getAbility(): FriendsV3FeedCommentAbility? {
        // Negative mode uses the lazy lookup; otherwise the result is cached in commentAbility
        // after the first non-null find.
        if (abilityMode < 0) {
            return abilityLazy!!.value
        }
        var ability = commentAbility
        if (ability == null) {
            ability = AbilityLocator.find(
                AbilityLocator.getScope(this),
                FriendsV3FeedCommentAbility::class.java,
                null
            )
            commentAbility = ability
        }
        return ability
    }

    /**
     * Builds the tracking context used by both profile-opening paths. From this cell it takes only
     * the current aweme from the ability, enterFrom from the top fragment, previousPage and the
     * string click_exposed_comment; every other positional argument is a fixed literal.
     */
    fun createCommentSource(): CommentContextSource {
        val fragment = AssemUtils.getFragment(this)
        val enterFrom = EnterFromResolver.getEnterFrom(fragment?.let { FragmentUtils.getTopFragment(it) })
        val aweme = getAbility()?.getCurrentAweme()
        val previousPage = EnterFromResolver.getPreviousPage(AssemUtils.getFragment(this))
        return CommentContextSource().apply {
            commonModel = CommentCommonModel(
                aweme, null, enterFrom, null, "click_exposed_comment", null, null, false,
                null, null, null, null, 0, null, false, false, true, false, 0, -1, -1, -1, false, false, false, false,
                false, false, false, null, null, 1, true, false, null, null, null, null, "", false, false, "", null,
                null, null, null, null, false, false, false, false, false, null, null, -1, null, null, null, "", false,
                false, false, previousPage, null, null, false, 0, true, false, false, null, null, null, null, null, false
            )
            // The event model gets only enterFrom from this cell; its remaining fields are
            // literals and an empty list.
            eventModel = CommentEventModel(
                "", enterFrom, "", "", "", "", "", "", "", "", "", "", 0L, 0, 0f, 0, 0,
                false, "", "", false, 0, false, "", "", "", false, "", 5, "", 0L, "", "", "", "", "",
                0, null, null, ArrayList()
            )
        }
    }

    /**
     * Wired to a click on the whole contentView in onViewCreated; with no replyToUserId it returns
     * before navigating or logging.
     */
    fun openReplyUserProfile() {
        val replyToUserId = comment.replyToUserId ?: return
        val route: SmartRoute = SmartRouter.buildRoute(AssemUtils.getContext(this), "aweme://user/profile/")
        route.withParam("uid", replyToUserId)
        val fragment = AssemUtils.getFragment(this)
        route.withParam(
            "enter_from",
            EnterFromResolver.getEnterFrom(fragment?.let { FragmentUtils.getTopFragment(it) })
        )
        route.withParam("enter_method", "click_name")
        // Navigation happens before any analytics, so when the source has no aweme the profile
        // still opens but no events are logged.
        route.open()

        val source = createCommentSource()
        val cid = comment.cid
        val aweme = source.aweme() ?: return

        // First event, enter_detail, has the label personal_homepage and the reply target's id as
        // value, with group and request ids from the aweme and event model.
        val enterDetailParams = EventParamsBuilder()
        enterDetailParams.params.put("group_id", aweme.aid)
        enterDetailParams.params.put("request_id", source.eventModel.requestId)
        enterDetailParams.params.put("enter_from", source.enterFrom())
        enterDetailParams.params.put("enter_method", "click_name")
        enterDetailParams.params.put("enter_type", "normal_way")
        val enterDetailClick = MobClick.obtain()
        enterDetailClick.setEventName("enter_detail")
        enterDetailClick.setLabelName("personal_homepage")
        enterDetailClick.setValue(replyToUserId)
        enterDetailClick.setJsonObject(enterDetailParams.build())
        MobClickHelper.onEvent(enterDetailClick)

        // Second event, head, uses enterFrom as label and the aweme author's uid as value, not the
        // reply target.
        val headParams = EventParamsBuilder()
        headParams.params.put("request_id", aweme.requestId)
        headParams.params.put("group_id", aweme.aid)
        val headClick = MobClick.obtain()
        headClick.setEventName("head")
        headClick.setLabelName(source.enterFrom())
        headClick.setValue(aweme.authorUid)
        headClick.setJsonObject(headParams.build())
        MobClickHelper.onEvent(headClick)

        // The profile enter event is filled step by step with source, activity, position and
        // search context before posting.
        val profileEvent = ProfileEnterEvent()
        profileEvent.enterFrom = source.enterFrom()
        profileEvent.bindActivity(ActivityTracker.getTopActivityHolder()?.activity)
        profileEvent.enterMethod = "click_name"
        profileEvent.enterPosition = "comment_panel"
        profileEvent.scene = "comment_panel"
        profileEvent.fromPage = source.eventModel.fromPage
        profileEvent.actionFromPage = source.actionFromPage
        profileEvent.bindAweme(aweme)
        val currentActivity = ActivityTracker.getCurrentActivityHolder()?.activity
        // The position lookup needs a current activity; when it has none or the lookup returns
        // null, the position falls back to 0.
        val awemePosition = if (currentActivity != null) AwemeFilter2.getAwemePosition(currentActivity, aweme) else null
        profileEvent.awemePosition = awemePosition ?: 0
        profileEvent.itemPosition =
            DetailContextProvider.of(ActivityTracker.getTopActivityHolder()?.activity).itemPosition
        profileEvent.profileSearchId =
            DetailContextProvider.of(ActivityTracker.getTopActivityHolder()?.activity).profileSearchId
        profileEvent.toUserId = replyToUserId

        val event = EventBuilderFactory2.build(aweme, profileEvent)
        FollowStatusHelper.fillAwemeParams(event, aweme, null, null, null, null)
        // The built event is cast to BaseEventBuilder and later back to ProfileEnterEvent, so
        // EventBuilderFactory2.build must return an instance compatible with both.
        val baseEvent = event as BaseEventBuilder
        AwemeFilter2.appendEnterFrom(baseEvent, source.enterFrom(), aweme, null)
        AwemeFilter2.appendActivityInfo(baseEvent, aweme, ActivityTracker.getTopActivityHolder()?.activity, false)
        InboxLogHelper.appendInboxExtra(
            baseEvent,
            DetailContextProvider.of(ActivityTracker.getTopActivityHolder()?.activity).inboxLogExtra
        )
        val enterEvent = baseEvent as ProfileEnterEvent
        SearchServiceProxy.attachSearchAweme(aweme, enterEvent)
        SearchServiceProxy.putSearchAwemeExtra(aweme, source.enterFrom(), enterEvent)
        AnalyticsService.attachTrackParams(enterEvent, FriendsV3Params(source.friendsV3TrackScene))
        // While the friends experiment is on, the follow extra is turned off on the profile event.
        if (FriendsExperiment.enabled) {
            enterEvent.followExtraEnabled = false
        }
        enterEvent.appendParam("comment_id", cid)
        CommentTracker.appendGraphicDetail(enterEvent, source.eventModel.isEnterGraphicDetail)
        // The event is posted only after every parameter is attached; the PROFILE tab is then set
        // as the send query.
        enterEvent.post()
        VideoAnalysisTemplate.setSendQuery(FeedTabType.PROFILE)
    }

    fun openCommentUserProfile() {
        // Opens the author's profile only when the comment has a user, with click_name as enter
        // method; the last argument is passed through unchanged.
        val user = comment.user
        if (user != null) {
            val context = contentView.context
            val fragment = AssemUtils.getFragment(this)
            CommentHelper.openUserProfile(
                user,
                context,
                EnterFromResolver.getEnterFrom(fragment?.let { FragmentUtils.getTopFragment(it) }),
                null,
                "click_name",
                null,
                null,
                null,
                null,
                null,
                32748
            )
        }
        val commentUser = comment.user
        val source = createCommentSource()
        val cid = comment.cid
        // The enter-profile tracking call runs in either case, with commentUser possibly null.
        CommentTracker.logEnterProfile(commentUser, source, false, "click_name", cid, null)
    }

    @Subscribe
    fun onCommentDiggChangeEvent(event: CommentCidHolder?) {
        // Events for other comments are dropped by comparing cids; a matching event copies the
        // digg, author-digg and bury state into the bound Comment without rebuilding the text.
        if (event == null) return
        val cid = event.cid ?: return
        if (cid != comment.cid) return
        comment.setUserDigged(event.userDigged)
        comment.diggCount = event.diggCount
        comment.isAuthorDigged = event.isAuthorDigged
        comment.setUserBuried(event.userBuried)
    }

    /**
     * Lazy so that one lambda instance is both added and removed; it ignores both arguments and
     * rebinds the current comment.
     */
    val abilityCallbackLazy = LazyFactory.create {
        { _: Any?, _: Any? -> onBind(comment) }
    }

    override fun onViewCreated(view: View) {
        // The movement method lets clickable spans inside the text receive taps.
        textView.movementMethod = CommentMovementMethod.INSTANCE
        textView.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
        ViewUtils.setClickListener(View.OnClickListener {
            openReplyUserProfile()
        }, contentView)
        getAbility()?.addCommentListener(abilityCallbackLazy.value)
        // The registration check prevents a second register call if the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    companion object {
        @JvmStatic
        fun getAuthorLabel(comment: Comment): String {
            // The display name is used only when the setting is on and userDisplayName is
            // non-empty; with the setting on but an empty display name, it falls back to
            // formatName with homepage_friends.
            val username = if (DisplayNameSettings.getInstance().enabled) {
                if (TextUtils.isEmpty(comment.user.userDisplayName)) {
                    NameFormatter.formatName(comment.user, "homepage_friends", true, true)
                } else {
                    NameFormatter.formatDisplayName(comment.user, comment.user.userDisplayName)
                }
            } else {
                NameFormatter.formatName(comment.user, "homepage_friends", true, true)
            }
            return CommentSpanUtils.formatName(username)
        }

        @JvmStatic
        fun getReplyTarget(comment: Comment): String {
            // A remark name for the reply target wins over the nickname or username built from the
            // reply fields.
            val aliasName = AliasUtils.getRemarkName(comment.replyToUserId)
            val nickName = ThemeTextBuilder.getReplyName(
                comment.replyToNickName,
                comment.replyToUserName,
                "homepage_friends"
            )
            val replyTargetName = CommentSpanUtils.formatName(
                aliasName ?: nickName
            )
            return replyTargetName
        }

        @JvmStatic
        fun applyAvatarSpan(
            assem: FriendsV3CommentCellAssem,
            bitmap: Bitmap,
            builder: SpannableStringBuilder,
            iconSpan: IconSpan,
            start: Int,
            end: Int,
        ) {
            // Builds the avatar drawable from the loaded bitmap using the text view's resources.
            val right = assem.textView
            val left = right.context
            var resource = left.resources
            val resourceBitmapDrawable = CommentSpanUtils.createAvatarDrawable(
                assem.context,
                resource,
                bitmap
            )
            val assemContext = assem.context
            // The 4dp gap goes on the side facing the name: left in RTL, where the avatar sits to
            // the right of the name, and right in LTR.
            val inset = if (assemContext != null && RtlUtils.isRtl(assemContext)) {
                InsetDrawable(
                    resourceBitmapDrawable,
                    DimenUtils.round(DpConverter.dp2px(4)),
                    0,
                    0,
                    0
                )
            } else {
                InsetDrawable(
                    resourceBitmapDrawable,
                    0,
                    0,
                    DimenUtils.round(DpConverter.dp2px(4)),
                    0
                )
            }
            // The bounds include the inset, so a 22dp square leaves the bitmap 18dp wide and 22dp
            // tall.
            inset.setBounds(
                0,
                0,
                DimenUtils.round(DpConverter.dp2px(22)),
                DimenUtils.round(DpConverter.dp2px(22))
            )
            // The placeholder span is removed before its replacement is set over the same range.
            builder.removeSpan(iconSpan)
            val newSpan =
                IconSpan(inset, 2)
            // The highlight color keeps the theme's RGB and scales its alpha by 0.2; an opaque
            // theme color with alpha 255 gives round(51.0) = 51.
            val t = assem.themeColor
            val r = 0.2f
            val alphaFloat = Color.alpha(t)
            val alpha = DimenUtils.round(alphaFloat * r)
            val red = Color.red(t)
            val green = Color.green(t)
            val blue = Color.blue(t)
            val x = alpha
            val y = red
            val z = green
            val w = blue
            val newColor = Color.argb(x, y, z, w)
            // The highlight span has an empty click action, so it only tints the avatar range.
            val userNameClickableSpan = HighlightSpan(assem.themeColor, newColor) { }
            // The highlight span is set before the icon span on the same range; each setSpan
            // failure is swallowed separately, so one can succeed without the other.
            try {
                builder.setSpan(
                    userNameClickableSpan,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (_: Throwable) {
            }
            try {
                builder.setSpan(newSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (_: Throwable) {
            }
            // setText is deferred through HandlerHook.viewPost on the text view instead of being
            // called directly, replacing the shown text with the builder that now holds the
            // avatar.
            HandlerHook.viewPost(assem.textView, Runnable { assem.textView.setText(builder) })
        }
    }
}
