/*
 * Builds the share panel opened from a comment's long-press menu, and toggles the bookmark and
 * star entries in that menu. buildSharePanel calls resolveImage to pick the comment image being
 * acted on and writes analytics and share extras into a share package. It then picks a panel
 * config based on a feature toggle and hands it back wrapped in a DownloadController. The two
 * toggle methods call the optional callback first, then flip the item's selected state, icon and
 * text, and push the change through the fragment. Only a bookmark that is turned on and whose row
 * has a visible view holder plays a scale animation.
 */
package com.ss.android.ugc.aweme.comment.longpresspanel.repo

import shared.InterpolatorFactory
import shared.ViewUtils
import shared.StringBuilderUtils
import app.ui.StringUtils4
import shared.ListUtils
import app.ui.ServiceHub
import app.ui.ContextUtils
import app.ui.TuxIconParams
import app.ui.AwemeResolver
import shared.AwemeUtils
import app.ui.CommentUtils
import app.ui.FollowStatusHelper
import app.ui.ChannelSource
import app.ui.FoldedCommentChecker
import app.ui.ChannelNameResolver
import app.ui.CommentLongPressPolicy
import app.ui.MultiImageChecker
import app.ui.TranslationSourceHelper
import app.ui.CommentMessageType
import app.ui.TakoChecker
import app.ui.SharePanelParams
import app.ui.SharePanelConfig2
import app.ui.DownloadController
import app.ui.LongPressPanelDismisser
import app.ui.ShareCallback5
import app.ui.ShareCallbackFactory
import app.ui.ShareExtra
import app.ui.ClipboardHelper4
import app.ui.ShareContent
import app.ui.SharePanelStyle
import app.ui.CommentActionViewHolder
import app.ui.SharePanelFactory
import app.ui.PhotoActionTarget
import app.ui.ShareInfoWrapper
import app.ui.ShareInfoBuilder2
import app.ui.CommentActionItem
import app.ui.FeatureToggle59
import app.ui.StoryFeatureFlag3
import app.ui.CommentSharePackageFactory
import app.ui.ToastBuilder4
import app.ui.CancelableCallback
import Y.AAListenerS340S0100000_29_I1
import Y.AUListenerS261S0100000_29_I1
import android.animation.Keyframe
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.FypExposedCommentMobParams
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.share.improve.channel.CopyLinkChannel
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.text.b0
import online.lihon.tiktok.R

object CommentLongPressRepository {

