package kotlin.jvm.internal

import X.ActionDialogLauncher
import X.ActionTarget
import X.AwemeCardHolder
import X.AwemeCardState
import X.BaseLambda
import X.CallbackSharePackage
import X.ChannelTraceInfo
import X.CollectionsHelper
import X.DayUtils
import X.DetailListState
import X.DetailShareListUpdate
import X.DialogActionList
import X.DialogActions
import X.DialogBuilder
import X.DialogWrapper
import X.DimensionUtils
import X.DramaCategoryArgs
import X.DramaTabArgs
import X.EmptyStatusHelper
import X.ErrorTextProvider
import X.EventParams
import X.EventParamsBuilder
import X.FeedItem
import X.FootNoteListState
import X.FootNoteStateUtils
import X.IconDrawableBuilder
import X.LoadState
import X.MainThread
import X.MiniDramaServiceLocator
import X.MixFeedState
import X.MixVideosAdapter
import X.NumberUtils
import X.SeriesEventHelper
import X.SeriesInfo
import X.SeriesItemEventBuilder
import X.SeriesListItem
import X.SeriesListState
import X.SeriesPanelItem
import X.SeriesRecommendItem
import X.ShareActionHandler
import X.ShareChannel
import X.ShareChannelCache
import X.ShareChannelLogger
import X.ShareChannelSettings
import X.ShareChannelShowCounter
import X.ShareEventTypes
import X.ShareListHost
import X.ShownAidRegistry
import X.SkyLightClickAction
import X.SkyLightItem
import X.SkyLightState
import X.StatusConfig
import X.StatusConfigHelper
import X.StatusView
import X.StatusViewHelper
import X.TimelineState
import X.ValueHolder
import X.ValueRef
import X.ViewUtils
import Y.ARunnableS120S0100000_24_I1
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.detail.ability.DetailLegacyAbility
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.ecommerce.search.page.ai.EcAISearchFragment
import com.ss.android.ugc.aweme.feed.assem.share.quickexternalshare.QuickExternalShareVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.footnote.detail.ui.FootNoteDetailPageComponent
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.cell.SeriesPanelSquareItemCell
import com.ss.android.ugc.aweme.minidrama.common.component.innerfeed.playlist.cell.SeriesPanelSquareRecommendItemCell
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.BaseSeriesTopTabVM
import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.skylight.BaseSeriesSkyLightVM
import com.ss.android.ugc.aweme.minidrama.tab.v2.DramaCategoryContentFragment
import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse
import com.ss.android.ugc.aweme.mix.editplaylist.EditPlaylistRemoveFeedsFragment
import com.ss.android.ugc.aweme.mix.mixdetail.MixFeedManagerAssem
import com.ss.android.ugc.aweme.mix.mixdetail.MixVideosDialog
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosViewModel
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.series.serieslist.viewmodel.SeriesListAssemViewModel
import com.ss.android.ugc.aweme.service.MiniDramaETInjectService
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import java.util.ArrayList
import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

// Holds two captured values; the static methods below run this lambda's bodies with them.
class DispatchLambda7 : BaseLambda, Function1<Any?, Any?> {
    @JvmField
    var capturedFirst: Any? = null

    @JvmField
    var capturedSecond: Any? = null

