package kotlin.jvm.internal

import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callbacks.ActionLambda
import callbacks.MenuActionLambda
import app.ui.click.AddButtonLambda
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionListFragmentForMineProfile
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionListFragmentForOtherProfile
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionManageRequest
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentAssem
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionContentManageAssem
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListChooseAssem
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListMainUIAssem
import com.ss.android.ugc.aweme.favorites.business.collection.collaborative.CollaborativeCollectionListContentAssem
import com.ss.android.ugc.aweme.feed.collection.friends.component.FriendsDetailTransitionAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagContainer
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoMetaTagProtocol
import common.ActionButton
import common.ActionSheetBuilder
import app.ui.AssemBuilder
import app.ui.AssemDefaultPolicy
import common.AssemLogger
import common.AssemLoggerFactory
import common.AssemLoggers
import app.ui.BannerContext
import common.BooleanHolder
import app.ui.ChooseCollectionLauncher
import common.CollectionContentState
import app.ui.CollectionCountCallback
import app.ui.CollectionFeatureFlag
import common.CollectionItem
import common.CollectionItemAdapter
import common.CollectionListState
import common.CollectionMainAdapter
import app.ui.CollectionMenuAction
import app.ui.CollectionSheetCallback
import common.CollectionVideo
import common.CollectionVideoAdapter
import app.ui.DetailEvent
import common.DialogBuilder
import common.DialogHelper
import app.ui.DialogShower
import common.EmptyItems
import common.EventPoster
import app.ui.FriendsRepostFlag
import app.ui.FriendsV3FeedListState
import app.ui.FriendsV3PublishState
import common.HostActivity
import common.LambdaBase
import common.LazyValue
import app.ui.LifecycleBinder
import common.ListExtractor
import app.ui.PersonalHomeFlag
import app.ui.RepostRedDotState
import common.ResultBox
import common.ResultFailure
import common.ResumeCallback
import common.StringBuilderUtils
import common.TransitionNameUtils
import app.ui.VideoFeatureFlag
import app.ui.ViewConfig
import common.ViewUtils

// Merged lambda bodies: each static invoke$N runs one lambda with the two captured values.
open class AwS391S0200000_26_I1 : LambdaBase, Function1<Any?, Any?> {

    @JvmField
    var capturedFirst: Any? = null

