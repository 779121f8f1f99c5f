/*
 * Holds static adapter functions, each taking an owner instance and an untyped input and returning
 * an untyped result, so each one can serve as a one-argument callback. No function reads its owner
 * argument. Every function with a non-trivial body first casts the input to one expected type, so
 * a null or wrongly typed input fails at the cast. The functions fall into a few kinds: some fill
 * a parameter builder or config in place and return Unit, some return a new copy of a state
 * object, some answer a yes/no test, and some look up a value from a service locator. State shared
 * outside the call is limited to the TrackingTimes clock values read by the timing fillers, plus
 * SessionFlags.marked and GuideHolder.current, which are written.
 */
package kotlin.jvm.internal

import app.ui.MapUtils
import app.ui.LambdaBase
import app.ui.ClassRefs
import app.ui.CollectionUtils
import app.ui.EmptyItems
import app.ui.EventParams3
import app.ui.StateFlags2
import app.ui.ValueHolder5
import app.ui.ListenerConfig
import app.ui.DirectDelivery
import app.ui.MainDelivery
import app.ui.AsyncDelivery
import app.ui.AdSourceInfo
import app.ui.VideoPlayTaskProvider
import app.ui.ParamBuilder2
import app.ui.ServiceLocator13
import app.ui.MessageRepository
import app.ui.ChatMessageEvent2
import app.ui.ChatMessage2
import app.ui.ServiceLocator16
import app.ui.PanelState
import app.ui.AvatarTextRequest
import app.ui.EventSender4
import app.ui.LoadingState2
import app.ui.ErrorResult
import app.ui.PrefetchEventParams
import app.ui.LoadStatus3
import app.ui.GuideRecorder
import app.ui.GuideHolder
import app.ui.FilteredItem
import app.ui.PromptType
import app.ui.CommentEvent2
import app.ui.ReactionEvent
import app.ui.SlotConfig4
import app.ui.MissingServiceException
import app.ui.RelatedSearchListener
import app.ui.PlaybackEvent2
import app.ui.ActionEvent
import app.ui.RepostItem4
import app.ui.RepostViewMoreItem
import app.ui.MentionListState2
import app.ui.PromptItem
import app.ui.VisualPoetMessageHelper
import app.ui.BagLookup
import app.ui.NotificationState
import app.ui.ListLoadState
import app.ui.AdLogicKeys
import app.ui.SessionFlags
import app.ui.AdFeatureKeys
import app.ui.TrackingTimes
import com.bytedance.keva.Keva
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commerce.IBEInfo
import com.ss.android.ugc.aweme.ecommerce.base.review.lynx.ReviewState
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.im.message.template.component.MetadataEntryComponent
import com.ss.android.ugc.aweme.im.message.template.component.StreamBlockComponent
import com.ss.android.ugc.tools.chat.message.cell.reusableslot.ImagesContentSlotAssem
import com.ss.android.ugc.tools.chat.message.cell.reusableslot.SendMessageStatusSlotAssem
import com.ss.android.ugc.tools.chat.message.cell.reusableslot.TextContentSlotAssem
import java.util.LinkedHashMap
import online.lihon.tiktok.R

import kotlin.Pair
import kotlin.Unit

/**
 * Open one-argument function type built on LambdaBase. Its own members add nothing beyond the
 * inherited contract; the companion functions receive an instance of it as their first argument.
 */
open class FieldIdTable : LambdaBase(), Function1<Any?, Any?> {

