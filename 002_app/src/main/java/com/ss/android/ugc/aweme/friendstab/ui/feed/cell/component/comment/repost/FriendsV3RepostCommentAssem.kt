/*
 * Drives the list of repost replies inside a friends-feed repost cell. onBind copies the bound
 * item's reply list into a PowerListView and shows or hides a "view more" header based on the
 * summary's hasMoreComments flag. onCreate registers this object under the ability scope and as
 * three protocols, and onBeforeDestroy removes the same four entries, so the two methods must stay
 * in step. Upvote-cache events then change the model's reply list in place and ask the feed list
 * ability to scroll back to this cell's current position. Tracking reads the list size and a
 * view-more click counter, and the counter resets on each read.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment.repost

import android.text.TextUtils
import android.view.View
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AssemLazy
import app.ui.AssemLazyFactory
import app.ui.BufferMode
import app.ui.CommentAvatarExperiment
import app.ui.CommentInputExperiment
import app.ui.CommentServiceProvider
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.FollowStatusHelper
import app.ui.FriendsV3CellItem
import app.ui.HostActivityUtils
import app.ui.MobLogUtil
import app.ui.PowerListView
import app.ui.ProtocolRegistry
import app.ui.RepostCommentItem
import app.ui.RepostCommentSummary
import app.ui.RepostFeedItem
import app.ui.RepostReplyHolder
import app.ui.RepostReplyUpdateEvent
import app.ui.RepostStateInfo
import app.ui.RepostUpvoteParams
import app.ui.TextUtilsExt
import app.ui.ToastBuilder
import app.ui.ViewVisibilityUtils
import app.ui.updateSpacing
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.api.FriendsV3FeedRepostCommentAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteCacheState
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3RepostModel
import com.ss.android.ugc.aweme.friendstab.repo.RepostCommentStruct
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CellTrackParamsProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import com.ss.android.ugc.aweme.upvote.callback.IRepostInteractionSyncProtocol
import com.ss.android.ugc.aweme.upvote.service.IUpvoteService
import online.lihon.tiktok.R

class FriendsV3RepostCommentAssem : BaseFriendsV3CellContentAssem(), FriendsV3FeedRepostCommentAbility,
    FriendsV3ViewStateProtocol, FriendsV3CellTrackParamsProtocol, IRepostInteractionSyncProtocol {
    /**
     * Cached dependency, used only when initMode is zero or positive; getUpvoteService fills it on
     * first use.
     */
    var upvoteService: IUpvoteService? = null
    /**
     * Cached ability, used only when initMode is zero or positive; scrollToCurrentPosition fills
     * it on first use.
     */
    var feedListAbility: FriendsV3FeedListAbility? = null
    var repostModel: FriendsV3RepostModel? = null
    var repostSummary: RepostCommentSummary? = null
    /**
     * getTrackParams reports this as click_vm_num and then resets it to zero.
     */
    var clickVmNum: Int = 0
    /**
     * Read once per instance, so one instance never mixes the lazy path with the cached-field
     * path.
     */
    val initMode: Int = FeatureFlags.lazyInitMode

    // A negative init mode resolves dependencies through lazies instead of cached fields.
    val lazyUpvoteService: Lazy<IUpvoteService?>? =
        if (initMode < 0) lazy { pluggableSpi(IUpvoteService::class.java) as IUpvoteService? } else null
    /**
     * Looked up in this assem's own scope, unlike lazyAbilityHost, which looks in the parent
     * scope.
     */
    val lazyFeedListAbility: Lazy<FriendsV3FeedListAbility?>? =
        if (initMode < 0) lazy {
            AbilityLocator.get(AbilityLocator.scopeOf(this), FriendsV3FeedListAbility::class.java, null)
        } else null
    /**
     * Both views come from requireContainerView on first access, so the first read needs the
     * container view to be available; onViewCreated is the first reader here.
     */
    val lazyListView: Lazy<PowerListView> =
        lazy { requireContainerView().findViewById<PowerListView>(R.id.friends_repost_comment_list) }
    val lazyViewMoreView: Lazy<View> =
        lazy { requireContainerView().findViewById<View>(R.id.friends_repost_comment_view_more) }
    /**
     * Host for FriendsV3ViewStateProtocol; when it is null, that protocol is neither registered
     * nor unregistered.
     */
    val lazyAbilityHost: AssemLazy<AbilityHost?> = AssemLazyFactory.create { AbilityLocator.findParentScope(this) }

    /**
     * Re-anchors the feed list at this cell's position after the reply list changes; it does
     * nothing when the params are absent or currentPosition is -1.
     */
    fun scrollToCurrentPosition() {
        val params = contentHolder?.params as? VideoItemParams
        if (params == null || params.currentPosition == -1) {
            return
        }
        val value = (if (initMode < 0) {
            lazyFeedListAbility?.value
        } else {
            // A null lookup result is not cached, so the lookup runs again on the next call.
            feedListAbility ?: AbilityLocator.get(AbilityLocator.scopeOf(this), FriendsV3FeedListAbility::class.java, null)
                .also { feedListAbility = it }
        }) ?: return
        val position = (contentHolder?.params as? VideoItemParams)?.currentPosition ?: -1
        value.scrollToPosition(position)
    }

    /**
     * Undoes onCreate's registrations, using the same scopes and the same host check.
     */
    override fun onBeforeDestroy() {
        AbilityLocator.unregister(AbilityLocator.scopeOf(this), FriendsV3FeedRepostCommentAbility::class.java, null)
        val host = lazyAbilityHost.value
        if (host != null) {
            ProtocolRegistry.unregister(host, FriendsV3ViewStateProtocol::class.java, this)
        }
        ProtocolRegistry.unregister(AbilityLocator.scopeOf(this), FriendsV3CellTrackParamsProtocol::class.java, this)
        ProtocolRegistry.unregister(AbilityLocator.scopeOf(this), IRepostInteractionSyncProtocol::class.java, this)
    }

    override fun onRepostReplyCacheStateChanged(event: RepostReplyUpdateEvent) {
        // Ignores events whose reply belongs to a repost other than the one this cell shows.
        if (event.reply?.repostId != repostModel?.realRepostId) {
            return
        }
        when (event.cacheState) {
            UpvoteCacheState.PRE_PUBLISH -> {
                // Makes sure a mutable list exists, so the first pending reply on a repost with no
                // comments can be appended.
                ensureRepostCommentList()
                val reply = event.reply ?: return
                val list = repostModel?.repostComments?.repostCommentList ?: return
                // A pending reply is appended only once.
                if (list.indexOfFirst { it.fakeId == event.fakeId } == -1) {
                    repostModel?.repostComments?.repostCommentList?.add(reply)
                    scrollToCurrentPosition()
                }
            }
            // Matches by fakeId: a pending copy that is already present is updated in place with
            // the published reply; otherwise the published reply is appended.
            UpvoteCacheState.PUBLISH_SUCCESS -> {
                ensureRepostCommentList()
                val reply = event.reply ?: return
                val list = repostModel?.repostComments?.repostCommentList ?: return
                val index = list.indexOfFirst { it.fakeId == event.fakeId }
                if (index == -1) {
                    list.add(reply)
                    scrollToCurrentPosition()
                } else if (index >= 0 && index < list.size) {
                    ListProtector.get(list, index).updateWhenPublishSuccess(reply)
                    scrollToCurrentPosition()
                }
            }
            // Removes the pending entry with the same fakeId; the toast is shown even when the
            // list is null or no entry matched.
            UpvoteCacheState.PUBLISH_FAILED -> {
                val list = repostModel?.repostComments?.repostCommentList
                if (list != null) {
                    val index = list.indexOfFirst { it.fakeId == event.fakeId }
                    if (index >= 0 && index < list.size) {
                        ListProtector.remove(list, index)
                        scrollToCurrentPosition()
                    }
                }
                val toast = ToastBuilder(requireContext())
                toast.setText(2131829575)
                toast.show()
            }
            else -> {
            }
        }
    }

    /**
     * Matches on replyId rather than fakeId; the scroll runs even when no entry was removed.
     */
    override fun onFavoriteSynced(repostReplyHolder: RepostReplyHolder) {
        if (repostReplyHolder.struct.repostId == repostModel?.realRepostId) {
            val list = repostModel?.repostComments?.repostCommentList ?: return
            val index = list.indexOfFirst { it.replyId == repostReplyHolder.struct.replyId }
            if (index >= 0 && index < list.size) {
                ListProtector.remove(list, index)
            }
            scrollToCurrentPosition()
        }
    }

    /**
     * Logs the view-more show event at most once per repost model, using reportedEvents as a
     * dedupe set keyed by "view_more_mob". Nothing is logged when reportedEvents is null.
     */
    override fun onViewVisibilityChanged(view: View, z: Boolean) {
        if (z && view.visibility == View.VISIBLE) {
            val reportedEvents = repostModel?.reportedEvents
            if (reportedEvents != null && !reportedEvents.contains("view_more_mob")) {
                repostModel?.reportedEvents?.add("view_more_mob")
                reportCommentButtonEvent(true)
            }
        }
    }

    override fun isCellType(obj: Any): Boolean {
        return obj is RepostFeedItem
    }

    /**
     * Example: with 3 replies and clickVmNum at 2, this returns click_vm_num 2, is_with_repost "1"
     * and exposed_repost_cnt 3. The map is built before the reset, so the next call reports
     * click_vm_num 0.
     */
    override fun getTrackParams(): Map<String, Any> {
        val size = repostModel?.repostComments?.repostCommentList?.size ?: 0
        val params = mapOf(
            "click_vm_num" to clickVmNum,
            "is_with_repost" to if (size > 0) "1" else "0",
            "exposed_repost_cnt" to size,
        )
        clickVmNum = 0
        return params
    }

    /**
     * Only the view-more header is tracked for exposure.
     */
    override fun getExposureViews(): List<View> {
        return listOf(lazyViewMoreView.value)
    }

    override fun isListValid(list: List<*>): Boolean {
        return true
    }

    override fun onRepostStateSynced(repostStateInfo: RepostStateInfo) {
    }

    /**
     * Opens the reply detail page through the upvote service. Replies still in PRE_PUBLISH are not
     * opened, and nothing happens when there is no host activity, no reposted aweme or no service.
     * The boolean argument is true when repostText is non-empty.
     */
    override fun onRepostReplyUpdate(repostReplyStruct: RepostReplyStruct) {
        val activity = HostActivityUtils.getHostActivity(this) ?: return
        val aweme = repostModel?.repostedAweme ?: return
        if (repostReplyStruct.cacheState == UpvoteCacheState.PRE_PUBLISH) {
            return
        }
        val service = getUpvoteService() ?: return
        val params = contentHolder?.params
        val model = repostModel
        service.openRepostReplyDetail(
            activity,
            params,
            RepostUpvoteParams(
                repostReplyStruct,
                model?.realRepostId,
                model?.reposter,
                !TextUtils.isEmpty(model?.repostText),
                aweme,
                "homepage_friends",
                "friends_repost_cell",
                "friends_v3_feeds"
            )
        )
    }

    /**
     * The hard cast throws for anything that is not a FriendsV3CellItem. A cell item that is not a
     * RepostFeedItem leaves the model and summary null and submits an empty list. map builds a new
     * list, so later in-place edits to the model's list reach the view only on the next bind.
     */
    override fun onBind(obj: Any) {
        val cellItem = obj as FriendsV3CellItem
        val repostFeedItem = cellItem as? RepostFeedItem
        repostModel = repostFeedItem?.getRepostModel()
        repostSummary = repostFeedItem?.getRepostSummary()
        val list: List<RepostReplyStruct> = repostModel?.repostComments?.repostCommentList ?: emptyList()
        getListView().state.submitList(list.map { RepostCommentItem(it) }, null)
        // A null summary counts as having no more comments, so the header is hidden.
        if (repostSummary?.hasMoreComments == true) {
            ViewVisibilityUtils.show(lazyViewMoreView.value)
            return
        }
        ViewVisibilityUtils.hide(lazyViewMoreView.value)
    }

    override fun onCreate() {
        super.onCreate()
        AbilityLocator.register(AbilityLocator.scopeOf(this), this, FriendsV3FeedRepostCommentAbility::class.java, null, null)
        val host = lazyAbilityHost.value
        if (host != null) {
            ProtocolRegistry.register(host, FriendsV3ViewStateProtocol::class.java, listOf<FriendsV3ViewStateProtocol>(this))
        }
        ProtocolRegistry.register(
            AbilityLocator.scopeOf(this),
            FriendsV3CellTrackParamsProtocol::class.java,
            listOf<FriendsV3CellTrackParamsProtocol>(this)
        )
        ProtocolRegistry.register(
            AbilityLocator.scopeOf(this),
            IRepostInteractionSyncProtocol::class.java,
            listOf<IRepostInteractionSyncProtocol>(this)
        )
    }

    /**
     * The view-more view is added as a list header, and getExposureViews reports that same view.
     * The list is also tagged with this assem's scope under R.id.snm.
     */
    override fun onViewCreated(view: View) {
        val value = getListView()
        value.registerCells(CommentServiceProvider.get().getRepostCommentCellClass())
        value.setTag(R.id.snm, AbilityLocator.scopeOf(this))
        value.setNestedScrollingEnabled(false)
        value.addHeader(lazyViewMoreView.value)
        value.onViewAttachedToWindow(value)
        value.state.loadMode = BufferMode.BUFFER
        val inputConfig = CommentInputExperiment.config
        // Item animations are turned off when exposeStrategy is 1 or 2.
        if (inputConfig.value.exposeStrategy == 2 || inputConfig.value.exposeStrategy == 1) {
            value.setItemAnimator(null)
        }
        // The top spacing is 2 dp when the config enables comment avatars and 4 dp otherwise,
        // converted to pixels.
        if (CommentAvatarExperiment.isEnabled()) {
            updateSpacing(
                value,
                top = DimenUtils.toPixels(
                    DpConverter.toDp(if (!CommentAvatarExperiment.config.value.enableCommentAvatar) 4 else 2)
                )
            )
        }
    }

    fun getListView(): PowerListView {
        return lazyListView.value
    }

    /**
     * Makes the same choice as scrollToCurrentPosition: the lazy value when initMode is negative;
     * otherwise the cached field, which is looked up again while it stays null.
     */
    fun getUpvoteService(): IUpvoteService? {
        if (initMode < 0) {
            return lazyUpvoteService?.value
        }
        var service = upvoteService
        if (service == null) {
            service = pluggableSpi(IUpvoteService::class.java) as IUpvoteService?
            upvoteService = service
        }
        return service
    }

    /**
     * When the struct is missing, creates one with an empty ArrayList and 0. When the struct
     * exists but has no list, creates only the list. An existing list is left untouched.
     */
    fun ensureRepostCommentList() {
        val model = repostModel ?: return
        if (model.repostComments == null) {
            model.repostComments = RepostCommentStruct(ArrayList(), 0, null)
        } else if (model.repostComments?.repostCommentList == null) {
            model.repostComments?.repostCommentList = ArrayList()
        }
    }

    /**
     * When z is true this logs the show event; when it is false it logs the click event.
     */
    fun reportCommentButtonEvent(z: Boolean) {
        val str = if (z) "ttsocial_friend_tab_vmcomment_btn_show" else "ttsocial_friend_tab_vmcomment_btn_click"
        val repostCommentStruct = repostModel?.repostComments
        val totalCount = repostSummary?.totalCount ?: 0
        // Replies that exist on the server but are not shown in the cell.
        val hiddenCount = totalCount - (repostCommentStruct?.repostCommentList?.size ?: 0)
        val params = buildMap<String, Any?> {
            put("friends_tab_version", "v3.0")
            put("enter_from", "homepage_friends")
            put("is_detail_page", "0")
            put("group_id", repostModel?.repostedAweme?.aid)
            put("hide_reply_num", if (hiddenCount > 0) hiddenCount else 0)
            // with_text is null when repostText is null.
            put("with_text", repostModel?.repostText?.let { TextUtilsExt.hasText(it) })
            put("follow_status", repostModel?.reposter?.let { FollowStatusHelper.getFollowStatus(it) })
            put("reposter_uid", repostModel?.reposter?.uid)
        }
        MobLogUtil.log(str, params)
    }
}
