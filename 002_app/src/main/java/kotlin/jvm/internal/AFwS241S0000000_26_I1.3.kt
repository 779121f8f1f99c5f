/*
 * Holds static handlers that react to state changes in feed, friends-detail, landscape and live
 * cell assem components. Each handler takes the receiving component as target and the new state as
 * value. It casts target to one concrete assem type and value to the expected payload, then
 * updates views, forwards the value to an ability or view model found on the assem, or records
 * read reports. The handlers keep no state of their own; everything they read lives on the target
 * assem, its content holder or global services. All return Unit except alwaysFalse, so callers get
 * nothing back beyond the side effects.
 */
package kotlin.jvm.internal

import Y.ACListenerS411S0100000_26_I1
import Y.ARunnableS122S0100000_26_I1
import Y.ARunnableS77S0200000_26_I1
import android.view.View
import app.ui.AbilityLocator
import app.ui.ActionResult
import app.ui.AssemBindingData
import app.ui.AssemHost
import app.ui.AwemeFeedItem
import app.ui.AwemeHolder2
import app.ui.AwemeUtils
import app.ui.BaseFeedItem
import app.ui.BooleanState3
import app.ui.ContactEntry
import app.ui.ContactRepository
import app.ui.DiggState
import app.ui.FavoritePromptHelper
import app.ui.FeatureGate5
import app.ui.FeedItemState
import app.ui.FeedLogger
import app.ui.FriendsFeedItem
import app.ui.FriendsTabLogger
import app.ui.ItemParamsHolder2
import app.ui.LambdaBase
import app.ui.LandscapePanelState
import app.ui.LiveCellState
import app.ui.LoadSource
import app.ui.LoadState7
import app.ui.Logger8
import app.ui.MainThreadExecutor
import app.ui.MarkReadReporter
import app.ui.PageInfo
import app.ui.PanelStateFlags
import app.ui.ProgressFormatter
import app.ui.RepostDiggEvent
import app.ui.SecurityHelper
import app.ui.ServiceLocator3
import app.ui.StringBuilderUtils
import app.ui.StringUtils2
import app.ui.UnreadEntityRecord
import app.ui.UnreadRecordStore
import app.ui.UserInfoProvider
import app.ui.ValueHolder
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.comment.api.IPageActionBarAbility
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService
import com.ss.android.ugc.aweme.feed.assem.container.RightAreaContainerAssem
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailCommentButtonAbility
import com.ss.android.ugc.aweme.feed.collection.friends.ability.FriendsDetailDiggButtonAbility
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailInteractionLogicAssem
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailTransitionAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.autoplay.LandScapeAutoPlayHintAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.bottom.LandscapeCellSeekBarAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.top.TopAreaContainerAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.base.BaseFriendsV3CellLogicAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interaction.repost.FriendsV3RepostDiggAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interactive.FriendsRepostInteractiveAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendV3LiveAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.live.FriendsV3LiveAudioMuteAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3LivePlayerAbility
import app.ui.click.AbS65S0100000_26_I1
import kotlin.jvm.functions.Function2