    @JvmField
    var capturedSecond: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$153`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            return FriendsV3PublishState.copyDefault(
                arg as FriendsV3PublishState,
                null,
                lambda.capturedFirst as List<*>?,
                null,
                null,
                null,
                0,
                null,
                0,
                0,
                lambda.capturedSecond as List<*>?,
                509
            )
        }

        @JvmStatic
        fun `invoke$154`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val state = arg as FriendsV3FeedListState
            val list = ListExtractor.extract(state)
            if (list != null) {
                val copy = ArrayList<Any?>(list)
                val model = lambda.capturedFirst as FriendsV3FeedListViewModel
                if (model.shouldUpdate(lambda.capturedSecond as RepostRedDotState?, copy)) {
                    model.listSetItems(copy)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$155`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val assembler = arg as Assembler
            val slot = lambda.capturedFirst as ReusedUISlotAssem
            assembler.E53(slot, AFwS196S0000000_26_I1.`get$arr$`(663))
            assembler.D53(slot, AFwS196S0000000_26_I1.`get$arr$`(664))
            assembler.E53(slot, AFwS196S0000000_26_I1.`get$arr$`(665))
            assembler.E53(slot, AFwS196S0000000_26_I1.`get$arr$`(666))
            if (!FriendsRepostFlag.isEnabled()) {
                // Repost cards skip the slot registered under 667.
                if (!Intrinsics.areEqual((lambda.capturedSecond as BannerContext).cellType(), "cell_repost_card_photo")
                    && !Intrinsics.areEqual((lambda.capturedSecond as BannerContext).cellType(), "cell_repost_card_video")
                ) {
                    assembler.F53(slot, AFwS196S0000000_26_I1.`get$arr$`(667))
                }
                assembler.F53(slot, AFwS196S0000000_26_I1.`get$arr$`(668))
                assembler.F53(slot, AFwS196S0000000_26_I1.`get$arr$`(669))
                assembler.E53(slot, AFwS196S0000000_26_I1.`get$arr$`(670))
                val panelContext = (lambda.capturedSecond as BannerContext).panelContext()
                if (Intrinsics.areEqual(panelContext?.source, "Friends_v3")) {
                    assembler.F53(slot, AFwS196S0000000_26_I1.`get$arr$`(671))
                }
                if (CollectionFeatureFlag.isEnabled()) {
                    assembler.F53(slot, AFwS196S0000000_26_I1.`get$arr$`(658))
                    assembler.E53(slot, AFwS196S0000000_26_I1.`get$arr$`(659))
                    val friendsPanelContext = (lambda.capturedSecond as BannerContext).panelContext()
                    if (Intrinsics.areEqual(friendsPanelContext?.source, "Friends_v3")) {
                        assembler.F53(slot, AFwS196S0000000_26_I1.`get$arr$`(660))
                    }
                } else {
                    assembler.F53(slot, AFwS196S0000000_26_I1.`get$arr$`(661))
                }
            }
            assembler.D53(slot, AFwS196S0000000_26_I1.`get$arr$`(662))
            return Unit
        }

        @JvmStatic
        fun `invoke$156`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val continuation = lambda.capturedSecond as ResumeCallback
            // Resumes the continuation; a failure is boxed and dropped.
            try {
                ResultBox.constructor_impl(arg)
                continuation.resumeWith(arg)
                ResultBox.constructor_impl(Unit)
            } catch (e: Throwable) {
                ResultBox.constructor_impl(ResultFailure(e))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$157`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val bitmap = arg as Bitmap?
            (lambda.capturedFirst as FriendsDetailTransitionAssem).getTransitionImageView()
                .setTransitionName(
                    TransitionNameUtils.buildTransitionName(
                        null,
                        (lambda.capturedFirst as FriendsDetailTransitionAssem).getAweme().aid
                    )
                )
            val assem = lambda.capturedFirst as FriendsDetailTransitionAssem
            if (bitmap != null) {
                assem.getTransitionImageView().setImageBitmap(bitmap)
                assem.bitmapApplied = true
            }
            val callback = lambda.capturedSecond as Function0<*>?
            callback?.invoke()
            return Unit
        }

        @JvmStatic
        fun `invoke$16`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val sheet = arg as ActionSheetBuilder
            sheet.addAction(
                online.lihon.tiktok.R.string.h02,
                MenuActionLambda(
                    lambda.capturedFirst as CollectionMenuAction?,
                    lambda.capturedSecond as CollectionContentFragment?,
                    0
                )
            )
            sheet.addCancelAction(online.lihon.tiktok.R.string.f_t, ActionLambda(1))
            return Unit
        }

        @JvmStatic
        fun `invoke$17`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val videos = (arg as CollectionContentState).videos.current()
            val list = videos?.data as List<*>?
            val selected: List<*> =
                list?.filterTo(ArrayList<Any?>()) { (it as CollectionVideo).status == 2 } ?: EmptyItems.INSTANCE
            val collectionId = (lambda.capturedFirst as CollectionContentFragment).collectionId
            val enterFrom = if (VideoFeatureFlag.isEnabled()) {
                (lambda.capturedFirst as CollectionContentFragment).enterFrom
            } else {
                "collection_video"
            }
            val activity = lambda.capturedSecond as HostActivity?
            val fragment = lambda.capturedFirst as CollectionContentFragment
            val index = fragment.itemCount - 1
            val callback = CollectionSheetCallback(fragment, selected, activity)
            ChooseCollectionLauncher.show(
                activity,
                true,
                collectionId,
                enterFrom,
                index,
                null,
                callback,
                false,
                null,
                false,
                "profile_add"
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$18`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val videos = (arg as CollectionContentState).videos.current()
            val list = videos?.data as List<*>?
            val selected: List<*> =
                list?.filterTo(ArrayList<Any?>()) { (it as CollectionVideo).status == 2 } ?: EmptyItems.INSTANCE
            val okFn = CollectionCountCallback(
                lambda.capturedSecond as CollectionContentFragment?,
                selected,
                lambda.capturedFirst as HostActivity?
            )
            val activity = lambda.capturedFirst as HostActivity
            val builder = DialogBuilder(activity)
            val fragment = lambda.capturedSecond as CollectionContentFragment
            builder.cancelable = false
            val res = activity.resources
            val numberOfVideos = selected.size
            val formatArgs = arrayOfNulls<Any>(2)
            formatArgs[0] = selected.size
            val name = fragment.getCollectionDetail().name
            formatArgs[1] = name ?: ""
            builder.setMessage(res.getQuantityString(2131755341, numberOfVideos, *formatArgs))
            builder.setTitle(2131835295)
            DialogHelper.setupButton(builder, AwS391S0200000_26_I1(okFn, fragment, 35))
            DialogShower(builder).show()
            return Unit
        }

        @JvmStatic
        fun `invoke$19`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val state = arg as CollectionContentState
            val changedRef = lambda.capturedFirst as BooleanHolder
            val videos = state.videos.current()
            var hasNonZeroStatus = false
            if (videos != null) {
                val list = videos.data as List<*>?
                if (list != null && !list.isEmpty()) {
                    hasNonZeroStatus = list.any { (it as CollectionVideo).status != 0 }
                }
            }
            changedRef.element = hasNonZeroStatus
            if ((lambda.capturedFirst as BooleanHolder).element) {
                (lambda.capturedSecond as CollectionContentFragment).getLoadingController().setLoading(false)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$2`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val builder = arg as AssemBuilder
            val tagView = (lambda.capturedFirst as FcpMetaTagContainer).getMetaTag()
            builder.tag = tagView
            builder.slotId = tagView.getId()
            builder.slot = (lambda.capturedSecond as VideoMetaTagProtocol?) as ReusedUISlotAssem?
            builder.mode = AssemDefaultPolicy.DEFAULT
            return Unit
        }

        @JvmStatic
        fun `invoke$20`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            (lambda.capturedFirst as CollectionContentFragment).setCollectionDetail(
                CollectionDetail(
                    (lambda.capturedFirst as CollectionContentFragment).collectionId,
                    null, null, null, null, null, null, null, null, null, null
                )
            )
            val fragment = lambda.capturedFirst as CollectionContentFragment
            LifecycleBinder.bind(
                fragment,
                false,
                null,
                AwS391S0200000_26_I1(fragment, lambda.capturedSecond as View?, 34),
                3
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$21`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val detail = arg as CollectionDetail?
            (lambda.capturedFirst as CollectionContentFragment).setCollectionDetail(detail)
            if (PersonalHomeFlag.isEnabled()
                && Intrinsics.areEqual((lambda.capturedFirst as CollectionContentFragment).enterFrom, "personal_homepage")
            ) {
                EventPoster.post(DetailEvent(detail))
            }
            (lambda.capturedFirst as CollectionContentFragment).bindCoverView(lambda.capturedSecond as View?)
            return Unit
        }

        @JvmStatic
        fun `invoke$22`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val route: SmartRoute = SmartRouter.buildRoute(
                (lambda.capturedFirst as CollectionListFragmentForMineProfile).context,
                "//favorite/videos/collections/content"
            )
            route.withParam("enter_from", (lambda.capturedFirst as CollectionListFragmentForMineProfile).getEnterParams().enterFrom)
            route.withParam("name", (lambda.capturedSecond as CollectionManageRequest).collectionName)
            route.withParam("collectionCount", (lambda.capturedFirst as CollectionListFragmentForMineProfile).collectionCount)
            route.withParam("collection_id", (lambda.capturedSecond as CollectionManageRequest).collectionId)
            val addIds = (lambda.capturedSecond as CollectionManageRequest).addIds
            val addedCount: Int? = if (addIds != null) addIds.size else null
            route.withParam("showAddVideosCount", addedCount)
            route.withParam("state", (lambda.capturedSecond as CollectionManageRequest).status)
            route.withParam("uid", (lambda.capturedFirst as CollectionListFragmentForMineProfile).getEnterParams().userId)
            val addIds2 = (lambda.capturedSecond as CollectionManageRequest).addIds
            val total = if (addIds2 != null) addIds2.size.toLong() else 0L
            route.withParam("total", total)
            route.open()
            return Unit
        }

        @JvmStatic
        fun `invoke$23`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val assembler = arg as Assembler
            assembler.J53(
                lambda.capturedFirst as CollectionListFragmentForMineProfile,
                AwS560S0100000_26_I1(lambda.capturedSecond as View?, 87)
            )
            assembler.J53(
                lambda.capturedFirst as CollectionListFragmentForMineProfile,
                AwS560S0100000_26_I1(lambda.capturedSecond as View?, 89)
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$24`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val assembler = arg as Assembler
            assembler.J53(
                lambda.capturedFirst as CollectionListFragmentForOtherProfile,
                AwS560S0100000_26_I1(lambda.capturedSecond as View?, 92)
            )
            assembler.J53(
                lambda.capturedFirst as CollectionListFragmentForOtherProfile,
                AwS560S0100000_26_I1(lambda.capturedSecond as View?, 94)
            )
            return Unit
        }

        @JvmStatic
        fun `invoke$25`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val assem = lambda.capturedFirst as CollectionContentAssem
            assem.withState(assem.requestState(), AwS560S0100000_26_I1(lambda.capturedSecond as RecyclerView?, 71))
            return Unit
        }

        @JvmStatic
        fun `invoke$26`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val detail = arg as CollectionDetail
            (lambda.capturedFirst as CollectionContentManageAssem).getCollectionDetail().name = detail.name
            (lambda.capturedSecond as TextView).setText((lambda.capturedFirst as CollectionContentManageAssem).getCollectionDetail().name)
            return Unit
        }

        @JvmStatic
        fun `invoke$27`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val button = arg as ActionButton
            button.layoutParams.width = -1
            button.setButtonSize(3)
            button.setButtonVariant(1)
            button.setButtonStartIcon(online.lihon.tiktok.R.raw.icon_plus)
            button.setText(2131835288)
            val activity = lambda.capturedFirst as HostActivity?
            val assem = lambda.capturedSecond as CollectionContentManageAssem?
            ViewUtils.bindClickListener(AddButtonLambda(activity, assem, 2), button)
            return Unit
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `invoke$28`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val list = arg as List<CollectionItem>?
            (lambda.capturedFirst as CollectionItemAdapter).resetLoadMoreState()
            ViewUtils.scrollToPosition(lambda.capturedSecond as RecyclerView?, 0)
            val data = (lambda.capturedFirst as CollectionItemAdapter).getData()
            data?.clear()
            (lambda.capturedFirst as CollectionItemAdapter).addData(list)
            return Unit
        }

        @JvmStatic
        fun `invoke$29`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val state = arg as CollectionContentState
            val builder = StringBuilderUtils.obtain().append("load more videos: type = ")
            val cursorInfo = (lambda.capturedFirst as CollectionContentAssem).getCursorInfo()
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD(
                "Collections",
                StringBuilderUtils.release(
                    builder.append(cursorInfo?.count)
                        .append(", hasMore = ").append(state.hasMore)
                        .append(", cursor = ").append(state.cursor)
                )
            )
            if (state.hasMore) {
                (lambda.capturedSecond as CollectionVideoAdapter).showLoadMoreLoading()
                (lambda.capturedFirst as CollectionContentAssem).requestLoadMore(false)
            }
            val assem = lambda.capturedFirst as CollectionContentAssem
            // A negative index uses the lazy logger; otherwise a logger is created once and cached.
            val logger: AssemLogger
            if (assem.loggerIndex < 0) {
                logger = assem.lazyLogger.value as AssemLogger
            } else {
                var cached = assem.cachedLogger
                if (cached == null) {
                    val defaultLoggerLazy: LazyValue<AssemLogger> = AssemLoggers.lazyDefault
                    cached = AssemLoggerFactory.create()
                    assem.cachedLogger = cached
                }
                logger = cached
            }
            val lengthBuilder = StringBuilderUtils.obtain().append("CollectionContentAssem onLoadMore hasMore: ")
                .append(state.hasMore)
                .append(", cursor: ").append(state.cursor)
                .append(", length: ")
            var length: Int? = null
            val videos = state.videos.current()
            if (videos != null) {
                val list = videos.data as List<*>?
                if (list != null) {
                    length = list.size
                }
            }
            logger.log(StringBuilderUtils.release(lengthBuilder.append(length)))
            return Unit
        }

        @JvmStatic
        fun `invoke$3`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val config = arg as ViewConfig
            config.tag = (lambda.capturedFirst as FcpMetaTagContainer).getMetaTag()
            config.slot = (lambda.capturedSecond as VideoMetaTagProtocol?) as ReusedUIContentAssem?
            config.mode = AssemDefaultPolicy.DEFAULT
            return Unit
        }

        @JvmStatic
        fun `invoke$30`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            if ((arg as CollectionListState).hasMore) {
                (lambda.capturedFirst as CollectionItemAdapter).showLoadMoreLoading()
                (lambda.capturedSecond as CollectionListChooseAssem).getCollectionViewModel()
                    .loadCollections(
                        (lambda.capturedSecond as CollectionListChooseAssem).getParams().collections,
                        false,
                        false,
                        (lambda.capturedSecond as CollectionListChooseAssem).getParams().cursor,
                        (lambda.capturedSecond as CollectionListChooseAssem).getParams().lastId != null
                    )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$31`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val state = arg as CollectionListState
            val assem = lambda.capturedFirst as CollectionListMainUIAssem
            // A negative index uses the lazy logger; otherwise a logger is created once and cached.
            val logger: AssemLogger
            if (assem.loggerIndex < 0) {
                logger = assem.lazyLogger.value as AssemLogger
            } else {
                var cached = assem.cachedLogger
                if (cached == null) {
                    val defaultLoggerLazy: LazyValue<AssemLogger> = AssemLoggers.lazyDefault
                    cached = AssemLoggerFactory.create()
                    assem.cachedLogger = cached
                }
                logger = cached
            }
            val builder = StringBuilderUtils.obtain().append("CollectionListMainUIAssem onLoadMore hasMore: ")
                .append(state.hasMore)
                .append(", cursor: ").append(state.cursor)
                .append(", length: ")
            val list = state.collections.current()
            logger.log(StringBuilderUtils.release(builder.append(if (list != null) list.size else null)))
            if (state.hasMore) {
                (lambda.capturedSecond as CollectionMainAdapter).showLoadMoreLoading()
                (lambda.capturedFirst as CollectionListMainUIAssem).getListViewModel()
                    .loadCollections(null, false, (lambda.capturedFirst as CollectionListMainUIAssem).getSortOrder(), false, false)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$32`(lambda: AwS391S0200000_26_I1, arg: Any?): Any {
            val assembler = arg as Assembler
            assembler.J53(
                lambda.capturedFirst as CollaborativeCollectionListContentAssem,
                AwS560S0100000_26_I1(lambda.capturedSecond as View?, 76)
            )
            assembler.J53(
                lambda.capturedFirst as CollaborativeCollectionListContentAssem,
                AwS560S0100000_26_I1(lambda.capturedSecond as View?, 77)
            )
            return Unit
        }
    }
}