    /**
     * Every function here shares the shape (FieldIdTable, Any?) -> Any? and is exposed as a JVM
     * static. Mutating functions return Unit, not their input, unless noted.
     */
    companion object {

        /**
         * Writes source, scene, a status flag of 1, an enabled flag and two elapsed times into the
         * builder. DURATION is now minus TrackingTimes.startTime, and TOTAL_DURATION is now minus
         * TrackingTimes.launchTime. For example, with startTime 1000, launchTime 400 and a clock
         * reading of 1500, the values are 500 and 1100. The clock is read separately for each
         * value, so the two readings can differ by a few milliseconds.
         */
        @JvmStatic
        fun fillTimingParamsFlagged(delegate: FieldIdTable, input: Any?): Any? {
            with(input as ParamBuilder2) {
                withParam(AdFeatureKeys.SOURCE, TrackingTimes.source)
                withParam(AdFeatureKeys.SCENE, TrackingTimes.scene)
                withParam(AdFeatureKeys.STATUS_FLAG, 1)
                withParam(AdLogicKeys.ENABLED, 1)
                withParam(AdFeatureKeys.DURATION, System.currentTimeMillis() - TrackingTimes.startTime)
                withParam(AdFeatureKeys.TOTAL_DURATION, System.currentTimeMillis() - TrackingTimes.launchTime)
                return Unit
            }
        }

        /**
         * Stage variant with no source or status flag. DURATION is measured from
         * TrackingTimes.stageStartTime, and STAGE_DURATION is measured from
         * TrackingTimes.startTime, both against the current clock.
         */
        @JvmStatic
        fun fillStageTimingParams(delegate: FieldIdTable, input: Any?): Any? {
            with(input as ParamBuilder2) {
                withParam(AdFeatureKeys.SCENE, TrackingTimes.scene)
                withParam(AdLogicKeys.ENABLED, 1)
                withParam(AdFeatureKeys.DURATION, System.currentTimeMillis() - TrackingTimes.stageStartTime)
                withParam(AdFeatureKeys.STAGE_DURATION, System.currentTimeMillis() - TrackingTimes.startTime)
                return Unit
            }
        }

        /**
         * Same keys as fillTimingParamsFlagged, except that STATUS_FLAG is 0. Keeping these two
         * aligned lets consumers tell the outcomes apart by the flag alone.
         */
        @JvmStatic
        fun fillTimingParamsUnflagged(delegate: FieldIdTable, input: Any?): Any? {
            with(input as ParamBuilder2) {
                withParam(AdFeatureKeys.SCENE, TrackingTimes.scene)
                withParam(AdFeatureKeys.SOURCE, TrackingTimes.source)
                withParam(AdFeatureKeys.STATUS_FLAG, 0)
                withParam(AdLogicKeys.ENABLED, 1)
                withParam(AdFeatureKeys.DURATION, System.currentTimeMillis() - TrackingTimes.startTime)
                withParam(AdFeatureKeys.TOTAL_DURATION, System.currentTimeMillis() - TrackingTimes.launchTime)
                return Unit
            }
        }

        /**
         * Writes the same keys as the flagged variants but leaves STATUS_FLAG unset, so any
         * earlier value in the builder stays untouched.
         */
        @JvmStatic
        fun fillTimingParams(delegate: FieldIdTable, input: Any?): Any? {
            with(input as ParamBuilder2) {
                withParam(AdFeatureKeys.SCENE, TrackingTimes.scene)
                withParam(AdFeatureKeys.SOURCE, TrackingTimes.source)
                withParam(AdLogicKeys.ENABLED, 1)
                withParam(AdFeatureKeys.DURATION, System.currentTimeMillis() - TrackingTimes.startTime)
                withParam(AdFeatureKeys.TOTAL_DURATION, System.currentTimeMillis() - TrackingTimes.launchTime)
                return Unit
            }
        }

        /**
         * No-op callback that accepts any input, null included, and returns Unit.
         */
        @JvmStatic
        fun doNothing(delegate: FieldIdTable, input: Any?): Any? {
            return Unit
        }

        /**
         * Sets the process-wide SessionFlags.marked on every call and never clears it. The input
         * is ignored.
         */
        @JvmStatic
        fun setSessionFlag(delegate: FieldIdTable, input: Any?): Any? {
            SessionFlags.marked = true
            return Unit
        }

        /**
         * Predicate that accepts everything, including null.
         */
        @JvmStatic
        fun alwaysTrue(delegate: FieldIdTable, input: Any?): Any? {
            return true
        }

        /**
         * Builds a new review state. Every constructor argument comes from the old state except
         * the fifth, which is a fresh LoadingState2, so only the loading slot is replaced.
         */
        @JvmStatic
        fun resetReviewLoading(delegate: FieldIdTable, input: Any?): Any? {
            val reviewState = input as ReviewState
            return reviewState.copy(
                reviewState.productId,
                reviewState.sellerId,
                reviewState.data,
                reviewState.dataFetchStatus,
                LoadingState2<Unit>(),
                reviewState.networkState,
            )
        }

        /**
         * Type test only; null yields false rather than an exception.
         */
        @JvmStatic
        fun isFilteredItem(delegate: FieldIdTable, input: Any?): Any? {
            return input is FilteredItem
        }

        /**
         * Same behaviour as doNothing.
         */
        @JvmStatic
        fun skip(delegate: FieldIdTable, input: Any?): Any? {
            return Unit
        }

        /**
         * Returns a copy whose first optional slot holds ValueHolder5(true). The nulls and the
         * trailing int are passed through to copyWith as given.
         */
        @JvmStatic
        fun showPanelState(delegate: FieldIdTable, input: Any?): Any? {
            return PanelState.copyWith(input as PanelState, ValueHolder5(true), null, null, 62)
        }

        /**
         * Fills the second optional slot with a ValueHolder5 wrapping Unit, giving a one-shot
         * signal distinct from the value set by showPanelState.
         */
        @JvmStatic
        fun notifyPanelState(delegate: FieldIdTable, input: Any?): Any? {
            return PanelState.copyWith(input as PanelState, null, ValueHolder5(Unit), null, 61)
        }

        /**
         * Returns its input unchanged, null included.
         */
        @JvmStatic
        fun identity(delegate: FieldIdTable, input: Any?): Any? {
            return input
        }

        /**
         * Same body as identity.
         */
        @JvmStatic
        fun passThrough(delegate: FieldIdTable, input: Any?): Any? {
            return input
        }

        /**
         * Resolves RelatedSearchListener from the locator and returns its source. A missing
         * service raises MissingServiceException instead of yielding null.
         */
        @JvmStatic
        fun relatedSearchSource(delegate: FieldIdTable, input: Any?): Any? {
            val listener = (input as ServiceLocator13).findByIoc(RelatedSearchListener::class.java)
                ?: throw MissingServiceException(RelatedSearchListener::class.java)
            return listener.source
        }

        /**
         * True when the helper classes the message as either an image or a text message. The image
         * check runs first, and the text check runs only if it fails.
         */
        @JvmStatic
        fun isPoetMessage(delegate: FieldIdTable, input: Any?): Any? {
            val message = input as ChatMessage2
            return VisualPoetMessageHelper.isImageMessage(message) || VisualPoetMessageHelper.isTextMessage(message)
        }

        /**
         * Records the lcp_start_time_ms mark on the event sender. It runs as a side effect for
         * each invocation, so calling it again re-records the mark.
         */
        @JvmStatic
        fun markLcpStart(delegate: FieldIdTable, input: Any?): Any? {
            (input as EventSender4).recordTime("lcp_start_time_ms")
            return Unit
        }

        /**
         * Appends a button_name of size_guide to the lane parameters through their plusAssign
         * operator.
         */
        @JvmStatic
        fun addSizeGuideButton(delegate: FieldIdTable, input: Any?): Any? {
            (input as LaneParams).plusAssign("button_name", "size_guide")
            return Unit
        }

        /**
         * Puts specific_page as feed_card through the encoding writer.
         */
        @JvmStatic
        fun putFeedCardPage(delegate: FieldIdTable, input: Any?): Any? {
            with(input as EventParams3) { putEncoded("specific_page", "feed_card") }
            return input // the same, mutated receiver
        }

        /**
         * Matches both the item row and its view-more row; null yields false.
         */
        @JvmStatic
        fun isRepostEntry(delegate: FieldIdTable, input: Any?): Any? {
            return input is RepostItem4 || input is RepostViewMoreItem
        }

        /**
         * Replaces the selection with EmptyItems.INSTANCE via copyWith, leaving the original state
         * object as it was passed in.
         */
        @JvmStatic
        fun clearMentionSelection(delegate: FieldIdTable, input: Any?): Any? {
            return MentionListState2.copyWith(input as MentionListState2, EmptyItems.INSTANCE)
        }

        /**
         * Same body as clearMentionSelection.
         */
        @JvmStatic
        fun resetMentionSelection(delegate: FieldIdTable, input: Any?): Any? {
            return MentionListState2.copyWith(input as MentionListState2, EmptyItems.INSTANCE)
        }

        /**
         * Configures a listener for CommentEvent2 with direct delivery. The following five
         * functions follow the same pattern, pairing one delivery mode with one event class.
         */
        @JvmStatic
        fun directCommentListener(delegate: FieldIdTable, input: Any?): Any? {
            with(input as ListenerConfig) {
                delivery = DirectDelivery.DEFAULT
                eventType = ClassRefs.of(CommentEvent2::class.java)
            }
            return Unit
        }

        /**
         * Main-delivery listener for ActionEvent.
         */
        @JvmStatic
        fun mainActionListener(delegate: FieldIdTable, input: Any?): Any? {
            with(input as ListenerConfig) {
                delivery = MainDelivery.DEFAULT
                eventType = ClassRefs.of(ActionEvent::class.java)
            }
            return Unit
        }

        /**
         * Async delivery for PlaybackEvent2; directPlaybackListener pairs the same event class
         * with direct delivery.
         */
        @JvmStatic
        fun asyncPlaybackListener(delegate: FieldIdTable, input: Any?): Any? {
            with(input as ListenerConfig) {
                delivery = AsyncDelivery.DEFAULT
                eventType = ClassRefs.of(PlaybackEvent2::class.java)
            }
            return Unit
        }

        /**
         * Direct-delivery counterpart of asyncPlaybackListener.
         */
        @JvmStatic
        fun directPlaybackListener(delegate: FieldIdTable, input: Any?): Any? {
            with(input as ListenerConfig) {
                delivery = DirectDelivery.DEFAULT
                eventType = ClassRefs.of(PlaybackEvent2::class.java)
            }
            return Unit
        }

        /**
         * Main-delivery listener for ReactionEvent.
         */
        @JvmStatic
        fun mainReactionListener(delegate: FieldIdTable, input: Any?): Any? {
            with(input as ListenerConfig) {
                delivery = MainDelivery.DEFAULT
                eventType = ClassRefs.of(ReactionEvent::class.java)
            }
            return Unit
        }

        /**
         * Async counterpart of directCommentListener for CommentEvent2.
         */
        @JvmStatic
        fun asyncCommentListener(delegate: FieldIdTable, input: Any?): Any? {
            with(input as ListenerConfig) {
                delivery = AsyncDelivery.DEFAULT
                eventType = ClassRefs.of(CommentEvent2::class.java)
            }
            return Unit
        }

        /**
         * Same body as identity.
         */
        @JvmStatic
        fun returnInput(delegate: FieldIdTable, input: Any?): Any? {
            return input
        }

        /**
         * Both conditions must hold: msgType equal to 1820 and a scene of visual_poet_bot_picture.
         * If either check fails, the function returns false before the next one runs.
         */
        @JvmStatic
        fun isPoetPictureMessage(delegate: FieldIdTable, input: Any?): Any? {
            val message = input as ChatMessage2
            if (message.msgType != 1820) {
                return false
            }
            if (message.scene != "visual_poet_bot_picture") {
                return false
            }
            return true
        }

        /**
         * Same test as isRepostEntry.
         */
        @JvmStatic
        fun isRepostRow(delegate: FieldIdTable, input: Any?): Any? {
            return input is RepostItem4 || input is RepostViewMoreItem
        }

        /**
         * Copies the stream block's metadata entries into an insertion-ordered map of key to
         * value.
         */
        @JvmStatic
        fun metadataToMap(delegate: FieldIdTable, input: Any?): Any? {
            val entries: List<MetadataEntryComponent> = (input as StreamBlockComponent).metadata.entries
            // Sizes the map from the entry count, with 10 passed as the fallback to sizeOrDefault.
            val capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(entries, 10))
            // Uses a floor of 16, so a computed capacity of 4 becomes 16 while 40 stays 40.
            val map = LinkedHashMap<String, String>(if (capacity < 16) 16 else capacity)
            for (component in entries) {
                val pair = Pair(component.key, component.value)
                // With duplicate keys the later value wins, but the key keeps the position of its
                // first insertion.
                map.put(pair.first, pair.second)
            }
            return map
        }

