package kotlin.jvm.internal

import android.content.Context
import android.view.View
import app.ui.ActionDispatcher
import app.ui.AnchorTypeMapper
import app.ui.AssemBinder
import app.ui.AssemBinding
import app.ui.AssemConfig2
import app.ui.AuthHandler
import app.ChainOptions
import app.ClassLookup
import app.ConfigUpdater
import app.ui.DarkModeChecker2
import app.DetailLoader
import app.DimenUtils
import app.ui.DpConverter
import app.EmptyItems
import app.ui.EmptyList2
import app.EmptyPageState
import app.ErrorCode
import app.ErrorStateHolder
import app.ui.EventParams10
import app.ui.EventParams8
import app.ui.EventTracker2
import app.ExposureTracker
import app.ui.GradientDrawableBuilder
import app.HostState
import app.InviteCardClick
import app.InviteCardEmptyClick
import app.LambdaBase
import app.ui.ListPageState
import app.ListState
import app.ui.ListType
import app.ListUpdater
import app.LoadingScene
import app.ui.LoadingState17
import app.ui.LoadingState2
import app.MapUtils
import app.ui.MovieAssemBinding
import app.PageStatePatcher
import app.ui.PortraitHeaderWrapper
import app.ui.PortraitListWrapper
import app.RecRequestMode
import app.RecRequestParams
import app.RecTimeMode
import app.RecTypeHolder
import app.ScrollState
import app.ui.SeriesEvent
import app.ui.ShareParams
import app.ui.ValueHolder5
import app.ViewInflater
import app.ViewUtils
import com.ss.android.ugc.aweme.detail.prefab.HeaderBtnsAssem
import com.ss.android.ugc.aweme.detail.prefab.SearchBarAssem
import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent
import com.ss.android.ugc.aweme.favorite.NearbyFavoriteMobParams
import com.ss.android.ugc.aweme.favorite.NearbyFavoritePageParams
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.prefab.FavoriteButtonAssem
import com.ss.android.ugc.aweme.relation.viewmodel.SocialRecRequestState
import com.ss.android.ugc.aweme.series.feed.profile.assme.SeriesProfileTabAssem
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.topic.common.creator.TopicTrendingLabelAssem
import com.ss.android.ugc.aweme.topic.recommend.ui.TopicRecommendAssem
import com.ss.android.ugc.aweme.topic.recommend.ui.TopicRecommendListAssem
import com.ss.android.ugc.aweme.topic.review.panel.TopicRatingBarAssem
import com.ss.android.ugc.aweme.topic.ui.TopicDescRatingAssem
import kotlin.jvm.functions.Function1

open class AFwS192S0000000_24_I1 : LambdaBase(), Function1<Any?, Any?> {
    companion object {
        @JvmStatic
        fun `invoke$529`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as HostState
            return HostState.copyWith(arg, null, false, ChainOptions(false, false), SeriesEvent(null, false, false), null, null, 33)
        }

