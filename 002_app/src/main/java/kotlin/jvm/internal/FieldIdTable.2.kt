/*
 * Collects many one-argument function bodies as static companion methods. Each method takes the
 * owning FieldIdTable and one argument, and returns a value or Unit. Most look up AwemeInfo or
 * Aweme in a DependencyHolder, throw MissingServiceException when it is absent, and return one
 * field or a derived value, often as a string. Others return state copies with a new status, set a
 * drag state on a CommentListState in place, fill log parameters, log and rethrow errors, start
 * location or permission requests, or read sizes from an image model. The companion declares no
 * fields and no method reads its receiver, so each result comes from the argument and the shared
 * objects it reads.
 */
package kotlin.jvm.internal

import shared.AdPaymentRepository
import shared.AdPaymentSwitch
import app.ui.AiChatLog
import shared.AnchorUtils
import app.ui.AwemeInfo
import shared.CardFetchConfig
import shared.CellItem
import app.ui.CommentListState
import shared.CommonEventKeys
import shared.ComponentConfig
import shared.DependencyHolder
import shared.DimensionParser
import kotlin.jvm.internal.EventBuilder
import shared.EventKeys
import shared.FeatureGate
import shared.FeatureState
import app.ui.FeedParam
import app.ui.ImageSuffix
import shared.LambdaBase
import shared.LocationAccuracy
import shared.LocationAccuracyRecorder
import shared.LocationPermissionCallback
import app.ui.LocationPermissions
import shared.LocationRequest
import shared.LocationRequestHelper
import app.ui.MissingServiceException
import shared.MusicLogParams
import shared.PermissionRequester
import app.ui.PreGenState
import shared.PreGenUiState
import app.ui.PredictLogger
import app.ui.PredictScene
import app.ui.RepostInteractState
import shared.RepostItem
import shared.ResultListenerAdapter
import shared.SceneUtils
import app.ui.TrackingTimes
import shared.UserCell

import android.util.Size

import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceImageModel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isPseudoAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.feed.platform.panel.screenshot.ScreenShotPanelComponent
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.text.v

/**
 * Extends LambdaBase and Function1<Any?, Any?>, so every companion method takes and returns Any?
 * and casts its argument itself; a wrong argument type fails with ClassCastException at that cast.
 */
open class FieldIdTable : LambdaBase, Function1<Any?, Any?> {

