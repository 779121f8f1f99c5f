/*
 * Adapts two-argument callbacks to a set of static handlers that each cast the instance's target
 * field to one expected type and act on it. Every handler receives the dispatcher itself as self
 * plus the two callback arguments and casts them to concrete types. Most handlers return Unit,
 * isNavigationSceneShowing returns a Boolean, and the raw-ad handlers return the handler they were
 * given. The only shared state is target, which must already hold an object of the type a handler
 * expects, or the first cast throws. Several handlers hand control on to further callbacks
 * (LambdaDispatcher12, ActionDispatcher, SubscriptionDispatcher) built from the target plus a
 * number.
 */
package kotlin.jvm.internal

import common.AbilityHost
import common.AbilityLocator
import common.AbilityScope
import common.AgreementSettingsOperationViewData
import common.AnswerState
import common.BusinessItemClickHandler
import common.BusinessSettingsOperationListItem
import common.CardTextLongClickListener
import app.ui.CardTypeMapper
import common.CollectionUtils
import common.EventReporter
import common.LambdaBase
import app.ui.MediaSelectionItem
import common.MessageSender
import app.ui.MessageSourceType
import common.MvChooseAlbumFragment
import app.ui.NavigationSceneFinder
import common.NeedUpdateProperty
import common.OnboardingQuestionReporter
import common.OnboardingQuestionRouter
import common.PermissionChecker
import app.ui.PermissionState
import app.ui.RawAdHandler
import app.ui.SceneHost
import app.ui.ShareVideoAssemData
import common.StageLogger
import common.SubscribeConfig
import app.ui.SubscribeHelper
import common.SwitchItemChangeHandler
import common.SwitchItemClickHandler
import common.TakoOnboardingQuestionItem
import common.TakoSettingsOperationItem
import common.TakoSettingsOperationLinkItem
import common.TakoSettingsOperationSwitchItem
import common.ToastHelper
import common.VideoListModel
import common.ViewUtils
import common.ViewVisibility
import listeners.DispatchingTouchListener
import android.view.View
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.tako.botpage.components.video.commonvideo.TakoVideoCommonItemAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.net.TakoOnBoardingResponse
import com.ss.android.ugc.aweme.tako.ccl.net.TakoOnboardingData
import com.ss.android.ugc.aweme.tako.multiconversation.sug.TakoMiddlePageSugAssem
import com.ss.android.ugc.aweme.tako.otherpage.settings.ui.TakoSettingsOperationListAssem
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingAssem
import com.ss.android.ugc.aweme.video.hashtag.feedback.HashtagFeedbackFragment
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Instances carry only the target field; each companion handler takes the instance explicitly as
 * self and reads the target from it.
 */