        @JvmStatic
        fun `invoke$53`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ActionDispatcher
            arg.configure(AFwS146S0000000_24_I1.`get$arr$`(59))
            return Unit
        }

        @JvmStatic
        fun `invoke$530`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as HostState
            return HostState.copyWith(arg, null, false, null, null, null, null, 61)
        }

        @JvmStatic
        fun `invoke$531`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ConfigUpdater
            return ConfigUpdater.copyWith(arg, null, LoadingState2(), null, false, null, 21)
        }

        @JvmStatic
        fun `invoke$532`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ConfigUpdater
            return ConfigUpdater.copyWith(arg, LoadingState2(), null, null, false, null, 26)
        }

        @JvmStatic
        fun `invoke$533`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ConfigUpdater
            return ConfigUpdater.copyWith(arg, null, null, null, true, null, 23)
        }

        @JvmStatic
        fun `invoke$534`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o
            return arg
        }

        @JvmStatic
        fun `invoke$535`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as EmptyPageState
            return EmptyPageState.copyWith(arg, null, ValueHolder5(Unit), null, false, 13)
        }

        @JvmStatic
        fun `invoke$536`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            return ListState(0, 0.0f, 63)
        }

        @JvmStatic
        fun `invoke$537`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ListState
            return ListState.withItems(arg, EmptyItems)
        }

        @JvmStatic
        fun `invoke$538`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            EventTracker2.onEvent("invite_card_show", MapUtils.mapOf(kotlin.Pair("enter_from", "homepage_friends")))
            return Unit
        }

        @JvmStatic
        fun `invoke$539`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as Context
            val root = ViewInflater.inflate(arg, online.lihon.tiktok.R.layout.cci, null)
            val inviteView = root.findViewById<View>(online.lihon.tiktok.R.id.kz4)
            val builder = GradientDrawableBuilder()
            builder.colorAttr = online.lihon.tiktok.R.attr.el
            builder.cornerRadius = DpConverter.dpToPx(84)
            builder.width = DimenUtils.toDimension(DpConverter.dpToPx(84))
            builder.height = DimenUtils.toDimension(DpConverter.dpToPx(84))
            val background = builder.build(arg)
            inviteView.setBackground(background)
            ViewUtils.bindClickListener(InviteCardClick.INSTANCE, inviteView)
            val emptyView = root.findViewById<View>(online.lihon.tiktok.R.id.dcw)
            ViewUtils.bindClickListener(InviteCardEmptyClick.INSTANCE, emptyView)
            ExposureTracker.trackExposure(root, "homepage_friends_empty_invite", `get$arr$`(538))
            return root
        }

        @JvmStatic
        fun `invoke$54`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as AssemBinding
            arg.assemClass = ClassLookup.forClass(ExploreViewPagerComponent::class.java)
            arg.containerId = online.lihon.tiktok.R.id.om7
            return Unit
        }

        @JvmStatic
        fun `invoke$540`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as AssemBinding
            arg.assemClass = ClassLookup.forClass(SeriesProfileTabAssem::class.java)
            arg.containerId = online.lihon.tiktok.R.id.vvz
            return Unit
        }

        @JvmStatic
        fun `invoke$541`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as String
            SharePackage.Companion
            return arg.length > 0
        }

        @JvmStatic
        fun `invoke$542`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ShareParams
            arg.mShareType = 0
            if (DarkModeChecker2.isEnabled()) {
                arg.mEnterFrom = 2
            } else {
                arg.mEnterFrom = 1
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$543`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ListUpdater
            return ListUpdater.copyWith(arg, ValueHolder5(true), null, null, 6)
        }

        @JvmStatic
        fun `invoke$544`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ListUpdater
            return ListUpdater.copyWith(arg, ValueHolder5(false), null, null, 6)
        }

        @JvmStatic
        fun `invoke$545`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as RecRequestParams
            arg.mode = RecRequestMode.NECESSARY
            val contact = AuthHandler.CONTACT
            arg.typeHolder = RecTypeHolder(contact)
            arg.timeMode = RecTimeMode.NORMAL_TIME_AND_TYPE
            return Unit
        }

        @JvmStatic
        fun `invoke$546`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$547`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as EventParams8
            arg.mEnterMethod = "version_update"
            arg.mEnterFrom = "auto"
            return Unit
        }

        @JvmStatic
        fun `invoke$548`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as SocialRecRequestState
            val skipByException = arg.isSkipByException
            val skipByEmptyData = arg.isSkipByEmptyData
            val sync = arg.isSync
            val overStayTime = arg.isOverStayTime
            val needActualPopUp = arg.isNeedActualPopUp
            val friends = arg.friends
            val syncClick = arg.newVersionSyncClick
            val newVersionSynced = arg.isNewVersionSynced
            val recShow = arg.needNewVersionRecShow
            return arg.copy(skipByException, skipByEmptyData, true, sync, overStayTime, needActualPopUp, friends, syncClick, newVersionSynced, recShow)
        }

        @JvmStatic
        fun `invoke$549`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as SocialRecRequestState
            val skipByEmptyData = arg.isSkipByEmptyData
            val skipByCancel = arg.isSkipByCancel
            val sync = arg.isSync
            val overStayTime = arg.isOverStayTime
            val needActualPopUp = arg.isNeedActualPopUp
            val friends = arg.friends
            val syncClick = arg.newVersionSyncClick
            val newVersionSynced = arg.isNewVersionSynced
            val recShow = arg.needNewVersionRecShow
            return arg.copy(true, skipByEmptyData, skipByCancel, sync, overStayTime, needActualPopUp, friends, syncClick, newVersionSynced, recShow)
        }

        @JvmStatic
        fun `invoke$55`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            o as Boolean
            return NearbyFavoriteMobParams("")
        }

        @JvmStatic
        fun `invoke$550`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as SocialRecRequestState
            val skipByException = arg.isSkipByException
            val skipByEmptyData = arg.isSkipByEmptyData
            val skipByCancel = arg.isSkipByCancel
            val sync = arg.isSync
            val overStayTime = arg.isOverStayTime
            val needActualPopUp = arg.isNeedActualPopUp
            val friends = arg.friends
            val syncClick = arg.newVersionSyncClick
            val newVersionSynced = arg.isNewVersionSynced
            return arg.copy(skipByException, skipByEmptyData, skipByCancel, sync, overStayTime, needActualPopUp, friends, syncClick, newVersionSynced, true)
        }

        @JvmStatic
        fun `invoke$551`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as SocialRecRequestState
            val skipByEmptyData = arg.isSkipByEmptyData
            val skipByCancel = arg.isSkipByCancel
            val sync = arg.isSync
            val overStayTime = arg.isOverStayTime
            val needActualPopUp = arg.isNeedActualPopUp
            val friends = arg.friends
            val syncClick = arg.newVersionSyncClick
            val newVersionSynced = arg.isNewVersionSynced
            val recShow = arg.needNewVersionRecShow
            return arg.copy(true, skipByEmptyData, skipByCancel, sync, overStayTime, needActualPopUp, friends, syncClick, newVersionSynced, recShow)
        }

        @JvmStatic
        fun `invoke$552`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as SocialRecRequestState
            val skipByException = arg.isSkipByException
            val skipByEmptyData = arg.isSkipByEmptyData
            val skipByCancel = arg.isSkipByCancel
            val sync = arg.isSync
            val overStayTime = arg.isOverStayTime
            val needActualPopUp = arg.isNeedActualPopUp
            val friends = arg.friends
            val syncClick = arg.newVersionSyncClick
            val newVersionSynced = arg.isNewVersionSynced
            return arg.copy(skipByException, skipByEmptyData, skipByCancel, sync, overStayTime, needActualPopUp, friends, syncClick, newVersionSynced, true)
        }

        @JvmStatic
        fun `invoke$553`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as SocialRecRequestState
            val skipByException = arg.isSkipByException
            val skipByEmptyData = arg.isSkipByEmptyData
            val skipByCancel = arg.isSkipByCancel
            val sync = arg.isSync
            val overStayTime = arg.isOverStayTime
            val needActualPopUp = arg.isNeedActualPopUp
            val friends = arg.friends
            val syncClick = arg.newVersionSyncClick
            val recShow = arg.needNewVersionRecShow
            return arg.copy(skipByException, skipByEmptyData, skipByCancel, sync, overStayTime, needActualPopUp, friends, syncClick, 1, recShow)
        }

        @JvmStatic
        fun `invoke$554`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as SocialRecRequestState
            val skipByEmptyData = arg.isSkipByEmptyData
            val skipByCancel = arg.isSkipByCancel
            val sync = arg.isSync
            val overStayTime = arg.isOverStayTime
            val needActualPopUp = arg.isNeedActualPopUp
            val friends = arg.friends
            val syncClick = arg.newVersionSyncClick
            val newVersionSynced = arg.isNewVersionSynced
            val recShow = arg.needNewVersionRecShow
            return arg.copy(true, skipByEmptyData, skipByCancel, sync, overStayTime, needActualPopUp, friends, syncClick, newVersionSynced, recShow)
        }

        @JvmStatic
        fun `invoke$555`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as SocialRecRequestState
            val skipByException = arg.isSkipByException
            val skipByEmptyData = arg.isSkipByEmptyData
            val skipByCancel = arg.isSkipByCancel
            val sync = arg.isSync
            val needActualPopUp = arg.isNeedActualPopUp
            val friends = arg.friends
            val syncClick = arg.newVersionSyncClick
            val newVersionSynced = arg.isNewVersionSynced
            val recShow = arg.needNewVersionRecShow
            return arg.copy(skipByException, skipByEmptyData, skipByCancel, sync, true, needActualPopUp, friends, syncClick, newVersionSynced, recShow)
        }

        @JvmStatic
        fun `invoke$556`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as SocialRecRequestState
            val skipByException = arg.isSkipByException
            val skipByEmptyData = arg.isSkipByEmptyData
            val skipByCancel = arg.isSkipByCancel
            val sync = arg.isSync
            val overStayTime = arg.isOverStayTime
            val needActualPopUp = arg.isNeedActualPopUp
            val friends = arg.friends
            val newVersionSynced = arg.isNewVersionSynced
            val recShow = arg.needNewVersionRecShow
            return arg.copy(skipByException, skipByEmptyData, skipByCancel, sync, overStayTime, needActualPopUp, friends, 1, newVersionSynced, recShow)
        }

        @JvmStatic
        fun `invoke$557`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as SocialRecRequestState
            val skipByException = arg.isSkipByException
            val skipByEmptyData = arg.isSkipByEmptyData
            val skipByCancel = arg.isSkipByCancel
            val sync = arg.isSync
            val overStayTime = arg.isOverStayTime
            val friends = arg.friends
            val syncClick = arg.newVersionSyncClick
            val newVersionSynced = arg.isNewVersionSynced
            val recShow = arg.needNewVersionRecShow
            return arg.copy(skipByException, skipByEmptyData, skipByCancel, sync, overStayTime, true, friends, syncClick, newVersionSynced, recShow)
        }

        @JvmStatic
        fun `invoke$558`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as SocialRecRequestState
            val skipByException = arg.isSkipByException
            val skipByEmptyData = arg.isSkipByEmptyData
            val skipByCancel = arg.isSkipByCancel
            val sync = arg.isSync
            val overStayTime = arg.isOverStayTime
            val needActualPopUp = arg.isNeedActualPopUp
            val friends = arg.friends
            val syncClick = arg.newVersionSyncClick
            val newVersionSynced = arg.isNewVersionSynced
            return arg.copy(skipByException, skipByEmptyData, skipByCancel, sync, overStayTime, needActualPopUp, friends, syncClick, newVersionSynced, true)
        }

        @JvmStatic
        fun `invoke$559`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as SocialRecRequestState
            val skipByException = arg.isSkipByException
            val skipByEmptyData = arg.isSkipByEmptyData
            val skipByCancel = arg.isSkipByCancel
            val sync = arg.isSync
            val overStayTime = arg.isOverStayTime
            val needActualPopUp = arg.isNeedActualPopUp
            val friends = arg.friends
            val syncClick = arg.newVersionSyncClick
            val recShow = arg.needNewVersionRecShow
            return arg.copy(skipByException, skipByEmptyData, skipByCancel, sync, overStayTime, needActualPopUp, friends, syncClick, 1, recShow)
        }

        @JvmStatic
        fun `invoke$56`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ActionDispatcher
            arg.configure(AFwS146S0000000_24_I1.`get$arr$`(82))
            return Unit
        }

        @JvmStatic
        fun `invoke$560`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as SocialRecRequestState
            val skipByEmptyData = arg.isSkipByEmptyData
            val skipByCancel = arg.isSkipByCancel
            val sync = arg.isSync
            val overStayTime = arg.isOverStayTime
            val needActualPopUp = arg.isNeedActualPopUp
            val friends = arg.friends
            val syncClick = arg.newVersionSyncClick
            val newVersionSynced = arg.isNewVersionSynced
            val recShow = arg.needNewVersionRecShow
            return arg.copy(true, skipByEmptyData, skipByCancel, sync, overStayTime, needActualPopUp, friends, syncClick, newVersionSynced, recShow)
        }

        @JvmStatic
        fun `invoke$561`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as SocialRecRequestState
            val skipByException = arg.isSkipByException
            val skipByEmptyData = arg.isSkipByEmptyData
            val skipByCancel = arg.isSkipByCancel
            val overStayTime = arg.isOverStayTime
            val needActualPopUp = arg.isNeedActualPopUp
            val friends = arg.friends
            val newVersionSynced = arg.isNewVersionSynced
            val recShow = arg.needNewVersionRecShow
            return arg.copy(skipByException, skipByEmptyData, skipByCancel, true, overStayTime, needActualPopUp, friends, 1, newVersionSynced, recShow)
        }

        @JvmStatic
        fun `invoke$562`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as AnchorCommonStruct
            val type = arg.type
            return AnchorTypeMapper.fromType(type)
        }

        @JvmStatic
        fun `invoke$563`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val detailState = LoadingState2<MusicDetail>()
            o!!.javaClass
            return DetailLoader(detailState)
        }

        @JvmStatic
        fun `invoke$564`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val errorHolder = ValueHolder5(ErrorCode.ERROR_CODE_NO_COPYRIGHT)
            o!!.javaClass
            return ErrorStateHolder(4, errorHolder)
        }

        @JvmStatic
        fun `invoke$565`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ErrorStateHolder
            return ErrorStateHolder.withStatus(arg, 0)
        }

        @JvmStatic
        fun `invoke$566`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ErrorStateHolder
            return ErrorStateHolder.withStatus(arg, 2)
        }

        @JvmStatic
        fun `invoke$567`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ErrorStateHolder
            return ErrorStateHolder.withStatus(arg, 1)
        }

        @JvmStatic
        fun `invoke$568`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ErrorStateHolder
            return ErrorStateHolder.withStatus(arg, 3)
        }

        @JvmStatic
        fun `invoke$569`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val errorHolder = ValueHolder5(ErrorCode.ERROR_CODE_UNKNOWN)
            o!!.javaClass
            return ErrorStateHolder(4, errorHolder)
        }

        @JvmStatic
        fun `invoke$57`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ActionDispatcher
            arg.configure(AFwS146S0000000_24_I1.`get$arr$`(84))
            return Unit
        }

        @JvmStatic
        fun `invoke$570`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ErrorStateHolder
            return ErrorStateHolder.withStatus(arg, 2)
        }

        @JvmStatic
        fun `invoke$571`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val errorHolder = ValueHolder5(ErrorCode.ERROR_CODE_NO_COPYRIGHT)
            o!!.javaClass
            return ErrorStateHolder(4, errorHolder)
        }

        @JvmStatic
        fun `invoke$572`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ErrorStateHolder
            return ErrorStateHolder.withStatus(arg, 2)
        }

        @JvmStatic
        fun `invoke$573`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ErrorStateHolder
            return ErrorStateHolder.withStatus(arg, 1)
        }

        @JvmStatic
        fun `invoke$574`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as PortraitHeaderWrapper
            return arg.value
        }

        @JvmStatic
        fun `invoke$575`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as PortraitListWrapper
            return arg.value
        }

        @JvmStatic
        fun `invoke$576`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as PageStatePatcher
            val loading = LoadingState17(true)
            return PageStatePatcher.copyWith(arg, null, false, null, loading, null, 23)
        }

        @JvmStatic
        fun `invoke$577`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as PageStatePatcher
            return PageStatePatcher.copyWith(arg, null, true, null, null, null, 29)
        }

        @JvmStatic
        fun `invoke$578`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as MovieAssemBinding
            arg.slot = "2"
            arg.assemClass = ClassLookup.forClass(SearchBarAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$579`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as MovieAssemBinding
            arg.slot = "header"
            arg.assemClass = ClassLookup.forClass(TopicTrendingLabelAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$58`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            o as Boolean
            return NearbyFavoritePageParams(null, ListType.NORMAL_LIST)
        }

        @JvmStatic
        fun `invoke$580`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ScrollState
            val offset = arg.offset
            val maxOffset = arg.maxOffset
            return ScrollState.copyWith(arg, 0.0f, 0L, 0L, offset >= maxOffset, false, null, 55)
        }

        @JvmStatic
        fun `invoke$581`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as ListPageState
            return ListPageState.copyWith(arg, ValueHolder5(Unit), null, null, null, null, null, null, 126)
        }

        @JvmStatic
        fun `invoke$582`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o
            return arg
        }

        @JvmStatic
        fun `invoke$583`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o
            return arg
        }

        @JvmStatic
        fun `invoke$584`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as EventParams10
            arg.mEnterFrom = "version_update"
            return Unit
        }

        @JvmStatic
        fun `invoke$585`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val items = EmptyList2.INSTANCE
            o!!.javaClass
            return LoadingScene(items)
        }

        @JvmStatic
        fun `invoke$586`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as AssemBinder
            arg.assemClass = ClassLookup.forClass(TopicDescRatingAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$587`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as AssemBinder
            arg.assemClass = ClassLookup.forClass(FavoriteButtonAssem::class.java)
            // Reading the static field makes sure FavoriteButtonAssem is initialized.
            val initMarker = FavoriteButtonAssem.INIT_MARKER
            arg.putProp("book_detail_page", "prop_enter_from")
            arg.putProp("click_favorite_button", "prop_enter_method")
            return Unit
        }

        @JvmStatic
        fun `invoke$588`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as AssemConfig2
            arg.assemClass = ClassLookup.forClass(HeaderBtnsAssem::class.java)
            arg.addChild("favorite", `get$arr$`(587))
            return Unit
        }

        @JvmStatic
        fun `invoke$589`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as AssemBinder
            arg.assemClass = ClassLookup.forClass(TopicRatingBarAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$59`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun `invoke$590`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as AssemBinder
            arg.assemClass = ClassLookup.forClass(TopicRecommendListAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$591`(own: AFwS192S0000000_24_I1, o: Any?): Any? {
            val arg = o as AssemConfig2
            arg.assemClass = ClassLookup.forClass(TopicRecommendAssem::class.java)
            arg.addChild("content", `get$arr$`(590))
            return Unit
        }

    }
}