    /**
     * Returns null only when aweme or comment is null; otherwise it always returns a controller
     * around a fully filled config.
     */
    @JvmStatic
    fun buildSharePanel(
        aweme: Aweme?,
        comment: Comment?,
        activity: Activity,
        enterFrom: String?,
        channelSource: ChannelSource?,
        internalImageComment: Int?,
        fypScene: FypExposedCommentMobParams?,
        fromPage: String?,
        hasVote: Boolean,
        targetIndex: Int?,
    ): DownloadController? {
        val noProtectedAweme = aweme ?: return null
        val noProtectedComment = comment ?: return null
        val photoTarget = resolveImage(noProtectedAweme, noProtectedComment, targetIndex)
        // If the resolved target is targetable, its live-photo flag decides the type. Otherwise
        // only the first comment image is checked, and a null or empty image list yields "static".
        val livePhotoType = if (photoTarget.canTargetImage) {
            if (photoTarget.isLivePhoto) "live_once" else "static"
        } else {
            val commentImageList = noProtectedComment.imageList
            val imageModel = commentImageList?.let { ListUtils.firstOrNull(it) }
            if (imageModel != null && imageModel.livePhotoInfoModel != null) "live_once" else "static"
        }
        // Kotlin string templates turn a null internalImageComment into the text "null" rather
        // than omitting the key. This bundle is merged into the share-info extras below.
        val analyticsBundle = Bundle().apply {
            ViewUtils.putString("enter_method", "comment_share_panel", this)
            ViewUtils.putString("enter_from", enterFrom, this)
            ViewUtils.putString("is_internal_image_comment", "$internalImageComment", this)
            ViewUtils.putString("story_type", if (AwemeUtils.isStory(noProtectedAweme)) "story" else "post", this)
            ViewUtils.putString("is_ad", if (noProtectedAweme.isAd) "1" else "0", this)
            ViewUtils.putString("log_follow_status", FollowStatusHelper.getFollowStatus(noProtectedAweme.author).toString(), this)
            TranslationSourceHelper.putParams(this, noProtectedComment)
        }
        // Missing share info, or any missing desc, title or url, becomes an empty string, so the
        // package never carries null text fields.
        val shareInfoBuilder = ShareInfoBuilder2().apply {
            description = noProtectedComment.shareInfo?.desc ?: ""
            title = noProtectedComment.shareInfo?.title ?: ""
            url = noProtectedComment.shareInfo?.url ?: ""
            ViewUtils.mergeBundle(extras, analyticsBundle)
        }
        val baseSharePackage = CommentSharePackageFactory.create(
            noProtectedAweme,
            noProtectedComment,
            true,
            ShareInfoWrapper(shareInfoBuilder),
        )
        // These extras go on the package itself, separate from the share-info bundle above. The
        // two channel keys get the same resolved name.
        baseSharePackage.extras.apply {
            ViewUtils.putString("panel_source", "long_press", this)
            SharePanelParams.putSource(this, "long_press_comment")
            SharePanelParams.putAwemeParams(this, noProtectedAweme)
            ViewUtils.putString("comment_category", CommentUtils.getCategory(noProtectedComment), this)
            ViewUtils.putString("is_folded_comment", if (FoldedCommentChecker.isFolded(noProtectedComment)) "1" else "0", this)
            ViewUtils.putString("comment_message_type", CommentMessageType.getType(noProtectedComment), this)
            ViewUtils.putString("group_id", noProtectedAweme.aid, this)
            putInt("aweme_type", noProtectedAweme.getAwemeType())
            if (AwemeExtKt.isPhotoMode(noProtectedAweme) && fromPage != null) {
                ViewUtils.putString("from_page", fromPage, this)
            }
            ViewUtils.putString("aid", noProtectedAweme.aid, this)
            ViewUtils.putString("item_id_string", noProtectedAweme.aid, this)
            ViewUtils.putString("author_id", AwemeExtKt.getAuthorUid(noProtectedAweme), this)
            putInt("follow_status", noProtectedAweme.author?.followStatus ?: 0)
            ViewUtils.putString("channel", ChannelNameResolver.resolve(channelSource), this)
            ViewUtils.putString("comment_channel", ChannelNameResolver.resolve(channelSource), this)
        }
        // Falls back to 15 contacts when the long-press config has no value yet.
        baseSharePackage.extras.putInt(
            "contact_max_size",
            CommentLongPressPolicy.longPressConfig.value?.maxContactCount ?: 15,
        )
        baseSharePackage.extras.apply {
            ViewUtils.putString("is_tako_comment", if (noProtectedComment.isTakoGenerated) "1" else "0", this)
            ViewUtils.putString("is_at_tako", TakoChecker.getAtTakoFlag(noProtectedComment), this)
            // The inspiration id is written only when present, so the key is absent rather than
            // empty otherwise.
            noProtectedComment.inspId?.let { ViewUtils.putString("cmt_inspiration_id", it.toString(), this) }
            if (noProtectedComment.isPhotoContained != 0) {
                ViewUtils.putString("sub_photo_type", livePhotoType, this)
            }
            ViewUtils.putString("sub_photo_type", livePhotoType, this)
            // Poll fields are added only when the caller says a vote is shown and the comment has
            // vote info. A null poll id is logged as 0.
            noProtectedComment.userVoteInfo?.takeIf { hasVote }?.let { vote ->
                putLong("cmt_poll_id", vote.pollId ?: 0L)
                putInt("is_cmt_poll_card_show", 1)
                ViewUtils.putString("cmt_poll_card_show_option", vote.voteText, this)
            }
        }
        // The FYP exposure keys are written only for the "homepage_hot" entry point. is_fyp_show
        // defaults to 0 when fypScene is null, and each string key is skipped when its value is
        // empty.
        if (enterFrom == "homepage_hot") {
            baseSharePackage.extras.apply {
                putInt("is_fyp_show", fypScene?.isFypShow() ?: 0)
                if (StringUtils4.isNotEmpty(fypScene?.fypCommentId)) {
                    ViewUtils.putString("fyp_comment_id", fypScene?.fypCommentId, this)
                }
                if (StringUtils4.isNotEmpty(fypScene?.showCmtInterMetricType)) {
                    ViewUtils.putString("show_cmt_inter_metric_type", fypScene?.showCmtInterMetricType ?: "", this)
                }
                if (fypScene?.showCmtInterMetricValue != null) {
                    putLong("show_cmt_inter_metric_value", fypScene.showCmtInterMetricValue ?: 0L)
                }
            }
        }
        var sharePanelConfig: SharePanelConfig2
        // With the toggle on, the panel is configured by hand: title and copy-link shown, download
        // hidden, plus the custom copy channel defined below. With it off, the factory default is
        // used and that channel is not added.
        if (FeatureToggle59.isEnabled()) {
            sharePanelConfig = SharePanelConfig2().apply {
                showTitle = true
                showDownload = false
                showCopyLink = true
                addChannel(CommentCopyLinkChannel())
                AwemeResolver.instance.bindPanel(activity, this, true, false)
                themeRes = R.style.acd
            }
            // The extra panel style is applied only when the style service approves it for this
            // activity.
            if (ServiceHub.instance.provider().styleService().shouldApplyPanelStyle(activity)) {
                sharePanelConfig.style = SharePanelStyle().apply {
                    enabled = true
                }
            }
        } else {
            sharePanelConfig = SharePanelFactory.createDefault(activity)
        }
        // Params and callback are attached after either branch, so both configs carry the same
        // package.
        sharePanelConfig.params = baseSharePackage
        sharePanelConfig.callback = ShareCallback5(null)
        return DownloadController(sharePanelConfig)
    }

