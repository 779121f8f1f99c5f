package kotlin.jvm.internal

import X.ArityLambda
import X.AssemContexts
import X.AvatarCell
import X.AvatarCellData
import X.AvatarDecorations
import X.AvatarViewParams
import X.AwemeHolder
import X.AwemeToggleEvent
import X.AwemeTypes
import X.BooleanHolder
import X.CarouselStateReducer
import X.CollectCountRules
import X.CollectionHelpers
import X.ContainerView
import X.CountFormatter
import X.CoroutineLauncher
import X.CoverLoadSettings
import X.DiggFlowResult
import X.Dimens
import X.EmptyItemList
import X.EventSubject
import X.ExecutorTaskDispatcher
import X.FailedPublishItem
import X.FavoriteButtonState
import X.FeedHeaderItem
import X.FeedHeaderSettings
import X.FeedListState
import X.FriendsFeedAwemeItem
import X.FriendsFeedContentItem
import X.FriendsFeedItem
import X.InvitePanelConfig
import X.InviteSelectedAction
import X.LoadCoverTask
import X.LogTags
import X.LogWriter
import X.MapHelper
import X.PhotoFeedItem
import X.PrefetchTask
import X.PublishCarouselExperiment
import X.PublishItem
import X.PublishListChange
import X.PublishStatus
import X.PublishStatusState
import X.PublishingItem
import X.RecUserCardExperiment
import X.RecUserCardItem
import X.RecUserSettings
import X.SharedExecutors
import X.SlidesChecks
import X.StringBuilderPool
import X.TaskDispatcher
import X.TaskDispatchers
import X.TaskScope
import X.TextFeedItem
import X.TextModeChecks
import X.ThemeAttrs
import X.ToastHelper
import X.VideoFeedItem
import X.ViewClickHelper
import X.ViewCorners
import Y.ACListenerS44S0400000_26_I1
import Y.AComparatorS13S0000000_13_I1
import android.view.View
import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.addyours.model.AddYoursTopic
import com.ss.android.ugc.aweme.detail.component.biz.friends.FriendsDetailBottomBarQuickDMAssem
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isCollected
import com.ss.android.ugc.aweme.feed.model.isPrivate
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3FeedRequestConfig
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3RecUserConfig
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3FeedListAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PublishStatusViewModel
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.videmodel.TakoFeedRightBottomEntranceFixedViewModel
import com.ss.android.ugc.aweme.ui.cell.feed.CollabFeedInvitedPendingCell
import com.ss.android.ugc.aweme.viewmodel.PostDiggViewModel
import com.ss.android.ugc.aweme.viewmodel.PostModeFavoriteViewModel
import com.ss.android.ugc.tiktok.addyours.ui.fragment.AddYoursDetailAwemeListFragment
import java.util.Collections

// Bound lambda bodies that adjust feed loading, publishing state, digg and collect counts, and list content.
open class AwS391S0200000_26_I1(arity: Int, capturedFirst: Any?, capturedSecond: Any?) : ArityLambda(arity), Function1<Any?, Any?> {
    @JvmField
    var capturedFirst: Any? = capturedFirst

    @JvmField
    var capturedSecond: Any? = capturedSecond

