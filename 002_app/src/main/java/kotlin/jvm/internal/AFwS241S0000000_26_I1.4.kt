/*
 * Holds static handlers, one per observed value or event, for the friends feed cells and the
 * recommended-user card assems. Each handler casts the untyped receiver to one concrete assem type
 * and the untyped argument to the value it expects, then updates that assem's views, flags,
 * adapter or view model and returns Unit. Many handlers first check that the event belongs to this
 * receiver: an event aid must equal the aid of the item the assem resolves, a view model key must
 * equal the card's key, or an event type must equal the bound type. A receiver or argument of the
 * wrong type throws ClassCastException at the first cast.
 */
package kotlin.jvm.internal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.AbilityLocator
import app.ui.AnimationPlayerView
import app.ui.ArrayUtils
import app.ui.AwemeCountChecker
import app.ui.AwemeHolder2
import app.ui.AwemeRef
import app.ui.AwemeViewTracker
import app.ui.BackgroundColorCache
import app.ui.BleLogLevel
import app.ui.BleLogger
import app.ui.CardAction
import app.ui.DownloadManager
import app.ui.EmptyListEvent
import app.ui.ErrorReporter
import app.ui.EventBus4
import app.ui.ExperimentHelper8
import app.ui.FeatureFlags146
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.FragmentUtils5
import app.ui.FriendsLogger
import app.ui.LambdaBase
import app.ui.ListUtils
import app.ui.ListUtils3
import app.ui.LogConfig
import app.ui.Logger4
import app.ui.ParamsHolder
import app.ui.ParamsResolver
import app.ui.RecUserHelper
import app.ui.ResizeInfo
import app.ui.ShaderUniforms
import app.ui.StackUserCardView
import app.ui.StringBuilderUtils
import app.ui.ToastBuilder
import app.ui.TrackParamsMapper
import app.ui.UserBackgroundKeyResolver
import app.ui.ValueHolder5
import app.ui.VisibilityAnimator
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem
import com.ss.android.ugc.aweme.feed.assem.container.RightAreaContainerAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.ability.IFriendsV3VHAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.photo.FriendV3PhotoAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card.FriendsV3RepostCardPhotoContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card.FriendsV3RepostCardVideoContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video.FriendsV3AudioMuteAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video.FriendsV3VideoAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.vh.FriendsV3BaseAwemeCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerAbility
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.experiment.BigCardUIFixConfig
import com.ss.android.ugc.aweme.relation.feed.performanceui.PerformanceButtonsAssem
import com.ss.android.ugc.aweme.relation.feed.performanceui.PerformanceRecUsersAssem
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeCardListAssem
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeUserCardRootAssem
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeViewModel

/**
 * Callbacks for the friends feed and recommendation card assems. Each one takes
 * the receiving assem and the observed value.
 */
