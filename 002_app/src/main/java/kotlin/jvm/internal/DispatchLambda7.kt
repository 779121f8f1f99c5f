package kotlin.jvm.internal

import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.addyours.model.UserInvitee
import com.ss.android.ugc.aweme.aigc.AIGCAvatarServiceImpl
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.relation.auth.widget.fb.FacebookMaFWidgetVM
import com.ss.android.ugc.aweme.topic.review.panel.TopicReviewPanel
import com.ss.android.ugc.aweme.vibefeed.feed.component.VibeFeedInviteFragment
import com.ss.android.ugc.aweme.vibefeed.feed.interact.digg.VibeFeedDiggDetailFragment
import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedDiggDetailListVM
import com.ss.android.ugc.aweme.vibefeed.model.SummaryCoLikedItemResult
import com.ss.android.ugc.aweme.vibefeed.model.SummaryStats
import com.ss.android.ugc.aweme.vibefeed.model.VibeConfigResponse
import com.ss.android.ugc.aweme.vibefeed.model.VibeFeedInviteParam
import com.ss.android.ugc.aweme.vibefeed.model.VibeFeedItem
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcProgressAssem
import com.ss.android.ugc.tiktok.addyours.ui.fragment.AddYoursInviteFriendsFragment
import com.ss.android.ugc.tiktok.addyours.ui.table.InvitableCellAssem
import com.ss.android.ugc.tiktok.addyours.ui.vm.AddYoursInviteFriendsViewModel
import com.ss.android.ugc.tiktok.addyours.ui.vm.UserRecommendListViewModel
import common.ActivityLauncher
import common.AigcProgressLogger
import common.AsyncFailure
import common.AsyncLoading
import common.AsyncState
import common.AsyncSuccess
import common.AsyncUninitialized
import common.AvatarEntryScene
import common.BaseActivity
import common.ButtonListBuilder
import common.CellSearchState
import common.DiggDetailBinder
import common.DiggDetailListState
import common.DiggDetailParam
import common.DiggListStatus
import common.DisplayMode
import common.EventReporter
import common.FeedUsersState
import common.FloatHolder
import common.FriendListState
import common.HostActivity
import common.InvitableUserItem
import common.InviteFriendsArgs
import common.InviteListPresenter
import common.LambdaBase
import common.LaunchTarget
import common.LoadRequest
import common.LoadingTasks
import common.MultiInviteState
import common.PipelineConfig
import common.PipelineHost
import common.PipelineItem
import common.UnexpectedStateException
import common.VibeSummaryState
import common.ViewVisibility
import java.util.Collections