    companion object {
        @JvmStatic
        fun applyScrollAwareLoadMoreOffset(lambda: AwS391S0200000_26_I1, value: Any?): Any {
            val intValue = (value as Number).toInt()
            // Scroll level: >= 30 fling, >= 20 fast scroll, otherwise normal or idle
            val targetOffset: Int
            if (intValue >= 30) {
                targetOffset = (lambda.capturedFirst as FriendsV3FeedRequestConfig).loadMorePrefetchOffsetWhenFling
            } else if (intValue >= 20) {
                targetOffset = (lambda.capturedFirst as FriendsV3FeedRequestConfig).loadMorePrefetchOffsetWhenFastScroll
            } else {
                targetOffset = (lambda.capturedFirst as FriendsV3FeedRequestConfig).loadMorePrefetchOffset
            }
            val currentConfig = (lambda.capturedSecond as FriendsV3FeedListAssem).feedListViewModel().currentConfig
            val currentOffset: Int
            if (currentConfig != null) {
                currentOffset = currentConfig.preloadCount
            } else {
                currentOffset = (lambda.capturedFirst as FriendsV3FeedRequestConfig).loadMorePrefetchOffset
            }
            if (currentOffset != targetOffset) {
                val builder = StringBuilderPool.acquire().append("scrollAwareLoadMoreOffset apply, level=")
                StringBuilderPool.release(builder.append(if (intValue >= 30) StringBuilderPool.release(StringBuilderPool.acquire().append("FLING(").append(intValue).append(')'))
                        else if (intValue >= 20) StringBuilderPool.release(StringBuilderPool.acquire().append("FAST(").append(intValue).append(')'))
                        else if (intValue >= 10) StringBuilderPool.release(StringBuilderPool.acquire().append("NORMAL(").append(intValue).append(')'))
                        else StringBuilderPool.release(StringBuilderPool.acquire().append("IDLE(").append(intValue).append(')'))).append(", current=")
                        .append(currentOffset).append(", target=").append(targetOffset))
                (lambda.capturedSecond as FriendsV3FeedListAssem).feedListViewModel().setPreloadCount(targetOffset)
            }
            return Unit
        }

        @JvmStatic
        fun updateEntranceFixedState(lambda: AwS391S0200000_26_I1, value: Any?): Any {
            val booleanValue = value as Boolean
            (lambda.capturedFirst as BooleanHolder).element = booleanValue
            (lambda.capturedSecond as TakoFeedRightBottomEntranceFixedViewModel).setState(AwS24S0010000_26_I1(booleanValue, 14))
            return Unit
        }

        @JvmStatic
        fun bindAvatarView(lambda: AwS391S0200000_26_I1, value: Any?): Any {
            val info = value as AvatarViewParams
            ViewCorners.setRadius(info.avatarContainer, Dimens.dp(50))
            val view = info.itemView
            val style = (lambda.capturedFirst as AvatarCellData).style
            AvatarDecorations.apply(view, if (style != null) style.decoration else null)
            val context = info.context
            val clickView = info.itemView
            val avatarComponentView = info.avatarView
            ViewClickHelper.setClickListener(ACListenerS44S0400000_26_I1(lambda.capturedSecond as AvatarCell, context, avatarComponentView, lambda.capturedFirst as AvatarCellData, 1), clickView)
            return Unit
        }

        @JvmStatic
        fun updateCollectState(lambda: AwS391S0200000_26_I1, value: Any?): Any {
            val wrapper = value as FavoriteButtonState
            val aid = (lambda.capturedFirst as Aweme).aid
            val postModeFavoriteViewModel = lambda.capturedSecond as PostModeFavoriteViewModel
            val aweme = lambda.capturedFirst as Aweme?
            val countText: String
            if (aweme != null && !CollectCountRules.shouldHideCount(aweme)) {
                val statistics = aweme.statistics
                var collectCount: Long
                if (statistics != null) {
                    collectCount = statistics.collectCount
                } else {
                    collectCount = -1L
                }
                // A collected aweme without statistics still counts itself
                if (aweme.isCollected() && collectCount == -1L) {
                    collectCount = 1L
                }
                postModeFavoriteViewModel.collectCount = collectCount
                countText = CountFormatter.format(collectCount)
            } else {
                countText = "0"
            }
            return FavoriteButtonState.copyWith(wrapper, aid, countText, (lambda.capturedFirst as Aweme).isCollected(), 4)
        }

        @JvmStatic
        fun createDiggRequest(lambda: AwS391S0200000_26_I1, value: Any): Any {
            val postDiggViewModel = lambda.capturedFirst as PostDiggViewModel
            val aweme = lambda.capturedSecond as Aweme?
            val diggCount: Long
            if (aweme != null) {
                val statistics = aweme.statistics
                if (statistics != null) {
                    diggCount = statistics.diggCount
                } else {
                    diggCount = 0L
                }
            } else {
                diggCount = 0L
            }
            postDiggViewModel.diggCount = diggCount
            postDiggViewModel.initialDiggCount = diggCount
            var liked = false
            postDiggViewModel.userDigg = if (aweme != null) aweme.userDigg else 0
            if (aweme != null && aweme.userDigg == 1) {
                liked = true
            }
            val count = postDiggViewModel.resolveDiggCount(aweme, liked)
            LogWriter.log(6, LogTags.of(postDiggViewModel),
                    StringBuilderPool.release(StringBuilderPool.acquire().append("digg aweme ").append(if (aweme != null) aweme.aid else null)))
            val request = postDiggViewModel.createDiggRequest(count, aweme, liked)
            return DiggFlowResult(request)
        }

        @JvmStatic
        fun styleContainer(lambda: AwS391S0200000_26_I1, value: Any?): Any {
            val container = lambda.capturedFirst as ContainerView
            val color = ThemeAttrs.resolveColor(online.lihon.tiktok.R.attr.a00, (lambda.capturedSecond as ContainerView).context)
            container.setBackgroundColor(if (color != null) color.toInt() else -1)
            ViewCorners.setRadius(lambda.capturedFirst as ContainerView, Dimens.dp(10))
            return Unit
        }

        @JvmStatic
        fun cancelDeclineInvite(lambda: AwS391S0200000_26_I1, value: Any?): Any {
            (lambda.capturedFirst as CollabFeedInvitedPendingCell).respondToInvite(lambda.capturedSecond as Aweme, "decline", "cancel", true)
            return Unit
        }

        @JvmStatic
        fun cancelAuthorizeInvite(lambda: AwS391S0200000_26_I1, value: Any?): Any {
            (lambda.capturedFirst as CollabFeedInvitedPendingCell).respondToInvite(lambda.capturedSecond as Aweme, "authorize", "cancel", true)
            return Unit
        }

        @JvmStatic
        fun showQuickDmToast(lambda: AwS391S0200000_26_I1, value: Any?): Any {
            val quickDmAssem = lambda.capturedFirst as FriendsDetailBottomBarQuickDMAssem
            val nickname = (lambda.capturedSecond as User).nickname
            val toast = ToastHelper.shared.makeText(AssemContexts.contextOf(quickDmAssem), if (nickname == null) "" else nickname)
            if (toast != null) {
                toast.show()
            }
            return Unit
        }

        @JvmStatic
        fun emitToggleEvent(lambda: AwS391S0200000_26_I1, value: Any?): Any {
            val booleanValue = value as Boolean
            (lambda.capturedFirst as EventSubject).onNext(AwemeToggleEvent(lambda.capturedSecond as Aweme, booleanValue))
            return Unit
        }

        @JvmStatic
        fun assembleCollectionContent(lambda: AwS391S0200000_26_I1, value: Any?): Any {
            val assembler = value as Assembler
            val fragment = lambda.capturedFirst as CollectionContentFragment
            assembler.addAssem(fragment, AwS560S0100000_26_I1(fragment, 88))
            val fragment2 = lambda.capturedFirst as CollectionContentFragment
            assembler.addAssem(fragment2, AwS560S0100000_26_I1(fragment2, 90))
            val fragment3 = lambda.capturedFirst as CollectionContentFragment
            assembler.addAssem(fragment3, AwS560S0100000_26_I1(fragment3, 91))
            assembler.addViewAssem(lambda.capturedFirst as CollectionContentFragment, AwS560S0100000_26_I1(lambda.capturedSecond as View, 93))
            assembler.addViewAssem(lambda.capturedFirst as CollectionContentFragment, AwS559S0100000_25_I1(lambda.capturedSecond as View, 84))
            return Unit
        }

        @JvmStatic
        fun configureInvitePanel(lambda: AwS391S0200000_26_I1, value: Any?): Any {
            val builder = value as InvitePanelConfig
            builder.setPendingCount(2)
            val pairs = arrayOfNulls<Pair<String, Any?>>(6)
            val topicId = (lambda.capturedFirst as AddYoursTopic).topicId
            pairs[0] = Pair("topic_id", topicId)
            val text = (lambda.capturedFirst as AddYoursTopic).text
            pairs[1] = Pair("extra_topic_title", text)
            val aweme = (lambda.capturedSecond as AddYoursDetailAwemeListFragment).awemeDelegate.value
            pairs[2] = Pair("aweme", aweme)
            pairs[3] = Pair("enter_method", "click_detail_page_invite_button")
            pairs[4] = Pair("enter_from", "add_yours_detail_page")
            val previousPage = (lambda.capturedSecond as AddYoursDetailAwemeListFragment).previousPageDelegate.value
            pairs[5] = Pair("extra_previous_page", previousPage)
            builder.setExtras(MapHelper.toMap(pairs))
            builder.setOnSelected(InviteSelectedAction(lambda.capturedFirst as AddYoursTopic, null))
            return Unit
        }

        @JvmStatic
        fun addPublishingItem(lambda: AwS391S0200000_26_I1, value: Any?): Any {
            val state = value as PublishStatusState
            val arrayList = ArrayList<PublishItem>(state.items)
            val publishModel = lambda.capturedFirst as PublishModel
            val iterator = arrayList.iterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                if (iterator.next().publishModel().creationId == publishModel.creationId) {
                    break
                }
                index++
            }
            val publishingItem: PublishingItem
            if (index >= 0) {
                val existing = ListProtector.get(arrayList, index) as PublishItem
                val input = lambda.capturedFirst as PublishModel
                val bitmap = existing.coverBitmap()
                val progress: Int
                if (existing is PublishingItem) {
                    progress = existing.progress
                } else {
                    progress = 0
                }
                publishingItem = PublishingItem(input, bitmap, progress)
                val model = lambda.capturedFirst as PublishModel
                // A republished failed item moves to the end of the list
                if (existing is FailedPublishItem && model.isRepublish()) {
                    ListProtector.remove(arrayList, index)
                    arrayList.add(publishingItem)
                } else {
                    ListProtector.set(arrayList, index, publishingItem)
                }
            } else {
                val input = lambda.capturedFirst as PublishModel
                publishingItem = PublishingItem(input, null, 0)
                arrayList.add(publishingItem)
            }
            val cover = publishingItem.cover
            if (cover == null || cover.isRecycled) {
                val viewModel = lambda.capturedSecond as FriendsV3PublishStatusViewModel
                val input = lambda.capturedFirst as PublishModel
                val dispatcher: TaskDispatcher
                if (((CoverLoadSettings.mode.value as Number).toInt() and 4) == 4) {
                    val service = SharedExecutors.io
                    dispatcher = ExecutorTaskDispatcher(service)
                } else {
                    dispatcher = TaskDispatchers.background
                }
                CoroutineLauncher.launch(viewModel.viewModelScope, dispatcher, null, LoadCoverTask(viewModel, input, null), 2)
            }
            val status = PublishStatus.PUBLISHING
            (lambda.capturedSecond as FriendsV3PublishStatusViewModel).notifyListChanged(arrayList, PublishListChange.ADD, null)
            val currentItem: PublishItem = state.currentItem ?: publishingItem
            CollectionHelpers.joinToText(arrayList, null, null, null, 0, null, AFwS196S0000000_26_I1.`get$arr$`(644), 31)
            if (PublishCarouselExperiment.isEnabled()) {
                val selectedIndex = state.selectedIndex
                val itemIndex = arrayList.indexOf(publishingItem)
                val indexStates = LinkedHashMap<Int, Int>(state.indexStates)
                indexStates.remove(-1)
                if (itemIndex >= 0) {
                    indexStates[itemIndex] = 0
                }
                // Keep the selection unless it points past the list or at an item that is not publishing
                val targetIndex: Int
                if (selectedIndex >= arrayList.size - 1 || selectedIndex < arrayList.size && ListProtector.get(arrayList, selectedIndex) !is PublishingItem) {
                    targetIndex = arrayList.indexOfFirst { it is PublishingItem }
                } else {
                    targetIndex = selectedIndex
                }
                (lambda.capturedSecond as FriendsV3PublishStatusViewModel).setState(CarouselStateReducer(targetIndex, arrayList, indexStates, currentItem, status))
            } else {
                val size = arrayList.size
                val publishingCount = arrayList.count { it is PublishingItem }
                val remaining = size - publishingCount + 1
                (lambda.capturedSecond as FriendsV3PublishStatusViewModel).setState(AwS42S0301000_26_I1(currentItem, arrayList, status, remaining, 0))
            }
            return Unit
        }