    /**
     * An image counts as multi-image only when the checker agrees and the comment has more than
     * one image. In that case targetIndex chooses the image and a null index gives no target;
     * otherwise the first image is used. For example, with 3 images and targetIndex 1 the second
     * image is chosen, while a single-image comment always resolves to its first image.
     */
    @JvmStatic
    fun resolveImage(aweme: Aweme, comment: Comment, targetIndex: Int?): PhotoActionTarget {
        val imageList = comment.imageList.orEmpty()
        val isMultiImage =
            MultiImageChecker.isMultiImage(comment, aweme) && imageList.size > 1
        val actionTarget =
            if (isMultiImage) targetIndex?.let { ListUtils.getOrNull(it, imageList) } else ListUtils.firstOrNull(imageList)
        val canTarget = actionTarget?.livePhotoInfoModel != null
        var imageUrl: String? = null
        // An image URL is filled only for a multi-image target, preferring the crop URI over the
        // origin URI. Each candidate is kept only if it passes the b0.LJJJJIZL check.
        if (isMultiImage && actionTarget != null) {
            imageUrl = actionTarget.cropUrl?.uri?.takeIf { !b0.LJJJJIZL(it) }
                ?: actionTarget.originUrl?.uri?.takeIf { !b0.LJJJJIZL(it) }
        }
        return PhotoActionTarget(
            isMultiImage,
            actionTarget,
            canTarget,
            imageUrl,
            actionTarget != null,
        )
    }