        /**
         * Null when no Aweme is registered or it has no video; unlike the lookups below, this one
         * does not throw.
         */
        @JvmStatic
        fun videoDuration(delegate: FieldIdTable, input: Any?): Any? {
            return (input as ServiceLocator13).findByIoc(Aweme::class.java)?.video?.duration
        }

        /**
         * Returns true on the first match of three checks: msgType 1820 with scene
         * visual_poet_bot_text, msgType 7, or a non-null BagLookup result for the message.
         */
        @JvmStatic
        fun isPoetTextOrSystemMessage(delegate: FieldIdTable, input: Any?): Any? {
            val message = input as ChatMessage2
            val keva: Keva = VisualPoetMessageHelper.keva
            if (message.msgType == 1820 && message.scene == "visual_poet_bot_text") {
                return true
            }
            if (message.msgType == 7) {
                return true
            }
            if (BagLookup.lookup(message) != null) {
                return true
            }
            return false
        }

        /**
         * Binds the text content slot to R.id.f4d. Each slot binder sets one view id and one slot
         * class on the config.
         */
        @JvmStatic
        fun bindTextSlot(delegate: FieldIdTable, input: Any?): Any? {
            with(input as SlotConfig4) {
                id = R.id.f4d
                type = ClassRefs.of(TextContentSlotAssem::class.java)
            }
            return Unit
        }

