/*
 * Builds a comment context source from the list request attached to a comment item and registers
 * it for the item's fragment host. bindCommentSource reads the request from the holder's extra and
 * fills a CommentCommonModel and a CommentEventModel from it. It attaches both models to one
 * CommentContextSource and registers that source under a fixed key. A lifecycle binding on the
 * same fragment later unregisters it, so each bind both publishes the source and arranges its
 * removal.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.CommentEventModel

class CommentSourceBinder : CommentBinder {
    /**
     * Every card model is accepted, so this binder never filters by model.
     */
    override fun accepts(model: CommentCardModel): Boolean = true

    override fun bindCommentSource(item: CommentItem5, overlay: ViewGroup) {
        // Without a CommentListRequest in the holder's extra, nothing is built or registered.
        val request = item.holder.extra as? CommentListRequest ?: return
        // The comment's own aweme wins, and the request's aweme is only the fallback when that is
        // null.
        val aweme = item.holder.comment.aweme ?: request.aweme
        val source = CommentContextSource()
        // Arguments are positional, so their order must match the constructor exactly. Slots the
        // request does not supply get fixed values (null, false, -1, ""). The friends flag
        // `isFriendsV3Feed && !FriendsFeedSettings.isEnabled()` is true only for a friends v3 feed
        // while that setting is off.
        source.commonModel = CommentCommonModel(
            aweme,
            request.requestId,
            request.enterFrom,
            request.videoFrom,
            request.enterMethod,
            request.enterPosition,
            request.fromPage,
            false,
            request.eventType,
            request.isMyProfile,
            request.tabName,
            request.isSplitMode,
            request.pageType,
            request.accountType.orEmpty(),
            request.isCommentClose,
            request.isCommentLimited,
            request.isEnableComment,
            request.isLandscapeMode,
            request.commentNotice,
            request.inboxNoticeType,
            request.inboxNoticeSubType,
            request.innerPushType,
            request.isForceHideBatchManagementView,
            request.isForceAutoOpenKeyboard,
            request.isForceHideKeyboard,
            request.isForceHideCommentDesc,
            request.shouldShowVideoDesc(),
            request.isForceHideDonation,
            request.isForceHidePoi,
            request.sessionId,
            request.splitContainerTag,
            request.locatePageType,
            request.isSmoothScrollLocate,
            request.isNoPermissionVideo,
            request.onShowHeightChangeListener,
            request.onScrollStateChangedListener,
            request.flexiblePlayerAbility,
            request.flexiblePagerAbility,
            request.showCommentPostCid,
            request.isPreCreate,
            request.isPreBind,
            request.channelNameForServer,
            request.fypExposedCommentMobParams,
            request.gdLabel,
            null,
            request.noticeId,
            null,
            false,
            false,
            false,
            false,
            false,
            null,
            null,
            -1,
            null,
            null,
            null,
            "",
            request.isFriendsSimpleDetail,
            request.isFriendsV3Feed,
            request.isFriendsV3Feed && !FriendsFeedSettings.isEnabled(),
            request.friendsV3TrackScene,
            request.storyCommentPageParam,
            request.titleClickMethod,
            request.videoDescOnly,
            request.videoDescViewHeight,
            request.isVideoMusicTitleDisplayOnFeed,
            request.isFragmentReCreate,
            request.navigationBarAutoColorOnHide,
            null,
            null,
            null,
            null,
            null,
            false,
        )
        // Nullable request strings go through orEmpty, so a null becomes "" here, while numbers
        // and booleans pass unchanged. The aweme id comes from request.aweme, not from the aweme
        // chosen above, so the two can differ when the comment carries its own.
        val event = CommentEventModel(
            request.requestId.orEmpty(),
            request.fromPage.orEmpty(),
            request.previousPage.orEmpty(),
            request.videoFrom.orEmpty(),
            request.playListType.orEmpty(),
            request.playListIdKey.orEmpty(),
            request.playListId.orEmpty(),
            request.searchId.orEmpty(),
            request.searchResultId.orEmpty(),
            request.fromGroupId.orEmpty(),
            request.tagId.orEmpty(),
            request.parentTagId.orEmpty(),
            request.videoDuration,
            request.playLoops,
            request.playPct,
            AwemeIdUtils.idOf(request.aweme),
            request.isEnterGraphicDetail,
            request.isFromPostMode,
            request.creationId.orEmpty(),
            request.newsId.orEmpty(),
            request.isHotPlayer,
            request.isLongItem,
            request.isEnterFullScreen,
            "",
            request.commentEnterMethod.orEmpty(),
            request.lastGroupId.orEmpty(),
            false,
            request.chatType.orEmpty(),
            5,
            request.exploreFromGroupId.orEmpty(),
            request.exploreTabId,
            request.exploreTabName.orEmpty(),
            request.fromExplorePage.orEmpty(),
            request.externalShareUrlUserId.orEmpty(),
            request.externalShareOid.orEmpty(),
            request.fcpPanelScene,
            request.feedPosition,
            null,
            null,
            ArrayList<String>(),
        )
        source.eventModel = event
        // Every source built here has refactorTitlePanel switched on.
        source.refactorTitlePanel = true
        val fragment = item.fragment
        // The registration key is the host resolved from the fragment, the source class and the
        // literal "source_default_key", and the unregister below uses the same host and class.
        SourceRegistry.register(
            FragmentUtils2.hostOf(fragment, null),
            source,
            CommentContextSource::class.java,
            "source_default_key"
        )
        // The host is looked up again when the callback runs rather than captured now, and the
        // callback's data is passed straight through as the third unregister argument.
        LifecycleBinder.bind(fragment, false, null, { data ->
            SourceRegistry.unregister(FragmentUtils2.hostOf(fragment, null), CommentContextSource::class.java, data)
        }, 3)
    }
}