open class AFwS241S0000000_26_I1 : LambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Every handler takes the same three parameters, so each has the same shape as the Function2
     * this class implements. The first parameter is never read by these bodies, and each result is
     * always Unit.
     */
    companion object {

        // Stops the player once the photo has been shown for at least five seconds and is hidden again.
        @JvmStatic
        fun onPhotoVisibilityChanged(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            // The receiver cast fails for any assem other than FriendV3PhotoAssem, so this handler
            // must only be registered on that type.
            val assem = receiver as FriendV3PhotoAssem
            // A true argument marks the photo as shown and reports one show to AwemeViewTracker.
            // The report's track params come from the enclosing fragment, or are mapped from null
            // when no fragment is found.
            if (arg == true) {
                assem.hasShown = true
                val aweme: Aweme? = assem.getAweme5()
                val fragment: Fragment? = FragmentUtils2.findFragment(assem)
                AwemeViewTracker.onShow(aweme, TrackParamsMapper.map(if (fragment != null) FragmentUtils5.extract(fragment) else null))
            }
            // The stop needs four conditions together: at least 5000 ms since showStartTime, a
            // show seen earlier, the photo now hidden, and no earlier stop. For example, a start
            // at 1000 and a hide at 7000 give 6000 ms, so the player can stop. A hide at 4000
            // gives 3000 ms and leaves it running. The playerStopped check makes later hide events
            // do nothing once a stop has happened.
            if (System.currentTimeMillis() - assem.showStartTime >= 5000L && assem.hasShown && arg == false
                && !assem.playerStopped
            ) {
                val aweme: Aweme? = assem.getAweme5()
                // With more than one image, the stop also waits until photosAllViewed is set. A
                // single-image item, or a null item, takes the else branch and stops with no such
                // wait.
                if (aweme != null && AwemeCountChecker.getImageCount(aweme) > 1) {
                    // If the photos are not all viewed yet, nothing changes here, so a later hide
                    // event can still stop the player once they are.
                    if (assem.photosAllViewed) {
                        val vhAbility = assem.vhAbility.value as IFriendsV3VHAbility?
                        if (vhAbility != null) {
                            val cell: FriendsV3BaseAwemeCell? = vhAbility.getCell()
                            if (cell != null) {
                                val playerAbility = assem.playerAbility.value as FriendsV3PlayerAbility?
                                playerAbility?.stopPlayer(cell)
                                // The flag is set as soon as a cell exists, even when no player
                                // ability is attached and no stop call was made.
                                assem.playerStopped = true
                            }
                        }
                    }
                } else {
                    // This branch is the same stop as above, for items with at most one image or
                    // no item at all.
                    val vhAbility = assem.vhAbility.value as IFriendsV3VHAbility?
                    if (vhAbility != null) {
                        val cell: FriendsV3BaseAwemeCell? = vhAbility.getCell()
                        if (cell != null) {
                            val playerAbility = assem.playerAbility.value as FriendsV3PlayerAbility?
                            playerAbility?.stopPlayer(cell)
                            assem.playerStopped = true
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * This is the repost-photo version of the photo visibility handler. It has the same 5000
         * ms, shown, hidden and not-yet-stopped conditions, but it makes no tracking call and no
         * image-count check. Any hide that meets the conditions stops the player for the cell and
         * marks playerStopped.
         */
        @JvmStatic
        fun onRepostPhotoVisibilityChanged(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            val assem = receiver as FriendsV3RepostCardPhotoContentAssem
            if (arg == true) {
                assem.hasShown = true
            }
            if (System.currentTimeMillis() - assem.showStartTime >= 5000L && assem.hasShown && arg == false
                && !assem.playerStopped
            ) {
                val vhAbility = assem.vhAbility.value as IFriendsV3VHAbility?
                if (vhAbility != null) {
                    val cell: FriendsV3BaseAwemeCell? = vhAbility.getCell()
                    if (cell != null) {
                        val playerAbility = assem.playerAbility.value as FriendsV3PlayerAbility?
                        playerAbility?.stopPlayer(cell)
                        assem.playerStopped = true
                    }
                }
            }
            return Unit
        }

        /**
         * Reacts to a first-frame event only when the event's aid equals the aid of the item
         * resolved for this assem. Other cells that receive the same event therefore ignore it. It
         * logs the aid and then lets the assem update its playback views for that aid.
         */
        @JvmStatic
        fun onRepostVideoRenderFirstFrame(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            val assem = receiver as FriendsV3RepostCardVideoContentAssem
            val event = arg as ValueHolder5<*>?
            if (event != null) {
                // A null event, or event data that is not a String, ends the handler. A non-String
                // value throws at this cast instead of being skipped.
                val aid = event.data as String?
                if (aid != null && aid == (ParamsResolver.resolve(assem) as AwemeHolder2).getAweme().aid) {
                    val builder = StringBuilderUtils.obtain().append("onRenderFirstFrameEvent, aid=")
                    // The log line reads the aid through paramsHolder. That holder and its params
                    // must be non-null, because the cast is to a non-null AwemeHolder2.
                    val holder: ParamsHolder? = assem.paramsHolder
                    FriendsLogger.i(
                        "FriendsV3RepostVideoContentAssem",
                        StringBuilderUtils.release(builder.append((holder?.params as AwemeHolder2).getAweme().aid))
                    )
                    assem.updatePlaybackViews(aid)
                }
            }
            return Unit
        }

        /**
         * Handles a resume-play event for the repost video cell. It uses the same aid match as the
         * first-frame handler and adds one more gate. The views are only updated when the
         * fragment-scoped FriendsV3PlayerAbility exists and reports that it is playing.
         */
        @JvmStatic
        fun onRepostVideoResumePlay(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            val assem = receiver as FriendsV3RepostCardVideoContentAssem
            val event = arg as ValueHolder5<*>?
            if (event != null) {
                val aid = event.data as String?
                if (aid != null && aid == (ParamsResolver.resolve(assem) as AwemeHolder2).getAweme().aid) {
                    // Without an enclosing fragment, no player ability can be looked up, so the
                    // event is dropped.
                    val fragment: Fragment? = FragmentUtils2.findFragment(assem)
                    if (fragment != null) {
                        val ability = AbilityLocator.find(
                            FragmentUtils3.ofFragment(fragment, null), FriendsV3PlayerAbility::class.java,
                            null
                        )
                        if (ability != null && ability.isPlaying()) {
                            val builder = StringBuilderUtils.obtain().append("onResumePlayEvent, aid=")
                            val holder: ParamsHolder? = assem.paramsHolder
                            FriendsLogger.i(
                                "FriendsV3RepostVideoContentAssem",
                                StringBuilderUtils.release(builder.append((holder?.params as AwemeHolder2).getAweme().aid))
                            )
                            assem.updatePlaybackViews(aid)
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Takes the first element of a Pair as the nav-to-detail flag and pushes it into the
         * audio-mute view model's state. A null pair counts as false. A non-Boolean first element
         * throws at the cast.
         */
        @JvmStatic
        fun onAudioMuteNavToDetail(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            val assem = receiver as FriendsV3AudioMuteAssem
            val pair = arg as Pair<*, *>?
            val booleanValue: Boolean = if (pair != null) {
                pair.first as Boolean
            } else {
                false
            }
            val model = assem.getAudioMuteVM2()
            // The built message is released without being passed to any logger.
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("setNavToDetail: ").append(booleanValue))
            // The new state object is built from the flag and the constant 16. The state object's
            // own constructor decides how these values are used.
            model.setState(AwS24S0010000_26_I1(booleanValue, 16))
            return Unit
        }

        /**
         * Maps the mute flag to an icon: true shows the crossed-out speaker and false shows the
         * plain speaker. The argument must be a non-null Boolean, or the cast throws.
         */
        @JvmStatic
        fun onAudioMuteChanged(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            val assem = receiver as FriendsV3AudioMuteAssem
            val iconRes = if (arg as Boolean) online.lihon.tiktok.R.raw.icon_speaker_x_mark_fill_ltr
            else online.lihon.tiktok.R.raw.icon_speaker_2_fill_ltr
            // The icon is only set when muteIcon is non-null. Before the icon view exists, the
            // change is dropped and not queued.
            val view: TuxIconView? = assem.muteIcon
            if (view != null) {
                view.setIconRes(iconRes)
            }
            return Unit
        }

        /**
         * Same logic as the repost first-frame handler, for the plain video cell. After the aid
         * match, it logs the aid and calls refreshPlaybackState instead of updatePlaybackViews.
         */
        @JvmStatic
        fun onVideoRenderFirstFrame(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            val assem = receiver as FriendsV3VideoAssem
            val event = arg as ValueHolder5<*>?
            if (event != null) {
                val aid = event.data as String?
                if (aid != null && aid == (ParamsResolver.resolve(assem) as AwemeHolder2).getAweme().aid) {
                    val builder = StringBuilderUtils.obtain().append("onRenderFirstFrameEvent, aid=")
                    val holder: ParamsHolder? = assem.paramsHolder
                    FriendsLogger.i(
                        "FriendsV3VideoAssem",
                        StringBuilderUtils.release(builder.append((holder?.params as AwemeHolder2).getAweme().aid))
                    )
                    assem.refreshPlaybackState(aid)
                }
            }
            return Unit
        }

        /**
         * Publishes a resize result into the current video item's DataCenter. The key is the
         * constant declared on FeedAvatarDefaultAssem, so any code reading that key sees the
         * latest ResizeInfo.
         */
        @JvmStatic
        fun onResizeInfo(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            val assem = receiver as RightAreaContainerAssem
            val resizeInfo = arg as ResizeInfo
            // A ratio of exactly -1.0f skips publishing. The test is an exact float equality, so
            // other negative ratios are still stored.
            if (resizeInfo.ratio != -1.0f) {
                // With no current item or no DataCenter on it, the resize info is dropped.
                val item = assem.getContainerViewModel().item as VideoItemParams?
                if (item != null) {
                    val dataCenter: DataCenter? = item.dataCenter
                    if (dataCenter != null) {
                        dataCenter.putData(resizeInfo, FeedAvatarDefaultAssem.RESIZE_INFO_KEY)
                    }
                }
            }
            return Unit
        }

        /**
         * Resume-play version for the plain video cell. It needs a matching aid, an enclosing
         * fragment and a player ability that is playing before it logs and calls
         * refreshPlaybackState.
         */
        @JvmStatic
        fun onVideoResumePlay(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            val assem = receiver as FriendsV3VideoAssem
            val event = arg as ValueHolder5<*>?
            if (event != null) {
                val aid = event.data as String?
                if (aid != null && aid == (ParamsResolver.resolve(assem) as AwemeHolder2).getAweme().aid) {
                    val fragment: Fragment? = FragmentUtils2.findFragment(assem)
                    if (fragment != null) {
                        val ability = AbilityLocator.find(
                            FragmentUtils3.ofFragment(fragment, null), FriendsV3PlayerAbility::class.java,
                            null
                        )
                        if (ability != null && ability.isPlaying()) {
                            val builder = StringBuilderUtils.obtain().append("onResumePlayEvent, aid=")
                            val holder: ParamsHolder? = assem.paramsHolder
                            FriendsLogger.i(
                                "FriendsV3VideoAssem",
                                StringBuilderUtils.release(builder.append((holder?.params as AwemeHolder2).getAweme().aid))
                            )
                            assem.refreshPlaybackState(aid)
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Ignores the receiver. It triggers the download scene "social_friends_tab_v3" only when
         * the event carries a Pair whose first element is true. A null event, a null pair or a
         * false flag does nothing.
         */
        @JvmStatic
        fun onFriendsTabEvent(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            val event = arg as ValueHolder5<*>?
            if (event != null) {
                val pair = event.data as Pair<*, *>?
                if (pair != null && pair.first as Boolean) {
                    DownloadManager.getInstance().triggerScene("social_friends_tab_v3")
                }
            }
            return Unit
        }

        /**
         * Clears the pending-update flag only when the buttons view model's current key is this
         * card's key. Other cards keep their flag, so each one stays marked until an update
         * arrives for its own key.
         */
        @JvmStatic
        fun onPerformanceButtonsUpdate(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            val assem = receiver as PerformanceButtonsAssem
            if (assem.getButtonsViewModel().currentKey == assem.cardKey) {
                assem.pendingUpdate = false
            }
            return Unit
        }

        // Binds the displayed users to the card views; missing users hide their card or show a toast for the first one.
        @JvmStatic
        fun onRecUsersDisplayed(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            // Pairs each card view with the user at the same index in the argument list. For
            // example, three card views and two users show cards 0 and 1 and hide card 2.
            val assem = receiver as PerformanceRecUsersAssem
            val list = arg as List<*>
            val logger: BleLogger
            // A negative cardPosition uses the assem's lazily created logger. Otherwise a BIG_CARD
            // logger is created on first use and cached in bigCardLogger, so later calls reuse the
            // same instance.
            if (assem.cardPosition < 0) {
                logger = assem.lazyLogger.value as BleLogger
            } else {
                var cached = assem.bigCardLogger
                if (cached == null) {
                    cached = BleLogger.create(BleLogLevel.BIG_CARD)
                    assem.bigCardLogger = cached
                }
                logger = cached
            }
            logger.log(
                "PerfRecUsersAssem",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("receive display users: ").append(list))
            )
            // Lists meant for another card key are logged but not bound.
            if (assem.getRecUsersViewModel().currentKey == assem.cardKey) {
                (assem.userCardViews as ArrayList<*>).forEachIndexed { index, element ->
                    val cardView = element as StackUserCardView
                    // getOrNull returns null past the list's end, and that null makes the card
                    // count as missing.
                    val user = ListUtils3.getOrNull(index, list) as AwemeRef?
                    if (user == null) {
                        // Only the first slot can raise the empty toast, and only when the view
                        // model asks for it. The first card's visibility is then left as it was,
                        // while later missing slots are hidden. With an empty list and the flag
                        // set, card 0 shows the toast and cards 1 and up go GONE.
                        if (index == 0 && assem.getRecUsersViewModel().showEmptyToast) {
                            val view: View = assem.getContainerView()
                            val toast = ToastBuilder(view)
                            val context: Context? = view.context
                            var text: String? = null
                            // With no context, the toast text stays null.
                            if (context != null) {
                                text = context.getString(2131827697)
                            }
                            toast.setText(text)
                            toast.show()
                        } else {
                            // The old visibility is read before the new one is set, so
                            // VisibilityAnimator gets both the old and the new state.
                            val visibility = cardView.visibility
                            cardView.visibility = View.GONE
                            VisibilityAnimator.onVisibilityChanged(visibility, View.GONE, cardView)
                        }
                    } else {
                        val visibility = cardView.visibility
                        cardView.visibility = View.VISIBLE
                        VisibilityAnimator.onVisibilityChanged(visibility, View.VISIBLE, cardView)
                        cardView.bind(user, assem.getRecUsersViewModel())
                    }
                    // Loading is cleared on every card, whether or not a user was bound.
                    cardView.setLoading(false)
                    if (user != null) {
                        // Every bound user is reported with a SHOW action and marked as shown in
                        // the view model on each delivery. A repeated list reports the same users
                        // again.
                        assem.getRecUsersViewModel().reportCard(user, CardAction.SHOW)
                        RecUserHelper.markShown(assem.getRecUsersViewModel(), user)
                    }
                }
            }
            return Unit
        }

        /**
         * Rebuilds the swipe card list when the refresh event's data equals the type this list is
         * bound to. The argument must be a non-null ValueHolder5.
         */
        @JvmStatic
        fun onCardListRefresh(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            val assem = receiver as RecSwipeCardListAssem
            val data = (arg as ValueHolder5<*>).data
            if (data != null) {
                if (data == assem.boundEventType) {
                    // The refreshed flag is set even when the reload below is skipped.
                    assem.dataRefreshed = true
                    // A currentPosition of -1 skips the reload. Otherwise the adapter is cleared
                    // first and then filled with the cards for the bound type, so old cards are
                    // not kept next to the new ones.
                    if (assem.getLayoutManager().currentPosition != -1) {
                        val adapter = assem.adapter
                        if (adapter != null) {
                            adapter.clearData()
                        }
                        val adapter1 = assem.adapter
                        if (adapter1 != null) {
                            val model: RecSwipeViewModel = assem.getViewModel()
                            adapter1.addData(RecUserHelper.getCards(model, assem.boundEventType))
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Removes one card at the position carried by the event. This only happens when the view
         * model's current event type is this list's bound type and the RecyclerView is not
         * animating. Events that arrive during an animation are dropped, not deferred.
         */
        @JvmStatic
        fun onCardRemoved(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            val assem = receiver as RecSwipeCardListAssem
            val event = arg as ValueHolder5<*>
            val type = assem.getViewModel().eventType
            if (type == assem.boundEventType && !assem.getRecyclerView().isAnimating) {
                val position = event.data as Int?
                if (position != null) {
                    // Only positions from 0 up to itemCount - 1 edit the data. With no adapter the
                    // count is taken as 0, so nothing is removed.
                    if (position >= 0) {
                        val adapter = assem.adapter
                        if (position < (adapter?.getItemCount() ?: 0)) {
                            val dataAdapter = assem.adapter
                            if (dataAdapter != null) {
                                val data = dataAdapter.getData()
                                if (data != null) {
                                    // The data list is changed before notifyItemRemoved, so the
                                    // adapter's data is already updated when the notification
                                    // runs.
                                    ListProtector.remove(data, position as Any)
                                }
                            }
                            val adapter1 = assem.adapter
                            if (adapter1 != null) {
                                adapter1.notifyItemRemoved(position)
                            }
                        }
                    }
                    // The empty check runs for any non-null position, even one out of range. An
                    // adapter that is already empty posts EmptyListEvent again.
                    val adapter = assem.adapter
                    if (adapter != null && adapter.getItemCount() == 0) {
                        EventBus4.post(EmptyListEvent())
                    }
                }
            }
            return Unit
        }

        /**
         * Advances the swipe list by one card when this list's bound type is current. For example,
         * currentPosition 2 with 4 items scrolls smoothly to 3, while with 3 items nothing
         * happens.
         */
        @JvmStatic
        fun onScrollNext(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            val assem = receiver as RecSwipeCardListAssem
            val type = assem.getViewModel().eventType
            if (type == assem.boundEventType) {
                // While the user is scrolling, or when the view model reports no more data, the
                // request is stored in pendingScrollNext instead.
                if (!assem.userScrolling && assem.getViewModel().hasMore) {
                    val nextPosition = assem.getLayoutManager().currentPosition + 1
                    val adapter = assem.adapter
                    // With no adapter the count is taken as 0, so no scroll happens.
                    if (nextPosition < (adapter?.getItemCount() ?: 0)) {
                        assem.getRecyclerView().smoothScrollToPosition(assem.getLayoutManager().currentPosition + 1)
                    }
                } else {
                    assem.pendingScrollNext = true
                }
            }
            return Unit
        }

        // Applies the background of the current recommended user: shader colors, a gradient or the default resource.
        @JvmStatic
        fun onCurrRecUserUpdated(lambda: AFwS241S0000000_26_I1, receiver: Any?, arg: Any?): Any {
            val assem = receiver as RecSwipeUserCardRootAssem
            val user = arg as User?
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("currRecUser - updated, ").append(user?.nickname)
            )
            // A null user leaves the background unchanged. Otherwise exactly one of three styles
            // is applied: shader colors, a gradient from cached colors, or a fixed drawable
            // resource.
            if (user != null) {
                // The shader style applies only when the experiment is on and its config asks for
                // newBackground 1. The content view's own background is cleared, so only the
                // animation view is drawn behind it.
                if (ExperimentHelper8.isEnabled() && (ExperimentHelper8.configLazy.value as BigCardUIFixConfig).newBackground == 1) {
                    val view: View? = assem.getContentView()
                    if (view != null) {
                        view.setBackground(null)
                    }
                    val spinDiffuseView: AnimationPlayerView? = assem.getSpinDiffuseView()
                    if (spinDiffuseView != null) {
                        val colorManager: BackgroundColorCache = assem.getViewModel().getFlyColorManager()
                        val avatarMedium: UrlModel? = user.avatarMedium
                        val urlList: List<String>? = avatarMedium?.urlList
                        // The color key is the first URL of the user's medium avatar. A missing
                        // avatar, URL list or cache entry gives a null color.
                        val firstUrl = if (urlList != null) ListUtils3.firstOrNull(urlList) else null
                        val colors: IntArray? = if (firstUrl != null) colorManager.colorMap[firstUrl] else null
                        // Only the first cached color is used, and it becomes the main color.
                        val color: Int? = if (colors != null) ArrayUtils.firstOrNull(colors) else null
                        val mainColor: Int
                        if (color != null) {
                            val level = LogConfig.level
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append("updateFlyMainBackground - for ").append(user.nickname)
                                    .append(", ").append(color)
                            )
                            mainColor = color
                        } else {
                            Logger4.log(
                                6, "RecSwipeUserCardRootAssem",
                                StringBuilderUtils.release(
                                    StringBuilderUtils.obtain().append("No color picked for user ").append(user.uniqueId)
                                )
                            )
                            val level = LogConfig.level
                            ErrorReporter.report(
                                "RecSwipeUserCardRootAssem",
                                StringBuilderUtils.release(
                                    StringBuilderUtils.obtain().append("updateFlyMainBackground - NO COLOR GET for ")
                                        .append(user.nickname)
                                )
                            )
                            mainColor = -7829368
                        }
                        // The uniforms use the main color three times, with black at the two other
                        // color positions. The two offsets and unit scales are paired by position.
                        val rgb = Color.rgb(0, 0, 0)
                        val rgb1 = Color.rgb(0, 0, 0)
                        val offsets = ListUtils.listOf(-0.09f, -0.2f)
                        val scales = ListUtils.listOf(1.0f, 1.0f)
                        spinDiffuseView.setUniforms(
                            ShaderUniforms(
                                0.0f, 0.0f, 0.0f, offsets, scales, rgb1, mainColor, mainColor, mainColor, rgb,
                                1.0f, 0.0f
                            )
                        )
                        // A render is requested after the uniforms are set, so the new values are
                        // used. With no animation view, none of this runs.
                        spinDiffuseView.requestRender()
                    }
                } else if (FeatureFlags146.isEnabled()) {
                    // In the flag branch, the resolver gives a (url, tag) pair. The url selects
                    // the cached colors and the tag only appears in a message.
                    val view = assem.getContentView()
                    val colorManager: BackgroundColorCache = assem.getViewModel().getFlyColorManager()
                    val pair: Pair<String, String>? = UserBackgroundKeyResolver.resolve(user)
                    val drawable: GradientDrawable
                    // No pair, or no cached colors for the url, falls back to the shared
                    // BackgroundColorCache.DEFAULT_DRAWABLE.
                    if (pair == null) {
                        val level = LogConfig.level
                        drawable = BackgroundColorCache.DEFAULT_DRAWABLE
                    } else {
                        val first = pair.first
                        val second = pair.second
                        val level = LogConfig.level
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append("getBackgroundDrawable: url=").append(first).append(", tag=")
                                .append(second)
                        )
                        val colors: IntArray? = colorManager.colorMap[first]
                        if (colors == null) {
                            drawable = BackgroundColorCache.DEFAULT_DRAWABLE
                        } else {
                            // A new top-to-bottom gradient is made over all cached colors, with
                            // square corners.
                            drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
                            drawable.setCornerRadius(0.0f)
                        }
                    }
                    view.setBackground(drawable)
                } else {
                    // When neither the experiment nor the flag is on, a fixed drawable resource is
                    // set, whatever the user.
                    assem.getContentView().setBackgroundResource(online.lihon.tiktok.R.drawable.ale)
                }
            }
            return Unit
        }
    }
}