        /**
         * Sets the send-status slot class and R.id.pce; the assignment order within the block has
         * no effect on the result.
         */
        @JvmStatic
        fun bindSendStatusSlot(delegate: FieldIdTable, input: Any?): Any? {
            with(input as SlotConfig4) {
                type = ClassRefs.of(SendMessageStatusSlotAssem::class.java)
                id = R.id.pce
            }
            return Unit
        }

        /**
         * Fills fixed prefetch-failure fields: event name, error reason and source. Nothing is
         * taken from the input beyond the builder itself.
         */
        @JvmStatic
        fun fillPrefetchErrorParams(delegate: FieldIdTable, input: Any?): Any? {
            with(input as ParamBuilder2) {
                withParam(PrefetchEventParams.EVENT_NAME, "prefetchHTML")
                withParam(PrefetchEventParams.ERROR_REASON, "exception-service-null")
                withParam(PrefetchEventParams.SOURCE, "result_ad")
                return Unit
            }
        }

        /**
         * Clears the current guide before recording collapse_guide, so the guide is already gone
         * by the time the record is made.
         */
        @JvmStatic
        fun collapseGuide(delegate: FieldIdTable, input: Any?): Any? {
            GuideHolder.current = null
            GuideRecorder.record("collapse_guide")
            return Unit
        }

