/*
 * Drives the action menu for a long-pressed comment and the reply, report, favorite and timing
 * events that its options lead to. `showCommentMenu` is the entry point. It stores the caller's
 * context source and `isFromDetail` flag on the view model, then either shows a
 * `CommentLongPressFragment` panel or builds a plain option dialog, depending on
 * `CommentLongPressPolicy`. Before either surface appears it pauses exposure tracking once,
 * through `exposurePaused`. `resumeExposureIfPaused` reverses that when no surface could be shown.
 * The action methods (`reportComment`, `replyToComment`, `favoriteComment`,
 * `trackCommentPerformance`) read the shared `contextSource` and `isFromDetail`, so they report
 * whatever the most recent `showCommentMenu` call stored there.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel

import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import X.AbilityHost
import X.AbilityLocator
import X.AbilityResolver2
import X.ActionDialog
import X.ActivityTracker
import X.AppSettingsHolder
import X.AudioGate
import X.AuthorUtils
import X.AvatarBinder
import X.AwemeConfigHolder
import X.AwemeFilter2
import X.AwemeResolver
import X.AwemeUtils
import X.BitmapColorExtractor
import X.BooleanUtils2
import X.CancelListener7
import X.CellItem
import X.ChannelNameResolver
import X.ChannelSource
import X.CommentCallback
import X.CommentCollectContinuation
import X.CommentCollectFactory
import X.CommentCollectParams
import X.CommentCollectState
import X.CommentExtraHolder
import X.CommentFavoriteFlag
import X.CommentGate
import X.CommentImageUtils
import X.CommentLogCallback
import X.CommentLongPressPolicy
import X.CommentMessageType
import X.CommentNavigator
import X.CommentPermissionChecker
import X.CommentPolicy
import X.CommentSelectionState
import X.CommentShareChecker
import X.CommentShareLauncher
import X.CommentShareTextFormatter
import X.CommentTaskRegistry
import X.CommentTracker
import X.CommentTranslateFlag
import X.CommentUtils
import X.ConfigValueHolder
import X.ContextUtils
import X.CoverForwarder
import X.DefaultViewState
import X.DialogBuilder
import X.DialogHelper
import X.DismissListener8
import X.EventBusRegistry
import X.ExperimentHolder
import X.FeatureSwitches3
import X.FollowStatusHelper
import X.FragmentUtils2
import X.HostActivity
import X.ItemClickListener
import X.ListItemParams
import X.ListState2
import X.ListUtils
import X.ListUtils3
import X.LoginChecker
import X.LongPressCallback
import X.MultiImageChecker
import X.PageEvent
import X.PhotoModeSwitch
import X.PhotoPanelFlag
import X.PhotoPanelPolicy
import X.PublicCommentStorySwitch
import X.ScreenUtils2
import X.ServiceLocator3
import X.ShareConfig
import X.ShareInfoUpdater
import X.SourceRegistry
import X.StickerInfoParser
import X.StoryFeatureFlag3
import X.StringBuilderUtils
import X.StringHashUtils
import X.StringUtils4
import X.TaskExecutor
import X.ToastBuilder
import X.UserService2
import X.ViewUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.comment.model.UserVoteInfo
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.enterMethod
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.comment.model.fromPage
import com.ss.android.ugc.aweme.comment.model.getSessionId
import com.ss.android.ugc.aweme.comment.model.resolvedMobFromPage
import com.ss.android.ugc.aweme.comment.model.updateShareInfo
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageContainer
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.sticker.comment.CommentFavoriteServiceImpl
import online.lihon.tiktok.R
import java.lang.ref.WeakReference

class CommentActionMenuVM : AssemViewModel<DefaultViewState>() {

    /**
     * Scope used to look up exposure and list abilities. While it is null, every such lookup is
     * skipped, and comment counts fall back to 0.
     */
    @JvmField
    var abilityHost: AbilityHost? = null

    /**
     * Held weakly so the view model does not keep a destroyed fragment alive. Callers must expect
     * `get()` to return null.
     */
    @JvmField
    var fragmentRef: WeakReference<Fragment>? = null

    /**
     * Set only by the panel path of `showCommentMenu`. The dialog path sets it to null, so at most
     * one of this and `actionDialog` refers to a live menu.
     */
    @JvmField
    var longPressFragmentRef: WeakReference<CommentLongPressFragment>? = null

    /**
     * Set only by the dialog path. It stays null when the option list was empty or when the
     * long-press panel was used instead.
     */
    @JvmField
    var actionDialog: ActionDialog? = null

    /**
     * True from the moment `TAB_UNSELECT` is sent until `resumeExposureIfPaused` runs. It keeps
     * the pause from being sent twice and lets resume act only after a pause.
     */
    @JvmField
    var exposurePaused: Boolean = false

    /**
     * Overwritten by every `showCommentMenu` call. It decides whether poll fields are attached to
     * long-press logs and is passed into report and timing events.
     */
    @JvmField
    var isFromDetail: Boolean = false

    /**
     * Looked up in the host's source registry under `"source_default_key"`. `showCommentMenu`
     * replaces it whenever the caller supplies a non-null source.
     */
    @JvmField
    var contextSource: CommentContextSource? = abilityHost?.let { host ->
        SourceRegistry.find(
            host,
            "source_default_key",
            CommentContextSource::class.java,
            null
        )?.source as CommentContextSource?
    }

    /**
     * State value 0, the same value as `INITIAL_STATE`.
     */
    override fun defaultState(): DefaultViewState = DefaultViewState(0)

    /**
     * Does nothing unless exposure was paused. When it was paused, it sends `RESUME` only if the
     * fragment is at least `STARTED`, but it always clears the flag so the next menu pauses again.
     */
    fun resumeExposureIfPaused(fragment: Fragment?) {
        if (!exposurePaused) return

        // Comparing with `true` makes a null fragment, lifecycle or state count as not started.
        val shouldResume = fragment?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true
        if (fragment != null && shouldResume) {
            abilityHost?.let { host ->
                AbilityResolver2.findExposureAbility(
                    fragment,
                    host
                )?.setExposureListener(PageEvent.RESUME)
            }
        }
        exposurePaused = false
    }

    /**
     * Builds tracking parameters in insertion order. Every value is a non-null string, and missing
     * data becomes `""`.
     */
    fun buildEventParams(content: Comment?, aweme: Aweme?, mob: String?): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        val listAbility = abilityHost?.let {
            AbilityResolver2.findListAbility(fragmentRef?.get(), it)
        }
        // The list ability's version of the comment. Its cid is compared with the input's to tell
        // whether a different original comment exists.
        val updated = listAbility?.updateComment(content)
        val stickerTypeName = StickerInfoParser.stickerTypeName(content?.stickerStruct?.stickerType)
        val stickerId = if (content != null) content.stickerStruct?.id else null
        val stickerSetName = content?.stickerStruct?.setId?.toString()

        params["enter_method"] = mob ?: ""
        params["group_id"] = aweme?.aid ?: ""
        val authorId = aweme?.let { getAuthorUid(it) } ?: ""
        params["author_id"] = authorId
        params["follow_status"] = FollowStatusHelper.followStatus(aweme?.author).toString()
        params["follow_status_to_user"] = FollowStatusHelper.followStatus(content?.user).toString()
        params["story_type"] = if (AwemeUtils.isStory(aweme)) "story" else "post"
        params["comment_category"] = CommentUtils.commentCategory(content)
        params["message_type"] = CommentMessageType.messageType(content)
        // Filled only when the cids differ. For example, content cid `"7"` with updated cid `"9"`
        // reports the message type of the updated comment, while equal cids give `""`. With no
        // list ability, `updated` is null, so any non-null content cid counts as differing.
        params["original_message_type"] = if (updated?.cid != content?.cid) {
            CommentMessageType.messageType(updated)
        } else {
            ""
        }
        // Each sticker field collapses to `""` when its source is null or empty, so the keys are
        // always present.
        params["sticker_type"] = if (StringUtils4.isNotEmpty(stickerTypeName)) {
            stickerTypeName.orEmpty()
        } else {
            ""
        }
        params["sticker_id"] = if (StringUtils4.isNotEmpty(stickerId)) stickerId.orEmpty() else ""
        params["sticker_set_name"] = if (StringUtils4.isNotEmpty(stickerSetName)) {
            stickerSetName.orEmpty()
        } else {
            ""
        }

        // Only the first image decides the value. `"live_once"` is used when it has live-photo
        // info. Otherwise, including when there are no images, the value is `"static"`.
        val firstImage = content?.imageList?.let { ListUtils3.firstImage(it) }
        val subPhotoType = if (firstImage?.livePhotoInfoModel != null) {
            "live_once"
        } else {
            "static"
        }
        params["sub_photo_type"] = subPhotoType
        params["comment_id"] = content?.cid ?: ""
        return params
    }

    /**
     * Logs the report action, then opens the report flow. On a pad device it stashes the
     * parameters in `CommentCollectState`, arms a 10-second timeout and finishes the host
     * activity. On other devices it opens `CommentNavigator` with a computed page height. Both
     * paths end by logging the long-press event.
     */
    fun reportComment(
        aweme: Aweme?,
        content: Comment,
        fragment: Fragment?,
        isFromLongPress: Boolean
    ) {
        // The method label tells the two entry points apart in the tracking event.
        val reportMethod = if (isFromLongPress) {
            "comment_long_press_panel"
        } else {
            "click_report_button"
        }
        val source = contextSource
        val fromPost = source?.eventModel?.isFromPostMode ?: false
        // Passed on as an `Int`, defaulting to 0 when no event model is present.
        val isGraphic = source?.eventModel?.isEnterGraphicDetail ?: 0
        val mob = enterFrom(source)
        val resolvedMob = fromPage(source)

        // Sent before the activity check, so the report event is recorded even if the fragment is
        // already detached.
        CommentTracker.reportCommentAction(
            mob,
            aweme,
            content,
            reportMethod,
            getSessionId(source),
            source?.commonModel?.fypExposedCommentMobParams,
            source?.currSortType,
            isFromDetail,
            resolvedMob,
            fromPost,
            isGraphic,
            CommentLogCallback()
        )

        // Without an attached activity nothing is opened and the long-press event is not logged.
        val hostFn = fragment?.activity ?: return

        val mobParam = source?.let { enterFrom(it) } ?: ""
        // An empty or missing event type falls back to the enter-from value, or to `""` when there
        // is no source.
        val eventType = source?.let { eventType(it) }?.takeIf { it.isNotEmpty() } ?: mobParam
        val enterFrom = source?.let { enterMethod(it) }
        val sortType = source?.currSortType
        val isPhotoComment = source?.commonModel?.isInPhotoCommentDetailPage ?: false
        val fromDetail = isFromDetail
        val voteInfo = content.userVoteInfo

        // Pad devices take a separate path that hands the parameters to `CommentCollectState`
        // instead of opening `CommentNavigator`.
        if (AwemeFilter2.isPadDevice(hostFn)) {
            // `prepare()` runs before the new parameters are stored in `pending`.
            CommentCollectState.prepare()
            val authorId = aweme?.let { getAuthorUid(it) }
            CommentCollectState.pending = CommentCollectParams(
                aweme,
                content,
                authorId,
                mobParam,
                eventType,
                enterFrom,
                sortType,
                isPhotoComment,
                fromDetail,
                resolvedMob,
                fromPost,
                isGraphic
            )
            // `CommentCollectState` is shared object state, so this flag registers
            // `CommentCollectFactory` on the event bus only on the first pad-device report.
            if (!CommentCollectState.registered) {
                EventBusRegistry.register(CommentCollectFactory)
                CommentCollectState.registered = true
            }
            // Schedules `onTimeout` after 10 000 ms, with `onCancel` passed alongside.
            ViewUtils.postDelayed(
                10_000L,
                CommentCollectState.onTimeout,
                CommentCollectState.onCancel
            )
            logLongPressEvent(
                aweme,
                content,
                isFromLongPress,
                isPhotoComment,
                sortType,
                voteInfo,
                fromDetail,
                resolvedMob,
                fromPost,
                isGraphic
            )
            // The host activity is finished only after logging. The `return` keeps the navigator
            // path from also running.
            hostFn.finish()
            return
        }

        // Defaults to 90% of `screenSize`, truncated; for example, 2000 gives 1800. A located
        // `ICommentPageContainer` replaces it with its own page height.
        var pageHeight = (ScreenUtils2.screenSize(hostFn) * 0.9).toInt()
        abilityHost?.let { host ->
            AbilityLocator.locate(host, ICommentPageContainer::class.java, null)
                ?.let { pageHeight = it.getPageHeight() }
        }

        val authorId = aweme?.let { getAuthorUid(it) }
        CommentNavigator.open(
            hostFn,
            aweme,
            content,
            authorId,
            pageHeight,
            mobParam,
            sortType,
            isPhotoComment,
            fromDetail,
            resolvedMob
        )
        // Logged after the navigator has been asked to open, with the same values the pad path
        // uses.
        logLongPressEvent(
            aweme,
            content,
            isFromLongPress,
            isPhotoComment,
            sortType,
            voteInfo,
            fromDetail,
            resolvedMob,
            fromPost,
            isGraphic
        )
    }

    /**
     * Reports a collect duration of 2000 ms through the favorite service. It returns silently when
     * the fragment has no activity, and uses `""` as the enter-from value when there is no context
     * source.
     */
    fun favoriteComment(fragment: Fragment, cid: String?, authorUid: String?, authorName: String?) {
        val hostFn = fragment.activity ?: return
        val mob = contextSource?.let { enterFrom(it) } ?: ""
        ServiceManager.get()
            .getService(IFavoriteService::class.java)
            .reportCollectDuration(hostFn, cid, authorUid, authorName, mob, 2000L)
    }

    /**
     * The explicit `commentContextSource` takes priority over the view model's. The method builds
     * a `CommentVideoModel` for the reply target, launches the share flow with it, then tracks the
     * click together with comment counts from the list ability.
     */
    fun replyToComment(
        aweme: Aweme?,
        mob: String?,
        source: CommentVideoModel.Type?,
        content: Comment,
        activity: HostActivity,
        commentContextSource: CommentContextSource?
    ) {
        val contextSource2 = commentContextSource ?: contextSource
        // A comment without a user ends the method before anything is launched or tracked.
        val targetUser = content.user ?: return
        val commonModel = contextSource2?.commonModel
        val eventType = commonModel?.eventType ?: ""
        val commentId: String?
        val replyId: String?
        if (CommentUtils.replyLevel(content) == 2) {
            commentId = content.rootCommentId
            replyId = content.cid
        } else {
            commentId = content.cid
            replyId = ""
        }

        // An empty event type falls back to the common model's enter-from value, or to `""`.
        val eventTypeValue = if (eventType.isEmpty()) {
            contextSource2?.commonModel?.enterFrom ?: ""
        } else {
            eventType
        }

        if (mob == "collection_text_panel" ||
            mob == "comment_press" ||
            mob == "collection_reply_button"
        ) {
            // No extra handling for these entry points.
        }

        // Checks are ordered. Images win over a sticker struct, which wins over sticker-like
        // content, and each adds a space and a suffix to the text. For example, text `"hi"` with
        // images becomes `"hi "` plus the formatter output. Plain comments keep their text
        // unchanged.
        val shareText = when {
            !content.imageList.isNullOrEmpty() -> StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                    .append(content.text)
                    .append(' ')
                    .append(CommentShareTextFormatter.format(activity, content))
            )

            content.stickerStruct != null -> StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                    .append(content.text)
                    .append(' ')
                    .append(activity.getString(R.string.kb0))
            )

            CommentImageUtils.isStickerLike(content) -> StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                    .append(content.text)
                    .append(' ')
                    .append(activity.getString(R.string.kaz))
            )

            else -> content.text
        }

        // Arguments are positional. The raw event type is hashed, and the type string is
        // `"comment_reply"` only for `COMMENT`; any other source, including null, gets
        // `"question_and_answer"`.
        val shareModel = CommentVideoModel(
            targetUser.uid,
            AuthorUtils.displayName(targetUser),
            targetUser.avatarThumb,
            shareText,
            null,
            content.cid,
            content.awemeId,
            getAuthorUid(aweme),
            commentId,
            replyId,
            StringHashUtils.hash(eventType),
            mob,
            0,
            0,
            source,
            if (source == CommentVideoModel.Type.COMMENT) {
                "comment_reply"
            } else {
                "question_and_answer"
            },
            eventTypeValue,
            null
        )
        CommentShareLauncher.launch(activity, shareModel)

        val commentCountAbility = abilityHost?.let {
            AbilityResolver2.findListAbility(fragmentRef?.get(), it)
        }
        // Counts are shifted by one. A list ability returning 4 gives 5, and a missing ability
        // gives -1 + 1 = 0. The first count uses `commentId` (the root for level-2 replies), the
        // second uses the comment's own cid.
        val cidCount = (commentCountAbility?.getCommentCountFor(commentId) ?: -1) + 1
        val replyCountAbility = abilityHost?.let {
            AbilityResolver2.findListAbility(fragmentRef?.get(), it)
        }
        val cidCount2 = (replyCountAbility?.getCommentCountFor(content.cid) ?: -1) + 1

        // Prefers the explicitly passed source and falls back to the view model's source.
        val enterFrom = commentContextSource?.let { enterFrom(it) }
            ?: contextSource?.let { enterFrom(it) }
        val insertCid = contextSource2?.listModel?.insertCid
        // The session id is null only when there is no source at all. Both other branches call
        // `getSessionId`.
        val sessionId = when {
            contextSource2 != null && contextSource2.listModel != null -> {
                getSessionId(contextSource2)
            }

            contextSource2 == null -> null
            else -> getSessionId(contextSource2)
        }

        CommentTracker.trackCommentClick(
            mob,
            content,
            aweme,
            cidCount,
            cidCount2,
            enterFrom,
            insertCid,
            sessionId
        )
    }

    /**
     * Sends a comment timing event built from the view model's context source. Then, if a task is
     * registered for this cid and start index, it stamps the shared perf record and continues that
     * task on the main executor. The continuation carries the position, list sizes, long-press
     * flag and fragment.
     */
    fun trackCommentPerformance(
        startIndex: Int,
        position: Int,
        totalComments: Int,
        currentPageSize: Int,
        topCommentSize: Int,
        content: Comment,
        fragment: Fragment?,
        isFromLongPress: Boolean
    ) {
        val mob = enterFrom(contextSource)
        val aweme = contextSource?.let { aweme(it) }
        val authorId = aweme?.let { getAuthorUid(it) }
        val sessionId = contextSource?.let { getSessionId(it) }
        val params = contextSource?.commonModel?.fypExposedCommentMobParams
        val sortType = contextSource?.currSortType
        val isInPhotoCommentDetailPage = contextSource?.commonModel?.isInPhotoCommentDetailPage
        val awemeType = aweme?.awemeType

        CommentTracker.trackCommentPerf(
            mob,
            startIndex,
            content,
            authorId,
            sessionId,
            params,
            isFromLongPress,
            sortType,
            isInPhotoCommentDetailPage,
            isFromDetail,
            awemeType,
            resolvedMobFromPage(contextSource)
        )

        // With no registered task, only the tracking event is sent and the perf record is left as
        // it was.
        val task = CommentTaskRegistry.taskFor(content.cid, startIndex)
        if (task != null) {
            val record = CommentPerfMonitorUtil.record
            // The record is a single shared instance, so it is reset before being refilled for
            // this measurement.
            record.reset()
            record.label = position.toString()
            record.session = CommentPerfMonitorUtil.sessionId()
            // The start time is taken right before the continuation is attached, so the measured
            // span begins here.
            record.startTime = System.currentTimeMillis()
            task.continueWith(
                CommentCollectContinuation(
                    content,
                    position,
                    this,
                    startIndex,
                    totalComments,
                    currentPageSize,
                    topCommentSize,
                    isFromLongPress,
                    fragment
                ),
                TaskExecutor.mainExecutor,
                null
            )
        }
    }

    /**
     * Long-press logging shared by both report paths. The parameter `isFromDetail` shadows the
     * field, and callers pass the field's value.
     */
    private fun logLongPressEvent(
        aweme: Aweme?,
        content: Comment,
        isFromLongPress: Boolean,
        isPhotoComment: Boolean,
        sortType: ChannelSource?,
        userVoteInfo: UserVoteInfo?,
        isFromDetail: Boolean,
        mobFromPage: String?,
        fromPost: Boolean,
        isGraphic: Int
    ) {
        // Enter-from, session id and mob params come from the view model's current context source,
        // not from the caller. Poll id, the flag value 1 and vote text are attached only when
        // `isFromDetail` is true; otherwise they are null.
        CommentTracker.trackLongPress(
            enterFrom(contextSource),
            aweme,
            content,
            getSessionId(contextSource),
            contextSource?.commonModel?.fypExposedCommentMobParams,
            isFromLongPress,
            isPhotoComment,
            ChannelNameResolver.nameOf(sortType),
            "comment",
            if (isFromDetail) userVoteInfo?.pollId?.toString() else null,
            if (isFromDetail) 1 else null,
            if (isFromDetail) userVoteInfo?.voteText else null,
            mobFromPage,
            fromPost,
            isGraphic
        )
    }

    /**
     * Holds the menu entry point, the toast helper and the initial state constant.
     */
    companion object {
        /**
         * Chooses between the long-press panel and the option dialog, and builds the matching
         * callback and parameters. It records on `vm` which surface was shown so exposure tracking
         * and later actions can follow it.
         */
        fun showCommentMenu(
            vm: CommentActionMenuVM,
            cell: CellItem,
            callback: CommentCallback?,
            avatarBinder: AvatarBinder?,
            fragment: Fragment,
            commentContextSource: CommentContextSource? = null,
            state: ListState2? = null,
            imageParams: CommentExtraHolder? = null,
            mobFromPage: String? = null,
            selectedImageIndex: Int = 0,
            selection: CommentSelectionState? = null,
            isFromDetail: Boolean = false,
            forwardCid: Int? = null,
            isTranslated: Boolean? = null
        ) {
            // Set first so that every action taken from this menu reports the caller's flag.
            vm.isFromDetail = isFromDetail
            // A null source keeps whatever source the view model already had.
            if (commentContextSource != null) {
                vm.contextSource = commentContextSource
            }
            val fragmentRef = WeakReference<Fragment>(fragment)
            // Without an aweme in the view model's source, no menu of either kind is shown.
            val aweme = aweme(vm.contextSource) ?: return
            // `isCurrentUserAweme` compares the video author with the current user. `isAuthor`
            // compares the comment author with the current user.
            val isCurrentUserAweme = TextUtils.equals(
                getAuthorUid(aweme),
                (ServiceLocator3.userService() as UserService2).curUserId
            )
            val isAuthor = TextUtils.equals(
                Comment.getAuthorUid(cell.comment()),
                (ServiceLocator3.userService() as UserService2).curUserId
            )
            // Two audio cases come first: blank text with ASR text, and ASR text with the
            // transcript hidden while `AudioGate` is enabled. Both use the audio-translated flag.
            // Otherwise, active image params use their detail's `handled` flag, and the non-image
            // path prefers the caller's `isTranslated` over the comment's flag. In every case the
            // value is true when not yet translated.
            val canTranslate = if (imageParams != null && imageParams.isActive()) {
                val comment = cell.comment()
                if (StringUtils4.isNotEmpty(comment.audioStruct?.asrText) &&
                    comment.text.isNullOrBlank()
                ) {
                    !comment.isAudioTextIsTranslated
                } else if (AudioGate.isEnabled() &&
                    StringUtils4.isNotEmpty(comment.audioStruct?.asrText) &&
                    !AppSettingsHolder.instance.isTranscriptShown(comment)
                ) {
                    !comment.isAudioTextIsTranslated
                } else {
                    val detail = imageParams.detail
                    detail != null && !detail.handled
                }
            } else {
                val comment = cell.comment()
                if (StringUtils4.isNotEmpty(comment.audioStruct?.asrText) &&
                    comment.text.isNullOrBlank()
                ) {
                    !comment.isAudioTextIsTranslated
                } else if (AudioGate.isEnabled() &&
                    StringUtils4.isNotEmpty(comment.audioStruct?.asrText) &&
                    !AppSettingsHolder.instance.isTranscriptShown(comment)
                ) {
                    !comment.isAudioTextIsTranslated
                } else if (isTranslated != null) {
                    !isTranslated
                } else {
                    !comment.isTranslated
                }
            }
            val imageList = cell.comment().imageList ?: emptyList()
            // True only when `MultiImageChecker` accepts the comment for this aweme and the
            // comment has more than one image.
            val isStickerOnly = MultiImageChecker.supportsMultiImage(cell.comment(), aweme) && imageList.size > 1
            // The forwarded image index is kept only when it points into the comment's image list.
            val index = if (imageList.isNotEmpty()) {
                // A single-image or non-multi-image list always gives 0. With several images,
                // `forwardCid` is kept only when it is in `ListUtils.indexSet` of the list, and
                // becomes null otherwise. An empty list gives null.
                if (!isStickerOnly) {
                    0
                } else if (forwardCid == null || !ListUtils.indexSet(imageList).contains(forwardCid)) {
                    null
                } else {
                    forwardCid
                }
            } else {
                null
            }

            // These values read the caller's source, not `vm.contextSource`, so they are `""` or
            // null when the caller passed no source.
            val contextMob = commentContextSource?.let { enterFrom(it) } ?: ""
            val resolvedMob = fromPage(commentContextSource) ?: ""
            val replyLevel = CommentUtils.replyLevel(cell.comment())
            val comment = cell.comment()
            val isPinned = cell.comment().isAuthorPin
            val isVideoInteractionRestricted = BooleanUtils2.isTrue(
                commentContextSource?.commonModel?.isNoPermissionVideoFromCommentHistory
            )
            val isLandscapeMode = BooleanUtils2.isTrue(
                commentContextSource?.commonModel?.isLandscapeMode
            )
            val sortType = commentContextSource?.currSortType
            val currentImageIndex = commentContextSource?.eventModel?.isEnterGraphicDetail ?: 0
            // `noteInfo` from the cell is passed on as the comment's collected state.
            val isCommentCollected = cell.info().noteInfo
            val listItemParams = ListItemParams(
                contextMob,
                resolvedMob,
                replyLevel,
                comment,
                isAuthor,
                isCurrentUserAweme,
                isPinned,
                canTranslate,
                isLandscapeMode,
                isVideoInteractionRestricted,
                sortType,
                selectedImageIndex,
                currentImageIndex,
                mobFromPage,
                isCommentCollected,
                index
            )
            // The policy result selects the panel path; otherwise the option dialog is built
            // below.
            val isListCallback = CommentUtils.checkSource(commentContextSource)
            val isLongPressEnabled = CommentLongPressPolicy.shouldShowLongPress(cell.comment(), isListCallback)
            // One callback serves both paths. The panel receives it directly, and the dialog wires
            // it into its item, cancel and dismiss listeners.
            val longPressCallback = LongPressCallback(
                fragmentRef,
                commentContextSource,
                cell,
                vm,
                fragment,
                state,
                aweme,
                isLongPressEnabled,
                callback,
                selection,
                avatarBinder,
                listItemParams
            )

            if (isLongPressEnabled) {
                // Exposure is paused only once per shown menu. A later resume clears the flag.
                if (!vm.exposurePaused) {
                    vm.abilityHost?.let { host ->
                        AbilityResolver2.findExposureAbility(
                            fragment,
                            host
                        )?.setExposureListener(PageEvent.TAB_UNSELECT)
                    }
                    vm.exposurePaused = true
                }

                // A child fragment manager is used only for refactored title panels. Otherwise the
                // panel is shown on the activity's `supportFragmentManager`.
                val childFragmentManager = if (commentContextSource?.isRefactorTitlePanel == true) {
                    fragment.childFragmentManager
                } else {
                    null
                }

                val comment = cell.comment()
                val mobParams = commentContextSource?.commonModel?.fypExposedCommentMobParams
                val isFromDetail = vm.isFromDetail
                // The panel needs the current tracked activity to be a `HostActivity` after
                // unwrapping. Otherwise `createdFragment` is null.
                val shareUser = ActivityTracker.currentHolder()?.activity?.let {
                    ContextUtils.unwrap(it) as? HostActivity
                }

                val createdFragment = shareUser?.let {
                    if (PublicCommentStorySwitch.isPublicCommentToStoryEnabled()) {
                        ShareInfoUpdater.update(comment)
                    }

                    // When the setting equals 1 and the comment's share info needs confirmation,
                    // share info is updated against the aweme before the panel opens.
                    val shareInfoType = ((ConfigValueHolder.setting.value as Number).toInt())
                    if (shareInfoType == 1 && BooleanUtils2.isTrue(comment.shareInfo?.needConfirm)) {
                        updateShareInfo(comment, aweme)
                    }
                    if (aweme.awemeType == 150) {
                        AwemeConfigHolder.instance.refresh()
                    }

                    // All fields are assigned before `show` so the panel has its data when it is
                    // attached.
                    CommentLongPressFragment().apply {
                        this.aweme = aweme
                        this.comment = comment
                        this.listItemParams = listItemParams
                        this.callback = longPressCallback
                        this.enterFrom = contextMob
                        this.sortType = sortType
                        this.mobParams = mobParams
                        this.isFromDetail = isFromDetail
                        show(it, childFragmentManager ?: it.supportFragmentManager)
                    }
                }

                // If no panel could be shown, exposure is resumed so tracking is not left paused.
                if (createdFragment == null) {
                    vm.resumeExposureIfPaused(fragment)
                }

                // Stores the panel (or a reference to null) and clears `actionDialog`, so only the
                // panel surface is tracked.
                vm.longPressFragmentRef = WeakReference(createdFragment)
                vm.actionDialog = null
                return
            }

            // Dialog path. If the fragment is already gone, the method returns before exposure is
            // paused.
            val currentFragment = fragmentRef.get() ?: return
            if (!vm.exposurePaused) {
                vm.abilityHost?.let { host ->
                    AbilityResolver2.findExposureAbility(
                        currentFragment,
                        host
                    )?.setExposureListener(PageEvent.TAB_UNSELECT)
                }
                vm.exposurePaused = true
            }
            val context = currentFragment.requireContext()

            // For restricted videos the list holds at most two entries: `h_x` unless the comment
            // is excluded, then `h02` always.
            val options = if (isVideoInteractionRestricted) {
                val list = ArrayList<String>()
                if (!CommentImageUtils.isExcluded(cell.comment())) {
                    list.add(currentFragment.getString(R.string.h_x))
                }
                list.add(currentFragment.getString(R.string.h02))
                list
            } else {
                val list = ArrayList<String>()
                val canReply = CommentPermissionChecker.canReply(cell.comment(), aweme)
                val canDelete = CommentPermissionChecker.canDelete(cell.comment(), isCurrentUserAweme)
                val loggedIn = (ServiceLocator3.userService() as UserService2).isLogin
                val comment = cell.comment()
                // This entry needs `CommentGate` enabled, a pressable comment that is neither a
                // cover nor forwarded, a long video and no post items. Its label depends on
                // `CommentTranslateFlag`, and showing it is tracked as `"comment_press"`.
                if (CommentGate.isEnabled() &&
                    BitmapColorExtractor.canPress(comment) &&
                    !CoverForwarder.isCover(comment) &&
                    !CoverForwarder.isForwarded(comment) &&
                    BitmapColorExtractor.isLongVideo(aweme) &&
                    !(comment.commentPostItemList?.isNotEmpty() == true)
                ) {
                    val copyLabel = if (CommentTranslateFlag.isEnabled()) {
                        context.resources.getString(R.string.bx_)
                    } else {
                        context.resources.getString(R.string.bxz)
                    }
                    list.add(copyLabel)
                    CommentTracker.trackPressPost(
                        CommentTranslateFlag.label(),
                        comment,
                        "comment_press"
                    )
                }

                // The reply entry requires replies not to be forbidden, reply or delete rights, a
                // passing login check, struct type other than 1, an unrestricted aweme, portrait
                // mode and a logged-in user. Its tracking sends 0 for the user's own video and 1
                // otherwise.
                if (!comment.forbidVideoReply &&
                    (canReply || canDelete) &&
                    !LoginChecker.check(currentFragment.requireActivity(), aweme, true) &&
                    comment.commentStructType != 1 &&
                    !AwemeUtils.isRestricted(aweme) &&
                    !isLandscapeMode &&
                    loggedIn
                ) {
                    list.add(context.resources.getString(R.string.fik))
                    CommentTracker.trackReplyLongPress(
                        if (isCurrentUserAweme) 0 else 1,
                        "long_press",
                        contextMob,
                        aweme.aid,
                        getAuthorUid(aweme),
                        null
                    )
                }

                // Either shareability check is enough, but both branches also require portrait
                // mode and a video that is not sub-only.
                if (ShareConfig.instance.enableShare() &&
                    ((AwemeResolver.instance.isShareable(cell.comment()) &&
                        !isLandscapeMode &&
                        !aweme.isSubOnlyVideo) ||
                        (CommentShareChecker.check(cell.comment(), aweme) &&
                            !isLandscapeMode &&
                            !aweme.isSubOnlyVideo))
                ) {
                    list.add(context.resources.getString(R.string.fq7))
                }

                val aliasAweme = cell.comment().aliasAweme
                // The service status overrides the comment's `isCollected`, and -1 means "use
                // `isCollected`". For example, `isCollected = true` with -1, or status 1, adds the
                // favorited label. `false` with -1, or status 0, adds the favorite label only when
                // `isFavoriteShown`. Any other status adds nothing.
                if (CommentFavoriteFlag.isFavoriteEnabled() &&
                    !LoginChecker.check(currentFragment.requireActivity(), aweme, true) &&
                    cell.comment().commentStructType != 1 &&
                    cell.comment().commentStructType != 2 &&
                    !AwemeUtils.isRestricted(aweme) &&
                    aliasAweme == null &&
                    loggedIn
                ) {
                    val isCollected = cell.comment().isCollected
                    val favoriteStatus = cell.comment().cid?.let {
                        CommentFavoriteServiceImpl.instance().favoriteStatus(it)
                    } ?: 0
                    if ((isCollected && favoriteStatus == -1) || favoriteStatus == 1) {
                        val favoritedLabel = if (StoryFeatureFlag3.isFlagEnabled()) {
                            R.string.ko_
                        } else {
                            R.string.fgp
                        }
                        list.add(context.resources.getString(favoritedLabel))
                    } else if ((!isCollected && favoriteStatus == -1) || favoriteStatus == 0) {
                        if (CommentFavoriteFlag.isFavoriteShown()) {
                            val favoriteLabel = if (StoryFeatureFlag3.isFlagEnabled()) {
                                R.string.ko8
                            } else {
                                R.string.fgm
                            }
                            list.add(context.resources.getString(favoriteLabel))
                        }
                    }
                }

                // The pin entry is offered only for top-level comments on the user's own
                // unrestricted video while the mode is not 1. Its label depends on the current pin
                // state.
                if (FeatureSwitches3.mode() != 1 &&
                    !AwemeUtils.isRestricted(aweme) &&
                    replyLevel == 1 &&
                    isCurrentUserAweme
                ) {
                    if (isPinned) {
                        list.add(context.resources.getString(R.string.fj9))
                    } else {
                        list.add(context.resources.getString(R.string.fhn))
                    }
                }

                // Only comments by other users with no alias aweme get these entries. `t_f` is
                // always added, and the image entry before it has its own gates.
                if (!isAuthor && aliasAweme == null) {
                    if (!CommentImageUtils.hasNoImages(cell.comment()) &&
                        (PhotoPanelFlag.isPhotoPanelEnabled() ||
                            !PhotoModeSwitch.isPhotoMode() ||
                            CommentPolicy.allowsPanel(resolvedMob)) &&
                        !CommentImageUtils.isVideoLocked(cell.comment()) &&
                        CommentPolicy.allowsReply(cell.comment()) &&
                        (PhotoPanelFlag.isPhotoPanelEnabled() ||
                            ((ExperimentHolder.setting.value as Number).toInt()) != 2) &&
                        !((PhotoPanelFlag.setting.value as Boolean) && PhotoPanelPolicy.canShow())
                    ) {
                        // `canTranslate` selects both the tracker call and the label. The count
                        // again uses the list ability's value plus one, so a missing ability gives
                        // 0.
                        if (canTranslate) {
                            val host = FragmentUtils2.findAbilityHost(currentFragment, null)
                            CommentTracker.trackFollowLong(
                                contextMob,
                                (AbilityResolver2.findListAbility(currentFragment, host)
                                    ?.getCommentCountFor(cell.comment().cid)
                                    ?: -1) + 1,
                                cell.comment(),
                                getAuthorUid(aweme),
                                CommentUtils.followLongArgs(
                                    cell.comment(),
                                    currentFragment,
                                    FragmentUtils2.findAbilityHost(currentFragment, null)
                                )
                            )
                            list.add(context.resources.getString(R.string.fic))
                        } else {
                            val host = FragmentUtils2.findAbilityHost(currentFragment, null)
                            CommentTracker.trackFollowLongPress(
                                contextMob,
                                (AbilityResolver2.findListAbility(currentFragment, host)
                                    ?.getCommentCountFor(cell.comment().cid)
                                    ?: -1) + 1,
                                cell.comment(),
                                getAuthorUid(aweme),
                                CommentUtils.followLongArgs(
                                    cell.comment(),
                                    currentFragment,
                                    FragmentUtils2.findAbilityHost(currentFragment, null)
                                )
                            )
                            list.add(context.resources.getString(R.string.fhq))
                        }
                    }
                    list.add(context.resources.getString(R.string.t_f))
                }

                // On the `"graphic_detail"` page the `fg7` entry is left out, even on the user's
                // own video.
                val isPhotoPageDetail = resolvedMob == "graphic_detail"
                // The video owner gets `fg7` under these conditions, plus `h02`. A comment author
                // who does not own the video gets only `h02`.
                if (isCurrentUserAweme) {
                    if (!isLandscapeMode &&
                        !AwemeUtils.isRestricted(aweme) &&
                        !isPhotoPageDetail
                    ) {
                        list.add(context.resources.getString(R.string.fg7))
                    }
                    list.add(context.resources.getString(R.string.h02))
                } else if (isAuthor) {
                    list.add(context.resources.getString(R.string.h02))
                }
                // `h_x` is appended last for comments with no alias aweme that are not excluded.
                if (aliasAweme == null &&
                    !CommentImageUtils.isExcluded(cell.comment())
                ) {
                    list.add(context.resources.getString(R.string.h_x))
                }

                list
            }

            // Items keep the order of `options`, and `ItemClickListener` receives the same list,
            // so a clicked position maps back to its label.
            val builder = DialogBuilder(context)
            val items = ArrayList<SpannableStringBuilder>(options.size)
            for (option in options) {
                items.add(SpannableStringBuilder.valueOf(option))
            }
            builder.setItems(
                items.toTypedArray(),
                ItemClickListener(
                    context,
                    longPressCallback,
                    cell.comment(),
                    options
                )
            )
            // Cancel and dismiss both go to the shared callback, so closing the dialog can run the
            // same clean-up as the panel.
            val alertParams = builder.alertBuilder.params
            alertParams.onCancelListener = CancelListener7(longPressCallback)
            alertParams.onDismissListener = DismissListener8(longPressCallback)

            // An empty option list creates no dialog. Otherwise the dialog is shown with the tag
            // `"comment_action_menu"`.
            val dialog = if (options.isNotEmpty()) {
                builder.create().also {
                    DialogHelper.show(it, "comment_action_menu")
                }
            } else {
                null
            }
            vm.actionDialog = dialog
            // With no dialog shown, exposure is resumed immediately instead of waiting for a
            // dismiss.
            if (dialog == null) {
                vm.resumeExposureIfPaused(currentFragment)
            }
            // Clears any panel reference so only the dialog surface is tracked.
            vm.longPressFragmentRef = null
        }

        /**
         * Same value that `defaultState` passes to `DefaultViewState`.
         */
        const val INITIAL_STATE = 0

        /**
         * Shows a 2000 ms toast with the given message. An `iconRes` of 0 gives a text-only toast
         * and ignores `colorRes`. A detached fragment shows nothing.
         */
        @JvmStatic
        fun showToast(
            msgRes: Int,
            iconRes: Int,
            colorRes: Int,
            fragment: Fragment
        ) {
            val activity = fragment.activity ?: return
            if (iconRes == 0) {
                val toast = ToastBuilder(activity)
                toast.setText(activity.getString(msgRes))
                toast.setDuration(2000L)
                toast.show()
            } else {
                val toast = ToastBuilder(activity)
                toast.setText(activity.getString(msgRes))
                toast.setIcon(iconRes)
                toast.setIconColor(colorRes)
                toast.setDuration(2000L)
                toast.show()
            }
        }
    }
}
