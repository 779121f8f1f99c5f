package Y

import common.AbilityLocator
import app.ui.ApiException2
import app.ui.AwemeListItem2
import app.ui.BackgroundEvent
import app.ui.CampusArgs
import app.ui.CancellableContinuation2
import app.ui.ColdStartOptimizationHolder
import common.Consumer2
import common.ContactEntry
import common.Continuation
import common.DialogBuilder3
import app.ui.DialogBuilder4
import app.ui.DialogShower
import common.DimenUtils
import app.ui.DpConverter
import app.ui.DramaTopTabData
import common.EmptyList
import app.ui.EventBusRegistry
import common.EventLogger
import common.EventTracker
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.ListEvent
import app.ui.ListUtils3
import app.ui.LoadingState17
import app.ui.PageType12
import common.PaidAwemeChecker
import app.ui.ParamBuilder
import common.PreloadChannel
import common.RepostFeedState
import app.ui.Result2
import common.SeriesBeforeLiveWidget
import common.SeriesTopTabObserver
import app.ui.ShareStateEvent
import common.SortType
import common.SourceEvent
import app.ui.SourceWay
import common.StringBuilderUtils
import common.ToastBuilder
import app.ui.ToastBuilder3
import common.TraceLogger
import common.VersionUpdateEvent
import common.ViewUtils
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS22S0010000_24_I1
import kotlin.jvm.internal.AwS48S1000000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.compliance.privacy.pauseinteraction.PauseInteractionsPage
import com.ss.android.ugc.aweme.detail.panel.AnalyticsDetailPanel
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.detail.prefab.SearchBarAssem
import com.ss.android.ugc.aweme.detail.prefab.ShootAssem
import com.ss.android.ugc.aweme.detail.prefab.ability.SearchAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.minidrama.common.preload.MiniDramaPreloadMonitor
import com.ss.android.ugc.aweme.minidrama.common.preload.TiktokV1PaidContentMiniDramaVideoResponse
import com.ss.android.ugc.aweme.minidrama.tab.v2.DramaTopTabMainViewModel
import com.ss.android.ugc.aweme.mix.api.response.CheckPlayResponse
import com.ss.android.ugc.aweme.mix.api.response.ManageResponse
import com.ss.android.ugc.aweme.mix.createmix.viewmodel.MixCreateViewModel
import com.ss.android.ugc.aweme.mix.editname.EditPlayListNameEditTextVM
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosViewModel
import com.ss.android.ugc.aweme.model.PaidCollectionListResponse
import com.ss.android.ugc.aweme.model.PaidContentCreatorStatus
import com.ss.android.ugc.aweme.model.PaidSeriesLiveListResponse
import com.ss.android.ugc.aweme.model.PaidSeriesLiveNumResponse
import com.ss.android.ugc.aweme.music.ui.MusicDetailRootFragment
import com.ss.android.ugc.aweme.music.v2.MusicDetailFragment
import com.ss.android.ugc.aweme.music.v2.assem.MusicDetailNavBarAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicHeaderBackgroundAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicLoadingBackBtnAssem
import com.ss.android.ugc.aweme.paidseries.broadcaster.before.viewmodel.PaidSeriesAddSeriesToLiveViewModel
import com.ss.android.ugc.aweme.paidseries.broadcaster.before.viewmodel.PaidSeriesAddedSeriesViewModel
import com.ss.android.ugc.aweme.paidseries.consumer.viewmodel.PaidSeriesConfirmationPanelViewModel
import com.ss.android.ugc.aweme.paidseries.consumer.viewmodel.PaidSeriesShopPanelViewModel
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsFoldedReviewsSheetViewModel
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsUserLevelSheetViewModel
import com.ss.android.ugc.aweme.relation.auth.widget.ext.InviteFriendsSharePackageV2
import com.ss.android.ugc.aweme.relation.ffp.ui.FFPMainFragment
import com.ss.android.ugc.aweme.relation.model.SmgSettingsModel
import com.ss.android.ugc.aweme.relation.viewmodel.SocialRecRequestViewModel
import com.ss.android.ugc.aweme.repostfeed.model.RepostFeed
import com.ss.android.ugc.aweme.repostfeed.ui.RepostFeedFragment
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.ColdStartOptimization
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.SeriesCenterMainPageAssemViewModel
import com.ss.android.ugc.aweme.series.feed.tab.feed.MiniDramaTabPreloadTask
import com.ss.android.ugc.aweme.series.feed.tab.toptab.SeriesTopTabVM
import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel
import com.ss.android.ugc.aweme.serviceplugin.AddServicePluginAnchorActivity
import com.ss.android.ugc.aweme.serviceplugin.entity.ServicePluginBindingCreateResponse
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity
import com.ss.android.ugc.aweme.ui.assem.feed.CollabFeedTagAssem
import com.ss.android.ugc.aweme.vibefeed.feed.interact.digg.VibeFeedDiggTopInfoAssem
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcAvatarViewModel
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcIntroFragmentV2
import com.ss.android.ugc.tiktok.addyours.hub.assem.AddYoursHubItemCellAssem
import com.ss.android.ugc.tiktok.tns.userrelation.hideaccount.HiddenAccountsResponse
import com.ss.android.ugc.tiktok.tns.userrelation.hideaccount.HideAccountViewModel
import java.util.ArrayList
import java.util.HashSet
import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import online.lihon.tiktok.R