        /**
         * Produces a state with an empty items holder and an ErrorResult wrapping a new Throwable
         * with no message; the remaining arguments are passed to copyWith as given.
         */
        @JvmStatic
        fun setLoadError(delegate: FieldIdTable, input: Any?): Any? {
            return NotificationState.copyWith(
                input as NotificationState, ValueHolder5(EmptyItems.INSTANCE), null, ErrorResult(Throwable()), null, null, null,
                null, null, null, null, 1018,
            )
        }

        /**
         * Sets the status to LoadStatus3.COMPLETE and puts a fresh LoadingState2 in the next slot.
         */
        @JvmStatic
        fun setLoadComplete(delegate: FieldIdTable, input: Any?): Any? {
            return NotificationState.copyWith(
                input as NotificationState, null, LoadStatus3.COMPLETE, LoadingState2(), null, null, null, null, null, null, null, 1017,
            )
        }

        /**
         * Fills only the eighth optional slot with ValueHolder5(Unit). sendSecondEvent fills the
         * ninth slot instead.
         */
        @JvmStatic
        fun sendFirstEvent(delegate: FieldIdTable, input: Any?): Any? {
            return NotificationState.copyWith(
                input as NotificationState, null, null, null, null, null, null, null, ValueHolder5(Unit), null, null, 895,
            )
        }

        /**
         * Narrower than isRepostEntry because view-more rows do not match.
         */
        @JvmStatic
        fun isRepostItem(delegate: FieldIdTable, input: Any?): Any? {
            return input is RepostItem4
        }