    /**
     * When the bookmark is on, it is turned off and the menu row is refreshed without animation.
     * Turning it on also tries to animate the visible row; if no row is found, the item is
     * refreshed and the long-press panel is dismissed.
     */
    @JvmStatic
    fun toggleBookmark(item: CommentActionItem, callback: CancelableCallback?, fragment: CommentLongPressFragment) {
        val noProtectedCallback = callback
        if (item.selected) {
            noProtectedCallback?.onUnbookmark()
            item.selected = false
            item.iconRes = R.raw.icon_bookmark
            item.text = fragment.getString(if (StoryFeatureFlag3.isFlagEnabled()) 2131848338 else 2131835237)
            fragment.updateItem(item)
            return
        }
        noProtectedCallback?.onBookmark()
        item.selected = true
        item.iconRes = R.raw.icon_bookmark_fill
        item.text = fragment.getString(if (StoryFeatureFlag3.isFlagEnabled()) 2131848339 else 2131835239)
        // A view holder is looked up only when the item is still in the adapter's list. Otherwise
        // the result is null.
        val commentListItem = fragment.actionAdapter?.let { adapter ->
            if (adapter.items?.contains(item) == true &&
                adapter.items?.indexOf(item) != -1
            ) {
                fragment.recyclerView?.findViewHolderForAdapterPosition(
                    adapter.items?.indexOf(item) ?: 0,
                )
            } else {
                null
            }
        }
        // The `!is` check also catches null, so a row that is off-screen or missing takes the
        // no-animation path.
        if (commentListItem !is CommentActionViewHolder) {
            fragment.updateItem(item)
            // If the fragment has no context, the method returns without dismissing the panel.
            val contextIO: Context = fragment.getContext() ?: return
            LongPressPanelDismisser.dismiss(contextIO)
            return
        }
        // On the animated path the row's text and icon are set directly on the holder instead of
        // through updateItem.
        item.text?.let { txt ->
            commentListItem.textLazy.value.text = txt
        }
        val listener = AwS532S0100000_29_I1(fragment, 65)
        val bookmarkImage = commentListItem.iconView()
        val iconParams = TuxIconParams()
        iconParams.iconRes = R.raw.icon_bookmark_fill
        iconParams.colorAttr = R.attr.a2a
        bookmarkImage.setTuxIcon(iconParams)
        // Pivoting at the top-center makes the icon scale outward from its top edge.
        bookmarkImage.setPivotX(commentListItem.iconView().getWidth() / 2f)
        bookmarkImage.setPivotY(0f)
        val interpolator = InterpolatorFactory.createInterpolator()
        // Both axes start at 0.62, overshoot to 1.06 at 72.73% of the run (about 218 ms of 300
        // ms), and settle at 1.0 by the end.
        ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofKeyframe(
                "scaleX",
                Keyframe.ofFloat(0f, 0.62f),
                Keyframe.ofFloat(0.7273f, 1.06f).also { keyframe ->
                    keyframe.interpolator = interpolator
                },
                Keyframe.ofFloat(1f, 1f).also { keyframe ->
                    keyframe.interpolator = interpolator
                },
            ),
            PropertyValuesHolder.ofKeyframe(
                "scaleY",
                Keyframe.ofFloat(0f, 0.62f),
                Keyframe.ofFloat(0.7273f, 1.06f).also { keyframe ->
                    keyframe.interpolator = interpolator
                },
                Keyframe.ofFloat(1f, 1f).also { keyframe ->
                    keyframe.interpolator = interpolator
                },
            ),
        ).apply {
            duration = 300L
            addUpdateListener(AUListenerS261S0100000_29_I1(commentListItem, 40))
            // The fragment-bound listener built above is attached to the animator's lifecycle,
            // while the update listener gets the view holder.
            addListener(AAListenerS340S0100000_29_I1(listener, 31))
        }.start()
    }

    /**
     * The callback gets the event for the state being left. The item is then flipped, and its icon
     * and text are derived from the new state; the row is always refreshed without animation.
     */
    @JvmStatic
    fun toggleStar(item: CommentActionItem, callback: CancelableCallback?, fragment: CommentLongPressFragment) {
        val noProtectedCallback: CancelableCallback? = callback
        if (item.selected) {
            noProtectedCallback?.onUnstar()
        } else {
            noProtectedCallback?.onStar()
        }
        item.selected = !item.selected
        item.iconRes = if (item.selected) R.raw.icon_star_fill else R.raw.icon_star
        item.text = if (item.selected) fragment.getString(2131850520) else fragment.getString(2131850519)
        fragment.updateItem(item)
    }

    /**
     * A copy-link channel that copies a title-prefixed link and shows a toast once copying is
     * done.
     */
    class CommentCopyLinkChannel : CopyLinkChannel(false) {
        override fun share(pkg: ShareContent, context: Context, extra: ShareExtra?): Boolean {
            // A non-empty title is joined to the URL with one space, so a title "Nice" and URL "u"
            // copy as "Nice u". A null or empty title copies the URL alone.
            val url =
                if (pkg.title?.isEmpty() == false) {
                    val content = StringBuilderUtils.acquire().apply {
                        append(pkg.title)
                        append(' ')
                        append(pkg.url)
                    }
                    StringBuilderUtils.release(content)
                } else {
                    pkg.url
                }
            ClipboardHelper4(null, false, 3).copy(
                url,
                context,
                ShareCallbackFactory.create(),
                extra?.getLogParams(),
            )
            // The toast appears only when the context resolves to an activity; the copy happens
            // either way.
            ContextUtils.getActivity(context)?.let {
                with(ToastBuilder4(it)) {
                    setText(2131829918)
                    show()
                }
            }
            // Always reports the share as handled, whether or not a toast was shown.
            return true
        }
    }
}