/** Shared consumer whose [type] selects which subscription callback runs against [target]. */
class SwitchConsumer3 (var target: Any?, val type: Int): Consumer2  {
    override fun accept(p0: Any?) {
        when (type) {
            0 -> {
                TraceLogger.begin("RepostFeedFragment@91d0.filterAlreadyReadFeedData\$1")
                val readList = p0 as List<ContactEntry>
                val readIdSet = HashSet<Any?>()
                for (entry in readList) {
                    readIdSet.add(entry.id)
                }
                val fragment = target as RepostFeedFragment
                val readAwemes = ArrayList<Aweme>()
                val existed: List<RepostFeed>? = (fragment.feedVM3.state as RepostFeedState).listState.list

                if (existed != null) {
                    var i = fragment.feedPanel.currentIndex() + 1
                    val size = existed.size
                    while (i < size && ListProtector.get(existed, i).source == SortType.SORT.getDataLevel()) {
                        val aweme = ListProtector.get(existed, i).aweme
                        if (ListUtils3.isContained(aweme?.aid, readIdSet)) {
                            val readAweme = ListProtector.get(existed, i).aweme
                            if (readAweme != null) {
                                readAwemes.add(readAweme)
                            }
                        }
                        i++
                    }
                }
                if (readAwemes.isNotEmpty()) {
                    fragment.feedVM3.removeItems(readAwemes)
                }
                TraceLogger.end("RepostFeedFragment@91d0.filterAlreadyReadFeedData\$1")
            }
            1 -> {
                TraceLogger.begin("AnalyticsDetailPanel@358c.getInsightsDataForGraph\$2")
                val toast = ToastBuilder((target as AnalyticsDetailPanel).activity)
                toast.setMessageRes(R.string.v4e)
                toast.show()
                TraceLogger.end("AnalyticsDetailPanel@358c.getInsightsDataForGraph\$2")
            }
            2 -> {
                val it = p0 as Boolean
                TraceLogger.begin("DetailFragmentPanel@5b0b.showShareStayHomeGuide\$1L")
                (target as DetailFragmentPanel).handleStayHomeGuide(it)
                TraceLogger.end("DetailFragmentPanel@5b0b.showShareStayHomeGuide\$1L")
            }
            3 -> {
                TraceLogger.begin("AnalyticsDetailPanel@358c.getInsightsDataForGraphV2\$2")
                val toast = ToastBuilder((target as AnalyticsDetailPanel).activity)
                toast.setMessageRes(R.string.v4e)
                toast.show()
                TraceLogger.end("AnalyticsDetailPanel@358c.getInsightsDataForGraphV2\$2")
            }
            4 -> {
                TraceLogger.begin("SearchBarAssem@ec97.onTextChanged\$1")
                val text = p0 as String
                val fragment = FragmentUtils3.findFragment(target as SearchBarAssem)
                if (fragment != null) {
                    val ability = AbilityLocator.find(
                        FragmentUtils2.getAbilityOwner(fragment, null),
                        SearchAbility::class.java, null)

                    ability?.onSearchTextChanged(text)
                    (target as SearchBarAssem).textChanged = true
                }
                TraceLogger.end("SearchBarAssem@ec97.onTextChanged\$1")
            }
            5 -> {
                val offset = p0 as Int
                TraceLogger.begin("ShootAssem@3ecf.onPageHeaderScrolled\$1")
                if (offset > DimenUtils.roundToPx(DpConverter.dp(40))) {
                    (target as ShootAssem).shootEntry?.show()
                } else (target as ShootAssem).shootEntry?.hide()
                TraceLogger.end("ShootAssem@3ecf.onPageHeaderScrolled\$1")
            }
            6 -> {
                TraceLogger.begin("MiniDramaVideoApi\$Companion@f8f1.fetchMiniDramaVideoList\$observable\$2")
                val response = p0 as TiktokV1PaidContentMiniDramaVideoResponse
                val videoList = response.videoList
                if (videoList != null && videoList.isNotEmpty()) {
                    (target as Function1<Any?, Any?>).invoke(response.videoList)
                    MiniDramaPreloadMonitor.record(PreloadChannel.AWEME_PRELOAD, AFwS192S0000000_24_I1.`get$arr$`(91))
                } else {
                    (target as Function1<Any?, Any?>).invoke(null)
                    MiniDramaPreloadMonitor.record(PreloadChannel.AWEME_PRELOAD, AwS558S0100000_24_I1(response, 117))
                }
                TraceLogger.end("MiniDramaVideoApi\$Companion@f8f1.fetchMiniDramaVideoList\$observable\$2")
            }
            7 -> {
                TraceLogger.begin("MiniDramaVideoApi\$Companion@f8f1.fetchMiniDramaVideoList\$observable\$3")
                val throwable = p0 as Throwable
                (target as Function1<Any?, Any?>).invoke(null)
                MiniDramaPreloadMonitor.record(PreloadChannel.AWEME_PRELOAD, AwS558S0100000_24_I1(throwable, 118))
                TraceLogger.end("MiniDramaVideoApi\$Companion@f8f1.fetchMiniDramaVideoList\$observable\$3")
            }
            8 -> {
                TraceLogger.begin("DramaTopTabMainViewModel@c9d0.loadData\$3")
                val result = p0 as Result2<*>
                val data = result.getOrNull() as DramaTopTabData?
                if (result.isSuccess) {
                    (target as DramaTopTabMainViewModel).setState(AwS558S0100000_24_I1(data, 126))
                } else {
                    (target as DramaTopTabMainViewModel).setState(AwS558S0100000_24_I1(result, 127))
                }
                TraceLogger.end("DramaTopTabMainViewModel@c9d0.loadData\$3")
            }
            9 -> {
                TraceLogger.begin("DramaTopTabMainViewModel@c9d0.loadData\$4")
                val throwable = p0 as Throwable
                (target as DramaTopTabMainViewModel).setState(AwS558S0100000_24_I1(throwable, 128))
                TraceLogger.end("DramaTopTabMainViewModel@c9d0.loadData\$4")
            }
            10 -> {
                TraceLogger.begin("EditPlayListNameEditTextVM@688c.changePlaylistName\$1\$3")
                val it = p0 as Throwable
                (target as EditPlayListNameEditTextVM).setState(AwS558S0100000_24_I1(it, 136))
                TraceLogger.end("EditPlayListNameEditTextVM@688c.changePlaylistName\$1\$3")
            }
            11 -> {
                TraceLogger.begin("EditPlayListNameEditTextVM@688c.checkPlaylistName\$1\$2")
                val result = p0 as CheckPlayResponse
                (target as EditPlayListNameEditTextVM).setState(AwS558S0100000_24_I1(result, 139))
                TraceLogger.end("EditPlayListNameEditTextVM@688c.checkPlaylistName\$1\$2")
            }
            12 -> {
                TraceLogger.begin("EditPlayListNameEditTextVM@688c.checkPlaylistName\$1\$3")
                val it = p0 as Throwable
                (target as EditPlayListNameEditTextVM).setState(AwS558S0100000_24_I1(it, 141))
                TraceLogger.end("EditPlayListNameEditTextVM@688c.checkPlaylistName\$1\$3")
            }
            13 -> {
                TraceLogger.begin("MixVideosViewModel@67cc.removePlaylist\$1")
                val result = p0 as BaseResponse
                if (result.status_code == 0) {
                    (target as MixVideosViewModel).setState(AwS22S0010000_24_I1(true, 45))
                }
                TraceLogger.end("MixVideosViewModel@67cc.removePlaylist\$1")
            }
            14 -> {
                TraceLogger.begin("MixVideosViewModel@67cc.removePlaylist\$2")
                (target as MixVideosViewModel).setState(AwS22S0010000_24_I1(false, 45))
                TraceLogger.end("MixVideosViewModel@67cc.removePlaylist\$2")
            }

            15 -> {
                TraceLogger.begin("MusicHeaderBackgroundAssem@a0fc.onViewCreated\$3")
                val event = p0 as ShareStateEvent?
                val assem = target as MusicHeaderBackgroundAssem
                if (!assem.fullPageReached && event != null) {
                    val contentView = assem.contentView
                    val fraction = event.progress
                    val fadeBottom = event.config.threshold
                    val alpha = if (fraction >= fadeBottom) {
                        (fraction - fadeBottom) / (1.0f - fadeBottom)
                    } else {
                        0.0f
                    }
                    ViewUtils.applyAlpha(contentView, alpha)
                }
                TraceLogger.end("MusicHeaderBackgroundAssem@a0fc.onViewCreated\$3")
            }

            16 -> {
                TraceLogger.begin("MusicHeaderBackgroundAssem@a0fc.onViewCreated\$4")
                val panelState = p0 as CampusArgs?
                if (panelState?.pageType == PageType12.FULL_PAGE) {
                    val assem = target as MusicHeaderBackgroundAssem
                    assem.fullPageReached = true
                    ViewUtils.applyAlpha(assem.contentView, 1.0f)
                }
                TraceLogger.end("MusicHeaderBackgroundAssem@a0fc.onViewCreated\$4")
            }

            17 -> {
                TraceLogger.begin("PaidSeriesAddSeriesToLiveViewModel@f2fa.getSeries\$1")
                (target as PaidSeriesAddSeriesToLiveViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(201))
                TraceLogger.end("PaidSeriesAddSeriesToLiveViewModel@f2fa.getSeries\$1")
            }
            18 -> {
                TraceLogger.begin("PaidSeriesAddSeriesToLiveViewModel@f2fa.getSeries\$2")
                val response = p0 as PaidCollectionListResponse
                (target as PaidSeriesAddSeriesToLiveViewModel).setState(AwS558S0100000_24_I1(response, 289))
                TraceLogger.end("PaidSeriesAddSeriesToLiveViewModel@f2fa.getSeries\$2")
            }
            19 -> {
                TraceLogger.begin("PaidSeriesAddSeriesToLiveViewModel@f2fa.getSeries\$3")
                val throwable = p0 as Throwable
                (target as PaidSeriesAddSeriesToLiveViewModel).setState(AwS558S0100000_24_I1(throwable, 290))
                TraceLogger.end("PaidSeriesAddSeriesToLiveViewModel@f2fa.getSeries\$3")
            }
            20 -> {
                TraceLogger.begin("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemActionButtonClick\$3")
                (target as PaidSeriesAddSeriesToLiveViewModel).setState(AwS558S0100000_24_I1(p0 as Throwable, 293))
                TraceLogger.end("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemActionButtonClick\$3")
            }
            21 -> {
                TraceLogger.begin("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemSecondaryButtonClick\$3")
                (target as PaidSeriesAddSeriesToLiveViewModel).setState(AwS558S0100000_24_I1(p0 as Throwable, 296))
                TraceLogger.end("PaidSeriesAddSeriesToLiveViewModel@f2fa.onItemSecondaryButtonClick\$3")
            }
            22 -> {
                TraceLogger.begin("PaidSeriesAddedSeriesViewModel@10d0.onPinClick\$1")
                (target as PaidSeriesAddedSeriesViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(202))
                TraceLogger.end("PaidSeriesAddedSeriesViewModel@10d0.onPinClick\$1")
            }
            23 -> {
                TraceLogger.begin("PaidSeriesAddedSeriesViewModel@10d0.onPinClick\$3")
                val throwable = p0 as Throwable
                (target as PaidSeriesAddedSeriesViewModel).setState(AwS558S0100000_24_I1(throwable, 297))
                TraceLogger.end("PaidSeriesAddedSeriesViewModel@10d0.onPinClick\$3")
            }
            24 -> {
                TraceLogger.begin("PaidSeriesAddedSeriesViewModel@10d0.onRemoveClick\$1")
                (target as PaidSeriesAddedSeriesViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(203))
                TraceLogger.end("PaidSeriesAddedSeriesViewModel@10d0.onRemoveClick\$1")
            }
            25 -> {
                TraceLogger.begin("PaidSeriesAddedSeriesViewModel@10d0.onRemoveClick\$3")
                val throwable = p0 as Throwable
                (target as PaidSeriesAddedSeriesViewModel).setState(AwS558S0100000_24_I1(throwable, 298))
                TraceLogger.end("PaidSeriesAddedSeriesViewModel@10d0.onRemoveClick\$3")
            }
            26 -> {
                TraceLogger.begin("PaidSeriesAddedSeriesViewModel@10d0.onTopClick\$1")
                (target as PaidSeriesAddedSeriesViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(204))
                TraceLogger.end("PaidSeriesAddedSeriesViewModel@10d0.onTopClick\$1")
            }
            27 -> {
                TraceLogger.begin("PaidSeriesAddedSeriesViewModel@10d0.onTopClick\$3")
                (target as PaidSeriesAddedSeriesViewModel).setState(AwS558S0100000_24_I1(p0 as Throwable, 299))
                TraceLogger.end("PaidSeriesAddedSeriesViewModel@10d0.onTopClick\$3")
            }
            28 -> {
                TraceLogger.begin("PaidSeriesAddedSeriesViewModel@10d0.onUnpinClick\$1")
                (target as PaidSeriesAddedSeriesViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(205))
                TraceLogger.end("PaidSeriesAddedSeriesViewModel@10d0.onUnpinClick\$1")
            }
            29 -> {
                TraceLogger.begin("PaidSeriesAddedSeriesViewModel@10d0.onUnpinClick\$3")
                val throwable = p0 as Throwable
                (target as PaidSeriesAddedSeriesViewModel).setState(AwS558S0100000_24_I1(throwable, 300))
                TraceLogger.end("PaidSeriesAddedSeriesViewModel@10d0.onUnpinClick\$3")
            }
            30 -> {
                TraceLogger.begin("PaidSeriesShopPanelViewModel@826c.getLivePaidSeriesList\$1")
                val result = p0 as PaidSeriesLiveListResponse
                (target as PaidSeriesShopPanelViewModel).setState(AwS558S0100000_24_I1(result, 311))
                TraceLogger.end("PaidSeriesShopPanelViewModel@826c.getLivePaidSeriesList\$1")
            }
            31 -> {
                TraceLogger.begin("PaidSeriesShopPanelViewModel@826c.getLivePaidSeriesList\$2")
                val result = p0 as Throwable
                (target as PaidSeriesShopPanelViewModel).setState(AwS558S0100000_24_I1(result, 312))
                TraceLogger.end("PaidSeriesShopPanelViewModel@826c.getLivePaidSeriesList\$2")
            }
            32 -> {
                TraceLogger.begin("PoiReviewsFoldedReviewsSheetViewModel@7c66.fetchFoldedReviews\$2")
                val response = p0 as PoiReviewsApi.PoiReviewsFoldedReviewsResponse?
                if (response != null && response.status_code == 0) {
                    (target as PoiReviewsFoldedReviewsSheetViewModel).setState(AwS558S0100000_24_I1(response, 319))
                }
                TraceLogger.end("PoiReviewsFoldedReviewsSheetViewModel@7c66.fetchFoldedReviews\$2")
            }
            33 -> {
                TraceLogger.begin("PoiReviewsFoldedReviewsSheetViewModel@7c66.fetchFoldedReviews\$3")
                val it = p0 as Throwable
                (target as PoiReviewsFoldedReviewsSheetViewModel).setState(AwS558S0100000_24_I1(it, 320))
                TraceLogger.end("PoiReviewsFoldedReviewsSheetViewModel@7c66.fetchFoldedReviews\$3")
            }
            34 -> {
                TraceLogger.begin("InviteFriendsSharePackageV2@4fd5.setup\$1")
                (target as InviteFriendsSharePackageV2).smgSettingsModel = p0 as SmgSettingsModel
                TraceLogger.end("InviteFriendsSharePackageV2@4fd5.setup\$1")
            }
            35 -> {
                TraceLogger.begin("FFPMainFragment@d6ce.setupView\$2\$1")
                val text = p0 as String
                (target as FFPMainFragment).getViewModel().setState(AwS48S1000000_24_I1(text, 7))
                TraceLogger.end("FFPMainFragment@d6ce.setupView\$2\$1")
            }
            36 -> {
                TraceLogger.begin("SeriesCenterMainPageAssemViewModel@b1e8.requestDataWithPagination\$response\$1")
                val viewModel = target as SeriesCenterMainPageAssemViewModel
                val result: ColdStartOptimization
                if (viewModel.requestIndex < 0) {
                    result = viewModel.coldStartOptimizationLazy.value as ColdStartOptimization
                } else {
                    var cached = viewModel.cachedOptimization
                    if (cached == null) {
                        cached = ColdStartOptimizationHolder.defaultInstance.value
                        viewModel.cachedOptimization = cached
                    }
                    result = cached
                }
                result.onResponse()
                TraceLogger.end("SeriesCenterMainPageAssemViewModel@b1e8.requestDataWithPagination\$response\$1")
            }
            37 -> {
                TraceLogger.begin("PaidContentVideoPanel@283c.onViewCreated\$15")
                val index = p0 as Int?
                (target as PaidContentVideoPanel).episodeSelector.select(index, false)
                TraceLogger.end("PaidContentVideoPanel@283c.onViewCreated\$15")
            }
            38 -> {
                TraceLogger.begin("PaidContentVideoPanel@283c.onViewCreated\$16")
                val event = p0 as SourceEvent
                val panel = target as PaidContentVideoPanel
                val episode = event.item.episode
                // A paid, not yet purchased episode that the current video does not already unlock.
                val lockedEpisode = if (episode.isPaid && !episode.hasPurchased && !episode.isIntro &&
                    !episode.isLimitedFree && !event.item.isUnlocked && !panel.hasFullAccess()
                ) {
                    val current = panel.getCurrentAweme()
                    current == null || !PaidAwemeChecker.isAccessible(current)
                } else {
                    false
                }

                if (lockedEpisode && panel.isLocked(panel.getCurrentAweme())) {
                    if (panel.pendingSourceWay == null) {
                        panel.sourceWay = SourceWay.EPISODE_SELECTION_CLICK_LOCKED_VIDEO
                        val fragment = panel.episodeFragment
                        if (fragment != null && fragment.isVisible) {
                            panel.episodePanelVisible = false
                            panel.pendingSourceWay = panel.sourceWay
                            panel.dismissEpisodePanel()
                        } else {
                            val sourceWay = panel.sourceWay
                            panel.showUnlockPanel(false, true, false, sourceWay ?: panel.defaultSourceWay())
                            panel.sourceWay = null
                        }
                    }
                } else if (!event.deferred) {
                    val vid = event.item.episode.vid ?: ""
                    val list = (panel.listViewModel.state as ListEvent).getListState().list

                    // Walk back from the chosen item to the first video of its locked run.
                    var realVid: String? = null
                    if (list != null) {
                        var index = list.indexOfFirst { (it as AwemeListItem2).item.aweme?.aid == vid }
                        if (index != -1) {
                            val item = ListUtils3.getOrNull(index, list) as AwemeListItem2?
                            val aweme = item?.item?.aweme
                            if (panel.isLocked(aweme)) {
                                realVid = null
                                while (-1 < index) {
                                    val previous = ListUtils3.getOrNull(index, list) as AwemeListItem2?
                                    val previousAweme = previous?.item?.aweme
                                    if (!panel.isLocked(previousAweme)) {
                                        break
                                    }
                                    realVid = previousAweme?.aid
                                    index--
                                }
                            } else {
                                realVid = aweme?.aid
                            }
                        }
                    }

                    if (!event.skipScroll) {
                        var scrollIndex = panel.feedAdapter.getAwemes().indexOfFirst { it.aid == realVid }
                        if (scrollIndex == -1) {
                            scrollIndex = panel.feedAdapter.getAwemes().indexOfFirst { panel.isLocked(it) }
                            if (scrollIndex == -1) {
                                TraceLogger.end("PaidContentVideoPanel@283c.onViewCreated\$16")
                                return
                            }
                        }
                        if (scrollIndex >= 0) {
                            panel.sourceWay = SourceWay.EPISODE_SELECTION_CLICK_LOCKED_VIDEO
                            val aweme3 = ListUtils3.getOrNull(scrollIndex, panel.feedAdapter.getAwemes())
                            val tracker = EventTracker.instance
                            tracker.setScrollTarget(aweme3, panel.getEventTag(), true)
                            panel.getViewPagerAbility()?.setCurrentItem(scrollIndex, false)
                            tracker.setScrollTarget(null, panel.getEventTag(), false)
                            panel.dismissEpisodePanel()
                            panel.selectedVid = null
                        }
                    } else {
                        panel.dismissEpisodePanel()
                        panel.selectedVid = null
                    }
                } else {
                    val selected = event.item.episode
                    panel.selectedVid = selected.vid
                    if (selected.isPaid) {
                        val current = event.item.episode
                        if (!current.hasPurchased && !current.isLimitedFree && !panel.hasFullAccess()) {
                            panel.sourceWay = SourceWay.EPISODE_SELECTION_CLICK_LOCKED_VIDEO
                        }
                    }
                    panel.dismissEpisodePanel()
                    panel.episodeSheet?.let { ViewUtils.dismiss(it) }
                }
                TraceLogger.end("PaidContentVideoPanel@283c.onViewCreated\$16")
            }


            39 -> {
                TraceLogger.begin("PaidContentVideoPanel@283c.onViewCreated\$3")
                val pair = p0 as Pair<*, *>
                if (pair.first as Boolean) {
                    (target as PaidContentVideoPanel).getCurrentAweme()?.let {
                        (target as PaidContentVideoPanel).logSeriesEnter(
                            it,
                            (target as PaidContentVideoPanel).getSeriesEnterEntrance() ?: ""
                        )
                    }
                    (target as PaidContentVideoPanel).onEpisodeChanged(pair.second as Aweme)
                    (target as PaidContentVideoPanel).seekBarMaskView?.getController()?.updateVideo(
                        (target as PaidContentVideoPanel).feedParam.getPageType(),
                        pair.second as Aweme,
                        (target as PaidContentVideoPanel).feedParam.getEventType() ?: "", ""
                    )
                    (target as PaidContentVideoPanel).episodeSwitched = true
                }
                TraceLogger.end("PaidContentVideoPanel@283c.onViewCreated\$3")
            }

            40 -> {
                TraceLogger.begin("DownloadedVideoSharePackage@f92b.selectContentAsync\$2")
                (target as Function2<Any?, Boolean, Any?>).invoke(p0, true)
                TraceLogger.end("DownloadedVideoSharePackage@f92b.selectContentAsync\$2")
            }
            41 -> {
                TraceLogger.begin("ShareLinkServiceImpl@e626.getPersonalLink\$2\$disposable\$2")
                val continuation: Continuation<Any?> = target as CancellableContinuation2<Any?>
                val failure = Result2.failure<Any?>(p0 as Throwable)
                continuation.resumeWith(failure)
                TraceLogger.end("ShareLinkServiceImpl@e626.getPersonalLink\$2\$disposable\$2")
            }
            42 -> {
                TraceLogger.begin("VibeFeedDiggTopInfoAssem@b84f.bindAvatarForTwo\$1")
                (target as VibeFeedDiggTopInfoAssem).secondAvatarView?.setImageBitmap(p0 as Bitmap?)
                TraceLogger.end("VibeFeedDiggTopInfoAssem@b84f.bindAvatarForTwo\$1")
            }
            43 -> {
                TraceLogger.begin("ProfileAigcAvatarViewModel@7228.showToast\$1")
                (target as ProfileAigcAvatarViewModel).toastShown = true
                TraceLogger.end("ProfileAigcAvatarViewModel@7228.showToast\$1")
            }
            44 -> {
                TraceLogger.begin("ProfileAigcIntroFragmentV2@931b.showMaxToast\$1\$1")
                (target as ProfileAigcIntroFragmentV2).maxToastShown = true
                TraceLogger.end("ProfileAigcIntroFragmentV2@931b.showMaxToast\$1\$1")
            }
            45 -> {
                TraceLogger.begin("ProfileAigcProgressAssem@18e8.getQuota\$3")
                (target as Function1<Any?, Any?>).invoke(p0)
                TraceLogger.end("ProfileAigcProgressAssem@18e8.getQuota\$3")
            }
            46 -> {
                TraceLogger.begin("HideAccountViewModel@96be.refreshHiddenAccounts\$2")
                val result = p0 as HiddenAccountsResponse
                (target as HideAccountViewModel).hasMore = result.getHasMore()
                (target as HideAccountViewModel).pageToken = result.nextPageToken
                val hiddenItems: List<*> = result.hiddenItems ?: EmptyList
                if (hiddenItems.isNotEmpty()) {
                    (target as HideAccountViewModel)
                        .setState(AwS558S0100000_24_I1(hiddenItems, 517))
                } else (target as HideAccountViewModel)
                    .setState(AFwS192S0000000_24_I1.`get$arr$`(431))
                TraceLogger.end("HideAccountViewModel@96be.refreshHiddenAccounts\$2")
            }
            47 -> {
                TraceLogger.begin("HideAccountViewModel@96be.refreshHiddenAccounts\$3")
                val throwable = p0 as Throwable
                (target as HideAccountViewModel).hasMore = false
                (target as HideAccountViewModel).setState(AwS558S0100000_24_I1(throwable, 518))
                TraceLogger.end("HideAccountViewModel@96be.refreshHiddenAccounts\$3")
            }
            48 -> {
                TraceLogger.begin("IRetryableReactivatablePreloadTask@638e.ensureBackgroundListener\$1")
                val event = p0 as BackgroundEvent
                try {
                    if (event.isBackground) {
                        (target as MiniDramaTabPreloadTask).onBackground()
                    } else (target as MiniDramaTabPreloadTask).onForeground()
                } catch (e: Throwable) {

                }
                TraceLogger.end("IRetryableReactivatablePreloadTask@638e.ensureBackgroundListener\$1")
            }
            49 -> {
                TraceLogger.begin("AddServicePluginAnchorActivity@a4d7.proceedAddAnchor\$1")
                val response = p0 as ServicePluginBindingCreateResponse
                response.isBindingCreated?.let { created ->
                    if (created) (target as AddServicePluginAnchorActivity).finish()
                }
                (target as AddServicePluginAnchorActivity)
                    .loadingButton?.setLoading(false)
                if (response.code != 0) response.message?.let {
                    val toast = ToastBuilder(target as AddServicePluginAnchorActivity)
                    toast.setMessage(it)
                    toast.show()
                }
                TraceLogger.end("AddServicePluginAnchorActivity@a4d7.proceedAddAnchor\$1")
            }
            50 -> {
                TraceLogger.begin("AddServicePluginAnchorActivity@a4d7.proceedAddAnchor\$2")
                val throwable = p0 as Throwable
                (target as AddServicePluginAnchorActivity)
                    .loadingButton?.setLoading(false)
                if (throwable.message != null) {
                    val toast = ToastBuilder(target as AddServicePluginAnchorActivity)
                    toast.setMessageRes(2131850206)
                    toast.show()
                }
                TraceLogger.end("AddServicePluginAnchorActivity@a4d7.proceedAddAnchor\$2")
            }

            51 -> {
                TraceLogger.begin("MusicDetailFragment@27af.subscribePanelScrollState\$1")
                val panelState = p0 as CampusArgs?
                if (panelState?.pageType == PageType12.FULL_PAGE) {
                    (target as MusicDetailFragment).getPageViewModel().panelState = "full_page"
                    (target as MusicDetailFragment).getPageViewModel().enteredFullPage = true
                    (target as MusicDetailFragment).getTrackViewModel().panelState = "full_page"
                    (target as MusicDetailFragment).panelViewModelLazy.value
                        .setState(AwS48S1000000_24_I1("full_page", 11))
                } else {
                    (target as MusicDetailFragment).getPageViewModel().panelState = "seven_split_screen"
                    (target as MusicDetailFragment).getTrackViewModel().panelState = "seven_split_screen"
                    (target as MusicDetailFragment).panelViewModelLazy.value
                        .setState(AwS48S1000000_24_I1("seven_split_screen", 11))
                }
                TraceLogger.end("MusicDetailFragment@27af.subscribePanelScrollState\$1")
            }

            52 -> {
                TraceLogger.begin("PoiReviewsUserLevelSheetViewModel@a074.fetchUserLevelPerksPanel\$1")
                val result = p0 as PoiReviewsApi.PoiReviewUserLevelPerksPanelResponse?
                if (result != null && result.status_code == 0) {
                    (target as PoiReviewsUserLevelSheetViewModel).setState(AwS558S0100000_24_I1(result, 606))
                }
                TraceLogger.end("PoiReviewsUserLevelSheetViewModel@a074.fetchUserLevelPerksPanel\$1")
            }
            53 -> {
                TraceLogger.begin("MusicDetailNavBarAssem@7c06.subscribePanelScrollState\$1")
                val assem = target as MusicDetailNavBarAssem
                if (!assem.fullPageReached) {
                    val share = p0 as ShareStateEvent
                    if (share.progress >= share.config.threshold) {
                        ViewUtils.applyVisibility(0, assem.contentView)
                        ViewUtils.applyAlpha(
                            (target as MusicDetailNavBarAssem).contentView,
                            (share.progress - share.config.threshold) / (1.0f - share.config.threshold)
                        )
                        if (!(target as MusicDetailNavBarAssem).hasShown)
                            (target as MusicDetailNavBarAssem).onShow()
                    } else {
                        ViewUtils.applyVisibility(8, assem.contentView)
                        ViewUtils.applyAlpha((target as MusicDetailNavBarAssem).contentView, 0.0f)
                    }
                }
                TraceLogger.end("MusicDetailNavBarAssem@7c06.subscribePanelScrollState\$1")
            }
            54 -> {
                TraceLogger.begin("MusicDetailNavBarAssem@7c06.subscribePanelScrollState\$2")
                val panelState = p0 as CampusArgs?
                if (panelState?.pageType == PageType12.FULL_PAGE) {
                    val assem = target as MusicDetailNavBarAssem
                    assem.fullPageReached = true
                    ViewUtils.applyAlpha(assem.contentView, 1.0f)
                    ViewUtils.applyVisibility(0, (target as MusicDetailNavBarAssem).contentView)
                    if (!(target as MusicDetailNavBarAssem).hasShown)
                        (target as MusicDetailNavBarAssem).onShow()
                }
                TraceLogger.end("MusicDetailNavBarAssem@7c06.subscribePanelScrollState\$2")
            }
            55 -> {
                TraceLogger.begin("MusicLoadingBackBtnAssem@eeec.subscribePanelScroll\$1")
                val assem = target as MusicLoadingBackBtnAssem
                if (!assem.fullPageReached) {
                    val share = p0 as ShareStateEvent
                    if (share.progress >= share.config.threshold) {
                        ViewUtils.applyVisibility(0, assem.contentView)
                        ViewUtils.applyAlpha(
                            (target as MusicLoadingBackBtnAssem).contentView,
                            (share.progress - share.config.threshold) / (1.0f - share.config.threshold)
                        )
                    } else {
                        ViewUtils.applyVisibility(8, assem.contentView)
                        ViewUtils.applyAlpha((target as MusicLoadingBackBtnAssem).contentView, 0.0f)
                    }
                }
                TraceLogger.end("MusicLoadingBackBtnAssem@eeec.subscribePanelScroll\$1")
            }
            56 -> {
                TraceLogger.begin("MusicLoadingBackBtnAssem@eeec.subscribePanelScroll\$2")
                val panelState = p0 as CampusArgs?
                if (panelState?.pageType == PageType12.FULL_PAGE) {
                    val assem = target as MusicLoadingBackBtnAssem
                    assem.fullPageReached = true
                    ViewUtils.applyAlpha(assem.contentView, 1.0f)
                    ViewUtils.applyVisibility(0, (target as MusicLoadingBackBtnAssem).contentView)
                }
                TraceLogger.end("MusicLoadingBackBtnAssem@eeec.subscribePanelScroll\$2")
            }
            57 -> {
                TraceLogger.begin("SocialRecRequestViewModel@1f7e.recommendContacts\$1")
                (target as SocialRecRequestViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(552))
                (target as SocialRecRequestViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(553))
                TraceLogger.end("SocialRecRequestViewModel@1f7e.recommendContacts\$1")
            }
            58 -> {
                TraceLogger.begin("SocialRecRequestViewModel@1f7e.recommendContacts\$2")
                (target as SocialRecRequestViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(554))
                TraceLogger.end("SocialRecRequestViewModel@1f7e.recommendContacts\$2")
            }
            59 -> {
                TraceLogger.begin("SocialRecRequestViewModel@1f7e.stayTimer\$1")
                (target as SocialRecRequestViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(555))
                TraceLogger.end("SocialRecRequestViewModel@1f7e.stayTimer\$1")
            }
            60 -> {
                TraceLogger.begin("SocialRecRequestViewModel@1f7e.syncNewVersionRelationStatus\$1")
                (target as SocialRecRequestViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(558))
                (target as SocialRecRequestViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(559))
                VersionUpdateEvent(
                    "version_update",
                    "auto",
                    "contact",
                    true,
                    false
                )
                TraceLogger.end("SocialRecRequestViewModel@1f7e.syncNewVersionRelationStatus\$1")
            }
            61 -> {
                TraceLogger.begin("SocialRecRequestViewModel@1f7e.syncNewVersionRelationStatus\$2")
                (target as SocialRecRequestViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(560))
                VersionUpdateEvent(
                    "version_update",
                    "auto",
                    "contact",
                    false,
                    false
                )
                TraceLogger.end("SocialRecRequestViewModel@1f7e.syncNewVersionRelationStatus\$2")
            }
            62 -> {
                TraceLogger.begin("PauseInteractionsPage@e86f.onConfirmClick\$3\$3")
                val toast = ToastBuilder(target as PauseInteractionsPage)
                toast.setMessageRes(2131840302)
                toast.show()
                TraceLogger.end("PauseInteractionsPage@e86f.onConfirmClick\$3\$3")
            }
            63 -> {
                TraceLogger.begin("SeriesTopTabVM@c168.handleInit\$2")
                val canShow = p0 as Boolean
                StringBuilderUtils.release(
                    StringBuilderUtils
                        .obtain()
                        .append("canShow: ")
                        .append(canShow)
                )
                if (canShow) {
                    (target as SeriesTopTabVM).canShowLiveData
                        .postValue(LoadingState17(true))

                    val observer = SeriesTopTabObserver(target as SeriesTopTabVM)
                    (target as SeriesTopTabVM).tabObserver = observer
                    EventBusRegistry.register(observer)
                }
                TraceLogger.end("SeriesTopTabVM@c168.handleInit\$2")
            }
            64 -> {
                TraceLogger.begin("AddYoursHubItemCellAssem@45fd.bindInviteInfoContainer\$2\$4\$1")
                val bitmap = p0 as Bitmap?
                val assem = target as AddYoursHubItemCellAssem
                var view: View? = assem.inviteAvatarView
                if (view == null) {
                    view = assem.getContainerView()?.findViewById<View>(R.id.lmo)
                    assem.inviteAvatarView = view as TuxIconView?
                }
                (view as AppCompatImageView).setImageBitmap(bitmap)
                TraceLogger.end("AddYoursHubItemCellAssem@45fd.bindInviteInfoContainer\$2\$4\$1")
            }
            65 -> {
                val activity = target as I18nSettingManageMyAccountActivity
                val throwable = p0 as Throwable
                TraceLogger.begin("I18nSettingManageMyAccountActivity@7df8.switchAccountToPersonal\$2L")
                if (throwable is ApiException2) {
                    if (TextUtils.isEmpty(throwable.getErrorMsg())) {
                        val toast = ToastBuilder(activity)
                        toast.setMessageRes(2131835025)
                        toast.show()
                    } else {
                        val button = DialogBuilder4(activity)
                        button.setLabel(2131852575, null)
                        val builder = DialogBuilder3(activity)
                        builder.setMessage(throwable.getErrorMsg())
                        builder.button = button
                        DialogShower(builder).show()
                    }
                } else {
                    val toast = ToastBuilder3(activity)
                    toast.setMessageRes(2131839087)
                    toast.show()
                }

                TraceLogger.end("I18nSettingManageMyAccountActivity@7df8.switchAccountToPersonal\$2L")
            }
            66 -> {
                TraceLogger.begin("PaidSeriesAddedSeriesViewModel@10d0.getLivePaidSeriesList\$1")
                val result = p0 as PaidSeriesLiveListResponse
                val creatorStatus = result.creatorStatus
                if (creatorStatus != null) {
                    when (creatorStatus) {
                        PaidContentCreatorStatus.ALLOWED_NO_SERIES ->
                            (target as PaidSeriesAddedSeriesViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(581))

                        PaidContentCreatorStatus.ALLOWED_HAS_SERIES ->
                            (target as PaidSeriesAddedSeriesViewModel).setState(AwS558S0100000_24_I1(result, 662))

                        PaidContentCreatorStatus.FORBIDDEN, PaidContentCreatorStatus.NO_PAID_VIDEO -> {}
                    }
                }
                TraceLogger.end("PaidSeriesAddedSeriesViewModel@10d0.getLivePaidSeriesList\$1")
            }
            67 -> {
                TraceLogger.begin("PaidSeriesAddedSeriesViewModel@10d0.getLivePaidSeriesList\$2")
                (target as PaidSeriesAddedSeriesViewModel).setState(AwS558S0100000_24_I1(p0 as Throwable, 663))
                TraceLogger.end("PaidSeriesAddedSeriesViewModel@10d0.getLivePaidSeriesList\$2")
            }
            68 -> {
                TraceLogger.begin("PaidSeriesBeforeLiveWidget@71.getSeriesNum\$1")
                val result = p0 as PaidSeriesLiveNumResponse
                val number = result.addedLiveSeriesCount
                if (number > 0) {
                    (target as SeriesBeforeLiveWidget).slotViewModel?.badgeText?.setValue(number.toString())
                } else {
                    (target as SeriesBeforeLiveWidget).slotViewModel?.badgeText?.setValue(null)
                }
                TraceLogger.end("PaidSeriesBeforeLiveWidget@71.getSeriesNum\$1")
            }
            69 -> {
                TraceLogger.begin("ProfileAigcAvatarViewModel@7228.getQuota\$3")
                (target as Function1<Any?, Any?>).invoke(p0)
                TraceLogger.end("ProfileAigcAvatarViewModel@7228.getQuota\$3")
            }
            70 -> {
                TraceLogger.begin("MiniDramaNetworkApiServiceImpl@2a59.reportSeriesFavoriteAction\$3")
                (target as Function1<Any?, Any?>).invoke(p0)
                TraceLogger.end("MiniDramaNetworkApiServiceImpl@2a59.reportSeriesFavoriteAction\$3")
            }
            71 -> {
                TraceLogger.begin("PaidSeriesConfirmationPanelViewModel@b728.getPurchasedPaidSeries\$1")
                val response = p0 as PaidCollectionListResponse
                (target as PaidSeriesConfirmationPanelViewModel).setState(AwS558S0100000_24_I1(response, 746))
                TraceLogger.end("PaidSeriesConfirmationPanelViewModel@b728.getPurchasedPaidSeries\$1")
            }
            72 -> {
                TraceLogger.begin("PaidSeriesConfirmationPanelViewModel@b728.getPurchasedPaidSeries\$2")
                (target as PaidSeriesConfirmationPanelViewModel).setState(AwS558S0100000_24_I1(p0 as Throwable, 747))
                TraceLogger.end("PaidSeriesConfirmationPanelViewModel@b728.getPurchasedPaidSeries\$2")
            }
            73 -> {
                TraceLogger.begin("MixCreateViewModel@4174.uploadMixChange\$1\$11")
                val it = p0 as ManageResponse
                (target as MixCreateViewModel).setState(AwS558S0100000_24_I1(it, 756))
                TraceLogger.end("MixCreateViewModel@4174.uploadMixChange\$1\$11")
            }
            74 -> {
                TraceLogger.begin("MixCreateViewModel@4174.uploadMixChange\$1\$12")
                val it = p0 as Throwable
                (target as MixCreateViewModel).setState(AwS558S0100000_24_I1(it, 757))
                TraceLogger.end("MixCreateViewModel@4174.uploadMixChange\$1\$12")
            }
            75 -> {
                TraceLogger.begin("HideAccountViewModel@96be.loadMoreHiddenAccounts\$2")
                val result = p0 as HiddenAccountsResponse
                (target as HideAccountViewModel).hasMore = result.getHasMore()
                (target as HideAccountViewModel).pageToken = result.nextPageToken
                val hiddenItems: List<*> = result.hiddenItems ?: EmptyList
                if (hiddenItems.isNotEmpty()) {
                    (target as HideAccountViewModel).setState(AwS558S0100000_24_I1(hiddenItems, 782))
                } else (target as HideAccountViewModel).setState(AFwS192S0000000_24_I1.`get$arr$`(654))
                TraceLogger.end("HideAccountViewModel@96be.loadMoreHiddenAccounts\$2")
            }
            76 -> {
                TraceLogger.begin("HideAccountViewModel@96be.loadMoreHiddenAccounts\$3")
                val throwable = p0 as Throwable
                (target as HideAccountViewModel).hasMore = false
                (target as HideAccountViewModel).setState(AwS558S0100000_24_I1(throwable, 783))
                TraceLogger.end("HideAccountViewModel@96be.loadMoreHiddenAccounts\$3")
            }
            77 -> {
                TraceLogger.begin("HideAccountViewModel@96be.hideOrUnHideAccount\$2\$2")
                val error = p0 as Throwable
                val msg = if (error is ApiException2) {
                    error.getErrorMsg()
                } else (target as HideAccountViewModel).appContext().getString(R.string.mvp)

                (target as HideAccountViewModel).setState(AwS48S1000000_24_I1(msg, 14))
                TraceLogger.end("HideAccountViewModel@96be.hideOrUnHideAccount\$2\$2")
            }
            78 -> {
                TraceLogger.begin("MusicDetailRootFragment@7a3c.subscribePanelState\$1")
                val panelState = p0 as CampusArgs
                val fragment = target as MusicDetailRootFragment
                val pageType = panelState.pageType
                val fullPage = PageType12.FULL_PAGE
                fragment.panelState = if (pageType == fullPage) "full_page" else "seven_split_screen"
                if (pageType == fullPage && !fragment.enterLogged) {
                    fragment.enterLogged = true
                    val musicId = fragment.musicId
                    val groupId = fragment.groupId
                    val previousPage = fragment.previousPage
                    val authorId = fragment.authorId
                    val params = ParamBuilder()
                    params.appendParam("enter_from", "single_song")
                    params.appendParam("group_id", groupId)
                    params.appendParam("previous_page", previousPage)
                    params.appendParam("author_id", authorId)
                    params.appendParam("music_id", musicId)
                    EventLogger.log(params)
                    (target as MusicDetailRootFragment).analysisComponent?.onPageChanged("seven_split_screen")
                    (target as MusicDetailRootFragment).analysisComponent?.enterTime = System.currentTimeMillis()
                }
                TraceLogger.end("MusicDetailRootFragment@7a3c.subscribePanelState\$1")
            }
            79 -> {
                TraceLogger.begin("CollabFeedTagAssem@1e65.renderCollaboratorAvatars\$1\$1")
                val it = p0 as Bitmap?
                ((target as CollabFeedTagAssem).avatarViewLazy.value as AppCompatImageView).setImageBitmap(it)
                TraceLogger.end("CollabFeedTagAssem@1e65.renderCollaboratorAvatars\$1\$1")
            }
            80 -> {
                TraceLogger.begin("PaidContentVideoPanel@283c.pollCollectionDetailAfterPurchase\$1\$1")
                (target as PaidContentVideoPanel).refreshCollectionDetail()
                TraceLogger.end("PaidContentVideoPanel@283c.pollCollectionDetailAfterPurchase\$1\$1")
            }
            81 -> {
                TraceLogger.begin("PaidContentVideoPanel@283c.observeUrlLessState\$3")
                (target as PaidContentVideoPanel).refreshCollectionDetail()
                TraceLogger.end("PaidContentVideoPanel@283c.observeUrlLessState\$3")
            }
            82 -> {
                TraceLogger.begin("SummaryPageUnlockViewPresenter@4a7.bindDualAvatar\$1\$1")
                (target as TuxIconView).setImageBitmap(p0 as Bitmap?)
                TraceLogger.end("SummaryPageUnlockViewPresenter@4a7.bindDualAvatar\$1\$1")
            }
            else -> {
            }
        }
    }
}