        /**
         * Passes 0 as the first argument and a fresh ErrorResult as the fifth.
         */
        @JvmStatic
        fun setListError(delegate: FieldIdTable, input: Any?): Any? {
            return ListLoadState.copyWith(
                input as ListLoadState, 0, null, null, null, ErrorResult(Throwable()), null, null, null, null, null,
                1007,
            )
        }

        /**
         * Same argument layout as setListError, with LoadingState2 in place of the error.
         */
        @JvmStatic
        fun setListLoading(delegate: FieldIdTable, input: Any?): Any? {
            return ListLoadState.copyWith(
                input as ListLoadState, 0, null, null, null, LoadingState2(), null, null, null, null, null, 1007,
            )
        }

        /**
         * Wraps Unit in the tenth optional slot.
         */
        @JvmStatic
        fun sendListEvent(delegate: FieldIdTable, input: Any?): Any? {
            return ListLoadState.copyWith(
                input as ListLoadState, 0, null, null, null, null, null, null, null, null, ValueHolder5(Unit), 511,
            )
        }

        /**
         * Counterpart of sendFirstEvent; it fills the ninth optional slot instead.
         */
        @JvmStatic
        fun sendSecondEvent(delegate: FieldIdTable, input: Any?): Any? {
            return NotificationState.copyWith(
                input as NotificationState, null, null, null, null, null, null, null, null, ValueHolder5(Unit), null, 767,
            )
        }

        /**
         * Applies font code 51 to the text view.
         */
        @JvmStatic
        fun applyFont(delegate: FieldIdTable, input: Any?): Any? {
            (input as TuxTextView).setTuxFont(51)
            return Unit
        }

        /**
         * After the cast, input is smart-cast, so the second assignment needs no cast of its own.
         */
        @JvmStatic
        fun memberListAvatar(delegate: FieldIdTable, input: Any?): Any? {
            (input as AvatarTextRequest).type = "member_list"
            input.area = "head"
            return Unit
        }

        /**
         * Same shape as memberListAvatar, with the profile_visitor_list type and the same head
         * area.
         */
        @JvmStatic
        fun visitorListAvatar(delegate: FieldIdTable, input: Any?): Any? {
            (input as AvatarTextRequest).type = "profile_visitor_list"
            input.area = "head"
            return Unit
        }

        /**
         * Input is a message uuid. If no repository is registered under MessageRepository.KEY, the
         * safe call skips the delete and the function still returns Unit.
         */
        @JvmStatic
        fun deleteSentMessage(delegate: FieldIdTable, input: Any?): Any? {
            val uuid = input as String
            ServiceLocator16.find(MessageRepository.KEY)?.deleteMessageByUuid(ChatMessageEvent2("send message success action"), uuid)
            return Unit
        }

        /**
         * Constant reason string; the input is ignored.
         */
        @JvmStatic
        fun loadFailReason(delegate: FieldIdTable, input: Any?): Any? {
            return "data_load_fail"
        }

        /**
         * Walks from Aweme to its raw ad and on to the playable data. Any missing link yields
         * null.
         */
        @JvmStatic
        fun playableType(delegate: FieldIdTable, input: Any?): Any? {
            return (input as ServiceLocator13).findByIoc(Aweme::class.java)
                ?.awemeRawAd?.playableData?.playableType
        }

        /**
         * Marks the flags as no longer pending and finished in a single call.
         */
        @JvmStatic
        fun finishLoading(delegate: FieldIdTable, input: Any?): Any? {
            with(input as StateFlags2) {
                pending = false
                finished = true
            }
            return Unit
        }

        /**
         * Compares the prompt type against PromptType.MESSAGE.
         */
        @JvmStatic
        fun isMessagePrompt(delegate: FieldIdTable, input: Any?): Any? {
            return (input as PromptItem).promptType == PromptType.MESSAGE
        }

        /**
         * Uses the same text slot class as bindTextSlot but a different id, R.id.yss.
         */
        @JvmStatic
        fun bindSecondaryTextSlot(delegate: FieldIdTable, input: Any?): Any? {
            with(input as SlotConfig4) {
                type = ClassRefs.of(TextContentSlotAssem::class.java)
                id = R.id.yss
            }
            return Unit
        }