class DispatchingFunction22 : LambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Held as Any? so one class can serve handlers for unrelated types; each handler casts it, so
     * a null or mismatched value fails at that cast.
     */
    @JvmField
    var target: Any? = null

    companion object {

        /**
         * Passes both arguments unchanged to the target, which must be a Function2, and discards
         * whatever it returns, because the also block yields Unit.
         */
        @JvmStatic
        fun forwardToTarget(self: DispatchingFunction22, o1: Any?, o2: Any?): Any? = Unit.also {
            (self.target as Function2<Any?, Any?, Any?>)(o1, o2) }

        /**
         * Forwards exactly as forwardToTarget does, returning Unit.
         */
        @JvmStatic
        fun forwardToTargetAgain(self: DispatchingFunction22, o1: Any?, o2: Any?): Any? = Unit.also {
            (self.target as Function2<Any?, Any?, Any?>)(o1, o2) }

        /**
         * Forwards exactly as forwardToTarget does, returning Unit.
         */
        @JvmStatic
        fun forwardToTargetLast(self: DispatchingFunction22, o1: Any?, o2: Any?): Any? = Unit.also {
            (self.target as Function2<Any?, Any?, Any?>)(o1, o2) }

        /**
         * Hides the view when the message, its detail or its ext is missing, or when
         * ext.isBigVideo is anything but 1. For example, isBigVideo 0 or a null detail both hide
         * it. No path here makes the view visible, so a view hidden earlier stays hidden.
         */
        @JvmStatic
        fun hideUnlessBigVideo(self: DispatchingFunction22, view: Any?, model: Any?): Any? = Unit.also {
            val v = view as View
            val msg = (self.target as VideoListModel).model.message
            val detail = msg?.detail()
            val ext = detail?.ext
            if (msg == null || detail == null || ext == null || ext.isBigVideo != 1) ViewVisibility.hideView(v) }

        @JvmStatic
        fun onCreatedPermission(self: DispatchingFunction22, r: Any?, p1: Any?): Any? = Unit.also {
            val activity = self.target as EcTakePhotoActivity
            // Set before the branch, so the flag is true whether or not the permission was
            // granted.
            activity.isOnCreatedFinished = true
            // Identity check against the GRANTED constant; any other state, including null, takes
            // the else branch.
            if (p1 === PermissionState.GRANTED) {
                ViewUtils.visibility(0, activity.showExternalWhiteScreen())
                activity.reportSearchPageContent()
                // The timestamp is taken after the search-page report, and the flag below records
                // that it has been filled.
                activity.applicationTime = System.currentTimeMillis()
                activity.isEnterTimeAlreadyPrepared = true
                // Evaluates to null when enterParams or businessParams is missing; it is passed to
                // the logger unchanged.
                val rootEnterFromType = activity.enterParams?.businessParams?.rootEnterFromType
                StageLogger.logStage("enter_record", "on_created_granted", null, rootEnterFromType, null,
                        LambdaDispatcher12(activity, 106), 500) }
            else {
                // Without a grant, the permission is requested again, with an ActionDispatcher on
                // the same activity as the callback.
                PermissionChecker.obtainPermission(PermissionChecker.INSTANCE, activity, activity.getString(2131831146),
                        activity.getString(2131833798), ActionDispatcher(activity, 182), null, 104) } }

        @JvmStatic
        fun isNavigationSceneShowing(self: DispatchingFunction22, context: Any?, sceneInfo: Any?): Any? {
            // The first argument must be a Number, or this cast throws.
            val keyCode = (context as Number).toInt()
            val host = self.target as SceneHost
            // True only when the key code is 4 and a scene is found whose LLLLLLL(null) returns
            // true; a missing scene gives false.
            return keyCode == 4 && NavigationSceneFinder.find(host)?.LLLLLLL(null) == true
        }

        @JvmStatic
        fun onFunctionItemExpose(self: DispatchingFunction22, tag: Any?, index: Any?): Any? = Unit.also {
            // The question may be null; it is passed through to the event as is.
            val question = tag as String?
            val position = (index as Number).toInt()
            (self.target as AnswerState).onFunctionItemEvent(position, 0, question) }

        @JvmStatic
        fun onFunctionItemClick(self: DispatchingFunction22, tag: Any?, index: Any?): Any? = Unit.also {
            val question = tag as String?
            val position = (index as Number).toInt()
            val state = self.target as AnswerState
            // Without permission, the handler only asks for the record-audio permission, and only
            // if the activity is present. No question is sent and no click event is reported.
            if (!state.hasPermission) {
                val activity = state.act
                if (activity != null) {
                    ToastHelper.INSTANCE.requestRecordAudioPermission(activity, state, state.commonParams, state.botInfo)
                } }
            else {
                var commonParams: Map<String, String>? = null
                // If no message ability is found, no question is sent, but the click event at the
                // end is still reported.
                val ability = AbilityLocator.find(AbilityScope.of(state, null), IMessageAbility::class.java, null)
                if (ability != null) {
                    val sourceType = MessageSourceType.CUSTOM
                    val contextAbility = AbilityLocator.find(AbilityScope.of(state, null), ITakoContextAbility::class.java, null)
                    if (contextAbility != null) {
                        // commonParams stays null when no context ability is found.
                        commonParams = contextAbility.commonParams
                    }
                    val extraParams = LinkedHashMap<String, String>()
                    val functionParams: HashMap<String, String> = LinkedHashMap()
                    // The category is added only when isFunctionFirst is 1.
                    // functionNames[position] throws if the position is outside that list.
                    if (state.isFunctionFirst == 1) {
                        functionParams["function_category_key"] = state.functionNames[position]
                    }
                    // extraParams is always sent empty; the question may be null.
                    MessageSender.sendQuestion(ability, question, true, sourceType, commonParams, extraParams, functionParams,
                            null, null, 0, null, 0, 0, null, null, null, null, null, null, 524224)
                }

                // Reported with event type 1 here, against 0 in onFunctionItemExpose.
                state.onFunctionItemEvent(position, 1, question) } }

        @JvmStatic
        fun onMediaSelectedState(self: DispatchingFunction22, item: Any?, isSelected: Any?): Any? = Unit.also {
            val selectedItem = item as MediaSelectionItem
            val select = isSelected as Boolean
            val v = self.target as MvChooseAlbumFragment
            // The folder is stored before the call, so the fragment already holds the item's key
            // when onSelectedItemState runs.
            v.currentSelectedFolder = selectedItem.key
            v.onSelectedItemState(selectedItem, select)
        }

        @JvmStatic
        fun onMediaSelectedStateDefault(self: DispatchingFunction22, item: Any?, isSelected: Any?): Any? = Unit.also {
            val selectedItem = item as MediaSelectionItem
            val select = isSelected as Boolean
            val v = self.target as MvChooseAlbumFragment
            // Same as onMediaSelectedState, except the folder is always reset to
            // DEFAULT_FOLDER_KEY whatever the item's key is.
            v.currentSelectedFolder = v.DEFAULT_FOLDER_KEY
            v.onSelectedItemState(selectedItem, select) }

        @JvmStatic
        fun onboardingLoaded(self: DispatchingFunction22, assembView: Any?, vLine: Any?): Any? = Unit.also {
            // Subscribes the view to the onboarding view model first, then marks the update
            // finished, and only then builds question items from the response.
            val v = assembView as UIAssem
            val response = vLine as TakoOnBoardingResponse?
            val vm = self.target as TakoOnboardingAssem
            SubscribeHelper.asyncSubscribe(v, vm.getOnboardingVM(), NeedUpdateProperty.INSTANCE, SubscribeConfig.create(false),
                    SubscriptionDispatcher(vm, 63), 4)
            vm.getOnboardingVM().finishUpdate()
            // Only the first entry of the response data is used; a null response or null data
            // yields null.
            val onboarding = response?.data?.let { CollectionUtils.getOrNull(0, it) as TakoOnboardingData? }
            val words = onboarding?.queries
            // If either the onboarding entry or its queries are null, the state is left as it was.
            if (onboarding != null && words != null) {
                // Each query keeps its position as its index and is paired with the wordIds entry
                // at that same position. For example, queries ["a", "b"] give items with indices 0
                // and 1, matched with wordIds[0] and wordIds[1]. The router and reporter both wrap
                // the same assem.
                val items = words.mapIndexed { index, question ->
                    TakoOnboardingQuestionItem(question,
                            index,
                            onboarding.wordIds?.let { CollectionUtils.getOrNull(index, it) as String? },
                            OnboardingQuestionRouter(vm),
                            OnboardingQuestionReporter(vm)) }
                // The new state is applied immediately, with the built list passed through a
                // LambdaDispatcher12.
                vm.getOnboardingVM().setStateImmediate(LambdaDispatcher12(items, 573)) } }

        @JvmStatic
        fun onCameraPermissionResult(self: DispatchingFunction22, clickEvent: Any?, permissionState: Any?): Any? = Unit.also {
            val activity = self.target as EcTakePhotoActivity
            // Any state other than GRANTED, null included, counts as not granted.
            if (permissionState !== PermissionState.GRANTED) {
                // Permission is asked for only on the first attempt. Once it has been requested,
                // the album opens anyway, the same as when it is granted.
                if (!PermissionChecker.isPermissionHasRequested(activity)) {
                    PermissionChecker.obtainPermission(PermissionChecker.INSTANCE, activity, activity.getString(2131830227),
                            activity.getString(2131829345), null, ActionDispatcher(activity, 183), 56)
                } else {
                    activity.predictViewModel().startAlbumEnter(activity, false)
                    activity.statEnterFrom("icon_album")
                }
            } else {
                // When granted, the album opens and the entry is recorded as icon_album.
                activity.predictViewModel().startAlbumEnter(activity, false)
                activity.statEnterFrom("icon_album")
            }

        }

        @JvmStatic
        fun reportFirstSug(self: DispatchingFunction22, sugItem: Any?, visible: Any?): Any? = Unit.also {
            val assem = self.target as TakoMiddlePageSugAssem
            val sug = assem.sugState?.takoSug
            // Reported only when the sug state holds a sug flagged as the first one; a missing
            // state or sug reports nothing.
            if (sug != null && sug.isFirstSug)
                EventReporter.reportFirstSugEvent(assem.reportParams, assem.getAbility()?.commonParams)
        }

        @JvmStatic
        fun bindSettingItems(self: DispatchingFunction22, settingsOperationAssem: Any?, settingsOperationState: Any?): Any? = Unit.also {
            // Each item is mapped by id, and the when branches are checked in order. "-1000"
            // becomes the agreement row, "-1001" to "-1003" become link rows, and "-7" becomes the
            // business row. Every other id becomes a switch row, marked when it equals the enter
            // params' intentType. For example, ids ["-1000", "-7", "5"] give agreement, business
            // and switch rows.
            val assem = self.target as TakoSettingsOperationListAssem
            (settingsOperationState as List<TakoSettingsOperationItem>).map {
                when {
                    it.id == "-1000" -> AgreementSettingsOperationViewData(true)
                    listOf("-1001", "-1002", "-1003").contains(it.id) -> TakoSettingsOperationLinkItem(it)
                    it.id == "-7" -> BusinessSettingsOperationListItem(it, BusinessItemClickHandler(assem))
                    else -> TakoSettingsOperationSwitchItem(it, SwitchItemClickHandler(assem),
                            SwitchItemChangeHandler(assem), it.id == assem.getEnterParams()?.intentType) }
            }.let { (self.target as TakoSettingsOperationListAssem).listView?.state?.submitList(it, null) } }

        @JvmStatic
        fun bindTouchListeners(self: DispatchingFunction22, container: Any?, orientationProvider: Any?): Any? = Unit.also {
            container as View
            val provider = orientationProvider as AbilityHost
            // Touch and long-click listeners are both built over the same ShareVideoAssemData
            // target.
            container.setOnTouchListener(DispatchingTouchListener(self.target as ShareVideoAssemData, 23))
            container.setOnLongClickListener(CardTextLongClickListener(container, self.target as ShareVideoAssemData, provider))
        }

        /**
         * Returns the handler itself rather than Unit. true resets and syncs the target ad, and
         * false clears and syncs it. A null enabled value throws at the Boolean cast.
         */
        @JvmStatic
        fun applyRawAdFlagAgain(self: DispatchingFunction22, handler: Any?, enabled: Any?): Any? =
                (handler as RawAdHandler).also { rawAdHandler ->
                    if (enabled as Boolean) rawAdHandler.resetAndSyncPlayRawAd(self.target as AwemeRawAd)
                    else rawAdHandler.clearAndSyncPlayRawAd(self.target as AwemeRawAd) }

        /**
         * Behaves like applyRawAdFlagAgain: returns the handler, resetting on true and clearing on
         * false.
         */
        @JvmStatic
        fun applyRawAdFlag(self: DispatchingFunction22, handler: Any?, enabled: Any?): Any? =
                (handler as RawAdHandler).also { rawAdHandler ->
                    if (enabled as Boolean) rawAdHandler.resetAndSyncPlayRawAd(self.target as AwemeRawAd)
                    else rawAdHandler.clearAndSyncPlayRawAd(self.target as AwemeRawAd) }

        /**
         * Behaves like applyRawAdFlagAgain: returns the handler, resetting on true and clearing on
         * false.
         */
        @JvmStatic
        fun applyRawAdFlagLast(self: DispatchingFunction22, handler: Any?, enabled: Any?): Any? =
                (handler as RawAdHandler).also { rawAdHandler ->
                    if (enabled as Boolean) rawAdHandler.resetAndSyncPlayRawAd(self.target as AwemeRawAd)
                    else rawAdHandler.clearAndSyncPlayRawAd(self.target as AwemeRawAd) }

        /**
         * Always resets and syncs the target ad, whatever enabled holds, and returns the handler.
         */
        @JvmStatic
        fun attachRawAd(self: DispatchingFunction22, handler: Any?, enabled: Any?): Any? =
                (handler as RawAdHandler).also { rawAdHandler ->
                    rawAdHandler.resetAndSyncPlayRawAd(self.target as AwemeRawAd) }

        /**
         * Same as attachRawAd: always resets, then returns the handler.
         */
        @JvmStatic
        fun attachRawAdAgain(self: DispatchingFunction22, handler: Any?, enabled: Any?): Any? =
                (handler as RawAdHandler).also { rawAdHandler ->
                    rawAdHandler.resetAndSyncPlayRawAd(self.target as AwemeRawAd) }

        /**
         * Same as attachRawAd: always resets, then returns the handler.
         */
        @JvmStatic
        fun attachRawAdLast(self: DispatchingFunction22, handler: Any?, enabled: Any?): Any? =
                (handler as RawAdHandler).also { rawAdHandler ->
                    rawAdHandler.resetAndSyncPlayRawAd(self.target as AwemeRawAd) }

        @JvmStatic
        fun onFeedbackLoaded(self: DispatchingFunction22, owner: Any?, checked: Any?): Any? = Unit.also {
            // Reads the fragment's feedback view-model state and passes it to a LambdaDispatcher12
            // bound to the same fragment.
            SubscribeHelper.withState((self.target as HashtagFeedbackFragment).getFeedbackVm(),
                    LambdaDispatcher12(self.target as HashtagFeedbackFragment, 682)) }

        @JvmStatic
        fun onFeedbackRefresh(self: DispatchingFunction22, vm: Any?, checked: Any?): Any? = Unit.also {
            // Same as onFeedbackLoaded, but with a different number for the LambdaDispatcher12.
            SubscribeHelper.withState((self.target as HashtagFeedbackFragment).getFeedbackVm(),
                    LambdaDispatcher12(self.target as HashtagFeedbackFragment, 683)) }

        @JvmStatic
        fun reportVideoCardShown(self: DispatchingFunction22, container: Any?, visible: Any?): Any? = Unit.also {
            val assem = self.target as TakoVideoCommonItemAssem
            val video = assem.videoCard
            // Nothing is reported when the assem has no video card.
            if (video != null) {
                val videoReportData = assem.getVideoReportData()
                // Missing report-context fields fall back to empty strings so the reporter still
                // receives text.
                val userId = assem.getReportContext()?.userId ?: ""
                val entranceInfo = assem.getReportContext()?.entranceInfo ?: ""
                val cardId = video.cardId ?: ""
                val extraInfo = assem.getReportContext()?.extraInfo ?: ""
                val authorName = assem.getReportContext()?.authorName ?: ""
                // toString on a nullable value yields the text "null". For example, with no card
                // ability, botId here and cardIndex below both become "null".
                val botId = assem.getCardAbility()?.getMessage()?.botId.toString()
                val actionId = assem.getCardAbility()?.getMessage()?.actionId
                val subSessionId = assem.getCardAbility()?.getMessage()?.subSessionId
                val botName = assem.getReportContext()?.botName
                val tabIdText = video.tabId.toString()
                val videoId = video.videoItem?.awemeId.toString()
                val cardIndex = assem.getCardAbility()?.getCardIndex().toString()
                val cardType = CardTypeMapper.mapCardType(assem.getCardAbility()?.getMessage()?.detail()?.cardType)
                // Falls back to an empty string when the cover, its URL list or the element is
                // missing.
                val shortCoverUrl = video.videoItem?.cover?.urlList?.let { CollectionUtils.elementOrNull(it) } ?: ""
                val answerType = if (assem.getCardAbility()?.getMessage()?.isMultiAnswer == true) "multi_answer" else "default"
                val faqIndex = if (assem.getCardAbility()?.getMessage()?.isMultiAnswer == true)
                    // Only for multi-answer messages, the zero-based selectedAnswerIndex is
                    // shifted by one: index 0 is reported as 1. Otherwise faqIndex is null.
                    assem.getCardAbility()?.getMessage()?.let { it.selectedAnswerIndex + 1 } else null
                val queryId = assem.getQueryId()
                val videoType = video.videoItem?.awemeType
                val previewEventId = assem.getReportContext()?.previewEventId
                val tabId = video.tabId

                // Playback figures all come from one getVideoReportData snapshot taken above.
                val duration = videoReportData.duration
                val currentPos = videoReportData.currentPos

                val watchRate = videoReportData.watchRate
                val isSkipped = videoReportData.isSkipped
                val isFinished = videoReportData.isFinished
                val fullScreenEnterFrom = assem.getFullScreenEnterFrom()
                // The last two arguments are the default-argument masks.
                EventReporter.reportVideoCardShown(EventReporter.INSTANCE, userId, entranceInfo, cardId, extraInfo, authorName,
                        previewEventId, botId, actionId, subSessionId, botName, "video", videoId, cardIndex, cardType,
                        shortCoverUrl, null, "video_recommend", tabIdText, answerType, faqIndex, tabId, duration, currentPos,
                        queryId, videoType, null, null, null, null, false, watchRate, isSkipped, isFinished,
                        fullScreenEnterFrom, 2080473088, 0) } }
    }
}