open class DispatchLambda7 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var capturedFirst: Any? = null

    @JvmField
    var capturedSecond: Any? = null

    companion object {
        @JvmStatic
        fun mergeInvitedUsers(lambda: DispatchLambda7, arg: Any?): Any? {
            val multiInviteState = arg as MultiInviteState
            val users = lambda.capturedFirst as List<*>
            val userRecommendListViewModel = lambda.capturedSecond as UserRecommendListViewModel
            val inviteUsers = ArrayList<Any?>()
            for (element in users) {
                val invitee = element as UserInvitee
                if (!multiInviteState.invitedUsers.contains(invitee)) {
                    val listAll = userRecommendListViewModel.listGetAll()
                    // users not yet invited that are already shown in the list are left out
                    if (listAll != null &&
                        listAll.firstOrNull { (it as InvitableUserItem).user.uid == invitee.uid } != null
                    ) {
                        continue
                    }
                }
                inviteUsers.add(element)
            }
            (lambda.capturedSecond as UserRecommendListViewModel).setState(AwS558S0100000_24_I1(inviteUsers, 48))
            if (multiInviteState.inviteRequest.state !is AsyncLoading) {
                val viewModel = lambda.capturedSecond as UserRecommendListViewModel
                viewModel.listAddAllAt(0, inviteUsers.map { InvitableUserItem(it as UserInvitee, true, "rcmd") })
            }
            return Unit
        }

        @JvmStatic
        fun applyRating(lambda: DispatchLambda7, arg: Any?): Any? {
            // choosing the current rating again clears it
            val sameRating = (arg as Number).toFloat() == (lambda.capturedFirst as FloatHolder).element
            if (sameRating) {
                (lambda.capturedSecond as TopicReviewPanel).ratingView.setRatingValue(0.0f)
            }
            val lastRating = lambda.capturedFirst as FloatHolder
            lastRating.element = (lambda.capturedSecond as TopicReviewPanel).ratingView.getRatingValue()
            (lambda.capturedSecond as TopicReviewPanel).onRatingUpdated()
            return Unit
        }

        @JvmStatic
        fun bindInviteViewModels(lambda: DispatchLambda7, arg: Any?): Any? {
            val assembler = arg as Assembler
            assembler.w53(
                lambda.capturedFirst as VibeFeedInviteFragment,
                AwS558S0100000_24_I1(lambda.capturedSecond as VibeFeedInviteParam, 472)
            )
            assembler.K53(lambda.capturedFirst as VibeFeedInviteFragment, AFwS192S0000000_24_I1.`get$arr$`(378))
            return Unit
        }

        @JvmStatic
        fun bindDiggDetailViewModels(lambda: DispatchLambda7, arg: Any?): Any? {
            val assembler = arg as Assembler
            assembler.w53(
                lambda.capturedFirst as VibeFeedDiggDetailFragment,
                AwS558S0100000_24_I1(lambda.capturedSecond as DiggDetailParam, 474)
            )
            assembler.K53(lambda.capturedFirst as VibeFeedDiggDetailFragment, AFwS175S0000000_14_I1.`get$arr$`(118))
            DiggDetailBinder.bind(lambda.capturedFirst as VibeFeedDiggDetailFragment, AFwS192S0000000_24_I1.`get$arr$`(389))
            return Unit
        }

        @JvmStatic
        fun updateSummaryCovers(lambda: DispatchLambda7, arg: Any?): Any? {
            val state = arg as VibeSummaryState
            val summaryStats = lambda.capturedFirst as SummaryStats
            val coLikedItemResult: SummaryCoLikedItemResult? =
                (lambda.capturedSecond as SummaryLoadedEvent).summary.coLikedItemResult
            var covers: ArrayList<UrlModel>? = null
            if (coLikedItemResult != null) {
                val itemList: List<VibeFeedItem>? = coLikedItemResult.itemList
                if (itemList != null) {
                    covers = ArrayList()
                    for (item in itemList) {
                        val aweme: Aweme? = item.aweme
                        if (aweme != null) {
                            val video: Video? = aweme.video
                            if (video != null) {
                                val cover: UrlModel? = video.cover
                                if (cover != null) {
                                    covers.add(cover)
                                }
                            }
                        }
                    }
                }
            }
            return VibeSummaryState.copyWith(
                state, null, false, null, false, summaryStats, covers,
                null, null, null, null, null, null, 4047
            )
        }

        @JvmStatic
        fun updateDiggListStatus(lambda: DispatchLambda7, arg: Any?): Any? {
            return DiggDetailListState.copyWith(
                arg as DiggDetailListState, null, null,
                if ((lambda.capturedFirst as List<*>).isEmpty()) DiggListStatus.EMPTY_RESULT else DiggListStatus.SUCCESS,
                (lambda.capturedSecond as VibeFeedDiggDetailListVM).hasMore, 7
            )
        }

        @JvmStatic
        fun updateFeedUsers(lambda: DispatchLambda7, arg: Any?): Any? {
            return FeedUsersState.copyWith(
                arg as FeedUsersState,
                (lambda.capturedFirst as DisplayMode) != DisplayMode.HIDE,
                null,
                (lambda.capturedSecond as VibeConfigResponse).feedUsers,
                6
            )
        }

        @JvmStatic
        fun configurePipeline(lambda: DispatchLambda7, arg: Any?): Any? {
            val reusedPipeline = arg as PipelineConfig
            reusedPipeline.firstStep = AwS527S0100000_24_I1(lambda.capturedFirst as PipelineHost, 1068)
            reusedPipeline.addStep(
                AwS450S0200000_24_I1(lambda.capturedFirst as PipelineHost, lambda.capturedSecond as PipelineItem, 13)
            )
            PipelineConfig.configureWith(reusedPipeline, false, false, 0.7f, 0, null, null, null, 120)
            return Unit
        }

        @JvmStatic
        fun addDiscardButtons(lambda: DispatchLambda7, arg: Any?): Any? {
            val buttons = arg as ButtonListBuilder
            val string = (lambda.capturedFirst as HostActivity).resources.getString(2131820589)
            val profileAigcProgressAssem = lambda.capturedSecond as ProfileAigcProgressAssem
            buttons.addButton(1, string, DispatchLambda7(lambda.capturedFirst as HostActivity, profileAigcProgressAssem, 119))
            buttons.addButton(
                1, (lambda.capturedFirst as HostActivity).resources.getString(2131820590),
                AwS558S0100000_24_I1(lambda.capturedSecond as ProfileAigcProgressAssem, 497)
            )
            return Unit
        }

        @JvmStatic
        fun leaveAfterDiscard(lambda: DispatchLambda7, arg: Any?): Any? {
            val list = arg as List<*>
            val profileAigcProgressAssem = lambda.capturedFirst as ProfileAigcProgressAssem
            if (profileAigcProgressAssem.hasRemainingQuota(list)) {
                if (profileAigcProgressAssem.hasTaskId()) {
                    val hostActivity = lambda.capturedSecond as HostActivity
                    val intent = Intent()
                    intent.putExtra("enter_from", "ai_avatar_creating_page")
                    intent.putExtra("enter_method", "create_discard")
                    ActivityLauncher.startForResult(
                        205, intent, hostActivity,
                        LaunchTarget(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDn+QkwqkzVbaGFn6eiPyZxY/MzYuvM8KzOIgFY29NOjYeexpXg1vcM+56nzhzTrUbdyV/juucT1U=",
                            null
                        )
                    )
                } else {
                    AIGCAvatarServiceImpl.getInstance().openCreateAvatarPageActivity(
                        AvatarEntryScene.SOCIAL, lambda.capturedSecond as HostActivity, null, null, false,
                        "ai_avatar_creating_page", "create_discard"
                    )
                }
            } else if (profileAigcProgressAssem.hasTaskId()) {
                val hostActivity = lambda.capturedSecond as HostActivity
                val intent = Intent()
                intent.putExtra("enter_from", "ai_avatar_creating_page")
                intent.putExtra("enter_method", "create_discard")
                ActivityLauncher.startForResult(
                    203, intent, hostActivity,
                    LaunchTarget(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDn+QkwqkzVbaGFn6eiPyZxY/MzYuvM8KzOIgFY29NOjYeexpXg1vcM+56nzhzTrUbdyV/juucT1U=",
                        null
                    )
                )
            } else {
                val route: SmartRoute = SmartRouter.buildRoute(lambda.capturedSecond as HostActivity, "//aivatar/intro/v2")
                route.withParam("enter_from", "ai_avatar_creating_page")
                route.withParam("enter_method", "click_discard")
                route.withParam("intro_page_nav_bar", true)
                route.open()
            }
            (lambda.capturedSecond as HostActivity).finish()
            return Unit
        }

        @JvmStatic
        fun discardProgress(lambda: DispatchLambda7, arg: Any?): Any? {
            EventReporter.report(AFwS146S0000000_24_I1.`get$arr$`(476))
            val profileAigcProgressAssem = lambda.capturedFirst as ProfileAigcProgressAssem
            val status = if (profileAigcProgressAssem.isFastMode) "fast" else "slow"
            val duration: Long = SystemClock.elapsedRealtime() - profileAigcProgressAssem.startTime
            val enterFrom = profileAigcProgressAssem.enterFrom
            val logExtra = profileAigcProgressAssem.logExtra
            AigcProgressLogger.logExit(duration, status, "discard", enterFrom, logExtra)
            profileAigcProgressAssem.queryTasks(
                DispatchLambda7(lambda.capturedSecond as HostActivity, profileAigcProgressAssem, 118)
            )
            return Unit
        }

        @JvmStatic
        fun setRecommendUsers(lambda: DispatchLambda7, arg: Any?): Any? {
            (lambda.capturedFirst as UserRecommendListViewModel)
                .setState(AwS558S0100000_24_I1(lambda.capturedSecond as List<*>, 49))
            return Unit
        }

        @JvmStatic
        fun leaveAfterTaskQuery(lambda: DispatchLambda7, arg: Any?): Any? {
            val list = arg as List<*>
            val profileAigcProgressAssem = lambda.capturedFirst as ProfileAigcProgressAssem
            if (profileAigcProgressAssem.hasRemainingQuota(list)) {
                if (profileAigcProgressAssem.hasTaskId()) {
                    val hostActivity = lambda.capturedSecond as HostActivity
                    val intent = Intent()
                    intent.putExtra("enter_from", "ai_avatar_creating_page")
                    intent.putExtra("enter_method", "create_discard")
                    ActivityLauncher.startForResult(
                        205, intent, hostActivity,
                        LaunchTarget(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDn+QkwqkzVbaGFn6eiPyZxY/MzYuvM8KzOIgFY29NOjYeexpXg1vcM+56nzhzTrUbdyV/juucT1U=",
                            null
                        )
                    )
                } else {
                    AIGCAvatarServiceImpl.getInstance().openCreateAvatarPageActivity(
                        AvatarEntryScene.SOCIAL, lambda.capturedSecond as HostActivity, null, null, false,
                        "ai_avatar_creating_page", "create_discard"
                    )
                }
            } else if (profileAigcProgressAssem.hasTaskId()) {
                val hostActivity = lambda.capturedSecond as HostActivity
                val intent = Intent()
                intent.putExtra("enter_from", "ai_avatar_creating_page")
                intent.putExtra("enter_method", "create_discard")
                ActivityLauncher.startForResult(
                    203, intent, hostActivity,
                    LaunchTarget(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDn+QkwqkzVbaGFn6eiPyZxY/MzYuvM8KzOIgFY29NOjYeexpXg1vcM+56nzhzTrUbdyV/juucT1U=",
                        null
                    )
                )
            } else {
                val route: SmartRoute = SmartRouter.buildRoute(lambda.capturedSecond as HostActivity, "//aivatar/intro/v2")
                route.withParam("enter_from", "ai_avatar_creating_page")
                route.withParam("enter_method", "click_discard")
                route.withParam("intro_page_nav_bar", true)
                route.open()
            }
            (lambda.capturedSecond as HostActivity).finish()
            return Unit
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun invokeWithIntentExtras(lambda: DispatchLambda7, arg: Any?): Any? {
            return (lambda.capturedFirst as (Any?, Any?) -> Any?)
                .invoke(arg, (lambda.capturedSecond as BaseActivity).intent.extras)
        }

        @JvmStatic
        fun bindInviteFriendsList(lambda: DispatchLambda7, arg: Any?): Any? {
            val assembler = arg as Assembler
            val fragment = lambda.capturedFirst as AddYoursInviteFriendsFragment
            assembler.w53(fragment, AwS558S0100000_24_I1(fragment, 510))
            assembler.J53(
                lambda.capturedFirst as AddYoursInviteFriendsFragment,
                AwS558S0100000_24_I1(lambda.capturedSecond as View, 511)
            )
            assembler.J53(
                lambda.capturedFirst as AddYoursInviteFriendsFragment,
                AwS558S0100000_24_I1(lambda.capturedSecond as View, 512)
            )
            assembler.J53(
                lambda.capturedFirst as AddYoursInviteFriendsFragment,
                AwS558S0100000_24_I1(lambda.capturedSecond as View, 513)
            )
            val args = (lambda.capturedFirst as AddYoursInviteFriendsFragment).inviteArgs.value as InviteFriendsArgs?
            if (args != null) {
                val preSelectedUser: List<UserInvitee>? = args.preSelectedUser
                if (preSelectedUser != null) {
                    val inviteFragment = lambda.capturedFirst as AddYoursInviteFriendsFragment
                    for (invitee in preSelectedUser) {
                        val viewModel = inviteFragment.inviteViewModel.value as AddYoursInviteFriendsViewModel
                        viewModel.withState(AwS65S0210000_24_I1(true, invitee, viewModel, 1))
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun updateInvitableCell(lambda: DispatchLambda7, arg: Any?): Any? {
            val searchState = arg as CellSearchState
            (lambda.capturedFirst as InvitableCellAssem)
                .updateCell(lambda.capturedSecond as InvitableUserItem, searchState.searchTerm)
            return Unit
        }

        @JvmStatic
        fun onInviteListLoaded(lambda: DispatchLambda7, arg: Any?): Any? {
            val list = arg as List<*>
            val loadingTask = (lambda.capturedFirst as InviteListPresenter).loadingTask
            if (loadingTask != null) {
                LoadingTasks.cancel(loadingTask)
            }
            // a detached adapter keeps the data until it is attached
            val adapter = (lambda.capturedFirst as InviteListPresenter).adapter
            if (adapter.isAttached) {
                adapter.differ.submitList(list, null)
            } else {
                adapter.pendingList = list
            }
            val refreshLayout = (lambda.capturedFirst as InviteListPresenter).refreshLayout
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false)
            }
            val loadingView = (lambda.capturedFirst as InviteListPresenter).loadingView
            if (loadingView != null) {
                ViewVisibility.setVisibility(8, loadingView)
            }
            val shownRefreshLayout = (lambda.capturedFirst as InviteListPresenter).refreshLayout
            if (shownRefreshLayout != null) {
                ViewVisibility.setVisibility(0, shownRefreshLayout)
            }
            if (list.isNotEmpty()) {
                val emptyView = (lambda.capturedFirst as InviteListPresenter).emptyView
                if (emptyView != null) {
                    ViewVisibility.setVisibility(8, emptyView)
                }
                val presenter = lambda.capturedFirst as InviteListPresenter
                val refreshState = lambda.capturedSecond as LoadRequest
                if (refreshState.isRefresh) {
                    presenter.adapter.addFooter(presenter.footer)
                }
                presenter.finishLoad(refreshState)
            } else if ((lambda.capturedFirst as InviteListPresenter).canLoadMore()) {
                (lambda.capturedFirst as InviteListPresenter).loadMore()
                val presenter = lambda.capturedFirst as InviteListPresenter
                val listAdapter = presenter.adapter
                val footer = presenter.footer
                if (listAdapter.isAttached) {
                    listAdapter.removeFooter(footer)
                } else {
                    listAdapter.pendingFooter = null
                }
                (lambda.capturedFirst as InviteListPresenter).finishLoad(lambda.capturedSecond as LoadRequest)
            } else {
                (lambda.capturedFirst as InviteListPresenter).showEmptyState()
                val presenter = lambda.capturedFirst as InviteListPresenter
                val listAdapter = presenter.adapter
                val footer = presenter.footer
                if (listAdapter.isAttached) {
                    listAdapter.removeFooter(footer)
                } else {
                    listAdapter.pendingFooter = null
                }
                val footerAdapter = presenter.adapter
                val view: View? = presenter.noMoreView
                if (footerAdapter.isAttached) {
                    if (view != null) {
                        footerAdapter.footerHost().setFooterViews(Collections.singletonList(view))
                    }
                } else {
                    footerAdapter.pendingFooterViews = null
                }
            }
            return Unit
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun mapFriendListState(lambda: DispatchLambda7, arg: Any?): Any? {
            var state = lambda.capturedFirst as AsyncState<Any?>
            if (state is AsyncSuccess) {
                val list = (lambda.capturedSecond as FacebookMaFWidgetVM).mapFriendList(state.value as List<*>)
                state = AsyncSuccess(list)
            } else if (state is AsyncFailure) {
                state = AsyncFailure(state.error)
            } else if (state is AsyncLoading) {
                state = AsyncLoading()
            } else if (state !is AsyncUninitialized) {
                throw UnexpectedStateException()
            }
            val original = lambda.capturedFirst as AsyncState<*>
            return FriendListState(state, original)
        }

        @JvmStatic
        fun mapLoadedFriends(lambda: DispatchLambda7, arg: Any?): Any? {
            val mapped = AsyncSuccess((lambda.capturedFirst as FacebookMaFWidgetVM).mapFriendList(lambda.capturedSecond as List<*>))
            val loaded = AsyncSuccess(lambda.capturedSecond as List<*>)
            return FriendListState(mapped, loaded)
        }
    }
}