        /**
         * Binds the images content slot to R.id.r9g.
         */
        @JvmStatic
        fun bindImagesSlot(delegate: FieldIdTable, input: Any?): Any? {
            with(input as SlotConfig4) {
                type = ClassRefs.of(ImagesContentSlotAssem::class.java)
                id = R.id.r9g
            }
            return Unit
        }

        /**
         * Throws MissingServiceException when AdSourceInfo is absent; adSourceExtra returns the
         * same value.
         */
        @JvmStatic
        fun sourceExtra(delegate: FieldIdTable, input: Any?): Any? {
            val source = (input as ServiceLocator13).findByIoc(AdSourceInfo::class.java)
                ?: throw MissingServiceException(AdSourceInfo::class.java)
            return source.extra
        }

        /**
         * Prefers the event type from AdSourceInfo. If that service is absent or its value is
         * null, it falls back to VideoPlayTaskProvider and throws only when the provider is
         * missing too.
         */
        @JvmStatic
        fun eventType(delegate: FieldIdTable, input: Any?): Any? {
            val locator = input as ServiceLocator13
            val eventType = locator.findByIoc(AdSourceInfo::class.java)?.eventType
            if (eventType != null) {
                return eventType
            }
            val provider = locator.findByIoc(VideoPlayTaskProvider::class.java)
                ?: throw MissingServiceException(VideoPlayTaskProvider::class.java)
            return provider.eventType
        }

        /**
         * Reads an Exception registered in the locator. A null message becomes unknown.
         */
        @JvmStatic
        fun exceptionMessage(delegate: FieldIdTable, input: Any?): Any? {
            val exception = (input as ServiceLocator13).findByIoc(Exception::class.java)
                ?: throw MissingServiceException(Exception::class.java)
            return exception.message ?: "unknown"
        }

        /**
         * Requires IBEInfo to be registered and returns its gecko channel.
         */
        @JvmStatic
        fun geckoChannel(delegate: FieldIdTable, input: Any?): Any? {
            val info = (input as ServiceLocator13).findByIoc(IBEInfo::class.java)
                ?: throw MissingServiceException(IBEInfo::class.java)
            return info.geckoChannel
        }

        /**
         * Requires AdSourceInfo to be registered and returns its ad id.
         */
        @JvmStatic
        fun adId(delegate: FieldIdTable, input: Any?): Any? {
            val source = (input as ServiceLocator13).findByIoc(AdSourceInfo::class.java)
                ?: throw MissingServiceException(AdSourceInfo::class.java)
            return source.adId
        }

        /**
         * Same lookup and result as sourceExtra.
         */
        @JvmStatic
        fun adSourceExtra(delegate: FieldIdTable, input: Any?): Any? {
            val source = (input as ServiceLocator13).findByIoc(AdSourceInfo::class.java)
                ?: throw MissingServiceException(AdSourceInfo::class.java)
            return source.extra
        }

        /**
         * Uses the Aweme aid when it is present. Otherwise it falls back to AdSourceInfo.itemId,
         * which requires that service to be registered.
         */
        @JvmStatic
        fun awemeId(delegate: FieldIdTable, input: Any?): Any? {
            val locator = input as ServiceLocator13
            val aid = locator.findByIoc(Aweme::class.java)?.aid
            if (aid != null) {
                return aid
            }
            val source = locator.findByIoc(AdSourceInfo::class.java)
                ?: throw MissingServiceException(AdSourceInfo::class.java)
            return source.itemId
        }

        /**
         * Same behaviour as doNothing.
         */
        @JvmStatic
        fun discard(delegate: FieldIdTable, input: Any?): Any? {
            return Unit
        }

        /**
         * Calls taskName() on the required VideoPlayTaskProvider, so a missing provider throws
         * before any call is made.
         */
        @JvmStatic
        fun taskName(delegate: FieldIdTable, input: Any?): Any? {
            val provider = (input as ServiceLocator13).findByIoc(VideoPlayTaskProvider::class.java)
                ?: throw MissingServiceException(VideoPlayTaskProvider::class.java)
            return provider.taskName()
        }
    }
}