    // Bodies of the merged single-argument lambdas: [receiver] is the lambda instance, [o] its argument.
    companion object {
        @JvmStatic
        fun invoke445(receiver: FieldIdTable, o: Any?): Any? {
            // The AwemeInfo readers below share this lookup rule: a holder without AwemeInfo
            // throws MissingServiceException, so these methods never fall back to a default value.
            val info = (o as DependencyHolder).find(AwemeInfo::class.java)
                ?: throw MissingServiceException(AwemeInfo::class.java)
            return info.searchKeyword
        }

        @JvmStatic
        fun invoke446(receiver: FieldIdTable, o: Any?): Any? {
            val info = (o as DependencyHolder).find(AwemeInfo::class.java)
                ?: throw MissingServiceException(AwemeInfo::class.java)
            return info.searchId
        }

        @JvmStatic
        fun invoke447(receiver: FieldIdTable, o: Any?): Any? {
            // When the gate is off this returns null rather than anything the state reports.
            if (FeatureGate.isEnabled()) {
                return FeatureState.currentValue()
            }
            return null
        }

        @JvmStatic
        fun invoke448(receiver: FieldIdTable, o: Any?): Any? {
            // Reads the cached property instead of calling currentValue() as invoke447 does; a
            // gate that is off again yields null.
            if (FeatureGate.isEnabled()) {
                return FeatureState.cachedValue
            }
            return null
        }

        @JvmStatic
        fun invoke449(receiver: FieldIdTable, o: Any?): Any? {
            if (AdPaymentSwitch.isEnabled()) {
                // There are three outcomes: the switch being off gives null, a missing payment
                // list or inner list gives 0, and otherwise the element count is returned, so five
                // entries give 5.
                return AdPaymentRepository.paymentList()?.list?.size ?: 0
            }
            return null
        }

        @JvmStatic
        fun invoke45(receiver: FieldIdTable, o: Any?): Any? {
            // Builds the result with copy and a fresh CardFetchConfig(1, true); every other field
            // comes from the argument.
            return (o as RepostInteractState).copy(cardFetchConfig = CardFetchConfig(1, true))
        }

        @JvmStatic
        fun invoke450(receiver: FieldIdTable, o: Any?): Any? {
            val info = (o as DependencyHolder).find(AwemeInfo::class.java)
                ?: throw MissingServiceException(AwemeInfo::class.java)
            return info.enterFrom
        }

        @JvmStatic
        fun invoke451(receiver: FieldIdTable, o: Any?): Any? {
            val info = (o as DependencyHolder).find(AwemeInfo::class.java)
                ?: throw MissingServiceException(AwemeInfo::class.java)
            return info.enterMethod
        }

        @JvmStatic
        fun invoke452(receiver: FieldIdTable, o: Any?): Any? {
            val info = (o as DependencyHolder).find(AwemeInfo::class.java)
                ?: throw MissingServiceException(AwemeInfo::class.java)
            return info.previousPage
        }

        @JvmStatic
        fun invoke453(receiver: FieldIdTable, o: Any?): Any? {
            val info = (o as DependencyHolder).find(AwemeInfo::class.java)
                ?: throw MissingServiceException(AwemeInfo::class.java)
            return info.groupId
        }

        @JvmStatic
        fun invoke454(receiver: FieldIdTable, o: Any?): Any? {
            val info = (o as DependencyHolder).find(AwemeInfo::class.java)
                ?: throw MissingServiceException(AwemeInfo::class.java)
            // The rank is turned into its string form, so a rank of 3 comes back as "3".
            return info.rank.toString()
        }

        @JvmStatic
        fun invoke455(receiver: FieldIdTable, o: Any?): Any? {
            val info = (o as DependencyHolder).find(AwemeInfo::class.java)
                ?: throw MissingServiceException(AwemeInfo::class.java)
            return info.authorId
        }

        @JvmStatic
        fun invoke456(receiver: FieldIdTable, o: Any?): Any? {
            val info = (o as DependencyHolder).find(AwemeInfo::class.java)
                ?: throw MissingServiceException(AwemeInfo::class.java)
            return info.requestId
        }

        @JvmStatic
        fun invoke457(receiver: FieldIdTable, o: Any?): Any? {
            val info = (o as DependencyHolder).find(AwemeInfo::class.java)
                ?: throw MissingServiceException(AwemeInfo::class.java)
            return info.logPb
        }

        @JvmStatic
        fun invoke458(receiver: FieldIdTable, o: Any?): Any? {
            val info = (o as DependencyHolder).find(AwemeInfo::class.java)
                ?: throw MissingServiceException(AwemeInfo::class.java)
            return info.impressionId
        }

        @JvmStatic
        fun invoke459(receiver: FieldIdTable, o: Any?): Any? {
            // Returns a copy with predictStatus FAILED; invoke460 is the same but sets GENERATING.
            return (o as PreGenUiState).copy(predictStatus = PreGenState.FAILED)
        }

        @JvmStatic
        fun invoke46(receiver: FieldIdTable, o: Any?): Any? {
            // Works as a type-test predicate: it returns true only for RepostItem instances and
            // false for null or any other value.
            return o is RepostItem
        }

        @JvmStatic
        fun invoke460(receiver: FieldIdTable, o: Any?): Any? {
            return (o as PreGenUiState).copy(predictStatus = PreGenState.GENERATING)
        }

        @JvmStatic
        fun invoke461(receiver: FieldIdTable, o: Any?): Any? {
            val state = o as CommentListState
            // Changes the passed state in place and returns the same instance, unlike the
            // copy-based methods. invoke461 through invoke464 differ only in the drag state value,
            // and both 463 and 464 pass 3.
            state.setDragState(2)
            return state
        }

        @JvmStatic
        fun invoke462(receiver: FieldIdTable, o: Any?): Any? {
            val state = o as CommentListState
            state.setDragState(1)
            return state
        }

        @JvmStatic
        fun invoke463(receiver: FieldIdTable, o: Any?): Any? {
            val state = o as CommentListState
            state.setDragState(3)
            return state
        }

        @JvmStatic
        fun invoke464(receiver: FieldIdTable, o: Any?): Any? {
            val state = o as CommentListState
            state.setDragState(3)
            return state
        }

        /**
         * Adds button_name with value size_guide to the lane parameters passed in and returns
         * Unit, so its only effect is that change.
         */
        @JvmStatic
        fun invoke465(receiver: FieldIdTable, o: Any?): Any? {
            (o as LaneParams).plusAssign("button_name", "size_guide")
            return Unit
        }

        @JvmStatic
        fun invoke466(receiver: FieldIdTable, o: Any?): Any? {
            // Sets scene and area on the passed params in place; the return value is just Unit.
            val params = o as MusicLogParams
            params.scene = "single_song"
            params.area = "head"
            return Unit
        }

        @JvmStatic
        fun invoke467(receiver: FieldIdTable, o: Any?): Any? {
            val e = o as Throwable
            // Logs the error under the repository tag and then rethrows it, so the failure still
            // reaches the caller. invoke468 does the same for message changes.
            AiChatLog.error("AiChatLastMessageRepository", "subscribeToConversationChanges unexpected error:", e)
            throw e
        }

        @JvmStatic
        fun invoke468(receiver: FieldIdTable, o: Any?): Any? {
            val e = o as Throwable
            AiChatLog.error("AiChatLastMessageRepository", "subscribeToMessageChanges unexpected error:", e)
            throw e
        }

        @JvmStatic
        fun invoke469(receiver: FieldIdTable, o: Any?): Any? {
            val map = o as Map<*, *>
            // Nothing is logged unless strategyTag is a String. A missing or non-String
            // conversationId is logged as an empty string.
            val tag = map["strategyTag"] as? String
            if (tag != null) {
                val conversationId = map["conversationId"] as? String ?: ""
                PredictLogger.log(PredictScene.PREDICT_ENTER_CHAT, tag, conversationId)
            }
            return Unit
        }

        @JvmStatic
        fun invoke47(receiver: FieldIdTable, o: Any?): Any? {
            // The cast here is unchecked, so any value that is not a UserCell throws; a cell whose
            // user is null yields null.
            return (o as UserCell).userInfo.user?.uid
        }

        @JvmStatic
        fun invoke470(receiver: FieldIdTable, o: Any?): Any? {
            val tag = (o as Map<*, *>)["strategyTag"] as? String
            if (tag != null) {
                // Uses the fixed id "NO_UNIQUE_ID" because this entry carries no conversation id.
                PredictLogger.log(PredictScene.PREDICT_ENTER_INBOX, tag, "NO_UNIQUE_ID")
            }
            return Unit
        }

        @JvmStatic
        fun invoke471(receiver: FieldIdTable, o: Any?): Any? {
            val aweme = (o as DependencyHolder).find(Aweme::class.java)
                ?: throw MissingServiceException(Aweme::class.java)
            // The Aweme readers below follow the same lookup rule and throw
            // MissingServiceException when the holder lacks an Aweme.
            return AnchorUtils.anchorTypes(aweme.anchors)
        }

        @JvmStatic
        fun invoke472(receiver: FieldIdTable, o: Any?): Any? {
            val aweme = (o as DependencyHolder).find(Aweme::class.java)
                ?: throw MissingServiceException(Aweme::class.java)
            // Calls anchorIdPair again instead of reusing a result. invoke472 takes the first
            // element, and this method takes the second.
            return AnchorUtils.anchorIdPair(aweme.anchors).first
        }

        @JvmStatic
        fun invoke473(receiver: FieldIdTable, o: Any?): Any? {
            val aweme = (o as DependencyHolder).find(Aweme::class.java)
                ?: throw MissingServiceException(Aweme::class.java)
            return aweme.getAuthorUid()
        }

        @JvmStatic
        fun invoke474(receiver: FieldIdTable, o: Any?): Any? {
            val aweme = (o as DependencyHolder).find(Aweme::class.java)
                ?: throw MissingServiceException(Aweme::class.java)
            return AnchorUtils.anchorIds(aweme.anchors)
        }

        @JvmStatic
        fun invoke475(receiver: FieldIdTable, o: Any?): Any? {
            // Unlike the readers above, a missing FeedParam does not throw. It leaves pageType
            // null, and the method returns "".
            val pageType = (o as DependencyHolder).find(FeedParam::class.java)?.pageType
            if (pageType != null) {
                // Maps page types to names; for example, 1000 and 1001 both give
                // "personal_homepage", and any type not listed falls through to "".
                when (pageType) {
                    1 -> return "homepage_follow"
                    0 -> return "homepage_hot"
                    7 -> return "homepage_nearby"
                    33 -> return "homepage_popular"
                    9 -> return "search"
                    2000 -> return "others_homepage"
                    1000, 1001 -> return "personal_homepage"
                }
            }
            return ""
        }

        @JvmStatic
        fun invoke476(receiver: FieldIdTable, o: Any?): Any? {
            val aweme = (o as DependencyHolder).find(Aweme::class.java)
                ?: throw MissingServiceException(Aweme::class.java)
            return aweme.aid
        }

        @JvmStatic
        fun invoke477(receiver: FieldIdTable, o: Any?): Any? {
            val aweme = (o as DependencyHolder).find(Aweme::class.java)
                ?: throw MissingServiceException(Aweme::class.java)
            // Yields "1" only when the item is neither ad traffic nor a pseudo-ad; either flag
            // gives "0".
            if (!aweme.isAdTraffic() && !aweme.isPseudoAd()) {
                return "1"
            }
            return "0"
        }

        @JvmStatic
        fun invoke478(receiver: FieldIdTable, o: Any?): Any? {
            val aweme = (o as DependencyHolder).find(Aweme::class.java)
                ?: throw MissingServiceException(Aweme::class.java)
            return AnchorUtils.anchorIdPair(aweme.anchors).second
        }

        @JvmStatic
        fun invoke479(receiver: FieldIdTable, o: Any?): Any? {
            val aweme = (o as DependencyHolder).find(Aweme::class.java)
                ?: throw MissingServiceException(Aweme::class.java)
            // Returns null when the item has no video.
            return aweme.video?.videoLength
        }

        @JvmStatic
        fun invoke48(receiver: FieldIdTable, o: Any?): Any? {
            return (o as UserCell).userInfo.user?.uid
        }

        @JvmStatic
        fun invoke480(receiver: FieldIdTable, o: Any?): Any? {
            val aweme = (o as DependencyHolder).find(Aweme::class.java)
                ?: throw MissingServiceException(Aweme::class.java)
            // Returns null, not "0", for items that are not pseudo-ads, so a value appears only in
            // the pseudo-ad case.
            if (aweme.isPseudoAd()) {
                return "1"
            }
            return null
        }

        @JvmStatic
        fun invoke481(receiver: FieldIdTable, o: Any?): Any? {
            // Ignores its argument and returns Unit; invoke490 and invoke491 do the same.
            return Unit
        }

        /**
         * Points the config's componentClass at ScreenShotPanelComponent and returns Unit.
         */
        @JvmStatic
        fun invoke482(receiver: FieldIdTable, o: Any?): Any? {
            (o as ComponentConfig).componentClass = ScreenShotPanelComponent::class
            return Unit
        }

        @JvmStatic
        fun invoke483(receiver: FieldIdTable, o: Any?): Any? {
            val request = o as LocationRequest
            // The activity is held through a reference that can be empty. An empty reference, or a
            // finishing or destroyed activity, ends in onRequestSkipped and no request is made.
            val activity = request.activityRef.get()
            if (activity != null) {
                if (!SAFHelper.isActivityFinishing(activity) && !SAFHelper.isActivityDestroyed(activity)) {
                    // If no location service is found, the callback gets onFailure with code 101
                    // and the reason string, and no location is requested.
                    val service = pluggableSpi(ILocationBaseServiceForMT::class.java) as ILocationBaseServiceForMT?
                    if (service == null) {
                        request.callback.onFailure(101, "location_service_unavailable")
                    } else {
                        // The requested accuracy is recorded just before the request and only on
                        // this path; skipped or failed requests record nothing.
                        LocationAccuracyRecorder.record(request.accuracy)
                        // Only PRECISE counts as precise, and every other accuracy selects the
                        // non-precise permission set.
                        val precise = request.accuracy == LocationAccuracy.PRECISE
                        service.requestLocation("search", "poi_biz", LocationPermissions.forAccuracy(precise), activity,
                            LocationRequestHelper.createListener(request),
                            LocationRequestHelper.requestOptions(request, LocationRequestHelper.permissionConfig(request)),
                            true, true)
                    }
                } else {
                    LocationRequestHelper.onRequestSkipped(request)
                }
            } else {
                LocationRequestHelper.onRequestSkipped(request)
            }
            return Unit
        }

        @JvmStatic
        fun invoke484(receiver: FieldIdTable, o: Any?): Any? {
            val request = o as LocationRequest
            val activity = request.activityRef.get()
            val fragment = request.fragmentRef.get()
            if (activity != null) {
                // This path also needs the fragment reference to be non-empty. A live activity
                // whose fragment was cleared is skipped the same way.
                if (!SAFHelper.isActivityFinishing(activity) && !SAFHelper.isActivityDestroyed(activity) && fragment != null) {
                    // The same listener is passed directly and also wrapped in
                    // ResultListenerAdapter, so both routes report to one listener object.
                    val listener = LocationRequestHelper.createListener(request)
                    val precise = request.accuracy == LocationAccuracy.PRECISE
                    PermissionRequester.requestPermissions(LocationPermissions.forAccuracy(precise), activity, fragment, listener,
                        LocationRequestHelper.requestOptions(request, LocationRequestHelper.permissionConfig(request)),
                        LocationPermissionCallback(request), ResultListenerAdapter(listener), null)
                } else {
                    LocationRequestHelper.onRequestSkipped(request)
                }
            } else {
                LocationRequestHelper.onRequestSkipped(request)
            }
            return Unit
        }

        @JvmStatic
        fun invoke485(receiver: FieldIdTable, o: Any?): Any? {
            // Replaces null with an empty string and passes any other value through unchanged.
            return o ?: ""
        }

        @JvmStatic
        fun invoke486(receiver: FieldIdTable, o: Any?): Any? {
            // Runs the model's scene through SceneUtils.normalize and returns that result.
            return SceneUtils.normalize((o as EcomResourceImageModel).scene)
        }

        @JvmStatic
        fun invoke487(receiver: FieldIdTable, o: Any?): Any? {
            // Returns the opposite of the model's native_ flag.
            return !(o as EcomResourceImageModel).native_
        }

        @JvmStatic
        fun invoke488(receiver: FieldIdTable, o: Any?): Any? {
            val width = (o as EcomResourceImageModel).width
            // A null width gives false without calling v.LJIJI; otherwise the result comes from
            // that call with the RPX suffix and false.
            return width != null && v.LJIJI(width, ImageSuffix.RPX.suffix, false)
        }

        @JvmStatic
        fun invoke489(receiver: FieldIdTable, o: Any?): Any? {
            val model = o as EcomResourceImageModel
            // A null scene becomes "", so the returned pair always has a non-null string key.
            val scene = model.scene ?: ""
            val width = model.width
            var pair: Pair<String, Size>? = null
            val widthDimension = DimensionParser.parse(width, true, null)
            val heightDimension = DimensionParser.parse(model.height, true, null)
            val widthValue = widthDimension.value
            // A missing height falls back to the width.
            val heightValue = heightDimension.value ?: widthValue
            // Both values must be present to build a Size; otherwise the method returns null. A
            // width value of 300 with no height value gives Size(300, 300) paired with the scene.
            // With no width value the result is null even if height has one.
            if (widthValue != null && heightValue != null) {
                val size = Size(widthValue, heightValue)
                pair = Pair(scene, size)
            }
            return pair
        }

        @JvmStatic
        fun invoke49(receiver: FieldIdTable, o: Any?): Any? {
            val item = o as CellItem
            // Uses a safe cast, so a non-UserCell item yields null instead of throwing as in
            // invoke47 and invoke48.
            return (item as? UserCell)?.userInfo?.user?.uid
        }

        @JvmStatic
        fun invoke490(receiver: FieldIdTable, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke491(receiver: FieldIdTable, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke492(receiver: FieldIdTable, o: Any?): Any? {
            val builder = o as EventBuilder
            // Adds the source, an enabled flag of 1, and two durations measured from the
            // TrackingTimes marks.
            builder.withParam(EventKeys.SOURCE, TrackingTimes.source)
            builder.withParam(CommonEventKeys.ENABLED, 1)
            // Each duration reads the clock separately, so the two can be taken at slightly
            // different instants. With startTime 1000 and a clock reading of 4000, the stay
            // duration is 3000.
            builder.withParam(EventKeys.STAY_DURATION, System.currentTimeMillis() - TrackingTimes.startTime)
            builder.withParam(EventKeys.SHOW_DURATION, System.currentTimeMillis() - TrackingTimes.showTime)
            return Unit
        }
    }
}