    companion object {
        @JvmStatic
        fun handleRefreshState(self: DispatchLambda7, arg: Any?): Any {
            val listState = arg as DetailListState
            val refreshState = listState.refreshState.getOrNull() as LoadState?
            val hasMore = refreshState?.hasMore ?: false
            val success: Boolean
            if ((self.capturedFirst as BaseDetailShareVM).shouldUseRefreshState()) {
                val loadState = listState.refreshState.getOrNull() as LoadState?
                success = if (loadState != null) loadState.isSuccess else false
            } else {
                val loadState = listState.loadLatestState.getOrNull() as LoadState?
                success = if (loadState != null) loadState.isSuccess else false
            }
            val items = (self.capturedFirst as BaseDetailShareVM).extractItems(listState)
            if (items != null) {
                val viewModel = self.capturedFirst as BaseDetailShareVM
                val awemes = ArrayList<Aweme>()
                for (item in items as List<FeedItem>) {
                    val aweme = viewModel.toAweme(item)
                    if (aweme != null) {
                        awemes.add(aweme)
                    }
                }
                if (!awemes.isEmpty()) {
                    MainThread.post(DetailShareListUpdate(self.capturedSecond as ShareListHost, awemes, hasMore, self.capturedFirst as BaseDetailShareVM, success))
                    return Unit
                }
            }
            MainThread.post(ARunnableS120S0100000_24_I1(self.capturedSecond as ShareListHost, 28))
            return Unit
        }

        @JvmStatic
        fun openAssembler(self: DispatchLambda7, arg: Any?): Any {
            (arg as Assembler).assembleUi(self.capturedFirst as EcAISearchFragment, AwS558S0100000_24_I1(self.capturedSecond as View, 88))
            return Unit
        }

        @JvmStatic
        fun handleShareState(self: DispatchLambda7, arg: Any?): Any {
            if (arg as Boolean) {
                (self.capturedFirst as ShareActionHandler).state.handled = true
                val sharePackage = self.capturedSecond as BaseSharePackage?
                if (sharePackage is CallbackSharePackage) {
                    val callbackPackage = sharePackage as CallbackSharePackage?
                    callbackPackage?.notifyShared()
                }
            }
            return Unit
        }

        @JvmStatic
        fun recordShowedChannel(self: DispatchLambda7, arg: Any?): Any {
            val channel = arg as ShareChannel
            val cachedKeys: Set<String> = ShareChannelCache.cachedKeys
            val aweme = (self.capturedFirst as VideoItemParams).getAweme()
            var awemeId: String? = null
            if (aweme != null) {
                awemeId = aweme.getAid()
            }
            val emptyAid = ""
            val triggerSource = ShareChannelCache.read(awemeId ?: "", "has_showed_trigger_source")
            val shareViewModel = self.capturedSecond as QuickExternalShareVM?
            if (shareViewModel != null) {
                shareViewModel.selectedChannel = channel
            }
            val aid = (self.capturedFirst as VideoItemParams).getAweme().getAid()
            val eventType = (self.capturedFirst as VideoItemParams).mEventType
            if (aid != null && eventType != null) {
                if (ShareEventTypes.isExcluded(eventType)) {
                    ShownAidRegistry.registry.record(aid)
                } else {
                    ShareChannelCache.shownAids.add(aid)
                }
            }
            val currentEventType = (self.capturedFirst as VideoItemParams).mEventType
            if (!ShareEventTypes.isExcluded(currentEventType ?: "")) {
                ShareChannelShowCounter.ensureInit()
                val keva: Keva = ShareChannelShowCounter.getKeva()
                val totalKey = ShareChannelShowCounter.totalCountKey
                keva.storeInt(totalKey, ShareChannelShowCounter.getKeva().getInt(totalKey, 0) + 1)
                val dailyKeva: Keva = ShareChannelShowCounter.getKeva()
                val dailyKey = ShareChannelShowCounter.dailyCountKey
                val dailyCount = dailyKeva.getInt(dailyKey, 0) + 1
                ShareChannelShowCounter.getKeva().storeInt(dailyKey, dailyCount)
                val maxCount = ShareChannelSettings.getMaxShowCount()
                val limit = if (maxCount < 0) -1 else maxCount
                val today = DayUtils.dayOf(System.currentTimeMillis())
                if (dailyCount == limit) {
                    ShareChannelShowCounter.getKeva().storeInt(ShareChannelShowCounter.limitReachedDayKey, today)
                }
                ShareChannelShowCounter.shownInSession = true
                ShareChannelShowCounter.sessionShowCount++
            }
            val stateViewModel = self.capturedSecond as QuickExternalShareVM?
            if (stateViewModel != null) {
                stateViewModel.setState(AwS41S1000000_17_I1(triggerSource, 1))
            }
            ShareChannelLogger.logChannelShow(ShareChannelLogger.INSTANCE, true, (self.capturedFirst as VideoItemParams).getAweme(), (self.capturedFirst as VideoItemParams).mEventType, triggerSource, "", channel.key(), 64)
            val currentAweme = (self.capturedFirst as VideoItemParams).getAweme()
            val traceInfo: ChannelTraceInfo? =
                if (currentAweme == null) {
                    null
                } else {
                    ShareChannelCache.traceInfoMap[currentAweme.getAid()]
                }
            val traceId: String = traceInfo?.traceId ?: ""
            val logAid = (self.capturedFirst as VideoItemParams).getAweme().getAid()
            val authorUid = AwemeExtKt.getAuthorUid((self.capturedFirst as VideoItemParams).getAweme())
            val logEventType = (self.capturedFirst as VideoItemParams).mEventType
            ShareChannelLogger.logChannelShowDetail(true, logAid ?: "", authorUid, triggerSource, logEventType, channel.key(), traceId, 0, (self.capturedFirst as VideoItemParams).getAweme())
            val channelAid = (self.capturedFirst as VideoItemParams).getAweme().getAid()
            ShareChannelCache.write(channelAid ?: "", "has_showed_channel_key", channel.key())
            val traceAid = (self.capturedFirst as VideoItemParams).getAweme().getAid()
            ShareChannelCache.write(traceAid ?: "", "has_showed_pitaya_trace_id_key", traceId)
            val firstShownAid = (self.capturedFirst as VideoItemParams).getAweme().getAid()
            ShareChannelCache.write(firstShownAid ?: emptyAid, "is_first_showed_cache_key", "1")
            return Unit
        }

        @JvmStatic
        fun buildCard(self: DispatchLambda7, arg: Any?): Any {
            val cardState = arg as AwemeCardState
            val aweme = self.capturedFirst as Aweme
            val container = self.capturedSecond as ViewGroup
            val cardHolder = AwemeCardHolder(container, aweme)
            return AwemeCardState.copyCard(cardState, null, null, ValueHolder(cardHolder), null, null, null, null, false, null, null, 2043)
        }

        @JvmStatic
        fun updateFootNoteStatus(self: DispatchLambda7, arg: Any?): Any {
            val ability: DetailLegacyAbility? = (self.capturedFirst as FootNoteDetailPageComponent).getDetailLegacyAbility()
            ability?.setContentEnabled(java.lang.Boolean.FALSE)
            val component = self.capturedFirst as FootNoteDetailPageComponent
            val statusView = self.capturedSecond as StatusView
            val texts: Pair<String, String> = ErrorTextProvider.getErrorTexts(statusView.getContext())
            val config = StatusConfig()
            val title = texts.first
            val message = texts.second
            val retryAction = AwS527S0100000_24_I1(component, 1382)
            val iconSizeDp = 72.0
            StatusConfigHelper.setupError(config, title, message, NumberUtils.roundToInt(DimensionUtils.dpToPx(iconSizeDp)), NumberUtils.roundToInt(DimensionUtils.dpToPx(iconSizeDp)), online.lihon.tiktok.R.raw.icon_large_refresh, retryAction)
            statusView.setStatus(config)
            return Unit
        }

        @JvmStatic
        fun updateEmptyState(self: DispatchLambda7, arg: Any?): Any {
            val footNoteState = (self.capturedFirst as FootNoteDetailPageComponent).getFootNoteViewModel().getCurrentState() as FootNoteListState
            val items = FootNoteStateUtils.getItems(footNoteState)
            if (items == null || items.isEmpty()) {
                val ability: DetailLegacyAbility? = (self.capturedFirst as FootNoteDetailPageComponent).getDetailLegacyAbility()
                ability?.setContentEnabled(java.lang.Boolean.FALSE)
                val component = self.capturedFirst as FootNoteDetailPageComponent
                val statusView = self.capturedSecond as StatusView
                statusView.setLayoutVariant(1)
                val config = StatusConfig()
                val iconBuilder = IconDrawableBuilder()
                iconBuilder.iconRes = online.lihon.tiktok.R.drawable.na
                val drawable: Drawable = iconBuilder.build(statusView.getContext())
                config.style = 2
                config.icon = drawable
                config.titleRes = 2131835695
                config.descriptionRes = 2131835694
                config.onButtonClick = DispatchLambda7(statusView, component, 198)
                statusView.setStatus(config)
                EmptyStatusHelper.show(statusView)
            } else {
                val ability: DetailLegacyAbility? = (self.capturedFirst as FootNoteDetailPageComponent).getDetailLegacyAbility()
                ability?.setContentEnabled(java.lang.Boolean.TRUE)
                StatusViewHelper.hide(self.capturedSecond as StatusView)
            }
            return Unit
        }

        @JvmStatic
        fun bindMsgStatus(self: DispatchLambda7, arg: Any?): Any {
            val view = arg as View
            val launcher = self.capturedFirst as ActionDialogLauncher
            val target = self.capturedSecond as ActionTarget
            val context = view.getContext()
            val owner: LifecycleOwner? = ViewTreeLifecycleOwner.get(view)
            if (owner == null || owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                val builder = DialogBuilder(context)
                builder.setTitle(context.getString(2131836615))
                DialogActions.configure(builder, DispatchLambda7(context, target, 33))
                DialogWrapper(builder).show()
            }
            return Unit
        }

        @JvmStatic
        fun buildDialogItems(self: DispatchLambda7, arg: Any?): Any {
            val actions = arg as DialogActionList
            actions.addAction(0, (self.capturedFirst as Context).getString(online.lihon.tiktok.R.string.te5), LambdaAdapter4(self.capturedSecond as ActionTarget, 76))
            actions.addAction(1, (self.capturedFirst as Context).getString(online.lihon.tiktok.R.string.f_t), LambdaDispatcher2.`get$arr$`(74))
            return Unit
        }

        @JvmStatic
        fun openFragment(self: DispatchLambda7, arg: Any?): Any {
            (arg as Assembler).assembleLogic(self.capturedFirst as Fragment, AwS558S0100000_24_I1(self.capturedSecond as SeriesInfo, 107))
            return Unit
        }

        @JvmStatic
        fun bindSeriesItem(self: DispatchLambda7, arg: Any?): Any {
            val builder = arg as SeriesItemEventBuilder
            builder.setItem(self.capturedFirst as SeriesPanelItem)
            builder.setPosition((self.capturedSecond as SeriesPanelSquareItemCell).bindingAdapterPosition)
            builder.setParamsFiller(DispatchLambda7(self.capturedSecond as SeriesPanelSquareItemCell, self.capturedFirst as SeriesPanelItem, 37))
            return Unit
        }

        @JvmStatic
        fun bindRecommendItem(self: DispatchLambda7, arg: Any?): Any {
            val builder = arg as SeriesItemEventBuilder
            builder.setItem(self.capturedFirst as SeriesRecommendItem)
            builder.setPosition((self.capturedSecond as SeriesPanelSquareRecommendItemCell).bindingAdapterPosition)
            builder.setParamsFiller(AwS558S0100000_24_I1(self.capturedFirst as SeriesRecommendItem, 110))
            return Unit
        }

        @JvmStatic
        fun fillEventParams(self: DispatchLambda7, arg: Any?): Any {
            val eventParams = arg as EventParams
            val seriesInfo = (self.capturedFirst as SeriesPanelSquareItemCell).getSeriesInfo()
            if (seriesInfo != null) {
                val item = self.capturedSecond as SeriesPanelItem
                val collectionId = seriesInfo.collectionId.toString()
                eventParams.paramMap.put("collection_id", collectionId)
                val vid = item.videoInfo.vid
                if (vid != null) {
                    eventParams.paramMap.put("group_id", vid)
                }
            }
            return Unit
        }

        @JvmStatic
        fun reportPopupClose(self: DispatchLambda7, arg: Any?): Any {
            val closeMethod = arg as String
            val enterFrom = (self.capturedFirst as BaseSeriesTopTabVM).getEnterFrom()
            val eventBuilder = EventParamsBuilder()
            SeriesEventHelper.appendCommonParams(eventBuilder, enterFrom, false, false)
            eventBuilder.appendParam("close_method", closeMethod)
            val service: MiniDramaETInjectService? = MiniDramaServiceLocator.getETInjectService()
            service?.onEventV3("series_limited_free_popup_close", eventBuilder.params)
            (self.capturedSecond as Function0<*>).invoke()
            return Unit
        }

        @JvmStatic
        fun setSkyLightState(self: DispatchLambda7, arg: Any?): Any {
            val skyLightState = arg as SkyLightState
            val clickAction = SkyLightClickAction(AwS420S0200000_24_I1(self.capturedFirst as BaseSeriesSkyLightVM, self.capturedSecond as SkyLightItem, 10), true, true)
            return SkyLightState.copySkyLight(skyLightState, null, java.lang.Boolean.TRUE, null, clickAction, null, null, 53)
        }

        @JvmStatic
        fun updateCollectionItem(self: DispatchLambda7, arg: Any?): Any {
            val items: List<SeriesListItem>? = (arg as SeriesListState).listState.items
            if (items != null) {
                val model = self.capturedFirst as CollectionDetailModel
                val listViewModel = self.capturedSecond as SeriesListAssemViewModel
                var index = 0
                for (element in items) {
                    val nextIndex = index + 1
                    // Index overflow guard
                    if (index < 0) {
                        CollectionsHelper.throwIndexOverflow()
                        throw NullPointerException()
                    }
                    val item = element as SeriesListItem
                    if (item.collection.collectionId == model.collectionId) {
                        listViewModel.listSetItemAt(index, SeriesListItem(model, item.displayInfo, item.statsInfo, item.logInfo, item.extraInfo, false))
                        break
                    }
                    index = nextIndex
                }
            }
            return Unit
        }

        @JvmStatic
        fun bindCategoryContent(self: DispatchLambda7, arg: Any?): Any {
            val assembler = arg as Assembler
            assembler.assembleLogic(self.capturedFirst as DramaCategoryContentFragment, AwS558S0100000_24_I1(self.capturedSecond as DramaCategoryArgs, 124))
            assembler.assembleUi(self.capturedFirst as DramaCategoryContentFragment, LambdaDispatcher2.`get$arr$`(96))
            return Unit
        }

        @JvmStatic
        fun bindTabFragment(self: DispatchLambda7, arg: Any?): Any {
            val assembler = arg as Assembler
            assembler.assembleLogic(self.capturedFirst as Fragment, AwS558S0100000_24_I1(self.capturedSecond as DramaTabArgs, 125))
            assembler.assembleUi(self.capturedFirst as Fragment, LambdaDispatcher2.`get$arr$`(98))
            return Unit
        }

        @JvmStatic
        fun bindRemoveFeeds(self: DispatchLambda7, arg: Any?): Any {
            (arg as Assembler).assembleUi(self.capturedFirst as EditPlaylistRemoveFeedsFragment, AwS558S0100000_24_I1(self.capturedSecond as View, 151))
            return Unit
        }

        @JvmStatic
        fun updateEmptyView(self: DispatchLambda7, arg: Any?): Any {
            val awemes: List<Aweme>? = (arg as MixFeedState).awemeList
            if (awemes != null && awemes.size == 0) {
                (self.capturedFirst as MixFeedManagerAssem).showEmptyStatus(self.capturedSecond as StatusView)
            } else {
                ViewUtils.setVisibility(self.capturedSecond as StatusView, 8)
            }
            return Unit
        }

        @JvmStatic
        fun createMixVideosHolder(self: DispatchLambda7, arg: Any?): Any {
            val view = arg as View
            return AwS246S0300000_24_I1(self.capturedFirst as MixVideosDialog, view, self.capturedSecond as MixVideosAdapter, 3)
        }

        @JvmStatic
        fun applyMixVideos(self: DispatchLambda7, arg: Any?): Any {
            val mixVideos = (self.capturedFirst as MixVideosResponse).mixVideos
            val awemes = ArrayList<Aweme>()
            val viewModel = self.capturedSecond as MixVideosViewModel
            val response = self.capturedFirst as MixVideosResponse
            viewModel.loadedMaxCursor = response.maxCursor
            viewModel.canLoadMore = response.hasMore
            if (mixVideos != null) {
                viewModel.setState(AwS41S0301000_24_I1(awemes, mixVideos, viewModel, 3, 0))
            }
            return Unit
        }

        @JvmStatic
        fun updateTimeline(self: DispatchLambda7, arg: Any?): Any {
            return TimelineState.copyTimeline(arg as TimelineState, self.capturedFirst as List<*>, null, null, (self.capturedSecond as ValueRef).element, false, 0, null, null, null, 1014)
        }
    }
}