        @JvmStatic
        fun mergeNewAwemes(lambda: AwS391S0200000_26_I1, value: Any?): Any {
            val state = value as FeedListState
            val awemeList = state.listState.items
            if (awemeList != null) {
                val awemeItems = awemeList.filterIsInstance<FriendsFeedAwemeItem>()
                val mappedList = awemeItems.map { (it as AwemeHolder).aweme?.aid }
                val sorted = CollectionHelpers.sortWithComparator(AComparatorS13S0000000_13_I1(102), lambda.capturedFirst as List<*>)
                val viewModel = lambda.capturedSecond as FriendsV3FeedListViewModel
                val componentFactories = ArrayList<FriendsFeedItem>()
                for (aweme in sorted as List<Aweme>) {
                    if (!mappedList.contains(aweme.aid) && !aweme.isPrivate()) {
                        val type: String
                        if (!AwemeTypes.isPhoto(aweme) && !SlidesChecks.isSlides(aweme)) {
                            if (TextModeChecks.isTextMode(aweme)) {
                                type = "friends_v3_text_feed"
                            } else {
                                type = "friends_v3_video_feed"
                            }
                        } else {
                            type = "friends_v3_photo_feed"
                        }
                        val componentFactory: FriendsFeedItem
                        val contentItem: FriendsFeedContentItem
                        if (type == "friends_v3_photo_feed") {
                            val photoItem = PhotoFeedItem(null, 3)
                            componentFactory = photoItem
                            contentItem = photoItem
                        } else if (type == "friends_v3_text_feed") {
                            val textItem = TextFeedItem(null, 3)
                            componentFactory = textItem
                            contentItem = textItem
                        } else {
                            val videoItem = VideoFeedItem(null, 3)
                            componentFactory = videoItem
                            contentItem = videoItem
                        }
                        componentFactory.aweme = aweme
                        val feedFragmentParams = viewModel.fragmentParams
                        componentFactory.fragment = if (feedFragmentParams != null) feedFragmentParams.fragment else null
                        val params = viewModel.fragmentParams
                        if (params != null) {
                            FriendsV3FeedListViewModel.bindFragmentParams(contentItem, params)
                        }
                        val aid = componentFactory.aweme.aid
                        CoroutineLauncher.launch(FriendsV3FeedRepository.prefetchScope.value as TaskScope, null, null, PrefetchTask(aid, null), 3)
                        componentFactories.add(componentFactory)
                    }
                }
                val merged = CollectionHelpers.concat(componentFactories, awemeList)
                // Header items go first, everything else keeps its order behind them
                val pair = (merged as ArrayList<*>).partition { it is FeedHeaderItem }
                val headers = pair.first
                val others = pair.second
                val nonHeaders = awemeList.filter { it !is FeedHeaderItem }
                var mutableList: List<*>
                if (nonHeaders.isEmpty()) {
                    mutableList = CollectionHelpers.concat(if ((FeedHeaderSettings.enabled.value as Boolean) && headers.isEmpty())
                            Collections.singletonList(FeedHeaderItem(0)) else headers, others)
                    if ((RecUserSettings.config.value as FriendsV3RecUserConfig).addBottomUserCard && RecUserCardExperiment.isEnabled()) {
                        if (!(mutableList as ArrayList<*>).any { it is RecUserCardItem }) {
                            mutableList = CollectionHelpers.withElement(RecUserCardItem(0), mutableList)
                        }
                    }
                } else {
                    mutableList = CollectionHelpers.concat(headers, others)
                }
                val listViewModel = lambda.capturedSecond as FriendsV3FeedListViewModel
                if (mutableList.any { it is FriendsFeedContentItem }) {
                    listViewModel.listSetItems(mutableList)
                    listViewModel.setState(AFwS196S0000000_26_I1.`get$arr$`(648))
                } else {
                    listViewModel.listSetItems(EmptyItemList.INSTANCE)
                }
            }
            return Unit
        }
    }
}
