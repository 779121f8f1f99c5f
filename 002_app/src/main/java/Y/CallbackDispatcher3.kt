/*
 * Routes one callback value to one of 121 fixed handlers, chosen by the integer variant given at
 * construction, and uses the captured target as the object that handler acts on. Many branches
 * bridge async results into suspended coroutines: responses are unwrapped, type-checked and passed
 * to a CancellableContinuation2 or Resumable through resumeWith, while errors become a
 * ResultFailure, an error LoadResult or plain null. Other branches forward the value to an Android
 * Handler as a Message, to a Kotlin function held in target, to a view, or to a view model's
 * state. Most branches wrap their work in TraceLogger.begin and TraceLogger.end calls with the
 * same label string, so the two strings must be edited together. The class keeps no state beyond
 * target and variant, so each creator must pair a variant with a target of the type that branch
 * casts to, or the cast throws.
 */
package Y

import app.ui.ActivityRef
import app.ui.ApiException
import app.ui.ApiException2
import app.ui.AppContextHolder2
import app.ui.AppHolder
import common.AppLogger
import app.ui.BackPressHandler
import app.ui.BanInfoPresenter
import app.ui.CancellableContinuation2
import common.ChatMessage2
import common.Consumer2
import app.ui.ContactViewModel
import common.CoroutineLauncher
import common.CoroutineScopeFactory
import app.ui.CoverImageView
import app.ui.DarkModeChecker
import app.ui.DialogUtils
import app.ui.Dispatchers2
import app.ui.DislikeFeedbackTypeFive
import app.ui.DislikeFeedbackTypeFour
import app.ui.DislikeFeedbackTypeOne
import app.ui.EffectListRepository
import common.ErrorReporter
import app.ui.EventTracker2
import app.ui.FeatureFlags6
import app.ui.FeedbackSyncTaskA
import app.ui.FeedbackSyncTaskB
import app.ui.FilterRequest
import app.ui.FragmentNavigator
import common.HandlerUtils
import app.ui.IntentFactory
import app.ui.LikeFeedbackTypeOne
import app.ui.LikeFeedbackTypeThree
import app.ui.LikeFeedbackTypeTwo
import app.ui.LoadMonitor
import common.LoadResult
import app.ui.LoadSceneTask
import common.LogConfig
import app.ui.Logger11
import app.ui.Logger13
import app.ui.Logger15
import app.ui.Logger4
import app.ui.LyricsRightsChecker
import app.ui.MessageRepository
import app.ui.MusicDspDialog
import app.ui.NavigationTarget
import app.ui.ParamBuilder
import app.ui.Result2
import common.ResultFailure
import common.Resumable
import app.ui.ResponseWrapper
import app.ui.SearchStickerFetchTask
import app.ui.ServiceLoadReporter
import app.ui.ServiceLocator16
import app.ui.ServiceLocator18
import common.ServiceLocator6
import common.StringBuilderUtils
import common.StringUtils
import common.ThreadUtils
import app.ui.ThrowableWrapper
import common.ToastBuilder
import common.TraceLogger
import app.ui.VideoVerifier

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.SystemClock
import android.widget.ImageView

import androidx.lifecycle.viewModelScope

import com.bytedance.android.live.network.response.BaseResponse as LiveBaseResponse
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ad.feed.task.detect.AppInfo
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.comment.translation.model.CommentMultiTranslationResult
import com.ss.android.ugc.aweme.compliance.privacy.impl.FollowingAndFollowerVisibilityGuideFragment
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.DistrictData
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.LocateDistrictData
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.SearchDistrictsData
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.ShippingAddressLocationData
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.repository.dto.CommonFeedData
import com.ss.android.ugc.aweme.ecommerce.video.dto.CommonFeedModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.friends.model.ShortenUrlModel
import com.ss.android.ugc.aweme.im.sdk.chatdetail.api.BotPrivacySettingResponse
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.vm.MusicHighlightBackgroundViewModel
import com.ss.android.ugc.aweme.notification.perf.NoticeVideoManager
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi
import com.ss.android.ugc.aweme.poi.activity.PoiActivityViewModel
import com.ss.android.ugc.aweme.setting.model.NeedSmsConsentResponse
import com.ss.android.ugc.aweme.setting.model.SmsSettingItem
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewModel
import com.ss.android.ugc.aweme.story.celebration.entrance.OpenCelebrationCreateAction
import com.ss.android.ugc.aweme.translation.model.MultiTranslationResult
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.effectmanager.effect.model.Effect

import java.util.Collections

import kotlin.jvm.internal.AwS433S0200000_37_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS547S0100000_13_I1
import kotlin.text.b0

import webcast.api.battle.BattlePlaybookInfoResponse

/**
 * Shared consumer: [variant] selects which callback runs and [target] holds the object
 * that callback captured (a continuation, handler, callback function and so on).
 */
class CallbackDispatcher3(@JvmField var target: Any?, @JvmField val variant: Int) : Consumer2 {
    /**
     * Secondary constructor for call sites that hold a BPEAHandler; it stores the handler
     * unchanged as target, so the variant passed alongside decides what type target is cast to
     * when accept runs.
     */
    constructor(handler: BPEAHandler, variant: Int) : this(handler as Any?, variant)