// Static callback bodies that the feed assem components invoke when their bound
// state or view models change.
open class AFwS241S0000000_26_I1 : LambdaBase(), Function2<Any?, Any?, Any?> {
    /**
     * Every handler has the same three-parameter shape, and none of them reads baseDelegate. A
     * wrong target type fails at the first cast with a ClassCastException before any work is done,
     * and a non-null payload cast throws on a null value.
     */
    companion object {
        /**
         * Starts the detail transition at most once per assem, because the guard skips all work
         * when isTransitionHandled(false) reports it as handled. For a special aweme it proceeds
         * only when value is non-null. A layout listener is attached before anything else, so
         * later layout changes of the video view are observed, and then the start path is chosen.
         */
        @JvmStatic
        fun onDetailTransitionEvent(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: FriendsDetailTransitionAssem = target as FriendsDetailTransitionAssem
            run {
                var aweme: Aweme? = (ItemParamsHolder2.getItem(assem) as VideoItemParams).aweme
                // Because of short-circuiting, a special aweme with a null value returns Unit
                // without querying isTransitionHandled at all.
                if ((!AwemeUtils.isSpecialAweme(aweme) || value != null) && !assem.isTransitionHandled(false)) {
                    assem.getVideoView()?.addOnLayoutChangeListener(
                            ACListenerS411S0100000_26_I1(
                                assem,
                                14
                            )
                        )
                    // The aweme is read again here from contentHolder, not from ItemParamsHolder2
                    // as above, and the branch follows that value.
                    var isCurDetail: Boolean = AwemeUtils.isSpecialAweme((assem.contentHolder.item as VideoItemParams).aweme)

                    if (isCurDetail) {
                        // When getVideoView() returns null, the special branch posts nothing and
                        // the transition is not started by this handler.
                        assem.getVideoView()?.let {
                            HandlerHook.viewPost(
                                    it,
                                    ARunnableS122S0100000_26_I1(
                                        assem,
                                        251
                                    )
                                )
                        }
                    } else {
                        var videoView: View? = assem.getVideoView()

                        // Without a video view there is nothing to hand to the executor, so the
                        // transition starts synchronously on the calling thread.
                        if (videoView != null) {
                            MainThreadExecutor.execute(
                                    videoView,
                                    ARunnableS77S0200000_26_I1(videoView, assem, 94)
                                )
                        } else {
                            assem.startTransition()
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Forwards the aweme wrapped in the holder to the digg view model. A null holder is
         * ignored, but a non-null holder must wrap a non-null Aweme because of the non-null cast.
         */
        @JvmStatic
        fun onInteractionAwemeEvent(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: FriendsDetailInteractionLogicAssem =
                target as FriendsDetailInteractionLogicAssem
            var holder: ValueHolder<Any?>? = value as ValueHolder<Any?>?
            if (holder != null) {
                assem.getDiggVM3().updateAweme(holder.value as Aweme)
            }
            return Unit
        }

        /**
         * Pushes a non-null digg state into the digg button ability taken from lazyVideoVM. When
         * either the state or the ability is null, nothing changes.
         */
        @JvmStatic
        fun onDiggStateChanged(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: FriendsDetailInteractionLogicAssem =
                target as FriendsDetailInteractionLogicAssem
            var digg: DiggState? = value as DiggState?
            if (digg != null) {
                var diggAbility: FriendsDetailDiggButtonAbility? =
                    assem.lazyVideoVM.value
                if (diggAbility != null) {
                    diggAbility.bindDiggState(digg)
                }
            }
            return Unit
        }

        /**
         * Unlike the digg handler, this one forwards a null comment string, so the comment button
         * ability can receive null as well as text. Only a missing ability skips the call.
         */
        @JvmStatic
        fun onCommentTextChanged(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: FriendsDetailInteractionLogicAssem =
                target as FriendsDetailInteractionLogicAssem
            var comment: String? = value as String?
            run {
                var commentAbility: FriendsDetailCommentButtonAbility? =
                    assem.commentButtonDelegate.value
                if (commentAbility != null) {
                    commentAbility.setCommentText(comment)
                }
            }
            return Unit
        }

        /**
         * Applies a comment-count result only when its data matches the aid of the aweme bound to
         * this assem, so results for other videos are dropped.
         */
        @JvmStatic
        fun onCommentCountEvent(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: FriendsDetailInteractionLogicAssem =
                target as FriendsDetailInteractionLogicAssem
            var res: ActionResult? = value as ActionResult?
            // Code 14 carries an updated comment count for the bound aweme.
            if (res != null && res.code == 14) {
                var data: Any? = res.data
                var aweme: Aweme? = (assem.contentHolder.item as VideoItemParams).aweme
                // The comparison uses equals. When the bound item has no aweme, the right side is
                // null and only a null data matches.
                if (data == aweme?.aid) {
                    var commentCount: Long? = res.commentCount
                    // A missing count still reaches the refresh below, so the view model re-reads
                    // the unchanged statistics.
                    if (commentCount != null) {
                        var aweme1: Aweme? = (assem.contentHolder.item as VideoItemParams).aweme
                        aweme1?.statistics?.setCommentCount(commentCount)
                    }
                    // The refresh runs after the statistics update, so the comment view model is
                    // handed the aweme that already carries the new count.
                    assem.getVideoCommentVM().refreshAweme((assem.contentHolder.item as VideoItemParams).aweme)
                }
            }
            return Unit
        }

        /**
         * Passes the manage-mode flag to the page action bar ability found in the host's scope.
         * value must be a non-null Boolean. When no ability is registered, only the log line is
         * written.
         */
        @JvmStatic
        fun onManageModeChanged(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var hostImpl: AssemHost = target as AssemHost
            var isManageMode: Boolean = value as Boolean
            Logger8.info("CommentManagementTitleAssem", "applyManageAssem in action bar")
            var service: IPageActionBarAbility? =
                AbilityLocator.getAbility(AbilityLocator.getScope(hostImpl), IPageActionBarAbility::class.java, null)
            if (service != null) {
                service.setManageMode(isManageMode)
            }
            return Unit
        }

        /**
         * Shows or hides the auto-play hint only while the landscape panel flags include
         * AUTO_PLAY_NEXT. A null value or a cleared flag leaves the hint as it is.
         */
        @JvmStatic
        fun onAutoPlayHintChanged(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: LandScapeAutoPlayHintAssem = target as LandScapeAutoPlayHintAssem
            var isShow: Boolean? = value as Boolean?
            run {
                if ((isShow) != null) {
                    var panelFlags: Int =
                        (assem.panelStateViewModel.value.state_2 as LandscapePanelState).flags
                    // Kotlin binds the infix and tighter than !=, so this is a bit test, (flag and
                    // flags) != 0. If the flag value were 4, flags of 6 would give 4 and update
                    // the hint, while flags of 2 would give 0 and do nothing.
                    if (PanelStateFlags.AUTO_PLAY_NEXT.value and panelFlags != 0) {
                        if (isShow) {
                            assem.showHint()
                        } else {
                            assem.hideHint()
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Formats the playback speed into the seek bar's speed label. value may be any Number, so
         * an Int 2 becomes 2.0f. speedText must already exist because of the !! assertion.
         */
        @JvmStatic
        fun onSeekBarSpeedChanged(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: LandscapeCellSeekBarAssem = target as LandscapeCellSeekBarAssem
            var speed: Float = (value as Number).toFloat()
            run {
                assem.speedText!!.setText(ProgressFormatter.formatSpeed(speed))
            }
            return Unit
        }

        /**
         * Applies the same speed formatting as onSeekBarSpeedChanged to the top area's speed
         * label, with the same non-null requirement on speedText.
         */
        @JvmStatic
        fun onTopAreaSpeedChanged(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: TopAreaContainerAssem = target as TopAreaContainerAssem
            var speed: Float = (value as Number).toFloat()
            run {
                assem.speedText!!.setText(ProgressFormatter.formatSpeed(speed))
            }
            return Unit
        }

        /**
         * Records a cell as read only when value is exactly true; false and null are ignored.
         * After logging the item's unique key, it walks a chain of checks: aweme feed item,
         * non-null aweme, non-null aid, non-null page info. It stops silently at the first
         * failure, so the report, the contact entry and the unread record are written only when
         * every check passes.
         */
        @JvmStatic
        fun onMarkCellRead(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: BaseFriendsV3CellLogicAssem = target as BaseFriendsV3CellLogicAssem
            if (value == true) {
                var message: StringBuilder = StringBuilderUtils.obtain().append("[ByRec] markCellRead, item=")
                FeedLogger.info(
                    "markRead",
                    StringBuilderUtils.release(message.append((assem.contentHolder.item as FeedItemState).uniqueKey))
                )
                var item1: Any? = assem.contentHolder?.item
                // Only aweme feed items carry an aid to report. Other cell types end the handler
                // after the first log line.
                if (item1 is AwemeFeedItem) {
                    var bind: AwemeHolder2 = item1 as AwemeHolder2
                    var aweme: Aweme? = bind.getAweme()
                    if (aweme != null) {
                        var aid: String? = aweme.aid
                        if (aid != null) {
                            var bindingData: AssemBindingData? = assem.getCellContext().getBindingData()
                            var pageInfo: PageInfo? = bindingData?.pageInfo
                            if (pageInfo != null) {
                                var pageType: Int = pageInfo.getPageType()
                                // eventType is nullable and is passed to the report unchanged.
                                var eventType: String? = assem.getCellContext().getBindingData()?.pageInfo?.getEventType()
                                var awemeType: Int = aweme.awemeType
                                FeedLogger.info(
                                    "markRead",
                                    StringBuilderUtils.release(
                                        StringBuilderUtils.obtain().append("[ByRec] markCellRead, aid=")
                                            .append(aweme.sourceId)
                                    )
                                )
                                // The aid is added to the shared readAids collection before
                                // reporting. If that collection is null, the add is skipped but
                                // the report still runs.
                                FriendsTabLogger.readAids?.add(aid)
                                MarkReadReporter.report(pageType, awemeType, aweme, eventType, aid, "")
                                var userId: String? = (ServiceLocator3.getUserService() as UserInfoProvider).getCurUserId()
                                // One timestamp is taken and reused for both time fields of the
                                // contact entry and of the unread record, so all four agree for
                                // this read.
                                var currentTimeMillis: Long = System.currentTimeMillis()
                                var repository: ContactRepository = ContactRepository.instance
                                var entry: ContactEntry = ContactEntry(
                                    currentTimeMillis,
                                    currentTimeMillis,
                                    31,
                                    false,
                                    0,
                                    aweme.aid,
                                    aweme.awemeType,
                                    userId
                                )
                                var item2: Any? = assem.contentHolder?.item
                                // Items that are not BaseFeedItem fall back to the data level of
                                // LoadSource.UNKNOWN, so the insert always receives a level.
                                var dataLevel: Int = (item2 as? BaseFeedItem)?.dataLevel
                                    ?: LoadSource.UNKNOWN.dataLevel
                                repository.insert(entry, 31, dataLevel)

                                // Only when this gate is enabled is an unread entity record also
                                // stored. It uses the same aid, type, user and timestamps as the
                                // contact entry.
                                if (FeatureGate5.isEnabled()) {
                                    FeedLogger.info(
                                        "markRead",
                                        StringBuilderUtils.release(
                                            StringBuilderUtils.obtain().append("[ByRec] mark unread gid to reported ")
                                                .append(aweme.aid)
                                        )
                                    )
                                    UnreadRecordStore.instance.add(
                                                UnreadEntityRecord(
                                                    aweme.awemeType,
                                                    aweme.aid,
                                                    true,
                                                    userId,
                                                    currentTimeMillis,
                                                    currentTimeMillis
                                                )
                                            )
                                }
                            }
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Applies the wrapped Boolean, which may itself be null, to the bound item only when that
         * item is a FriendsFeedItem. A null holder or any other item type is ignored.
         */
        @JvmStatic
        fun onReusedAssemEvent(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: ReusedAssem = target as ReusedAssem
            var holder: ValueHolder<Any?>? = value as ValueHolder<Any?>?
            if (holder != null) {
                var feedItem: Any? = ItemParamsHolder2.getItem(assem)
                if (feedItem is FriendsFeedItem) {
                    feedItem.applyState(holder.value as Boolean?)
                }
            }
            return Unit
        }

        /**
         * Returns false for every input and ignores all three arguments. Its result is a Boolean
         * rather than Unit, unlike the other handlers.
         */
        @JvmStatic
        fun alwaysFalse(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            return false
        }

        /**
         * Updates the digg count and clicked state only for an event about this assem's repost
         * that carries no error. When repostModel is null, the comparison is against null, so only
         * an event with a null repostId would match.
         */
        @JvmStatic
        fun onRepostDiggChanged(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: FriendsV3RepostDiggAssem = target as FriendsV3RepostDiggAssem
            var repostStruct: RepostDiggEvent? = value as RepostDiggEvent?
            run {
                repostStruct?.let {
                    if (it.repostId == assem.repostModel?.realRepostId && it.error == null) {
                        var isClick: Boolean = it.isClick
                        assem.updateDiggState(it.diggCount, isClick)
                    }
                }
            }
            return Unit
        }

        /**
         * Calls showReply with the string repost_double_reply in one case only. The aweme in the
         * holder must have the same non-null aid as the aweme bound to this assem, and the
         * interaction context must not be restricted. The aid check runs first, so SecurityHelper
         * is consulted only for matching awemes.
         */
        @JvmStatic
        fun onRepostDoubleReply(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: FriendsRepostInteractiveAssem =
                target as FriendsRepostInteractiveAssem
            var arg: ValueHolder<Any?>? = value as ValueHolder<Any?>?
            if (arg != null) {
                var aweme: Aweme? = arg.value as Aweme?
                if (aweme != null) {
                    var aid: String? = aweme.aid
                    if (aid != null && aid == (ItemParamsHolder2.getItem(
                            assem
                        ) as AwemeHolder2).getAweme().aid && !SecurityHelper.isRestricted(
                            assem.getInteractionContext()
                        )
                    ) {
                        assem.showReply("repost_double_reply")
                    }
                }
            }
            return Unit
        }

        /**
         * Drives the live cell's views from its load state, and value must be a non-null
         * LoadState7. NORMAL binds the room and sets the cover click listener. PAUSED acts only
         * when stopBySelf is true. FINISHED sets fixed texts, shows the loading view, clears the
         * cover click and releases the player. States other than these three leave the views
         * unchanged.
         */
        @JvmStatic
        fun onLiveStateChanged(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: FriendV3LiveAssem = target as FriendV3LiveAssem
            var state: LoadState7 = value as LoadState7
            when (state) {
                LoadState7.NORMAL -> {
                    assem.bindLiveRoom(assem.getLiveRoom())
                    // A locked room shows the nickname view with a formatted string built from the
                    // owner's nickname, which may be null. Otherwise the nickname view is hidden.
                    if (assem.isRoomLocked()) {
                        ViewUtils.setVisibility(0, assem.getNicknameView())
                        assem.getNicknameView().setText(
                                assem.context_2?.getString(
                                    2131830700,
                                    assem.getLiveRoom()?.owner?.nickname
                                )
                            )
                    } else {
                        ViewUtils.setVisibility(8, assem.getNicknameView())
                    }
                    var coverLayout: RadiusLayout? = assem.getCoverLayout()

                    // The click listener is set again on every NORMAL update. The FINISHED branch
                    // clears it, so a cell that returns to NORMAL becomes clickable again.
                    ViewUtils.bindClickListener(
                                AbS65S0100000_26_I1(
                                    assem,
                                    19,
                                    42
                                ), coverLayout
                            )
                }
                LoadState7.PAUSED -> {
                    var liveStateVM = assem.liveStateViewModel.value
                    var stopBySelf: Boolean? = (liveStateVM.state_2 as BooleanState3).stopBySelf
                    // stopBySelf is nullable, and null counts as false, so nothing is posted and
                    // the player state is left alone.
                    if (stopBySelf == true) {
                        HandlerHook.viewPost(
                                assem.getContainerView(),
                                ARunnableS122S0100000_26_I1(
                                    assem,
                                    223
                                )
                            )
                        // The player ability is optional. When it is absent, only the posted
                        // runnable is issued.
                        var playerAbility: FriendsV3LivePlayerAbility? = assem.playerAbility.value
                        playerAbility?.updatePlayState(assem.bindingLazy.value, false)
                    }
                }
                LoadState7.FINISHED -> {
                    ViewUtils.setVisibility(0, assem.getNicknameView())
                    assem.getNicknameView().setText(assem.context_2?.getString(2131857171))
                    ViewUtils.setVisibility(0, assem.getLoadingView())
                    // The cover's click listener is cleared, so taps on the cover do nothing after
                    // FINISHED until a NORMAL update sets it again.
                    ViewUtils.setClickListener(assem.getCoverLayout(), null)
                    var playerAbility: FriendsV3LivePlayerAbility? = assem.playerAbility.value
                    playerAbility?.releasePlayer(assem.bindingLazy.value)

                    // The title text is replaced only when StringUtils2 reports the room title as
                    // non-empty. Otherwise the title view is untouched.
                    if (!StringUtils2.isEmpty(assem.getLiveRoom()?.title)) {
                        assem.titleView.value.setText(assem.context_2?.getString(2131857171))
                    }
                }
            }
            return Unit
        }

        /**
         * Shows the nickname with the owner's name when value is true. False leaves the current
         * visibility and text unchanged, so hiding the nickname is left to onLiveStateChanged.
         * value must be a non-null Boolean.
         */
        @JvmStatic
        fun onLiveNicknameVisible(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: FriendV3LiveAssem = target as FriendV3LiveAssem
            var stopByUser: Boolean = value as Boolean
            run {
                if (stopByUser) {
                    ViewUtils.setVisibility(0, assem.getNicknameView())
                    assem.getNicknameView().setText(
                            assem.context_2?.getString(
                                2131830700,
                                assem.getLiveRoom()?.owner?.nickname
                            )
                        )
                }
            }
            return Unit
        }

        /**
         * Shows the favorite prompt when the event's position equals this assem's position and the
         * favorite service reports a count of zero or less. Position is compared first, so the
         * service is queried only for the matching cell. holder.value must be a non-null Number,
         * and a null item or aweme reaches showPrompt as null.
         */
        @JvmStatic
        fun onFavoriteEvent(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var feedAssem: RightAreaContainerAssem = target as RightAreaContainerAssem
            var holder: ValueHolder<Any?>? = value as ValueHolder<Any?>?
            if (holder != null && (holder.value as Number).toInt() == ItemParamsHolder2.getPosition(feedAssem)
                && ServiceManager.get().getService(IFavoriteService::class.java).getFavoriteCount() <= 0
            ) {
                var itemParams: VideoItemParams? = feedAssem.getRightAreaVM2().item as VideoItemParams?
                var aweme: Aweme? = itemParams?.aweme
                FavoritePromptHelper.showPrompt(aweme)
            }
            return Unit
        }

        /**
         * Chooses the speaker icon with the x mark when muted and the plain speaker icon
         * otherwise. A missing muteIcon skips the update.
         */
        @JvmStatic
        fun onAudioMuteChanged(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: FriendsV3LiveAudioMuteAssem =
                target as FriendsV3LiveAudioMuteAssem
            var isMuted: Boolean = value as Boolean
            run {
                var resId: Int = if (isMuted) {
                    online.lihon.tiktok.R.raw.icon_speaker_x_mark_fill_ltr
                } else {
                    online.lihon.tiktok.R.raw.icon_speaker_2_fill_ltr
                }
                assem.muteIcon?.setIconRes(resId)
            }
            return Unit
        }

        /**
         * Hides the mute icon when the live cell state marks it hidden or the live state is
         * FINISHED, and shows it otherwise. Visibility is decided from the live cell view model's
         * current state, not from the event value.
         */
        @JvmStatic
        fun onMuteIconVisibilityChanged(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: FriendsV3LiveAudioMuteAssem =
                target as FriendsV3LiveAudioMuteAssem
            run {
                assem.muteIcon?.let {
                    var liveCellVM = assem.liveCellVM.value
                    var status: Boolean =
                        (liveCellVM.state_2 as LiveCellState).muteHidden
                    if (status || (liveCellVM.state_2 as LiveCellState).liveState == LoadState7.FINISHED) {
                        // 8 is the Android View.GONE value, and the 0 in the other branch is
                        // View.VISIBLE.
                        var visibility: Int = 8
                        ViewUtils.setVisibility(visibility, it)
                    } else {
                        var visibility: Int = 0
                        ViewUtils.setVisibility(visibility, it)
                    }
                }
            }
            return Unit
        }

        /**
         * Applies the same rule as onMuteIconVisibilityChanged when this event fires, so both
         * events leave the icon consistent with the current live cell state. A missing muteIcon
         * skips the update.
         */
        @JvmStatic
        fun onMuteIconPlayStateChanged(baseDelegate: AFwS241S0000000_26_I1, target: Any?, value: Any?): Any? {
            var assem: FriendsV3LiveAudioMuteAssem =
                target as FriendsV3LiveAudioMuteAssem
            var playStatus: Boolean = value as Boolean
            run {
                assem.muteIcon?.let {
                    var liveCellVM = assem.liveCellVM.value
                    var status: Boolean =
                        (liveCellVM.state_2 as LiveCellState).muteHidden
                    if (status || (liveCellVM.state_2 as LiveCellState).liveState == LoadState7.FINISHED) {
                        var visibility: Int = 8
                        ViewUtils.setVisibility(visibility, it)
                    } else {
                        var visibility: Int = 0
                        ViewUtils.setVisibility(visibility, it)
                    }
                }
            }
            return Unit
        }
    }
}
