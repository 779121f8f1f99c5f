/*
 * Packs many small one-argument callbacks into one class. Each instance holds a case number, a
 * captured target object and an optional string, and invoke passes its single argument to the
 * matching static handler in the companion. The handlers do one of several jobs: fill a state
 * object or event builder from the captured values, find a list item by id and swap in a copy with
 * one more click, start a map list request, or measure whether a map card is at least half
 * visible. The target is stored untyped and each handler casts it to its own type, so every case
 * number must be paired with the constructor for that type. Some handlers build further callbacks;
 * case 17, for example, creates a case 16 instance for the same card.
 */
package kotlin.jvm.internal

import adapters.PairRunnable
import adapters.SingleValueConsumer
import adapters.TimedValueConsumer
import android.graphics.Rect
import app.json.JsonUtils
import app.ui.AffiliateRecState
import app.ui.BottomSheetHelper
import app.ui.CellStyle
import app.ui.CloseReason
import app.ui.CodeHolder
import app.ui.CommentStateBuilder
import app.ui.CreatorStrengthExperiment
import app.ui.EventParamsBuilder4
import app.ui.FlexibleState
import app.ui.LambdaBase
import app.ui.ListExtractor
import app.ui.ListItem
import app.ui.ListUtils3
import app.ui.LogConfig
import app.ui.LogMessageBuilder
import app.ui.MainSchedulerProvider
import app.ui.MapUtils2
import app.ui.MediaData
import app.ui.MinisErrorScenes
import app.ui.MinisEventBuilder
import app.ui.MinisEventUtil
import app.ui.MinisPayState
import app.ui.MinisPayType
import app.ui.MinisReportInstance
import app.ui.MinisTrackerHolder
import app.ui.ModuleBinder
import app.ui.NearbyFeedItem
import app.ui.NearbyFeedState
import app.ui.PoiActionType
import app.ui.PoiCreatorFlags
import app.ui.PoiDataSourceHolder
import app.ui.PoiDetailState
import app.ui.PoiFeedAwemeItem
import app.ui.PoiFeedDataAltItem
import app.ui.PoiFeedDataItem
import app.ui.PoiListApiFactory
import app.ui.PoiMapDetailState
import app.ui.PoiNameTextHelper
import app.ui.PoiPostAwemeItem
import app.ui.PoiSearchResultHolder
import app.ui.RequestHandle
import app.ui.ResultHolder
import app.ui.ReviewEligibilityState
import app.ui.RootFragmentState
import app.ui.SchedulerProvider
import app.ui.SearchApiEvent
import app.ui.SearchQuery
import app.ui.SearchResultState2
import app.ui.StateCopier
import app.ui.SuccessResult
import app.ui.TrackParams4
import app.ui.ValueHolder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.flexible.FlexibleRootFragment
import com.ss.android.ugc.aweme.feed.flexible.FlexibleSheetAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.content.affiliaterecommend.AffiliateRecProductVM
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageShareVM
import com.ss.android.ugc.aweme.poi.detail.videolist.PoiVideoListSharedViewModel
import com.ss.android.ugc.aweme.poi.map.PoiMapViewModel
import com.ss.android.ugc.aweme.poi.mapdetail.assem.PoiMapDetailMapAssem
import com.ss.android.ugc.aweme.poi.recommendfeature.detail.vm.PoiRecommendFeatureDetailSharedViewModel
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.slash.cell.arc.SlashPowerListCellGroupCommonReusedAssem
import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedSharedViewModel

/**
 * The primary constructor is private. The typed secondary constructors only fix the static type of
 * target and store the same three fields, so nothing here checks that caseIndex matches the
 * target's type. A wrong pairing fails with a cast exception only when invoke runs.
 */
class FeatureActionLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField var target: Any?,
    @JvmField var argument: String?
) : LambdaBase(1), Function1<Any?, Any?> {

    constructor(holder: CodeHolder?, argument: String?, caseIndex: Int) : this(caseIndex, holder, argument)

    constructor(data: MediaData?, argument: String?, caseIndex: Int) : this(caseIndex, data, argument)

    constructor(actionType: PoiActionType?, argument: String?, caseIndex: Int) : this(caseIndex, actionType, argument)

    constructor(holder: PoiSearchResultHolder?, argument: String?, caseIndex: Int) : this(caseIndex, holder, argument)

    constructor(holder: PoiDataSourceHolder?, argument: String?, caseIndex: Int) : this(caseIndex, holder, argument)

    constructor(state: MinisPayState?, argument: String?, caseIndex: Int) : this(caseIndex, state, argument)

    constructor(instance: MinisReportInstance?, argument: String?, caseIndex: Int) : this(caseIndex, instance, argument)

    constructor(comment: Comment?, argument: String?, caseIndex: Int) : this(caseIndex, comment, argument)

    /**
     * This overload fixes argument to "close_system_gesture". With case 0, that string becomes the
     * close reason written into the root fragment state.
     */
    constructor(fragment: FlexibleRootFragment?, caseIndex: Int) : this(caseIndex, fragment, "close_system_gesture")

    constructor(vm: AffiliateRecProductVM?, argument: String?, caseIndex: Int) : this(caseIndex, vm, argument)

    constructor(vm: PoiPostPageShareVM?, argument: String?, caseIndex: Int) : this(caseIndex, vm, argument)

    constructor(model: PoiMapViewModel?, argument: String?, caseIndex: Int) : this(caseIndex, model, argument)

    constructor(assem: PoiMapDetailMapAssem?, argument: String?, caseIndex: Int) : this(caseIndex, assem, argument)

    constructor(model: PoiRecommendFeatureDetailSharedViewModel?, argument: String?, caseIndex: Int) : this(caseIndex, model, argument)

    constructor(response: PoiReviewsApi.PoiWriteReviewResponse?, argument: String?, caseIndex: Int) : this(caseIndex, response, argument)

    constructor(assem: SlashPowerListCellGroupCommonReusedAssem?, argument: String?, caseIndex: Int) : this(caseIndex, assem, argument)

    /**
     * The overloads that take the string first store the same fields. Putting the string first
     * only keeps their signatures apart from the ones above.
     */
    constructor(argument: String?, params: TrackParams4?, caseIndex: Int) : this(caseIndex, params, argument)

    constructor(argument: String?, state: SearchResultState2?, caseIndex: Int) : this(caseIndex, state, argument)

    constructor(argument: String?, assem: FlexibleSheetAssem?, caseIndex: Int) : this(caseIndex, assem, argument)

    constructor(argument: String?, model: PoiVideoListSharedViewModel?, caseIndex: Int) : this(caseIndex, model, argument)

    constructor(argument: String?, model: NearbyFeedSharedViewModel?, caseIndex: Int) : this(caseIndex, model, argument)

    /**
     * Boolean target, used by case 18, which writes it as the is_finish value, including the text
     * "null" when it is absent.
     */
    constructor(argument: String?, value: Boolean?, caseIndex: Int) : this(caseIndex, value, argument)

    /**
     * Dispatches on caseIndex. Any index outside 0 to 24 returns null and never reads param.
     * Handlers return one of three things: the updated state they were given, a fresh copied
     * state, a Boolean (case 16), or Unit when they act only by side effect.
     */
    override fun invoke(param: Any?): Any? = when (caseIndex) {
        0 -> invokeCase0(this, param)
        1 -> invokeCase1(this, param)
        2 -> invokeCase2(this, param)
        3 -> invokeCase3(this, param)
        4 -> invokeCase4(this, param)
        5 -> invokeCase5(this, param)
        6 -> invokeCase6(this, param)
        7 -> invokeCase7(this, param)
        8 -> invokeCase8(this, param)
        9 -> invokeCase9(this, param)
        10 -> invokeCase10(this, param)
        11 -> invokeCase11(this, param)
        12 -> invokeCase12(this, param)
        13 -> invokeCase13(this, param)
        14 -> invokeCase14(this, param)
        15 -> invokeCase15(this, param)
        16 -> invokeCase16(this, param)
        17 -> invokeCase17(this, param)
        18 -> invokeCase18(this, param)
        19 -> invokeCase19(this, param)
        20 -> invokeCase20(this, param)
        21 -> invokeCase21(this, param)
        22 -> invokeCase22(this, param)
        23 -> invokeCase23(this, param)
        24 -> invokeCase24(this, param)
        else -> null
    }

    companion object {
        @JvmStatic
        fun invokeCase0(self: FeatureActionLambda, arg: Any?): Any? {
            // Mutates the incoming state in place and returns that same object. sheetScene is read
            // from the fragment's sheet view model at call time, so it reflects the sheet as it is
            // when the callback runs.
            val state = arg as RootFragmentState
            state.closeReason = CloseReason.from(self.argument)
            state.sheetScene = ((self.target as FlexibleRootFragment).sheetViewModel().state as FlexibleState).sheetScene
            return state
        }

        @JvmStatic
        fun invokeCase1(self: FeatureActionLambda, arg: Any?): Any? {
            val state = arg as RootFragmentState
            state.closeReason = CloseReason.from(self.argument)
            // Same as case 0, except the scene comes from the sheet assem's view model instead of
            // the root fragment's.
            state.sheetScene = ((self.target as FlexibleSheetAssem).sheetViewModel().state as FlexibleState).sheetScene
            return state
        }

        @JvmStatic
        fun invokeCase2(self: FeatureActionLambda, arg: Any?): Any? {
            val event = arg as SearchApiEvent
            val holder = self.target as PoiSearchResultHolder
            event.startTime = holder.startTime
            event.endTime = holder.endTime
            // A null or empty argument selects the default caliber and the recommend path. Any
            // other text selects the search caliber and path. For example, "" gives the recommend
            // pair, and "cafe" gives the search pair.
            event.caliber = if (self.argument.isNullOrEmpty()) "default_search_poi_sug_caliber" else "search_poi_sug_caliber"
            event.apiPath = if (self.argument.isNullOrEmpty()) "/tiktok/poi/api/place/recommend" else "/tiktok/poi/api/place/search"

            val response = (self.target as PoiSearchResultHolder).resultWrapper
            // "server" is chosen only when a wrapper exists and its source type is exactly 0. A
            // missing wrapper, a null type or any other value gives "local_cache".
            val source = if (response != null && response.responseSourceType != null && response.responseSourceType == 0) "server" else "local_cache"
            event.extraParam = Pair("", source)

            val resultResponse = (self.target as PoiSearchResultHolder).resultWrapper
            // resultCount stays null, not 0, when the wrapper, the search result or its list is
            // missing.
            event.resultCount = resultResponse?.poiSearchResult?.poiList?.size

            val nearbyResponse = (self.target as PoiSearchResultHolder).resultWrapper
            // The request id passed on may be null when no wrapper has been stored on the holder.
            PoiNameTextHelper.report(event, nearbyResponse?.requestId)
            return Unit
        }

        @JvmStatic
        fun invokeCase3(self: FeatureActionLambda, arg: Any?): Any? {
            // arg is ignored. Everything comes from the captured pay state and the product id in
            // argument.
            val state = self.target as MinisPayState
            val tracker = state.tracker
            val panel = state.rechargeFragment
            // The click is logged with 1 when the recharge panel exists and is showing, and with 0
            // otherwise.
            MinisTrackerHolder.logEvent(tracker, "tm_unlock_N_episodes_panel_pur_button_click", 0L, if (panel != null && panel.isPanelShowing()) 1 else 0, null, null, null, 58)
            (self.target as MinisPayState).purchaseClicked = true
            (self.target as MinisPayState).startPurchase(self.argument, false)
            // purchaseClicked is already true while startPurchase runs, because it is set first.
            // The user-click report is then sent after the purchase call has started.
            val payState = self.target as MinisPayState
            val payTracker = payState.tracker
            val enterFrom = payTracker.enterFrom
            val enterMethod = payTracker.enterMethod
            val contentId = payTracker.contentId
            val errorScene = MinisErrorScenes.PAY_USER_CLICK
            val payType = MinisPayType.IAP
            val payParams = payState.payParams
            val typeParams = MinisEventUtil.buildPayTypeParams(payType, null)
            val trackParams = MinisEventUtil.buildTrackParams(enterFrom, enterMethod, contentId)
            // The scene is sent as text, and a missing sub-scene is sent as null instead of the
            // string "null".
            val sceneValue = errorScene.scene.toString()
            val subScene = errorScene.subScene
            MinisEventUtil.reportEvent(payParams, "minis_pay_user_click", sceneValue, subScene?.toString(), typeParams, trackParams, errorScene.errorCode,
                errorScene.errorMessage, errorScene.extra)
            val logLevel = LogConfig.level
            // The message builder is obtained from a pool and returned by toStringAndRecycle.
            LogMessageBuilder.toStringAndRecycle(LogMessageBuilder.obtain().append("onMinisPayUserClick, errorCodeScene:").append(errorScene))
            return Unit
        }

        @JvmStatic
        fun invokeCase4(self: FeatureActionLambda, arg: Any?): Any? {
            val vm = self.target as AffiliateRecProductVM
            val args = self.argument
            val isEditPost = vm.pageState?.scene == "edit_post"
            var title: String? = null
            // The title is read from the JSON argument unless the page scene is edit_post and the
            // flag read at key index 824 is true. For example, scene edit_post with that flag true
            // gives a null title. Any other scene always reads the title.
            if (!isEditPost || (JsonUtils.read(args, SharedKeys.getAt(824)) as Boolean?) != true) {
                title = JsonUtils.read(args, SharedKeys.getAt(823)) as String?
            }
            // The buy button shows only when the argument is valid JSON and the flag at key index
            // 821 is explicitly false. A missing flag reads as null and hides it.
            val showBuyButton = JsonUtils.isValid(self.argument) &&
                (JsonUtils.read(self.argument, SharedKeys.getAt(821)) as Boolean?) == false
            val vm2 = self.target as AffiliateRecProductVM
            // The card counts as clickable when either of the two view model flags is set.
            val clickable = vm2.isLongPress || vm2.isShouldShowGoodsView
            return AffiliateRecState(title, showBuyButton, clickable)
        }

        @JvmStatic
        fun invokeCase5(self: FeatureActionLambda, arg: Any?): Any? {
            val state = arg as StateCopier
            var item: ListItem? = null
            val items = state.getListState().items
            if (items != null) {
                // Takes the first post item whose aweme id equals the argument, and stops there.
                // Later duplicates are left as they are.
                for (listItem in items) {
                    if (listItem is PoiPostAwemeItem && listItem.aweme.getAid() == self.argument) {
                        item = listItem
                        break
                    }
                }
            }
            if (item is PoiPostAwemeItem) {
                val vm = self.target as PoiPostPageShareVM
                val aweme = item.aweme
                // The service lookup may yield null, either when the service or the stored aweme
                // is absent. syncAwemeState receives that possibly null copy.
                val awemeService = pluggableSpi(IAwemeService::class.java) as IAwemeService?
                val existing = awemeService?.getAwemeById(aweme.getAid())
                PoiPostPageShareVM.syncAwemeState(aweme, existing)
                val list = state.getListState().items
                if (list != null) {
                    // The index is taken again from the current list, and a miss (-1) skips the
                    // update. The replacement is a copy with clickCount one higher, so 2 becomes
                    // 3.
                    val index = list.indexOf(item)
                    if (index >= 0) {
                        (self.target as PoiPostPageShareVM).listSetItemAt(index, PoiPostAwemeItem.copyWith(item, item.clickCount + 1))
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invokeCase6(self: FeatureActionLambda, arg: Any?): Any? {
            val state = arg as PoiDetailState
            // A missing list ends the callback without any change.
            val list = state.getListState().items ?: return Unit
            var item: ListItem? = null
            for (listItem in list) {
                if (listItem is PoiPostAwemeItem && listItem.aweme.getAid() == self.argument) {
                    item = listItem
                    break
                }
            }
            if (item != null) {
                val vm = self.target as PoiVideoListSharedViewModel
                val listItems = state.getListState().items
                if (listItems != null) {
                    val index = listItems.indexOf(item)
                    // Works like case 5 but does not sync with the aweme service. It bumps
                    // clickCount by one on the first matching post item.
                    if (index >= 0 && item is PoiPostAwemeItem) {
                        vm.listSetItemAt(index, PoiPostAwemeItem.copyWith(item, item.clickCount + 1))
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invokeCase7(self: FeatureActionLambda, arg: Any?): Any? {
            val box = arg as ModuleBinder
            val items = ListExtractor.getItems(box) ?: return Unit
            val vm = self.target as PoiRecommendFeatureDetailSharedViewModel
            val args = self.argument
            // Unlike the aweme-id cases, this loop does not stop at the first match. Every feed
            // data item whose review id equals the argument is passed through reviewUpdater.
            items.forEachIndexed { index, listItem ->
                val original = when (listItem) {
                    is PoiFeedDataItem -> listItem.data
                    is PoiFeedDataAltItem -> listItem.data
                    else -> return@forEachIndexed
                }
                if (original != null && original.review?.reviewId == args) {
                    val updated = vm.reviewUpdater.update(original)
                    // Only replace the item when the update produced a new data object
                    if (updated !== original) {
                        // The replacement keeps the original wrapper kind, so a PoiFeedDataAltItem
                        // stays an alt item.
                        if (listItem is PoiFeedDataItem) {
                            vm.listSetItemAt(index, PoiFeedDataItem(updated))
                        } else if (listItem is PoiFeedDataAltItem) {
                            vm.listSetItemAt(index, PoiFeedDataAltItem(updated))
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invokeCase8(self: FeatureActionLambda, arg: Any?): Any? {
            val box = arg as ModuleBinder
            val items = ListExtractor.getItems(box) ?: return Unit
            var item: ListItem? = null
            for (listItem in items) {
                // Only aweme feed items are considered. Other item kinds in the module list are
                // skipped.
                if (listItem !is PoiFeedAwemeItem) continue
                val aweme = listItem.data.aweme
                if (aweme?.getAid() == self.argument) {
                    item = listItem
                    break
                }
            }
            if (item != null) {
                val vm = self.target as PoiRecommendFeatureDetailSharedViewModel
                val listItems = ListExtractor.getItems(box)
                if (listItems != null) {
                    val index = listItems.indexOf(item)
                    if (index >= 0 && item is PoiFeedAwemeItem) {
                        // The new item keeps the same data and has clickCount one higher. The
                        // index is looked up again in a fresh read of the module list.
                        vm.listSetItemAt(index, PoiFeedAwemeItem(item.data, item.clickCount + 1))
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun invokeCase9(self: FeatureActionLambda, arg: Any?): Any? {
            val holder = arg as ResultHolder
            // Stores the assem's current cell data together with the argument as a tag.
            holder.value = (self.target as SlashPowerListCellGroupCommonReusedAssem).cellData
            holder.tag = self.argument
            return Unit
        }

        @JvmStatic
        fun invokeCase10(self: FeatureActionLambda, arg: Any?): Any? {
            val state = arg as NearbyFeedState
            // Items that are not nearby feed items shift the position in the full list
            val offset = state.listState.items?.count { it !is NearbyFeedItem } ?: 0
            // The index into the full list is the match's position among nearby items plus the
            // count of all other items. This is right when every other item comes before the
            // nearby items. For example, with [header, banner, A, B, C] and B's id, the position
            // is 1, the offset is 2, and the index is 3, which is B.
            val listItems = state.listState.items ?: return Unit
            val nearbyItems = listItems.filterIsInstance<NearbyFeedItem>()
            val indexOf = nearbyItems.map { item -> item.aweme.getAid() }.indexOf(self.argument)
            if (indexOf >= 0) {
                val index = indexOf + offset
                val currentItems = state.listState.items
                // The type check below guards the write. A read that does not land on a nearby
                // item leaves the list unchanged.
                val listItem = if (currentItems != null) ListProtector.get(currentItems, index) else null
                if (listItem is NearbyFeedItem) {
                    val aweme = listItem.aweme
                    (self.target as NearbyFeedSharedViewModel).listSetItemAt(index, NearbyFeedItem.copyWith(listItem, aweme, aweme.isLike(), null, null, 4092))
                }
            }
            return Unit
        }

        @JvmStatic
        fun invokeCase11(self: FeatureActionLambda, arg: Any?): Any? {
            val builder = arg as MinisEventBuilder
            // Fills a report for a mini game. The object id is the argument, the source type is
            // "1", and the client key comes from the captured instance.
            builder.setReportType("mini_game")
            builder.setObjectId(self.argument)
            builder.setSourceType("1")
            builder.setEventParams(MapUtils2.mapOf(Pair("enter_from", "mini_game"), Pair("enter_method", "minis_report")))
            builder.setExtra(MapUtils2.mapOf(Pair("client_key", (self.target as MinisReportInstance).clientKey)))
            return Unit
        }

        @JvmStatic
        fun invokeCase12(self: FeatureActionLambda, arg: Any?): Any? {
            val handle = (self.target as PoiMapViewModel).requestHandle
            // A new request starts only when there is no handle or the previous one is disposed. A
            // call while a request is still live does nothing.
            if (handle == null || handle.isDisposed()) {
                val startTime = System.currentTimeMillis()
                val mapViewModel = self.target as PoiMapViewModel
                // requestCount counts requests actually started, not calls.
                mapViewModel.requestCount++
                val viewModel = self.target as PoiMapViewModel
                // The request runs on the IO scheduler and its results arrive on the main thread.
                // The success consumer gets the start time taken above. The returned handle is
                // stored so the next call can tell whether a request is in flight.
                mapViewModel.requestHandle = PoiListApiFactory.create().getPoiList(self.argument)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(MainSchedulerProvider.mainThread())
                    .subscribe(TimedValueConsumer(startTime, viewModel, 1), SingleValueConsumer(viewModel, 24)) as RequestHandle
            }
            return Unit
        }

        @JvmStatic
        fun invokeCase13(self: FeatureActionLambda, arg: Any?): Any? {
            val builder = arg as EventParamsBuilder4
            // Boolean flags are written as 1 or 0, with the value first and the key second.
            builder.putInt(if (PoiCreatorFlags.isCreator()) 1 else 0, "is_creator")
            builder.putIntValue((self.target as CodeHolder).getCode(), "scenario")
            builder.addInt(if (CreatorStrengthExperiment.isHit()) 1 else 0, "hit_creator_strength_exp")
            val filterId = self.argument
            // filter_id is added only when an argument exists. Otherwise extraPair is left
            // untouched.
            if (filterId != null) {
                builder.extraPair = Pair("filter_id", filterId)
            }
            return Unit
        }

        @JvmStatic
        fun invokeCase14(self: FeatureActionLambda, arg: Any?): Any? {
            val response = self.target as PoiReviewsApi.PoiWriteReviewResponse
            // Builds the next eligibility state by copying the incoming one. The copy takes the
            // eligibility, its extra info and the need-event flag from the response, the argument
            // string, and the whole response wrapped as a success.
            return ReviewEligibilityState.copyWith(arg as ReviewEligibilityState, response.getEligible(), response.getEligibleExtraInfo(), self.argument, SuccessResult(response), response.getNeedEvent())
        }

        @JvmStatic
        fun invokeCase15(self: FeatureActionLambda, arg: Any?): Any? {
            val response = self.target as PoiReviewsApi.PoiWriteReviewResponse
            return ReviewEligibilityState.copyWith(arg as ReviewEligibilityState, response.getEligible(), response.getEligibleExtraInfo(), self.argument, SuccessResult(response), response.getNeedEvent())
        }

        // Whether at least half of the card lies inside the visible part of the map container.
        // Without a pending record for the card, a task is posted to the card view instead.
        @JvmStatic
        fun invokeCase16(self: FeatureActionLambda, arg: Any?): Any? {
            val assem = self.target as PoiMapDetailMapAssem
            // An unknown card key returns false without posting anything.
            val cardState = assem.cardStates[self.argument] ?: return false
            if (!assem.isCardTrackingEnabled) {
                return false
            }
            val coverView = assem.coverView
            // Visibility 0 is View.VISIBLE, so a shown cover over the map means no card counts as
            // visible.
            if (coverView != null && coverView.visibility == 0) {
                return false
            }
            val tracker = assem.cardTracker
            val record = if (tracker != null) tracker.records[cardState.poiId] else null
            if (record == null || record.reported) {
                HandlerHook.viewPost(cardState.view, PairRunnable(assem, cardState, 19))
                return false
            }
            val view = cardState.view
            // A detached card or one with no width or height cannot be measured, so the result is
            // false.
            if (!view.isAttachedToWindow || view.width <= 0 || view.height <= 0) {
                return false
            }
            val assemView = assem.mapContainer ?: return false
            if (assemView.width <= 0 || assemView.height <= 0) {
                return false
            }
            // All edges from here on are screen coordinates. The container spans assemTop to
            // assemBottom.
            val assemLocation = IntArray(2)
            assemView.getLocationOnScreen(assemLocation)
            val assemTop = assemLocation[1]
            val assemBottom = assemView.height + assemTop
            val serpTop = assem.topPanel
            // The visible band starts below the top panel's bottom edge, clamped into the
            // container. For example, with the container at 200 to 1800 and the panel ending at
            // 350, top is 350. With the panel hidden and topOffset 100, top is 300, capped at
            // 1800.
            val top = if (serpTop != null && serpTop.isShown && serpTop.height > 0) {
                val serpLocation = IntArray(2).also(serpTop::getLocationOnScreen)
                (serpLocation[1] + serpTop.height).coerceIn(assemTop, assemBottom)
            } else {
                val calculatedTop = assem.topOffset + assemTop
                if (calculatedTop > assemBottom) assemBottom else calculatedTop
            }
            // bottomOffset trims the band from below, but the bottom never rises above the
            // container top.
            var assemVisibleBottom = assemBottom - assem.bottomOffset
            if (assemVisibleBottom < assemTop) {
                assemVisibleBottom = assemTop
            }

            val layoutParent = assem.bottomLayout
            if (layoutParent != null) {
                val children = (0 until layoutParent.childCount).map { layoutParent.getChildAt(it) }
                val visibleChildren = children.filter { child -> child.visibility == 0 && child.height > 0 }
                val childTops = visibleChildren.map { child ->
                    val location = IntArray(2)
                    child.getLocationOnScreen(location)
                    location[1]
                }
                // Only visible bottom-layout children with height whose top falls in [assemTop,
                // assemBottom) count. The highest such top cuts the band. For example, tops at
                // 1500 and 1650 bring the bottom to at most 1500.
                val overlayTops = childTops.filter { assemTop <= it && it < assemBottom }
                val minOverlayTop = ListUtils3.minOrNull(overlayTops) as Int?
                if (minOverlayTop != null) {
                    assemVisibleBottom = Math.min(assemVisibleBottom, minOverlayTop)
                }
            }

            val inputSearch = assem.searchBar
            // A shown search bar also caps the bottom at its own top edge.
            if (inputSearch != null && inputSearch.isShown && inputSearch.height > 0) {
                val location = IntArray(2)
                inputSearch.getLocationOnScreen(location)
                assemVisibleBottom = Math.min(assemVisibleBottom, location[1])
            }

            // An empty or inverted band means nothing can be visible.
            if (assemVisibleBottom <= top) {
                return false
            }

            // The band spans the full width of the container. Only its top and bottom are trimmed.
            val visibleRect = Rect(assemLocation[0], top, assemView.width + assemLocation[0], assemVisibleBottom)
            val cardLocation = IntArray(2).also(view::getLocationOnScreen)
            val cardRect = Rect(cardLocation[0], cardLocation[1], view.width + cardLocation[0], cardLocation[1] + view.height)
            // intersect modifies only the copy and returns false when the rectangles do not
            // overlap. cardRect keeps the full card size for the area ratio.
            val intersection = Rect(cardRect)
            if (!intersection.intersect(visibleRect)) {
                return false
            }
            // Areas are computed as Long so large widths times heights cannot overflow Int. For
            // example, a 400 by 300 card has area 120000. An overlap of 400 by 160 is 64000, which
            // passes, and 400 by 140 is 56000, which fails.
            val cardArea = cardRect.width().toLong() * cardRect.height()
            val intersectionArea = intersection.width().toLong() * intersection.height()
            return cardArea > 0 && intersectionArea >= cardArea * 0.5f
        }

        @JvmStatic
        fun invokeCase17(self: FeatureActionLambda, arg: Any?): Any? {
            val helper = arg as BottomSheetHelper
            // The key provider and the case 16 check below both capture the same argument, so both
            // refer to the same card key.
            helper.keyProvider = StringLambda(self.argument, 27)
            BottomSheetHelper.configure(helper, false, false, 0.5f, 500, CellStyle.NORMAL_CUSTOMIZE,
                FeatureActionLambda(self.target as PoiMapDetailMapAssem, self.argument, 16), null, 64)
            return Unit
        }

        @JvmStatic
        fun invokeCase18(self: FeatureActionLambda, arg: Any?): Any? {
            val builder = arg as EventParamsBuilder4
            // argument.toString() turns a null id into the text "null" instead of omitting the
            // key.
            builder.appendString("poi_id", self.argument.toString())
            // A null Boolean target is written as "null". Otherwise the value is "true" or
            // "false".
            builder.addString("is_finish", (self.target as Boolean?).toString())
            return Unit
        }

        @JvmStatic
        fun invokeCase19(self: FeatureActionLambda, arg: Any?): Any? {
            val builder = arg as EventParamsBuilder4
            // Only PoiActionType.SHOW gives "show". Every other value, null included, is reported
            // as "click".
            builder.putString("action", if ((self.target as PoiActionType?) == PoiActionType.SHOW) "show" else "click")
            builder.addString("source", self.argument)
            return Unit
        }

        @JvmStatic
        fun invokeCase20(self: FeatureActionLambda, arg: Any?): Any? {
            // Returns a copy of the incoming comment state that carries the captured comment and
            // the argument.
            return CommentStateBuilder.copyWith(arg as CommentStateBuilder, self.target as Comment?, 0, self.argument, 0L, 10)
        }

        @JvmStatic
        fun invokeCase21(self: FeatureActionLambda, arg: Any?): Any? {
            val holder = arg as ResultHolder
            // Like case 9, but stores the captured media data, which may be null, with the
            // argument as the tag.
            holder.value = self.target as MediaData?
            holder.tag = self.argument
            return Unit
        }

        @JvmStatic
        fun invokeCase22(self: FeatureActionLambda, arg: Any?): Any? {
            val builder = arg as EventParamsBuilder4
            val first = (self.target as PoiDataSourceHolder).iconSource
            // Each slot reports its source type, or -1 when the slot is empty. The fifth is
            // written as text, so an empty slot sends "-1".
            builder.putInt(first?.getType() ?: -1, "icon data source")
            val second = (self.target as PoiDataSourceHolder).firstLineFirstSlot
            builder.putIntValue(second?.getType() ?: -1, "first line, first slot, data source")
            val third = (self.target as PoiDataSourceHolder).firstLineSecondSlot
            builder.addInt(third?.getType() ?: -1, "first line, second slot, data source")
            val fourth = (self.target as PoiDataSourceHolder).secondLineFirstSlot
            builder.addIntValue(fourth?.getType() ?: -1, "second line, first slot, data source")
            val fifth = (self.target as PoiDataSourceHolder).secondLineSecondSlot
            builder.putString("second line, second slot, data source", (fifth?.getType() ?: -1).toString())
            // The anchor type defaults to "poi" when no argument was captured.
            builder.addString("poi anchor_type", self.argument ?: "poi")
            return Unit
        }

        @JvmStatic
        fun invokeCase23(self: FeatureActionLambda, arg: Any?): Any? {
            // Returns a copy of the detail state that holds a new search query. The query is built
            // from the argument and the captured result state's request id, and is wrapped in a
            // ValueHolder.
            return PoiMapDetailState.copyWith(arg as PoiMapDetailState, null, null, null, ValueHolder(SearchQuery(self.argument, (self.target as SearchResultState2).requestId)), 7)
        }

        @JvmStatic
        fun invokeCase24(self: FeatureActionLambda, arg: Any?): Any? {
            val helper = arg as BottomSheetHelper
            helper.keyProvider = StringLambda(self.argument, 39)
            // The listener captures both the argument and the optional track params, so it sees
            // the same values as the key provider set above.
            helper.setListener(StringPairLambda(self.argument, self.target as TrackParams4?, 2))
            return Unit
        }
    }
}