    /**
     * Runs exactly one branch per call, selected by variant; the when has no else, so a variant
     * outside 0 to 120 makes the call do nothing. The expected runtime type of value also depends
     * on variant: some branches expect a response object, others a Throwable, Boolean, Bitmap,
     * Int, list or pair, and a mismatch throws at that branch's cast.
     */
    override fun accept(value: Any?) {
        when (variant) {
            // Variant 0 reports an outcome to an optional one-argument callback: it passes true
            // only when the BaseResponse has status_code 0, so status_code 0 gives true and
            // status_code 5 gives false. A null target skips the call, but value itself must be
            // non-null because of the !! on it.
            0 -> {
                // The label passed here must match the one passed to TraceLogger.end at the bottom
                // of the branch.
                TraceLogger.begin("AdAutofillManagerV2@4585.updateAutofill\$updateService\$1")
                val response = value as BaseResponse?
                (target as ((Any?) -> Any?)?)?.invoke(response!!.status_code == 0)
                TraceLogger.end("AdAutofillManagerV2@4585.updateAutofill\$updateService\$1")
            }
            // Variant 1 ignores value and tells the same kind of optional callback false, the
            // failure counterpart of variant 0.
            1 -> {
                TraceLogger.begin("AdAutofillManagerV2@4585.updateAutofill\$updateService\$2")
                (target as ((Any?) -> Any?)?)?.invoke(false)
                TraceLogger.end("AdAutofillManagerV2@4585.updateAutofill\$updateService\$2")
            }
            // Variant 2 also ignores value and reports false, but casts target without a null
            // check, so target must hold a callback.
            2 -> {
                TraceLogger.begin("AdAutofillPipoManager@24f6.requestResolvedValidPiList\$3")
                (target as (Any?) -> Any?).invoke(false)
                TraceLogger.end("AdAutofillPipoManager@24f6.requestResolvedValidPiList\$3")
            }
            // Variant 3 turns a district search response into a SearchDistrictsData result for the
            // suspended coroutine held in target.
            3 -> {
                TraceLogger.begin("DistrictFragment@520d.createTopSearchBoxListener\$searchListener\$1\$onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$1")
                var response: Any? = value
                // A ResponseWrapper is replaced by its body first, so every check below sees the
                // inner object rather than the wrapper.
                if (response is ResponseWrapper) {
                    response = response.body
                }
                // Checks whether SearchDistrictsData is itself a Response type; when it is, the
                // else branch below passes the whole body through instead of extracting its data
                // field.
                val assignableFrom = Response::class.java.isAssignableFrom(SearchDistrictsData::class.java)
                var result: Any? = null
                // Extraction path: a body that is a Response is inspected for its code, and a
                // non-OK code leaves result at null, so the coroutine resumes with null rather
                // than with an exception.
                if (!assignableFrom && response is Response<*>) {
                    if (response.isCodeOK()) {
                        var data: Any? = response.data
                        // A null payload is replaced by true, which then fails the type check
                        // below, so an OK response with no data also resumes with null. Example:
                        // OK code with data null gives null; OK code with a SearchDistrictsData
                        // gives that object.
                        if (data == null) {
                            data = true
                        }
                        if (data is SearchDistrictsData) {
                            result = data
                        }
                    }
                    // The continuation is resumed on every route through this branch, with or
                    // without data, so the suspended code must treat null as no result.
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    // Pass-through path: any body that is not a SearchDistrictsData, including one
                    // that is not a Response at all, is turned into null before resuming.
                    if (response !is SearchDistrictsData) {
                        response = null
                    }
                    Result2.constructor_impl(response)
                    continuation.resumeWith(response)
                }
                TraceLogger.end("DistrictFragment@520d.createTopSearchBoxListener\$searchListener\$1\$onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$1")
            }
            // Variant 4 handles a failed district search; value must be a Throwable, and whether
            // the error reaches the coroutine depends on a host service flag.
            4 -> {
                TraceLogger.begin("DistrictFragment@520d.createTopSearchBoxListener\$searchListener\$1\$onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$2")
                val e = value as Throwable
                val service: IECommerceHostService?
                if (FeatureFlags6.isEnabled()) {
                    ServiceLocator6.loader.ensureLoaded()
                    // The clock is read before getService so the report receives the time the
                    // lookup started.
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    val found = service != null
                    // The report carries the start time, the interface name, the implementation
                    // class name (null when no service was found) and the found flag.
                    ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                        if (service != null) service.javaClass.name else null, found)
                } else {
                    ServiceLocator6.loader.ensureLoaded()
                    service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                }
                // When isLocalTest() is true the Throwable is delivered as a ResultFailure;
                // otherwise the error is dropped and the coroutine resumes with null, the same
                // value an empty response gives in variant 3. The service must be non-null here,
                // since the cast to a non-null type does not accept null.
                if ((service as IApplicationDependencyService).isLocalTest()) {
                    val continuation = target as CancellableContinuation2<Any?>
                    val failure = ResultFailure(e)
                    Result2.constructor_impl(failure)
                    continuation.resumeWith(failure)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(null)
                    continuation.resumeWith(null)
                }
                TraceLogger.end("DistrictFragment@520d.createTopSearchBoxListener\$searchListener\$1\$onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$2")
            }
            // Variant 5 repeats variant 3's unwrap, code check and SearchDistrictsData filter for
            // another call site; the two copies are independent, so a change to one rule has to be
            // made in both.
            5 -> {
                TraceLogger.begin("DistrictFragment@520d.handleSearch\$1\$invokeSuspend\$\$inlined\$invoke\$1")
                var response: Any? = value
                if (response is ResponseWrapper) {
                    response = response.body
                }
                val assignableFrom = Response::class.java.isAssignableFrom(SearchDistrictsData::class.java)
                var result: Any? = null
                if (!assignableFrom && response is Response<*>) {
                    if (response.isCodeOK()) {
                        var data: Any? = response.data
                        if (data == null) {
                            data = true
                        }
                        if (data is SearchDistrictsData) {
                            result = data
                        }
                    }
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    if (response !is SearchDistrictsData) {
                        response = null
                    }
                    Result2.constructor_impl(response)
                    continuation.resumeWith(response)
                }
                TraceLogger.end("DistrictFragment@520d.handleSearch\$1\$invokeSuspend\$\$inlined\$invoke\$1")
            }
            // Variant 6 is the error counterpart of variant 5 and follows variant 4's local-test
            // rule unchanged.
            6 -> {
                TraceLogger.begin("DistrictFragment@520d.handleSearch\$1\$invokeSuspend\$\$inlined\$invoke\$2")
                val e = value as Throwable
                val service: IECommerceHostService?
                if (FeatureFlags6.isEnabled()) {
                    ServiceLocator6.loader.ensureLoaded()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    val found = service != null
                    ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                        if (service != null) service.javaClass.name else null, found)
                } else {
                    ServiceLocator6.loader.ensureLoaded()
                    service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                }
                if ((service as IApplicationDependencyService).isLocalTest()) {
                    val continuation = target as CancellableContinuation2<Any?>
                    val failure = ResultFailure(e)
                    Result2.constructor_impl(failure)
                    continuation.resumeWith(failure)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(null)
                    continuation.resumeWith(null)
                }
                TraceLogger.end("DistrictFragment@520d.handleSearch\$1\$invokeSuspend\$\$inlined\$invoke\$2")
            }
            // Variant 7 forwards the payload of a live BaseResponse to the Handler in target as a
            // Message with what 51 and obj set to the response data.
            7 -> {
                val handler = target as Handler?
                val response = value as LiveBaseResponse<*>?
                TraceLogger.begin("RoomManager@6c79.uploadImage\$1L")
                // A null Handler skips the send entirely; when the Handler is present, value must
                // be non-null because of the !! below.
                if (handler != null) {
                    // obtainMessage takes a Message from the platform pool already bound to this
                    // Handler, so only obj needs setting before sending.
                    val message = handler.obtainMessage(51)
                    message.obj = response!!.data
                    HandlerUtils.sendMessage(handler, message)
                }
                TraceLogger.end("RoomManager@6c79.uploadImage\$1L")
            }
            8 -> {
                // Variant 8 sends value itself, without unwrapping, under the same what 51 as
                // variant 7, so the Handler receiving it can tell the two apart only by the type
                // of obj.
                val handler = target as Handler?
                TraceLogger.begin("RoomManager@6c79.uploadImage\$2L")
                if (handler != null) {
                    val message = handler.obtainMessage(51)
                    message.obj = value
                    HandlerUtils.sendMessage(handler, message)
                }
                TraceLogger.end("RoomManager@6c79.uploadImage\$2L")
            }
            // Variant 9 unwraps response data like variant 7 but uses what 44.
            9 -> {
                val handler = target as Handler?
                val response = value as LiveBaseResponse<*>?
                TraceLogger.begin("RoomManager@6c79.pressLiveBubble\$1L")
                if (handler != null) {
                    val message = handler.obtainMessage(44)
                    message.obj = response!!.data
                    HandlerUtils.sendMessage(handler, message)
                }
                TraceLogger.end("RoomManager@6c79.pressLiveBubble\$1L")
            }
            // Variant 10 sends value unchanged with what 25 when the Handler is present.
            10 -> {
                val handler = target as Handler?
                TraceLogger.begin("RoomManager@6c79.unblockRoom\$1L")
                if (handler != null) {
                    val message = handler.obtainMessage(25)
                    message.obj = value
                    HandlerUtils.sendMessage(handler, message)
                }
                TraceLogger.end("RoomManager@6c79.unblockRoom\$1L")
            }
            // Variant 11 sends value unchanged with what 44, the same code as variant 9, so again
            // obj's type is what separates the two.
            11 -> {
                val handler = target as Handler?
                TraceLogger.begin("RoomManager@6c79.pressLiveBubble\$2L")
                if (handler != null) {
                    val message = handler.obtainMessage(44)
                    message.obj = value
                    HandlerUtils.sendMessage(handler, message)
                }
                TraceLogger.end("RoomManager@6c79.pressLiveBubble\$2L")
            }
            // Variant 12 passes value straight to the callback held in target and afterwards
            // builds a log string containing it.
            12 -> {
                TraceLogger.begin("CommentGroupChatLinkHandler@bde9.checkGroupChatLink\$2")
                (target as (Any?) -> Any?).invoke(value)
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("checkGroupChatLink: ").append(value))
                TraceLogger.end("CommentGroupChatLinkHandler@bde9.checkGroupChatLink\$2")
            }
            // Variant 13 wraps the Throwable in a ThrowableWrapper before invoking the same kind
            // of callback, so the receiver gets one argument for both outcomes and must check its
            // type.
            13 -> {
                TraceLogger.begin("CommentGroupChatLinkHandler@bde9.checkGroupChatLink\$3")
                val e = value as Throwable
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("unexpected error: ").append(e.message))
                (target as (Any?) -> Any?).invoke(ThrowableWrapper(e))
                TraceLogger.end("CommentGroupChatLinkHandler@bde9.checkGroupChatLink\$3")
            }
            // Variant 14 appends every translation result in the response to the mutable list held
            // in target, then logs the count and the results.
            14 -> {
                TraceLogger.begin("MultiCommentAudioTextTranslationTask@f825.startTranslateV1\$ob\$2")
                val results = (value as MultiTranslationResult).results
                (target as MutableList<Any?>).addAll(results)
                Logger15.info("MultiCommentTranslationTask",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("startTranslate success size:").append(results.size)
                        .append(' ').append(results)))
                TraceLogger.end("MultiCommentAudioTextTranslationTask@f825.startTranslateV1\$ob\$2")
            }
            // Variant 15 does the same for a CommentMultiTranslationResult but treats null results
            // as an empty list; in that case the log line shows null for both the size and the
            // list.
            15 -> {
                TraceLogger.begin("MultiCommentAudioTextTranslationTask@f825.startTranslateV2\$2")
                val result = value as CommentMultiTranslationResult
                val list = target as MutableList<Any?>
                val results = result.results
                list.addAll(results ?: emptyList())
                val builder = StringBuilderUtils.acquire().append("startTranslateV2 success size:")
                val results1 = result.results
                Logger15.info("MultiCommentTranslationTask",
                    StringBuilderUtils.release(builder.append(results1?.size).append(' ').append(result.results)))
                TraceLogger.end("MultiCommentAudioTextTranslationTask@f825.startTranslateV2\$2")
            }
            // Variant 16 appends results to target's list with the same null-as-empty rule as
            // variant 15 but logs nothing.
            16 -> {
                TraceLogger.begin("MultiCommentTranslationTask\$SupplementTask@f049.start\$1")
                val result = value as CommentMultiTranslationResult
                val list = target as MutableList<Any?>
                val results = result.results
                list.addAll(results ?: emptyList())
                TraceLogger.end("MultiCommentTranslationTask\$SupplementTask@f049.start\$1")
            }
            // Variant 17 behaves exactly like variant 16 under a different trace label.
            17 -> {
                TraceLogger.begin("MultiCommentAudioTextTranslationTask\$AsrSupplementTask@9293.start\$1")
                val result = value as CommentMultiTranslationResult
                val list = target as MutableList<Any?>
                val results = result.results
                list.addAll(results ?: emptyList())
                TraceLogger.end("MultiCommentAudioTextTranslationTask\$AsrSupplementTask@9293.start\$1")
            }
            // Variant 18 completes a refresh load with an error LoadResult whose Exception takes
            // the Throwable as its cause, so the original type and stack trace stay reachable
            // through getCause.
            18 -> {
                TraceLogger.begin("VideoViewerListVM@1c66.config\$1\$onRefresh\$3")
                val e = value as Throwable
                val continuation = target as Resumable<Any?>
                val result = LoadResult<Any?>(Exception(e))
                Result2.constructor_impl(result)
                continuation.resumeWith(result)
                TraceLogger.end("VideoViewerListVM@1c66.config\$1\$onRefresh\$3")
            }
            // Variant 19 applies the same cause-keeping error result to load-more.
            19 -> {
                TraceLogger.begin("VideoViewerListVM@1c66.config\$1\$onLoadMore\$2")
                val e = value as Throwable
                val continuation = target as Resumable<Any?>
                val result = LoadResult<Any?>(Exception(e))
                Result2.constructor_impl(result)
                continuation.resumeWith(result)
                TraceLogger.end("VideoViewerListVM@1c66.config\$1\$onLoadMore\$2")
            }
            // Variant 20 applies variant 3's unwrap and filter rules with DistrictData as the
            // expected payload type.
            20 -> {
                TraceLogger.begin("DistrictFragment@520d.onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$1")
                var response: Any? = value
                if (response is ResponseWrapper) {
                    response = response.body
                }
                val assignableFrom = Response::class.java.isAssignableFrom(DistrictData::class.java)
                var result: Any? = null
                if (!assignableFrom && response is Response<*>) {
                    if (response.isCodeOK()) {
                        var data: Any? = response.data
                        if (data == null) {
                            data = true
                        }
                        // Example: an OK Response whose data is a DistrictData resumes with it; an
                        // OK Response with data null resumes with null, because true is not a
                        // DistrictData.
                        if (data is DistrictData) {
                            result = data
                        }
                    }
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    if (response !is DistrictData) {
                        response = null
                    }
                    Result2.constructor_impl(response)
                    continuation.resumeWith(response)
                }
                TraceLogger.end("DistrictFragment@520d.onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$1")
            }
            // Variant 21 mirrors variant 4 for the request served by variant 20.
            21 -> {
                TraceLogger.begin("DistrictFragment@520d.onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$2")
                val e = value as Throwable
                val service: IECommerceHostService?
                if (FeatureFlags6.isEnabled()) {
                    ServiceLocator6.loader.ensureLoaded()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    val found = service != null
                    ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                        if (service != null) service.javaClass.name else null, found)
                } else {
                    ServiceLocator6.loader.ensureLoaded()
                    service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                }
                if ((service as IApplicationDependencyService).isLocalTest()) {
                    val continuation = target as CancellableContinuation2<Any?>
                    val failure = ResultFailure(e)
                    Result2.constructor_impl(failure)
                    continuation.resumeWith(failure)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(null)
                    continuation.resumeWith(null)
                }
                TraceLogger.end("DistrictFragment@520d.onSearch\$1\$invokeSuspend\$\$inlined\$invoke\$2")
            }
            // Variant 22 runs variant 20's DistrictData logic under a different trace label.
            22 -> {
                TraceLogger.begin("DistrictPage@aef9.requestDistricts\$\$inlined\$invoke\$1")
                var response: Any? = value
                if (response is ResponseWrapper) {
                    response = response.body
                }
                val assignableFrom = Response::class.java.isAssignableFrom(DistrictData::class.java)
                var result: Any? = null
                if (!assignableFrom && response is Response<*>) {
                    if (response.isCodeOK()) {
                        var data: Any? = response.data
                        if (data == null) {
                            data = true
                        }
                        if (data is DistrictData) {
                            result = data
                        }
                    }
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    if (response !is DistrictData) {
                        response = null
                    }
                    Result2.constructor_impl(response)
                    continuation.resumeWith(response)
                }
                TraceLogger.end("DistrictPage@aef9.requestDistricts\$\$inlined\$invoke\$1")
            }
            // Variant 23 applies variant 4's local-test rule to the request behind variant 22.
            23 -> {
                TraceLogger.begin("DistrictPage@aef9.requestDistricts\$\$inlined\$invoke\$2")
                val e = value as Throwable
                val service: IECommerceHostService?
                if (FeatureFlags6.isEnabled()) {
                    ServiceLocator6.loader.ensureLoaded()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    val found = service != null
                    ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                        if (service != null) service.javaClass.name else null, found)
                } else {
                    ServiceLocator6.loader.ensureLoaded()
                    service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                }
                if ((service as IApplicationDependencyService).isLocalTest()) {
                    val continuation = target as CancellableContinuation2<Any?>
                    val failure = ResultFailure(e)
                    Result2.constructor_impl(failure)
                    continuation.resumeWith(failure)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(null)
                    continuation.resumeWith(null)
                }
                TraceLogger.end("DistrictPage@aef9.requestDistricts\$\$inlined\$invoke\$2")
            }
            // Variant 24 expects LocateDistrictData and otherwise follows variant 3's rules.
            24 -> {
                TraceLogger.begin("DistrictFragment@520d.fetchLocation\$1\$2\$invokeSuspend\$\$inlined\$invoke\$1")
                var response: Any? = value
                if (response is ResponseWrapper) {
                    response = response.body
                }
                val assignableFrom = Response::class.java.isAssignableFrom(LocateDistrictData::class.java)
                var result: Any? = null
                if (!assignableFrom && response is Response<*>) {
                    if (response.isCodeOK()) {
                        var data: Any? = response.data
                        if (data == null) {
                            data = true
                        }
                        if (data is LocateDistrictData) {
                            result = data
                        }
                    }
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    if (response !is LocateDistrictData) {
                        response = null
                    }
                    Result2.constructor_impl(response)
                    continuation.resumeWith(response)
                }
                TraceLogger.end("DistrictFragment@520d.fetchLocation\$1\$2\$invokeSuspend\$\$inlined\$invoke\$1")
            }
            // Variant 25 is the error counterpart of variant 24 under variant 4's rule.
            25 -> {
                TraceLogger.begin("DistrictFragment@520d.fetchLocation\$1\$2\$invokeSuspend\$\$inlined\$invoke\$2")
                val e = value as Throwable
                val service: IECommerceHostService?
                if (FeatureFlags6.isEnabled()) {
                    ServiceLocator6.loader.ensureLoaded()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    val found = service != null
                    ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                        if (service != null) service.javaClass.name else null, found)
                } else {
                    ServiceLocator6.loader.ensureLoaded()
                    service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                }
                if ((service as IApplicationDependencyService).isLocalTest()) {
                    val continuation = target as CancellableContinuation2<Any?>
                    val failure = ResultFailure(e)
                    Result2.constructor_impl(failure)
                    continuation.resumeWith(failure)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(null)
                    continuation.resumeWith(null)
                }
                TraceLogger.end("DistrictFragment@520d.fetchLocation\$1\$2\$invokeSuspend\$\$inlined\$invoke\$2")
            }
            // Variant 26 accepts a payload of any type.
            26 -> {
                TraceLogger.begin("ECMixFeedDetailPageComponent@b5f1.onViewCreated\$2\$onPageSelected\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$1")
                var response: Any? = value
                if (response is ResponseWrapper) {
                    response = response.body
                }
                // Response is never assignable from Any, so this flag is always false and a body
                // that is a Response always takes the extraction path.
                val assignableFrom = Response::class.java.isAssignableFrom(Any::class.java)
                var result: Any? = null
                if (!assignableFrom && response is Response<*>) {
                    if (response.isCodeOK()) {
                        var data: Any? = response.data
                        // Because every non-null value passes the Any check, the null-to-true
                        // substitution is not filtered out here: an OK response with no data
                        // resumes the coroutine with the Boolean true. Example: OK code and data
                        // null gives true; a non-OK code gives null.
                        if (data == null) {
                            data = true
                        }
                        if (data is Any) {
                            result = data
                        }
                    }
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    // Any non-null body that is not a Response, including one unwrapped from a
                    // ResponseWrapper, passes through unchanged; only a null body stays null.
                    if (response !is Any) {
                        response = null
                    }
                    Result2.constructor_impl(response)
                    continuation.resumeWith(response)
                }
                TraceLogger.end("ECMixFeedDetailPageComponent@b5f1.onViewCreated\$2\$onPageSelected\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$1")
            }
            // Variant 27 is the error path for variant 26 under variant 4's local-test rule.
            27 -> {
                TraceLogger.begin("ECMixFeedDetailPageComponent@b5f1.onViewCreated\$2\$onPageSelected\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$2")
                val e = value as Throwable
                val service: IECommerceHostService?
                if (FeatureFlags6.isEnabled()) {
                    ServiceLocator6.loader.ensureLoaded()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    val found = service != null
                    ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                        if (service != null) service.javaClass.name else null, found)
                } else {
                    ServiceLocator6.loader.ensureLoaded()
                    service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                }
                if ((service as IApplicationDependencyService).isLocalTest()) {
                    val continuation = target as CancellableContinuation2<Any?>
                    val failure = ResultFailure(e)
                    Result2.constructor_impl(failure)
                    continuation.resumeWith(failure)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(null)
                    continuation.resumeWith(null)
                }
                TraceLogger.end("ECMixFeedDetailPageComponent@b5f1.onViewCreated\$2\$onPageSelected\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$2")
            }
            // Variant 28 shows the loaded Bitmap in the TuxIconView held by target; a null Bitmap
            // is passed to setImageBitmap as it is.
            28 -> {
                TraceLogger.begin("CollectionListMainUIAssem\$CollectionVH@a3f0.onBindItemView\$2\$2\$1")
                (target as TuxIconView).setImageBitmap(value as Bitmap?)
                TraceLogger.end("CollectionListMainUIAssem\$CollectionVH@a3f0.onBindItemView\$2\$2\$1")
            }
            // Variant 29 does the same for a different view binding.
            29 -> {
                TraceLogger.begin("CollectionListMainUIAssem\$CollectionVHNew@519.bindCollaborativeAvatar\$1\$2\$1")
                (target as TuxIconView).setImageBitmap(value as Bitmap?)
                TraceLogger.end("CollectionListMainUIAssem\$CollectionVHNew@519.bindCollaborativeAvatar\$1\$2\$1")
            }
            // Variant 30 completes a load-more with an error LoadResult built from the message
            // alone, so the original Throwable's type and stack are not carried; a Throwable with
            // no message gives an Exception whose message is null.
            30 -> {
                TraceLogger.begin("GetMixListViewModel@864a.config\$2\$1\$onLoadMore\$result\$2")
                val e = value as Throwable
                val continuation = target as Resumable<Any?>
                val result = LoadResult<Any?>(Exception(e.message))
                Result2.constructor_impl(result)
                continuation.resumeWith(result)
                TraceLogger.end("GetMixListViewModel@864a.config\$2\$1\$onLoadMore\$result\$2")
            }
            // Variant 31 applies variant 30's message-only rule to refresh.
            31 -> {
                TraceLogger.begin("GetMixListViewModel@864a.config\$2\$1\$onRefresh\$result\$2")
                val e = value as Throwable
                val continuation = target as Resumable<Any?>
                val result = LoadResult<Any?>(Exception(e.message))
                Result2.constructor_impl(result)
                continuation.resumeWith(result)
                TraceLogger.end("GetMixListViewModel@864a.config\$2\$1\$onRefresh\$result\$2")
            }
            // Variant 32 also builds a message-only error result, as in variant 30.
            32 -> {
                TraceLogger.begin("ViewAllPlaylistFragment@d44b.config\$2\$1\$onLoadMore\$1\$2")
                val e = value as Throwable
                val continuation = target as Resumable<Any?>
                val result = LoadResult<Any?>(Exception(e.message))
                Result2.constructor_impl(result)
                continuation.resumeWith(result)
                TraceLogger.end("ViewAllPlaylistFragment@d44b.config\$2\$1\$onLoadMore\$1\$2")
            }
            // Variant 33 keeps the Throwable as cause, like variant 18, unlike its load-more
            // sibling in variant 32.
            33 -> {
                TraceLogger.begin("ViewAllPlaylistFragment@d44b.config\$2\$1\$onRefresh\$1\$2")
                val e = value as Throwable
                val continuation = target as Resumable<Any?>
                val result = LoadResult<Any?>(Exception(e))
                Result2.constructor_impl(result)
                continuation.resumeWith(result)
                TraceLogger.end("ViewAllPlaylistFragment@d44b.config\$2\$1\$onRefresh\$1\$2")
            }
            // Variant 34 logs the aid of each Aweme in the list and then schedules two UI-thread
            // runnables on the manager held in target, both carrying the same list.
            34 -> {
                TraceLogger.begin("NoticeVideoManager\$InnerManager@6dab.requestData\$1\$2")
                val list = value as List<Aweme>
                val builder = StringBuilder("requestData onNext:")
                // map keeps list order, so the log shows aids in delivery order; an empty list
                // logs as [].
                val aids = list.map { aweme -> aweme.aid }
                val logLevel = LogConfig.level
                Logger4.info("NoticeVideoManager", builder.append(aids).toString())
                val manager = target as NoticeVideoManager.InnerManager
                // The runnable tagged 43 is handed to runOnUiThread before the one tagged 42, and
                // both get the same manager and list.
                ThreadUtils.runOnUiThread(AwS433S0200000_37_I1(manager, list, 43))
                val manager1 = target as NoticeVideoManager.InnerManager
                ThreadUtils.runOnUiThread(AwS433S0200000_37_I1(manager1, list, 42))
                TraceLogger.end("NoticeVideoManager\$InnerManager@6dab.requestData\$1\$2")
            }
            // Variant 35 updates the view model's state only when the response has data with a
            // non-null bannersList; any other response leaves the state as it was.
            35 -> {
                TraceLogger.begin("PoiActivityViewModel@6aee.fetchAddLocationActivityInfo\$1\$res\$1")
                val response = value as PoiActivityApi.PoiActivityBaseResponse
                val data = response.data
                if (data != null && data.bannersList != null) {
                    (target as PoiActivityViewModel).setState(AwS547S0100000_13_I1(response, 61))
                }
                TraceLogger.end("PoiActivityViewModel@6aee.fetchAddLocationActivityInfo\$1\$res\$1")
            }
            // Variant 36 reads the SMS consent setting and calls back only on a usable answer; a
            // null response, a non-zero status_code or an unusable entry produces no callback at
            // all, so the caller must not wait for one.
            36 -> {
                TraceLogger.begin("SmsSettingServiceImpl@4945.getNeedShowSmsConsentAsync\$1\$1")
                val response = value as NeedSmsConsentResponse?
                if (response != null) {
                    val callback = target as ((Any?) -> Any?)?
                    if (response.status_code == 0) {
                        val logLevel = LogConfig.level
                        StringBuilderUtils.release(StringBuilderUtils.acquire().append("getNeedShowSmsConsentAsync(").append(response).append(") success!"))
                        // The entry under this key must exist, must not be disabled (a null
                        // disable counts as enabled) and must carry the same field name as its
                        // key.
                        val item: SmsSettingItem? = response.data["primary_sms_auth"]
                        if (item != null && item.disable != true && item.field == "primary_sms_auth") {
                            // Example: an entry with value 0 calls back true, value 1 calls back
                            // false, and disable true calls back nothing.
                            callback!!.invoke(item.value == 0)
                        }
                    } else {
                        // Only the failure is logged; the success log string is built above but
                        // passed to no logger.
                        val logLevel = LogConfig.level
                        Logger4.info("SMS_consent", "getNeedShowSmsConsentAsync() fail!!!")
                    }
                }
                TraceLogger.end("SmsSettingServiceImpl@4945.getNeedShowSmsConsentAsync\$1\$1")
            }
            // Variant 37 sets CENTER_CROP before setting the bitmap, so the new image is scaled
            // with that mode; a null target makes both steps no-ops.
            37 -> {
                TraceLogger.begin("UnifiedTemplateVideoImageMixedAdapter\$UnifiedTemplateVideoImageMixedViewHolder@1132.loadRecordCover\$2")
                val bitmap = value as Bitmap?
                val view = target as CoverImageView?
                view?.scaleType = ImageView.ScaleType.CENTER_CROP
                val view1 = target as CoverImageView?
                view1?.setImageBitmap(bitmap)
                TraceLogger.end("UnifiedTemplateVideoImageMixedAdapter\$UnifiedTemplateVideoImageMixedViewHolder@1132.loadRecordCover\$2")
            }
            // Variant 38 repeats variant 37 for another adapter's view holder.
            38 -> {
                TraceLogger.begin("UgcTemplateVideoImageMixedAdapter\$UgcTemplateVideoImageMixedViewHolder@995a.loadRecordCover\$2")
                val bitmap = value as Bitmap?
                val view = target as CoverImageView?
                view?.scaleType = ImageView.ScaleType.CENTER_CROP
                val view1 = target as CoverImageView?
                view1?.setImageBitmap(bitmap)
                TraceLogger.end("UgcTemplateVideoImageMixedAdapter\$UgcTemplateVideoImageMixedViewHolder@995a.loadRecordCover\$2")
            }
            // Variant 39 turns a thumbnail error into a null result for the coroutine and then
            // hands the Throwable to ErrorReporter; the resume comes before the report.
            39 -> {
                TraceLogger.begin("LocalImageThumbnailUtils@4a0b.loadThumbnailBitmap\$2\$disposable\$2")
                val e = value as Throwable
                val continuation = target as CancellableContinuation2<Any?>
                Result2.constructor_impl(null)
                continuation.resumeWith(null)
                ErrorReporter.report(e)
                TraceLogger.end("LocalImageThumbnailUtils@4a0b.loadThumbnailBitmap\$2\$disposable\$2")
            }
            // Variant 40 calls a two-argument callback with the result first and null second;
            // variant 41 uses the second slot for the error, so the callback decides the outcome
            // by which argument is non-null.
            40 -> {
                TraceLogger.begin("LocalImageThumbnailUtils@4a0b.load\$disposable\$1")
                (target as (Any?, Any?) -> Any?).invoke(value, null)
                TraceLogger.end("LocalImageThumbnailUtils@4a0b.load\$disposable\$1")
            }
            // Variant 41 places the error in the second slot and null in the first.
            41 -> {
                TraceLogger.begin("LocalImageThumbnailUtils@4a0b.load\$disposable\$2")
                (target as (Any?, Any?) -> Any?).invoke(null, value)
                TraceLogger.end("LocalImageThumbnailUtils@4a0b.load\$disposable\$2")
            }
            // Variant 42 ignores value and posts a ContextRunnable built from target, which must
            // be a Context, to the handler returned by AppHolder.
            42 -> {
                TraceLogger.begin("DfPreloadInitTask@d49b.run\$1")
                HandlerUtils.post(AppHolder.handler(), ContextRunnable(target as Context, 1))
                TraceLogger.end("DfPreloadInitTask@d49b.run\$1")
            }
            // Variant 43 records lyric rights for each Music in the list, keyed by idStr or, when
            // idStr is null, by the numeric id as text.
            43 -> {
                TraceLogger.begin("LyricsRightsCheckerComponent@be56.preCheck\$2")
                val list = value as List<Music>
                val checker = target as LyricsRightsChecker
                for (music in list) {
                    var idStr: String? = music.idStr
                    if (idStr == null) {
                        // Example: a Music with idStr null and id 42 is recorded under the string
                        // "42".
                        idStr = music.id.toString()
                    }
                    // Entries for which b0.LJJJJIZL returns true are skipped; every other entry is
                    // passed to updateLyricsRight with the result of hasLyricSceneCopyRight().
                    if (!b0.LJJJJIZL(idStr)) {
                        checker.updateLyricsRight(idStr, music.hasLyricSceneCopyRight())
                    }
                }
                TraceLogger.end("LyricsRightsCheckerComponent@be56.preCheck\$2")
            }
            // Variant 44 only logs the effectId of the Effect held in target; value is not read.
            44 -> {
                TraceLogger.begin("MyEffectsViewModel@4e1b.removeFavorite\$1")
                Logger13.debug("DiyProp",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("successfully un-favorite ").append((target as Effect).effectId)))
                TraceLogger.end("MyEffectsViewModel@4e1b.removeFavorite\$1")
            }
            // Variant 45 completes a profile load-more with a message-only error result, as in
            // variant 30.
            45 -> {
                TraceLogger.begin("PlayListViewHolder@2393.profileScenarioLoadMore\$result\$2")
                val e = value as Throwable
                val continuation = target as Resumable<Any?>
                val result = LoadResult<Any?>(Exception(e.message))
                Result2.constructor_impl(result)
                continuation.resumeWith(result)
                TraceLogger.end("PlayListViewHolder@2393.profileScenarioLoadMore\$result\$2")
            }
            // Variant 46 does the same for the search scenario.
            46 -> {
                TraceLogger.begin("PlayListViewHolder@2393.searchScenarioLoadMore\$result\$2")
                val e = value as Throwable
                val continuation = target as Resumable<Any?>
                val result = LoadResult<Any?>(Exception(e.message))
                Result2.constructor_impl(result)
                continuation.resumeWith(result)
                TraceLogger.end("PlayListViewHolder@2393.searchScenarioLoadMore\$result\$2")
            }
            47 -> {
                TraceLogger.begin("RepostFeedDetailViewModel@279b.markAwemeListRead\$1")
                TraceLogger.end("RepostFeedDetailViewModel@279b.markAwemeListRead\$1")
            }
            48 -> {
                TraceLogger.begin("RepostFeedViewModel@b1b9.markAwemeListRead\$1")
                TraceLogger.end("RepostFeedViewModel@b1b9.markAwemeListRead\$1")
            }
            // Variant 49 sends an event carrying the fragment's enterFrom, shows a toast when the
            // fragment still has an activity, and then navigates from the fragment.
            49 -> {
                TraceLogger.begin("FollowingAndFollowerVisibilityGuideFragment@82ed.switchToPrivate\$1")
                val fragment = target as FollowingAndFollowerVisibilityGuideFragment
                val params = ParamBuilder()
                params.appendParam("enter_from", fragment.enterFrom)
                EventTracker2.onEvent("change_following_fans_list_setting_success_notice", params.params)
                val activity = (target as FollowingAndFollowerVisibilityGuideFragment).activity
                // A detached fragment returns a null activity, so the toast is skipped while the
                // event and the navigation still run.
                if (activity != null) {
                    val builder = ToastBuilder(activity)
                    builder.setText(2131835645)
                    builder.setDuration(1000L)
                    builder.show()
                }
                val pageId = TuxSheet._pnsPageId
                FragmentNavigator.navigate(target as FollowingAndFollowerVisibilityGuideFragment, NavigationTarget.INSTANCE)
                TraceLogger.end("FollowingAndFollowerVisibilityGuideFragment@82ed.switchToPrivate\$1")
            }
            // Variant 50 shows a different toast text when the fragment has an activity and does
            // nothing else.
            50 -> {
                TraceLogger.begin("FollowingAndFollowerVisibilityGuideFragment@82ed.switchToPrivate\$2")
                val activity = (target as FollowingAndFollowerVisibilityGuideFragment).activity
                if (activity != null) {
                    val builder = ToastBuilder(activity)
                    builder.setText(2131835028)
                    builder.setDuration(1000L)
                    builder.show()
                }
                TraceLogger.end("FollowingAndFollowerVisibilityGuideFragment@82ed.switchToPrivate\$2")
            }
            // Variant 51 calls the no-argument callback first and only then logs the error
            // message.
            51 -> {
                TraceLogger.begin("PlayImageUploadHelper@1632.fetchUploadAuth\$2")
                val e = value as Throwable
                (target as () -> Any?).invoke()
                Logger11.info("PlayImageHelper",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("fetchUploadAuth error: ").append(e.message)))
                TraceLogger.end("PlayImageUploadHelper@1632.fetchUploadAuth\$2")
            }
            // Variant 52 keeps the same order, callback then log, at error level.
            52 -> {
                TraceLogger.begin("ImageUploadUtil@e711.getUploadToken\$2")
                val e = value as Throwable
                (target as () -> Any?).invoke()
                Logger11.error("ImageUploadUtil", StringBuilderUtils.release(StringBuilderUtils.acquire().append("getUploadToken ").append(e.message)))
                TraceLogger.end("ImageUploadUtil@e711.getUploadToken\$2")
            }
            // Variant 53 reacts to foreground changes for the load scene held in LoadMonitor;
            // nothing happens unless both sceneState and session are set.
            53 -> {
                TraceLogger.begin("LoadSceneCenter@f334.observeForeground\$1\$1")
                val foreground = value as Boolean
                val state = LoadMonitor.sceneState
                if (state != null) {
                    val session = LoadMonitor.session
                    if (session != null) {
                        // Going to the foreground calls LIZ(null) on any stored job, clears
                        // LoadMonitor.job, resets delayed to false and starts the session
                        // immediately.
                        if (foreground) {
                            val job = LoadMonitor.job
                            job?.LIZ(null)
                            LoadMonitor.job = null
                            state.delayed.value = false
                            session.start()
                        } else {
                            // Going to the background needs a scope; with one, LIZ(null) is called
                            // on the old job and a new LoadSceneTask is launched and stored as
                            // LoadMonitor.job, so only one job is stored at a time. Without a
                            // scope the old job stays stored untouched.
                            val scope = LoadMonitor.scope
                            if (scope != null) {
                                val job = LoadMonitor.job
                                job?.LIZ(null)
                                LoadMonitor.job = CoroutineLauncher.launch(scope, null, null, LoadSceneTask(state, session, null), 3)
                            }
                        }
                    }
                }
                TraceLogger.end("LoadSceneCenter@f334.observeForeground\$1\$1")
            }
            // Variant 54 ignores value and refreshes the BanInfoPresenter with the single-element
            // list [3].
            54 -> {
                TraceLogger.begin("BanInfoHelp@499e.startCountDown\$1")
                (target as BanInfoPresenter).refresh(Collections.singletonList(3))
                TraceLogger.end("BanInfoHelp@499e.startCountDown\$1")
            }
            // Variant 55 appends one Boolean per AppInfo to target's list in list order, true only
            // when the package name is non-empty and installed.
            55 -> {
                TraceLogger.begin("AppAdsDetectAppManager@e4ef.detect\$1\$1")
                val list = value as List<AppInfo>
                val results = target as MutableList<Any?>
                for (info in list) {
                    // Example: [empty name, installed app] appends false then true. Because &&
                    // stops at the first false, an empty package name is never checked for
                    // installation.
                    results.add(StringUtils.isNotEmpty(info.packageName)
                            && IntentFactory.isPackageInstalled(AppContextHolder2.getContext(), info.packageName))
                }
                TraceLogger.end("AppAdsDetectAppManager@e4ef.detect\$1\$1")
            }
            // Variant 56 resumes the coroutine with value unchanged.
            56 -> {
                TraceLogger.begin("MultiTopLiveDataManagerKt@596c.await\$2\$disposable\$1")
                val continuation = target as CancellableContinuation2<Any?>
                Result2.constructor_impl(value)
                continuation.resumeWith(value)
                TraceLogger.end("MultiTopLiveDataManagerKt@596c.await\$2\$disposable\$1")
            }
            // Variant 57 resumes a Resumable with value unchanged.
            57 -> {
                TraceLogger.begin("SearchUtils@6a24.realSearch\$2")
                val continuation = target as Resumable<Any?>
                Result2.constructor_impl(value)
                continuation.resumeWith(value)
                TraceLogger.end("SearchUtils@6a24.realSearch\$2")
            }
            // Variant 58 follows variant 3's SearchDistrictsData rules but records no trace span.
            58 -> {
                var response: Any? = value
                if (response is ResponseWrapper) {
                    response = response.body
                }
                val assignableFrom = Response::class.java.isAssignableFrom(SearchDistrictsData::class.java)
                var result: Any? = null
                if (!assignableFrom && response is Response<*>) {
                    if (response.isCodeOK()) {
                        var data: Any? = response.data
                        if (data == null) {
                            data = true
                        }
                        if (data is SearchDistrictsData) {
                            result = data
                        }
                    }
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    if (response !is SearchDistrictsData) {
                        response = null
                    }
                    Result2.constructor_impl(response)
                    continuation.resumeWith(response)
                }
            }
            // Variant 59 follows variant 4's local-test rule and likewise records no trace span.
            59 -> {
                val e = value as Throwable
                val service: IECommerceHostService?
                if (FeatureFlags6.isEnabled()) {
                    ServiceLocator6.loader.ensureLoaded()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    val found = service != null
                    ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                        if (service != null) service.javaClass.name else null, found)
                } else {
                    ServiceLocator6.loader.ensureLoaded()
                    service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                }
                if ((service as IApplicationDependencyService).isLocalTest()) {
                    val continuation = target as CancellableContinuation2<Any?>
                    val failure = ResultFailure(e)
                    Result2.constructor_impl(failure)
                    continuation.resumeWith(failure)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(null)
                    continuation.resumeWith(null)
                }
            }
            // Variant 60 ignores value and resumes with the Long 0, boxed as Any, so the caller
            // always receives 0L from this path.
            60 -> {
                TraceLogger.begin("ShowLocationUtil@5031.initLocationSwitchInterval\$2\$status\$1\$2")
                val continuation = target as CancellableContinuation2<Any?>
                val interval: Any = 0L
                Result2.constructor_impl(interval)
                continuation.resumeWith(interval)
                TraceLogger.end("ShowLocationUtil@5031.initLocationSwitchInterval\$2\$status\$1\$2")
            }
            // Variant 61 passes the verified list to the verifier's logger at debug level inside a
            // wrapper tagged 158.
            61 -> {
                TraceLogger.begin("CacheVideoVerifier@3ee4.startVerify\$disposable\$2")
                val list = value as List<*>
                (target as VideoVerifier).logger().debug(AwS515S0100000_12_I1(list, 158))
                TraceLogger.end("CacheVideoVerifier@3ee4.startVerify\$disposable\$2")
            }
            // Variant 62 logs the Throwable at error level through the same logger.
            62 -> {
                TraceLogger.begin("CacheVideoVerifier@3ee4.startVerify\$disposable\$3")
                val e = value as Throwable
                (target as VideoVerifier).logger().error("verify error", e)
                TraceLogger.end("CacheVideoVerifier@3ee4.startVerify\$disposable\$3")
            }
            // Variant 63 stores the fetched playbooks and then calls the completion callback; null
            // data gives an empty list, so the manager is updated with no playbooks rather than
            // skipped.
            63 -> {
                TraceLogger.begin("MatchFriendRankPlaybookFetcher@61a0.ensurePlaybookReady\$1")
                val data = (value as LiveBaseResponse<*>).data as BattlePlaybookInfoResponse.ResponseData?
                val matchPlaybooks = data?.matchPlaybooks ?: emptyList()
                Logger11.info("MatchFriendRankPlaybookFetcher",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("fetch friend rank playbook success, size = ")
                        .append(matchPlaybooks.size)))
                val playbookManager = ServiceLocator18.getInstance().playbookManager()
                // A null playbook manager skips the update, but the callback below still runs.
                playbookManager?.updatePlaybooks(matchPlaybooks)
                (target as () -> Any?).invoke()
                TraceLogger.end("MatchFriendRankPlaybookFetcher@61a0.ensurePlaybookReady\$1")
            }
            // Variant 64 logs the failure and calls the same callback as variant 63, so the caller
            // hears back on both outcomes.
            64 -> {
                TraceLogger.begin("MatchFriendRankPlaybookFetcher@61a0.ensurePlaybookReady\$2")
                val e = value as Throwable
                Logger11.error("MatchFriendRankPlaybookFetcher",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("fetch friend rank playbook failed: ").append(e.message)))
                (target as () -> Any?).invoke()
                TraceLogger.end("MatchFriendRankPlaybookFetcher@61a0.ensurePlaybookReady\$2")
            }
            // Variant 65 passes value unchanged to the callback held in target.
            65 -> {
                TraceLogger.begin("LiveNoticeCTAButtonAssem@2d4.requestNextLiveNotice\$1")
                (target as (Any?) -> Any?).invoke(value)
                TraceLogger.end("LiveNoticeCTAButtonAssem@2d4.requestNextLiveNotice\$1")
            }
            // Variant 66 resumes the coroutine with value unchanged.
            66 -> {
                TraceLogger.begin("LiveNotificationDataManagerKt@7be5.await\$2\$disposable\$1")
                val continuation = target as CancellableContinuation2<Any?>
                Result2.constructor_impl(value)
                continuation.resumeWith(value)
                TraceLogger.end("LiveNotificationDataManagerKt@7be5.await\$2\$disposable\$1")
            }
            // Variant 67 resumes with a ResultFailure, so the suspended caller sees the Throwable
            // rather than null.
            67 -> {
                TraceLogger.begin("LiveNotificationDataManagerKt@7be5.await\$2\$disposable\$2")
                val e = value as Throwable
                val continuation = target as CancellableContinuation2<Any?>
                val failure = ResultFailure(e)
                Result2.constructor_impl(failure)
                continuation.resumeWith(failure)
                TraceLogger.end("LiveNotificationDataManagerKt@7be5.await\$2\$disposable\$2")
            }
            // Variant 68 ignores value and clears pending on the ContactViewModel held in target.
            68 -> {
                TraceLogger.begin("LegacyEntranceManager@79dd.recordEnterMemorializedAccounts\$1")
                (target as ContactViewModel).pending = false
                TraceLogger.end("LegacyEntranceManager@79dd.recordEnterMemorializedAccounts\$1")
            }
            // Variant 69 closes the loading dialog on error: it reports an empty result, dismisses
            // the dialog, notifies DialogUtils and then shows a toast using the dialog as context.
            69 -> {
                TraceLogger.begin("MusicDspLoadingDialog@ea10.onCreate\$5")
                val e = value as Throwable
                (target as MusicDspDialog).reportResult("", "", 0, null, null)
                val dialog = target as MusicDspDialog
                dialog.dismiss()
                DialogUtils.notifyDismissed(dialog)
                // Only an ApiException2 with errorCode 3007048 gets the first text; every other
                // error, including an ApiException2 with another code, gets the second.
                if (e is ApiException2 && (e as ApiException).errorCode == 3007048) {
                    val builder = ToastBuilder(target as MusicDspDialog)
                    builder.setText(2131859584)
                    builder.show()
                } else {
                    val builder = ToastBuilder(target as MusicDspDialog)
                    builder.setText(2131850953)
                    builder.show()
                }
                TraceLogger.end("MusicDspLoadingDialog@ea10.onCreate\$5")
            }
            // Variant 70 takes the Pair's second element as a Number, truncates it to Int and
            // launches a fetch for that value on the view model's scope with the IO dispatcher.
            70 -> {
                TraceLogger.begin("SearchStickerViewModel@2710.<init>\$4")
                // Example: a second element of 2.9 becomes 2; a second element that is not a
                // Number throws at the cast.
                val intValue = ((value as Pair<*, *>).second as Number).toInt()
                val viewModel = target as SearchStickerViewModel
                CoroutineLauncher.launch(viewModel.viewModelScope, Dispatchers2.io, null, SearchStickerFetchTask(intValue, viewModel, null), 2)
                TraceLogger.end("SearchStickerViewModel@2710.<init>\$4")
            }
            // Variant 71 ignores value and calls the optional callback with null; a null target
            // skips it.
            71 -> {
                TraceLogger.begin("LocalImageThumbnailUtils@a178.load\$disposable\$2")
                (target as ((Any?) -> Any?)?)?.invoke(null)
                TraceLogger.end("LocalImageThumbnailUtils@a178.load\$disposable\$2")
            }
            // Variant 72 sends value unchanged with what 54 when the Handler is present.
            72 -> {
                TraceLogger.begin("PreloadingDrawUtil@fbda.requestFollowWindowFeed\$1")
                val handler = target as Handler?
                if (handler != null) {
                    val message = handler.obtainMessage(54)
                    message.obj = value
                    HandlerUtils.sendMessage(handler, message)
                }
                TraceLogger.end("PreloadingDrawUtil@fbda.requestFollowWindowFeed\$1")
            }
            // Variant 73 uses the same what 54 as variant 72, so the receiver can tell the two
            // apart only by the type of obj.
            73 -> {
                TraceLogger.begin("PreloadingDrawUtil@fbda.requestFollowWindowFeed\$2")
                val handler = target as Handler?
                if (handler != null) {
                    val message = handler.obtainMessage(54)
                    message.obj = value
                    HandlerUtils.sendMessage(handler, message)
                }
                TraceLogger.end("PreloadingDrawUtil@fbda.requestFollowWindowFeed\$2")
            }
            // Variant 74 ignores value and calls back true.
            74 -> {
                TraceLogger.begin("NoticeboardUtils@5337.endBoard\$2")
                (target as (Any?) -> Any?).invoke(true)
                TraceLogger.end("NoticeboardUtils@5337.endBoard\$2")
            }
            // Variant 75 also ignores value and calls back true.
            75 -> {
                TraceLogger.begin("NoticeboardUtils@5337.updateBoardPosition\$2")
                (target as (Any?) -> Any?).invoke(true)
                TraceLogger.end("NoticeboardUtils@5337.updateBoardPosition\$2")
            }
            // Variant 76 sends value unchanged with what 21 when the Handler is present.
            76 -> {
                val handler = target as Handler?
                TraceLogger.begin("EndPageRecommendManager@f9f2.getRecommendV2\$2L")
                if (handler != null) {
                    val message = handler.obtainMessage(21)
                    message.obj = value
                    HandlerUtils.sendMessage(handler, message)
                }
                TraceLogger.end("EndPageRecommendManager@f9f2.getRecommendV2\$2L")
            }
            // Variant 77 derives a two-color gradient from one color: hues 15 degrees either side
            // of the input's hue, with saturation and brightness set by dark mode.
            77 -> {
                TraceLogger.begin("MusicHighlightBackgroundViewModel@6241.getMainColor\$4")
                val color = value as Int
                val hsv = FloatArray(3)
                // colorToHSV fills hsv with hue in [0, 360) and saturation and value in [0, 1].
                Color.colorToHSV(color, hsv)
                // Truncates the hue to a whole degree, giving an integer from 0 to 359.
                val hue = hsv[0].toInt()
                // Adding 375 and 345 before taking mod 360 gives hue plus 15 and hue minus 15
                // without going negative. Example: hue 350 gives start 5 and end 335; hue 10 gives
                // start 25 and end 355.
                val startHue = ((hue + 375) % 360).toFloat()
                val endHue = ((hue + 345) % 360).toFloat()
                val saturation: Float
                val brightness: Float
                // Dark mode is checked against the top activity at call time, so the same input
                // color can produce different pairs.
                if (DarkModeChecker.isDarkMode(ActivityStack.getTopActivity())) {
                    saturation = 0.75f
                    brightness = 0.8f
                } else {
                    saturation = 0.45f
                    brightness = 0.9f
                }
                // The two colors differ in the first argument as well as in hue; the resulting
                // pair goes to setState inside a wrapper tagged 226.
                val startColor = ColorProtector.HSVToColor(51, floatArrayOf(startHue, saturation, brightness))
                val endColor = ColorProtector.HSVToColor(38, floatArrayOf(endHue, saturation, brightness))
                val pair = Pair(startColor, endColor)
                (target as MusicHighlightBackgroundViewModel).setState(AwS547S0100000_13_I1(pair, 226))
                TraceLogger.end("MusicHighlightBackgroundViewModel@6241.getMainColor\$4")
            }
            // Variant 78 resumes the coroutine with value unchanged.
            78 -> {
                TraceLogger.begin("DynamicCardKitViewUtils@e22a.await\$2\$disposable\$1")
                val continuation = target as CancellableContinuation2<Any?>
                Result2.constructor_impl(value)
                continuation.resumeWith(value)
                TraceLogger.end("DynamicCardKitViewUtils@e22a.await\$2\$disposable\$1")
            }
            // Variant 79 behaves like variant 71: it ignores value and calls the optional callback
            // with null.
            79 -> {
                TraceLogger.begin("LocalImageThumbnailUtils@890.load\$disposable\$2")
                (target as ((Any?) -> Any?)?)?.invoke(null)
                TraceLogger.end("LocalImageThumbnailUtils@890.load\$disposable\$2")
            }
            // Variant 80 resumes a Resumable with value unchanged.
            80 -> {
                TraceLogger.begin("FlowTypeRepository@cc0d.flowTypeStatus\$2\$1")
                val continuation = target as Resumable<Any?>
                Result2.constructor_impl(value)
                continuation.resumeWith(value)
                TraceLogger.end("FlowTypeRepository@cc0d.flowTypeStatus\$2\$1")
            }
            // Variant 81 resumes the same kind of Resumable with a ResultFailure, so the suspended
            // caller receives the failure rather than null.
            81 -> {
                TraceLogger.begin("FlowTypeRepository@cc0d.flowTypeStatus\$2\$2")
                val e = value as Throwable
                val continuation = target as Resumable<Any?>
                val failure = ResultFailure(e)
                Result2.constructor_impl(failure)
                continuation.resumeWith(failure)
                TraceLogger.end("FlowTypeRepository@cc0d.flowTypeStatus\$2\$2")
            }
            // Variant 82 resumes a Resumable with value unchanged.
            82 -> {
                TraceLogger.begin("OrderSubmitRepository@9af5.fetchBillInfo\$2\$1")
                val continuation = target as Resumable<Any?>
                Result2.constructor_impl(value)
                continuation.resumeWith(value)
                TraceLogger.end("OrderSubmitRepository@9af5.fetchBillInfo\$2\$1")
            }
            // Variant 83 resumes with a ResultFailure wrapping the Throwable.
            83 -> {
                TraceLogger.begin("OrderSubmitRepository@9af5.fetchBillInfo\$2\$2")
                val e = value as Throwable
                val continuation = target as Resumable<Any?>
                val failure = ResultFailure(e)
                Result2.constructor_impl(failure)
                continuation.resumeWith(failure)
                TraceLogger.end("OrderSubmitRepository@9af5.fetchBillInfo\$2\$2")
            }
            // Variant 84 syncs the conversation of the ChatMessage2 in target with
            // DislikeFeedbackTypeOne, passing that message as a one-element list; when no
            // MessageRepository is registered nothing happens.
            84 -> {
                TraceLogger.begin("FeedbackPanelOpenHelper@9414.notifyMsgDislikeFeedback\$1\$1")
                val repository = ServiceLocator16.get(MessageRepository.KEY)
                if (repository != null) {
                    val conversationId = (target as ChatMessage2).conversationId
                    val list = Collections.singletonList(target as ChatMessage2)
                    repository.syncConversation(DislikeFeedbackTypeOne(), conversationId, list)
                }
                TraceLogger.end("FeedbackPanelOpenHelper@9414.notifyMsgDislikeFeedback\$1\$1")
            }
            // Variant 85 does the same with DislikeFeedbackTypeFour.
            85 -> {
                TraceLogger.begin("FeedbackPanelOpenHelper@9414.notifyMsgDislikeFeedback\$1\$4")
                val repository = ServiceLocator16.get(MessageRepository.KEY)
                if (repository != null) {
                    val conversationId = (target as ChatMessage2).conversationId
                    val list = Collections.singletonList(target as ChatMessage2)
                    repository.syncConversation(DislikeFeedbackTypeFour(), conversationId, list)
                }
                TraceLogger.end("FeedbackPanelOpenHelper@9414.notifyMsgDislikeFeedback\$1\$4")
            }
            // Variant 86 does the same with DislikeFeedbackTypeFive.
            86 -> {
                TraceLogger.begin("FeedbackPanelOpenHelper@9414.notifyMsgDislikeFeedback\$1\$5")
                val repository = ServiceLocator16.get(MessageRepository.KEY)
                if (repository != null) {
                    val conversationId = (target as ChatMessage2).conversationId
                    val list = Collections.singletonList(target as ChatMessage2)
                    repository.syncConversation(DislikeFeedbackTypeFive(), conversationId, list)
                }
                TraceLogger.end("FeedbackPanelOpenHelper@9414.notifyMsgDislikeFeedback\$1\$5")
            }
            // Variant 87 does the same with LikeFeedbackTypeOne.
            87 -> {
                TraceLogger.begin("FeedbackPanelOpenHelper@9414.notifyMsgLikeFeedback\$1\$1")
                val repository = ServiceLocator16.get(MessageRepository.KEY)
                if (repository != null) {
                    val conversationId = (target as ChatMessage2).conversationId
                    val list = Collections.singletonList(target as ChatMessage2)
                    repository.syncConversation(LikeFeedbackTypeOne(), conversationId, list)
                }
                TraceLogger.end("FeedbackPanelOpenHelper@9414.notifyMsgLikeFeedback\$1\$1")
            }
            // Variant 88 syncs with LikeFeedbackTypeTwo and then launches FeedbackSyncTaskA on a
            // newly created IO scope.
            88 -> {
                TraceLogger.begin("FeedbackPanelOpenHelper@9414.notifyMsgLikeFeedback\$1\$2")
                val repository = ServiceLocator16.get(MessageRepository.KEY)
                if (repository != null) {
                    val conversationId = (target as ChatMessage2).conversationId
                    val list = Collections.singletonList(target as ChatMessage2)
                    repository.syncConversation(LikeFeedbackTypeTwo(), conversationId, list)
                }
                // The launch sits outside the repository check, so it runs even when no
                // MessageRepository is registered.
                CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.io), null, null, FeedbackSyncTaskA(null), 3)
                TraceLogger.end("FeedbackPanelOpenHelper@9414.notifyMsgLikeFeedback\$1\$2")
            }
            // Variant 89 pairs LikeFeedbackTypeThree with FeedbackSyncTaskB in the same way, the
            // launch again outside the repository check.
            89 -> {
                TraceLogger.begin("FeedbackPanelOpenHelper@9414.notifyMsgLikeFeedback\$1\$3")
                val repository = ServiceLocator16.get(MessageRepository.KEY)
                if (repository != null) {
                    val conversationId = (target as ChatMessage2).conversationId
                    val list = Collections.singletonList(target as ChatMessage2)
                    repository.syncConversation(LikeFeedbackTypeThree(), conversationId, list)
                }
                CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.io), null, null, FeedbackSyncTaskB(null), 3)
                TraceLogger.end("FeedbackPanelOpenHelper@9414.notifyMsgLikeFeedback\$1\$3")
            }
            // Variant 90 resumes a Resumable with value unchanged.
            90 -> {
                TraceLogger.begin("StoryCelebrationPosterJsonRepo@92be.getJsonFromDiskOrRequest\$result\$1\$1")
                val continuation = target as Resumable<Any?>
                Result2.constructor_impl(value)
                continuation.resumeWith(value)
                TraceLogger.end("StoryCelebrationPosterJsonRepo@92be.getJsonFromDiskOrRequest\$result\$1\$1")
            }
            // Variant 91 ignores the error and resumes with null, so the caller cannot tell a
            // failure from a null value delivered by variant 90.
            91 -> {
                TraceLogger.begin("StoryCelebrationPosterJsonRepo@92be.getJsonFromDiskOrRequest\$result\$1\$2")
                val continuation = target as Resumable<Any?>
                Result2.constructor_impl(null)
                continuation.resumeWith(null)
                TraceLogger.end("StoryCelebrationPosterJsonRepo@92be.getJsonFromDiskOrRequest\$result\$1\$2")
            }
            // Variant 92 passes value unchanged to the callback held in target.
            92 -> {
                TraceLogger.begin("ArticleTitleEditorVM\$Companion@59f.checkTitle\$5")
                (target as (Any?) -> Any?).invoke(value)
                TraceLogger.end("ArticleTitleEditorVM\$Companion@59f.checkTitle\$5")
            }
            // Variant 93 applies variant 3's rules with LocateDistrictData as the expected type.
            93 -> {
                TraceLogger.begin("AddressMapDetailViewModel@adb3.handleCurrentLocation\$1\$invokeSuspend\$\$inlined\$invoke\$1")
                var response: Any? = value
                if (response is ResponseWrapper) {
                    response = response.body
                }
                val assignableFrom = Response::class.java.isAssignableFrom(LocateDistrictData::class.java)
                var result: Any? = null
                if (!assignableFrom && response is Response<*>) {
                    if (response.isCodeOK()) {
                        var data: Any? = response.data
                        if (data == null) {
                            data = true
                        }
                        if (data is LocateDistrictData) {
                            result = data
                        }
                    }
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    if (response !is LocateDistrictData) {
                        response = null
                    }
                    Result2.constructor_impl(response)
                    continuation.resumeWith(response)
                }
                TraceLogger.end("AddressMapDetailViewModel@adb3.handleCurrentLocation\$1\$invokeSuspend\$\$inlined\$invoke\$1")
            }
            // Variant 94 applies variant 4's local-test rule to the request behind variant 93.
            94 -> {
                TraceLogger.begin("AddressMapDetailViewModel@adb3.handleCurrentLocation\$1\$invokeSuspend\$\$inlined\$invoke\$2")
                val e = value as Throwable
                val service: IECommerceHostService?
                if (FeatureFlags6.isEnabled()) {
                    ServiceLocator6.loader.ensureLoaded()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    val found = service != null
                    ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                        if (service != null) service.javaClass.name else null, found)
                } else {
                    ServiceLocator6.loader.ensureLoaded()
                    service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                }
                if ((service as IApplicationDependencyService).isLocalTest()) {
                    val continuation = target as CancellableContinuation2<Any?>
                    val failure = ResultFailure(e)
                    Result2.constructor_impl(failure)
                    continuation.resumeWith(failure)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(null)
                    continuation.resumeWith(null)
                }
                TraceLogger.end("AddressMapDetailViewModel@adb3.handleCurrentLocation\$1\$invokeSuspend\$\$inlined\$invoke\$2")
            }
            // Variant 95 applies variant 3's rules with ShippingAddressLocationData as the
            // expected type.
            95 -> {
                TraceLogger.begin("AddressMapDetailViewModel@adb3.updateRegions\$1\$invokeSuspend\$\$inlined\$invoke\$1")
                var response: Any? = value
                if (response is ResponseWrapper) {
                    response = response.body
                }
                val assignableFrom = Response::class.java.isAssignableFrom(ShippingAddressLocationData::class.java)
                var result: Any? = null
                if (!assignableFrom && response is Response<*>) {
                    if (response.isCodeOK()) {
                        var data: Any? = response.data
                        if (data == null) {
                            data = true
                        }
                        if (data is ShippingAddressLocationData) {
                            result = data
                        }
                    }
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    if (response !is ShippingAddressLocationData) {
                        response = null
                    }
                    Result2.constructor_impl(response)
                    continuation.resumeWith(response)
                }
                TraceLogger.end("AddressMapDetailViewModel@adb3.updateRegions\$1\$invokeSuspend\$\$inlined\$invoke\$1")
            }
            // Variant 96 is the error counterpart of variant 95.
            96 -> {
                TraceLogger.begin("AddressMapDetailViewModel@adb3.updateRegions\$1\$invokeSuspend\$\$inlined\$invoke\$2")
                val e = value as Throwable
                val service: IECommerceHostService?
                if (FeatureFlags6.isEnabled()) {
                    ServiceLocator6.loader.ensureLoaded()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    val found = service != null
                    ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                        if (service != null) service.javaClass.name else null, found)
                } else {
                    ServiceLocator6.loader.ensureLoaded()
                    service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                }
                if ((service as IApplicationDependencyService).isLocalTest()) {
                    val continuation = target as CancellableContinuation2<Any?>
                    val failure = ResultFailure(e)
                    Result2.constructor_impl(failure)
                    continuation.resumeWith(failure)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(null)
                    continuation.resumeWith(null)
                }
                TraceLogger.end("AddressMapDetailViewModel@adb3.updateRegions\$1\$invokeSuspend\$\$inlined\$invoke\$2")
            }
            // Variant 97 calls back with the error message only when one exists; a Throwable with
            // a null message produces no callback.
            97 -> {
                TraceLogger.begin("TemplateFetcher@4ce9.requestMergedTemplateDetail\$2")
                val message = (value as Throwable).message
                if (message != null) {
                    (target as (Any?) -> Any?).invoke(message)
                }
                TraceLogger.end("TemplateFetcher@4ce9.requestMergedTemplateDetail\$2")
            }
            // Variant 98 calls the optional callback with false and ignores value.
            98 -> {
                TraceLogger.begin("FavoriteTabCountHelper@8c64.setupV2\$3")
                (target as ((Any?) -> Any?)?)?.invoke(false)
                TraceLogger.end("FavoriteTabCountHelper@8c64.setupV2\$3")
            }
            // Variant 99 maps each effect id to the category key it was listed under, keeping the
            // first mapping.
            99 -> {
                TraceLogger.begin("AbstractCukaieListRepository@1119.fetchPanel\$1")
                // categories must be a list of Pairs whose second element is a list of Effect; the
                // first element becomes the map value.
                val list = (value as FilterRequest).categories as List<Pair<*, *>>
                val repository = target as EffectListRepository
                for (pair in list) {
                    val first = pair.first
                    for (effect in pair.second as List<Effect>) {
                        val effectId = effect.effectId
                        // Example: if e1 appears under A and then under B, the map keeps A. Ids
                        // already present from earlier calls are never replaced, and null ids are
                        // skipped.
                        if (effectId != null && !repository.effectTabMap.containsKey(effectId)) {
                            (repository.effectTabMap as MutableMap<String, Any?>).put(effectId, first)
                        }
                    }
                }
                TraceLogger.end("AbstractCukaieListRepository@1119.fetchPanel\$1")
            }
            // Variant 100 passes only the url of the ShortenUrlModel to the callback.
            100 -> {
                TraceLogger.begin("InviteFriendsPageSharePackage@5006.getShortenUrl\$1")
                val model = value as ShortenUrlModel
                (target as (Any?) -> Any?).invoke(model.url)
                TraceLogger.end("InviteFriendsPageSharePackage@5006.getShortenUrl\$1")
            }
            // Variant 101 turns the privacy setting response into a Boolean: a null statusCode or
            // any non-zero code gives false, 0 gives true.
            101 -> {
                TraceLogger.begin("AiChatPrivacyViewModel@c783.writeUseChatHistory\$2\$disposable\$1")
                val statusCode = (value as BotPrivacySettingResponse).statusCode
                val success = statusCode != null && statusCode == 0
                // Resumes only while the continuation is still active, so a caller that was
                // cancelled is not resumed.
                if ((target as CancellableContinuation2<Any?>).isActive) {
                    val result: Any = success
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                }
                TraceLogger.end("AiChatPrivacyViewModel@c783.writeUseChatHistory\$2\$disposable\$1")
            }
            // Variant 102 applies variant 3's rules with CommonFeedData as the expected type.
            102 -> {
                TraceLogger.begin("ECMixFeedAwemeListModel@943d.requestFeedList\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$1")
                var response: Any? = value
                if (response is ResponseWrapper) {
                    response = response.body
                }
                val assignableFrom = Response::class.java.isAssignableFrom(CommonFeedData::class.java)
                var result: Any? = null
                if (!assignableFrom && response is Response<*>) {
                    if (response.isCodeOK()) {
                        var data: Any? = response.data
                        if (data == null) {
                            data = true
                        }
                        if (data is CommonFeedData) {
                            result = data
                        }
                    }
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    if (response !is CommonFeedData) {
                        response = null
                    }
                    Result2.constructor_impl(response)
                    continuation.resumeWith(response)
                }
                TraceLogger.end("ECMixFeedAwemeListModel@943d.requestFeedList\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$1")
            }
            // Variant 103 applies variant 4's local-test rule to the request behind variant 102.
            103 -> {
                TraceLogger.begin("ECMixFeedAwemeListModel@943d.requestFeedList\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$2")
                val e = value as Throwable
                val service: IECommerceHostService?
                if (FeatureFlags6.isEnabled()) {
                    ServiceLocator6.loader.ensureLoaded()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    val found = service != null
                    ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                        if (service != null) service.javaClass.name else null, found)
                } else {
                    ServiceLocator6.loader.ensureLoaded()
                    service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                }
                if ((service as IApplicationDependencyService).isLocalTest()) {
                    val continuation = target as CancellableContinuation2<Any?>
                    val failure = ResultFailure(e)
                    Result2.constructor_impl(failure)
                    continuation.resumeWith(failure)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(null)
                    continuation.resumeWith(null)
                }
                TraceLogger.end("ECMixFeedAwemeListModel@943d.requestFeedList\$1\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$2")
            }
            // Variant 104 runs the same consent check as variant 36 but always calls back, with 1
            // when the popup can show and -1 otherwise.
            104 -> {
                TraceLogger.begin("ChannelAuthPopupServiceImpl@2e77.canShowChannelAuthPopup\$1")
                val response = value as NeedSmsConsentResponse?
                val data = response?.data
                val item: SmsSettingItem? = data?.get("primary_sms_auth")
                // Example: an entry with value 0 gives 1; a null response, a missing entry or
                // disable true gives -1.
                val canShow = if (item != null && item.disable != true
                        && item.field == "primary_sms_auth" && item.value == 0) 1 else 0
                (target as (Any?) -> Any?).invoke(if (canShow == 0) -1 else 1)
                TraceLogger.end("ChannelAuthPopupServiceImpl@2e77.canShowChannelAuthPopup\$1")
            }
            // Variant 105 logs the error and calls back -99, a third outcome kept separate from 1
            // and -1.
            105 -> {
                TraceLogger.begin("ChannelAuthPopupServiceImpl@2e77.canShowChannelAuthPopup\$2")
                val e = value as Throwable
                AppLogger.info("ChannelAuthPopupService",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("needShowSmsConsent error: ").append(e.message)))
                (target as (Any?) -> Any?).invoke(-99)
                TraceLogger.end("ChannelAuthPopupServiceImpl@2e77.canShowChannelAuthPopup\$2")
            }
            // Variant 106 enters MethodIDManager twice with the same id around sending value with
            // what 53.
            106 -> {
                TraceLogger.begin("LiveDrawerFollowUtil@5ed.requestEntranceFeed\$1")
                val entered = MethodIDManager.enter(137897)
                val entered1 = MethodIDManager.enter(137897)
                val handler = target as Handler?
                if (handler != null) {
                    val message = handler.obtainMessage(53)
                    message.obj = value
                    HandlerUtils.sendMessage(handler, message)
                }
                // Each exit matches an enter that returned true, in reverse order of entry, so an
                // enter that returned false is not exited.
                if (entered1) {
                    MethodIDManager.exit()
                }
                if (entered) {
                    MethodIDManager.exit()
                }
                TraceLogger.end("LiveDrawerFollowUtil@5ed.requestEntranceFeed\$1")
            }
            // Variant 107 applies variant 3's rules with CommonFeedModel as the expected type.
            107 -> {
                TraceLogger.begin("ECAwemeListModel@117f.loadMoreList\$2\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$1")
                var response: Any? = value
                if (response is ResponseWrapper) {
                    response = response.body
                }
                val assignableFrom = Response::class.java.isAssignableFrom(CommonFeedModel::class.java)
                var result: Any? = null
                if (!assignableFrom && response is Response<*>) {
                    if (response.isCodeOK()) {
                        var data: Any? = response.data
                        if (data == null) {
                            data = true
                        }
                        if (data is CommonFeedModel) {
                            result = data
                        }
                    }
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    if (response !is CommonFeedModel) {
                        response = null
                    }
                    Result2.constructor_impl(response)
                    continuation.resumeWith(response)
                }
                TraceLogger.end("ECAwemeListModel@117f.loadMoreList\$2\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$1")
            }
            // Variant 108 is the error counterpart of variant 107.
            108 -> {
                TraceLogger.begin("ECAwemeListModel@117f.loadMoreList\$2\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$2")
                val e = value as Throwable
                val service: IECommerceHostService?
                if (FeatureFlags6.isEnabled()) {
                    ServiceLocator6.loader.ensureLoaded()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    val found = service != null
                    ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                        if (service != null) service.javaClass.name else null, found)
                } else {
                    ServiceLocator6.loader.ensureLoaded()
                    service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                }
                if ((service as IApplicationDependencyService).isLocalTest()) {
                    val continuation = target as CancellableContinuation2<Any?>
                    val failure = ResultFailure(e)
                    Result2.constructor_impl(failure)
                    continuation.resumeWith(failure)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(null)
                    continuation.resumeWith(null)
                }
                TraceLogger.end("ECAwemeListModel@117f.loadMoreList\$2\$invokeSuspend\$lambda\$0\$\$inlined\$invoke\$2")
            }
            // Variant 109 applies the same CommonFeedModel rules as variant 107 for the first
            // batch of a refresh.
            109 -> {
                TraceLogger.begin("ECAwemeListModel@117f.refreshList\$2\$firstBatchJobDeferred\$1\$invokeSuspend\$\$inlined\$invoke\$1")
                var response: Any? = value
                if (response is ResponseWrapper) {
                    response = response.body
                }
                val assignableFrom = Response::class.java.isAssignableFrom(CommonFeedModel::class.java)
                var result: Any? = null
                if (!assignableFrom && response is Response<*>) {
                    if (response.isCodeOK()) {
                        var data: Any? = response.data
                        if (data == null) {
                            data = true
                        }
                        if (data is CommonFeedModel) {
                            result = data
                        }
                    }
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    if (response !is CommonFeedModel) {
                        response = null
                    }
                    Result2.constructor_impl(response)
                    continuation.resumeWith(response)
                }
                TraceLogger.end("ECAwemeListModel@117f.refreshList\$2\$firstBatchJobDeferred\$1\$invokeSuspend\$\$inlined\$invoke\$1")
            }
            // Variant 110 is the error counterpart of variant 109.
            110 -> {
                TraceLogger.begin("ECAwemeListModel@117f.refreshList\$2\$firstBatchJobDeferred\$1\$invokeSuspend\$\$inlined\$invoke\$2")
                val e = value as Throwable
                val service: IECommerceHostService?
                if (FeatureFlags6.isEnabled()) {
                    ServiceLocator6.loader.ensureLoaded()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    val found = service != null
                    ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                        if (service != null) service.javaClass.name else null, found)
                } else {
                    ServiceLocator6.loader.ensureLoaded()
                    service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                }
                if ((service as IApplicationDependencyService).isLocalTest()) {
                    val continuation = target as CancellableContinuation2<Any?>
                    val failure = ResultFailure(e)
                    Result2.constructor_impl(failure)
                    continuation.resumeWith(failure)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(null)
                    continuation.resumeWith(null)
                }
                TraceLogger.end("ECAwemeListModel@117f.refreshList\$2\$firstBatchJobDeferred\$1\$invokeSuspend\$\$inlined\$invoke\$2")
            }
            // Variant 111 applies the CommonFeedModel rules again under another refresh label.
            111 -> {
                TraceLogger.begin("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$1")
                var response: Any? = value
                if (response is ResponseWrapper) {
                    response = response.body
                }
                val assignableFrom = Response::class.java.isAssignableFrom(CommonFeedModel::class.java)
                var result: Any? = null
                if (!assignableFrom && response is Response<*>) {
                    if (response.isCodeOK()) {
                        var data: Any? = response.data
                        if (data == null) {
                            data = true
                        }
                        if (data is CommonFeedModel) {
                            result = data
                        }
                    }
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    if (response !is CommonFeedModel) {
                        response = null
                    }
                    Result2.constructor_impl(response)
                    continuation.resumeWith(response)
                }
                TraceLogger.end("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$1")
            }
            // Variant 112 is the error counterpart of variant 111.
            112 -> {
                TraceLogger.begin("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$2")
                val e = value as Throwable
                val service: IECommerceHostService?
                if (FeatureFlags6.isEnabled()) {
                    ServiceLocator6.loader.ensureLoaded()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    val found = service != null
                    ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                        if (service != null) service.javaClass.name else null, found)
                } else {
                    ServiceLocator6.loader.ensureLoaded()
                    service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                }
                if ((service as IApplicationDependencyService).isLocalTest()) {
                    val continuation = target as CancellableContinuation2<Any?>
                    val failure = ResultFailure(e)
                    Result2.constructor_impl(failure)
                    continuation.resumeWith(failure)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(null)
                    continuation.resumeWith(null)
                }
                TraceLogger.end("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$2")
            }
            // Variant 113 applies the CommonFeedModel rules under a further refresh label.
            113 -> {
                TraceLogger.begin("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$4")
                var response: Any? = value
                if (response is ResponseWrapper) {
                    response = response.body
                }
                val assignableFrom = Response::class.java.isAssignableFrom(CommonFeedModel::class.java)
                var result: Any? = null
                if (!assignableFrom && response is Response<*>) {
                    if (response.isCodeOK()) {
                        var data: Any? = response.data
                        if (data == null) {
                            data = true
                        }
                        if (data is CommonFeedModel) {
                            result = data
                        }
                    }
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    if (response !is CommonFeedModel) {
                        response = null
                    }
                    Result2.constructor_impl(response)
                    continuation.resumeWith(response)
                }
                TraceLogger.end("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$4")
            }
            // Variant 114 is the error counterpart of variant 113.
            114 -> {
                TraceLogger.begin("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$5")
                val e = value as Throwable
                val service: IECommerceHostService?
                if (FeatureFlags6.isEnabled()) {
                    ServiceLocator6.loader.ensureLoaded()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    val found = service != null
                    ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                        if (service != null) service.javaClass.name else null, found)
                } else {
                    ServiceLocator6.loader.ensureLoaded()
                    service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                }
                if ((service as IApplicationDependencyService).isLocalTest()) {
                    val continuation = target as CancellableContinuation2<Any?>
                    val failure = ResultFailure(e)
                    Result2.constructor_impl(failure)
                    continuation.resumeWith(failure)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(null)
                    continuation.resumeWith(null)
                }
                TraceLogger.end("ECAwemeListModel@117f.refreshList\$3\$invokeSuspend\$\$inlined\$invoke\$5")
            }
            // Variant 115 passes the url through unless b0.LJJJJIZL(url) returns true, in which
            // case the callback receives null.
            115 -> {
                TraceLogger.begin("PovUploadFrameUtils@7bbe.extractFrameAndUploadForFallback\$2\$disposable\$1")
                val url = value as String
                (target as (Any?) -> Any?).invoke(if (b0.LJJJJIZL(url)) null else url)
                TraceLogger.end("PovUploadFrameUtils@7bbe.extractFrameAndUploadForFallback\$2\$disposable\$1")
            }
            // Variant 116 ignores the error and calls back null, the same value variant 115 gives
            // for a rejected url.
            116 -> {
                TraceLogger.begin("PovUploadFrameUtils@7bbe.extractFrameAndUploadForFallback\$2\$disposable\$2")
                (target as (Any?) -> Any?).invoke(null)
                TraceLogger.end("PovUploadFrameUtils@7bbe.extractFrameAndUploadForFallback\$2\$disposable\$2")
            }
            // Variant 117 resumes the coroutine with a ResultFailure wrapping the Throwable.
            117 -> {
                TraceLogger.begin("StickerImageUploader@7c34.fetchAuthConfig\$2\$disposable\$2")
                val e = value as Throwable
                val continuation = target as CancellableContinuation2<Any?>
                val failure = ResultFailure(e)
                Result2.constructor_impl(failure)
                continuation.resumeWith(failure)
                TraceLogger.end("StickerImageUploader@7c34.fetchAuthConfig\$2\$disposable\$2")
            }
            // Variant 118 expects the body to be a Response itself.
            118 -> {
                TraceLogger.begin("OrderCenterPreview@5a19.prefectch\$lambda\$2\$\$inlined\$invoke\$1")
                var response: Any? = value
                if (response is ResponseWrapper) {
                    response = response.body
                }
                // Response is assignable from itself, so this flag is always true and the else
                // branch always runs: the body passes through whole when it is a Response and
                // becomes null otherwise, with no isCodeOK check. Example: a Response with a
                // failing code is still delivered.
                val assignableFrom = Response::class.java.isAssignableFrom(Response::class.java)
                var result: Any? = null
                if (!assignableFrom && response is Response<*>) {
                    if (response.isCodeOK()) {
                        var data: Any? = response.data
                        if (data == null) {
                            data = true
                        }
                        if (data is Response<*>) {
                            result = data
                        }
                    }
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    if (response !is Response<*>) {
                        response = null
                    }
                    Result2.constructor_impl(response)
                    continuation.resumeWith(response)
                }
                TraceLogger.end("OrderCenterPreview@5a19.prefectch\$lambda\$2\$\$inlined\$invoke\$1")
            }
            // Variant 119 applies variant 4's local-test rule to the request behind variant 118.
            119 -> {
                TraceLogger.begin("OrderCenterPreview@5a19.prefectch\$lambda\$2\$\$inlined\$invoke\$2")
                val e = value as Throwable
                val service: IECommerceHostService?
                if (FeatureFlags6.isEnabled()) {
                    ServiceLocator6.loader.ensureLoaded()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                    val found = service != null
                    ServiceLoadReporter.report(elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                        if (service != null) service.javaClass.name else null, found)
                } else {
                    ServiceLocator6.loader.ensureLoaded()
                    service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
                }
                if ((service as IApplicationDependencyService).isLocalTest()) {
                    val continuation = target as CancellableContinuation2<Any?>
                    val failure = ResultFailure(e)
                    Result2.constructor_impl(failure)
                    continuation.resumeWith(failure)
                } else {
                    val continuation = target as CancellableContinuation2<Any?>
                    Result2.constructor_impl(null)
                    continuation.resumeWith(null)
                }
                TraceLogger.end("OrderCenterPreview@5a19.prefectch\$lambda\$2\$\$inlined\$invoke\$2")
            }
            // Variant 120 launches the action only when the referenced activity still exists and
            // implements BackPressHandler; a reference that returns null fails the is check, so
            // nothing is launched.
            120 -> {
                TraceLogger.begin("OpenCelebrationCreateAction@524e.showProcessDialog\$1")
                val activity: Activity? = (value as ActivityRef).reference.get()
                if (activity is BackPressHandler) {
                    (target as OpenCelebrationCreateAction).launch(activity)
                }
                TraceLogger.end("OpenCelebrationCreateAction@524e.showProcessDialog\$1")
            }
        }
    }
}
