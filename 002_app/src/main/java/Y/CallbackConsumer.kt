/*
 * Routes values from Rx streams to callbacks, continuations, view models and toasts, with the
 * branch chosen by the fixed kind given at construction. Each call to accept casts value and
 * target to the types its branch expects, so both must match that kind or a ClassCastException is
 * thrown. Every branch opens and closes a named trace section around its work. Several branches
 * turn an error into a Result-style failure and resume a waiting continuation, which bridges an Rx
 * error into suspending code. A kind outside 0 to 20 matches no branch, so the value is silently
 * ignored.
 */
package Y

import X.ParamBuilder
import X.ResultFailure
import X.Result2
import X.ElementRef
import X.SchedulerProvider
import X.Dispatchers2
import X.ContinuationHandle
import X.CoroutineLauncher
import X.CancellableContinuation2
import X.UserService2
import X.EventTracker2
import X.ErrorLogger
import X.ToastBuilder
import X.Logger13
import X.BackgroundEvent
import X.ApiException2
import X.ErrorResult
import X.SentinelValue
import X.TraceLogger
import X.StringBuilderUtils
import X.Callback3
import X.EmptyResult
import X.Consumer2
import X.ServiceLocator3
import X.AppContextHolder3
import X.NotificationLiveViewModel
import X.BannerLoader
import X.ResultBuilderStore
import X.InboxRequestCallbacks

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.live.notification.NotificationLiveStatus
import com.ss.android.ugc.aweme.notification.banner.protocol.InboxPlatformBannerAssem
import com.ss.android.ugc.aweme.setting.api.BetaVersionBody
import com.ss.android.ugc.aweme.setting.api.InboxMsgRequestBody
import com.ss.android.ugc.aweme.setting.experiment.BetaAppExperiment
import com.ss.android.ugc.profile.business.ur.follow.UserProfileFollowVM

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS545S0100000_11_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1

// Rx consumer whose behaviour is selected by [kind]; each branch runs inside a trace section.
open class CallbackConsumer(
    var target: Any?,
    val kind: Int
) : Consumer2<Any?> {

    /**
     * Reads kind on every call, so one instance always takes the same branch. Nothing is returned,
     * so all effects go through target or global helpers.
     */
    final override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                TraceLogger.begin("INotificationLiveViewModel@33cc.observeChangeOptions$1")
                // The status arrives wrapped in a SentinelValue and may be null. A null status
                // leaves the view model state untouched.
                val data = (value as SentinelValue).value as NotificationLiveStatus?
                if (data != null) {
                    val viewModel = target as NotificationLiveViewModel
                    viewModel.updateState(AwS564S0100000_30_I1(data, 259))
                }
                TraceLogger.end("INotificationLiveViewModel@33cc.observeChangeOptions$1")
            }
            1 -> {
                TraceLogger.begin("InboxPlatformBannerAssem@51e0.onCreate$1")
                val event = value as BackgroundEvent
                // Only events flagged shouldLoad start work. The banner load runs on the IO
                // dispatcher inside the assem's lifecycleScope, so it is cancelled with that
                // lifecycle.
                if (event.shouldLoad) {
                    val assem = target as InboxPlatformBannerAssem
                    val scope = assem.lifecycleScope
                    val dispatcher = Dispatchers2.IO
                    CoroutineLauncher.launch(scope, dispatcher, null, BannerLoader(assem, null), 2)
                }
                TraceLogger.end("InboxPlatformBannerAssem@51e0.onCreate$1")
            }
            2 -> {
                TraceLogger.begin("InboxNotificationRouter@139a.openInboxNotification$1$2$5$2")
                val throwable = value as Throwable
                // The fragment is read through a reference holder and may be null. When it is
                // gone, no toast is shown and the error is dropped.
                val fragment = (target as ElementRef).element as Fragment?
                if (fragment != null) {
                    val toast = ToastBuilder(fragment)
                    toast.setText(throwable.message)
                    toast.show()
                }
                TraceLogger.end("InboxNotificationRouter@139a.openInboxNotification$1$2$5$2")
            }
            3 -> {
                TraceLogger.begin("AvatarCreateCanvasData@a4a2.createNewCanvas$2")
                (target as Function1<Boolean, Unit>).invoke(false)
                TraceLogger.end("AvatarCreateCanvasData@a4a2.createNewCanvas$2")
            }
            4 -> {
                TraceLogger.begin("ProfileFunctionApiHelper@fba8.recordSemiClick$1")
                (target as Callback3<Any?, Any?, Any?, Any?>).invoke(true, null, value)
                TraceLogger.end("ProfileFunctionApiHelper@fba8.recordSemiClick$1")
            }
            5 -> {
                TraceLogger.begin("ProfileFunctionApiHelper@fba8.recordSemiClick$2")
                (target as Callback3<Any?, Any?, Any?, Any?>).invoke(false, value, null)
                TraceLogger.end("ProfileFunctionApiHelper@fba8.recordSemiClick$2")
            }
            6 -> {
                TraceLogger.begin("MultiTopLiveDataManagerKt@596c.await$2\$disposable$2")
                val throwable = value as Throwable
                // The waiting coroutine is resumed with a failure that holds the throwable, so the
                // suspended caller sees it as an exception.
                val continuation = target as CancellableContinuation2
                val result = ResultFailure(throwable)
                Result2.constructor_impl(result)
                continuation.resumeWith(result)
                TraceLogger.end("MultiTopLiveDataManagerKt@596c.await$2\$disposable$2")
            }
            7 -> {
                TraceLogger.begin("GoofyPlaybookEffectCatalogResolver\$Companion@f87d.from$5$2")
                val throwable = value as Throwable
                val callback = target as Function1<Any?, Unit>
                val result = ResultFailure(throwable)
                Result2.constructor_impl(result)
                // The failure is boxed into a Result object before being passed, because the
                // callback takes Any?.
                callback.invoke(Result2.box_impl(result))
                TraceLogger.end("GoofyPlaybookEffectCatalogResolver\$Companion@f87d.from$5$2")
            }
            8 -> {
                TraceLogger.begin("SearchUtils@6a24.realSearch$3")
                val continuation = target as ContinuationHandle
                // The emitted value is discarded and the continuation always resumes with
                // EmptyResult.
                val result = EmptyResult
                Result2.constructor_impl(result)
                continuation.resumeWith(result)
                TraceLogger.end("SearchUtils@6a24.realSearch$3")
            }
            9 -> {
                TraceLogger.begin("WeakNetOptUtilsKt@9a83.delayReturnWhenError$3")
                (target as Function0<Unit>).invoke()
                TraceLogger.end("WeakNetOptUtilsKt@9a83.delayReturnWhenError$3")
            }
            10 -> {
                TraceLogger.begin("PoiVerticalInfiniteYmalAssem@1537.loadMoreYmal$3")
                val throwable = value as Throwable
                // Only Exceptions pass through unchanged. Any other Throwable, for example an
                // Error, is replaced by IllegalStateException("loadMoreYmal error") and its
                // original type and message are lost.
                val error = throwable as? Exception ?: IllegalStateException("loadMoreYmal error")
                val continuation = target as ContinuationHandle
                val result = ErrorResult<Any?>(error)
                Result2.constructor_impl(result)
                continuation.resumeWith(result)
                TraceLogger.end("PoiVerticalInfiniteYmalAssem@1537.loadMoreYmal$3")
            }
            11 -> {
                TraceLogger.begin("NetworkInitTask@8afe.setDefaultRxErrorHandler$1")
                val throwable = value as Throwable
                // Builds "RxJavaPlugins.ErrorHandler caught! " plus the error message with a
                // pooled builder; release yields the text handed to ErrorLogger along with the
                // throwable.
                ErrorLogger.log(throwable, StringBuilderUtils.release(StringBuilderUtils.obtain().append("RxJavaPlugins.ErrorHandler caught!").append(' ').append(throwable.message)))
                TraceLogger.end("NetworkInitTask@8afe.setDefaultRxErrorHandler$1")
            }
            12 -> {
                TraceLogger.begin("DynamicCardKitViewUtils@e22a.await$2\$disposable$2")
                val throwable = value as Throwable
                // Same failure resumption as kind 6, applied to a different continuation.
                val continuation = target as CancellableContinuation2
                val result = ResultFailure(throwable)
                Result2.constructor_impl(result)
                continuation.resumeWith(result)
                TraceLogger.end("DynamicCardKitViewUtils@e22a.await$2\$disposable$2")
            }
            13 -> {
                TraceLogger.begin("AiChatPrivacyViewModel@c783.writeUseChatHistory$2\$disposable$2")
                val throwable = value as Throwable
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("writeUseChatHistory HTTP failed: ").append(throwable.message))
                val continuation = target as CancellableContinuation2
                // Resumes with false only while the continuation is still active, so a cancelled
                // caller is not resumed.
                if (continuation.isActive) {
                    val result = false
                    Result2.constructor_impl(result)
                    continuation.resumeWith(result)
                }
                TraceLogger.end("AiChatPrivacyViewModel@c783.writeUseChatHistory$2\$disposable$2")
            }
            14 -> {
                TraceLogger.begin("InviteChatGroupHelper@70d7.inviteOrCancelChatGroup\$disposable$2")
                val throwable = value as Throwable
                // The error message is logged under the InviteChatGroupHelper tag before the
                // callback is told false.
                Logger13.log("InviteChatGroupHelper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("inviteChatGroup err:").append(throwable.message)))
                (target as Function1<Boolean, Unit>?)?.invoke(false)
                TraceLogger.end("InviteChatGroupHelper@70d7.inviteOrCancelChatGroup\$disposable$2")
            }
            15 -> {
                TraceLogger.begin("UserProfileFollowVM@2122.remove$2")
                (target as UserProfileFollowVM).setState(AwS545S0100000_11_I1(value as Throwable, 161))
                TraceLogger.end("UserProfileFollowVM@2122.remove$2")
            }
            16 -> {
                TraceLogger.begin("BetaAppTask@fbf9.checkVersionFromBits$3")
                val body = value as BetaVersionBody
                // Nothing is logged or stored unless the body is valid, carries a build number and
                // BetaAppExperiment reports that build as new.
                if (body.isValid()) {
                    val buildNum = body.getBuildNumber()
                    if (buildNum != null) {
                        val build = buildNum
                        if (BetaAppExperiment.isNewBuild(build)) {
                            val version = body.getVersionName()
                            val builder = ParamBuilder()
                            builder.putEncoded("beta_version", version)
                            // The build number is sent as a double, so build 1234 is logged as
                            // 1234.0 beside the encoded version name.
                            builder.putDouble(build.toDouble(), "beta_build")
                            EventTracker2.logEvent("tiktok_beta_update_dispatch", builder.values)
                            val keva = BetaAppExperiment.keva
                            // The build and version are stored only after the event is logged. A
                            // null version name is stored as an empty string.
                            keva.storeInt(BetaAppExperiment.buildKey, build)
                            val storedVersion = version ?: ""
                            keva.storeString(BetaAppExperiment.versionKey, storedVersion)
                            val backend = ResultBuilderStore.keva
                            // The inbox message request is sent only while neither flag is set
                            if (!backend.getBoolean(ResultBuilderStore.handledKey, false)) {
                                if (!backend.getBoolean(ResultBuilderStore.requestedKey, false)) {
                                    val request = ResultBuilderStore.api
                                    val userId = (ServiceLocator3.getService() as UserService2).getCurUserId()
                                    val appName = AppContextHolder3.getAppName()
                                    val appId = AppContextHolder3.getAppId().toString()
                                    // The request body holds the constant 1, the current user id,
                                    // the app name and the app id rendered as a string.
                                    val body = InboxMsgRequestBody(1, userId, appName, appId)
                                    // The request runs on the scheduler from SchedulerProvider,
                                    // and its result goes to the shared InboxRequestCallbacks
                                    // handler rather than back into this consumer.
                                    request.sendInboxMsg(body).runOn(SchedulerProvider.get()).consumeWith(InboxRequestCallbacks.HANDLER)
                                }
                            }
                        }
                    }
                }
                TraceLogger.end("BetaAppTask@fbf9.checkVersionFromBits$3")
            }
            17 -> {
                TraceLogger.begin("MixVideosViewModel@67cc.doLoadMoreOnPowerList$2")
                val throwable = value as Throwable
                val continuation = target as ContinuationHandle
                // Only the message is carried over into a new Exception, so the original exception
                // type and stack trace do not reach the caller.
                val result = ErrorResult<Any?>(Exception(throwable.message))
                Result2.constructor_impl(result)
                continuation.resumeWith(result)
                TraceLogger.end("MixVideosViewModel@67cc.doLoadMoreOnPowerList$2")
            }
            18 -> {
                TraceLogger.begin("MixVideosManageViewModel@b10d.doLoadMore\$result$2")
                val throwable = value as Throwable
                val continuation = target as ContinuationHandle
                // The throwable is cast straight to Exception with no fallback, unlike kind 10, so
                // this branch expects the error to be an Exception.
                val result = ErrorResult<Any?>(throwable as Exception)
                Result2.constructor_impl(result)
                continuation.resumeWith(result)
                TraceLogger.end("MixVideosManageViewModel@b10d.doLoadMore\$result$2")
            }
            19 -> {
                TraceLogger.begin("MixVideosManageViewModel@b10d.doRefresh\$result$2")
                val throwable = value as Throwable
                val continuation = target as ContinuationHandle
                // Same conversion as kind 18, used for the refresh path instead of load more.
                val result = ErrorResult<Any?>(throwable as Exception)
                Result2.constructor_impl(result)
                continuation.resumeWith(result)
                TraceLogger.end("MixVideosManageViewModel@b10d.doRefresh\$result$2")
            }
            20 -> {
                TraceLogger.begin("MixVideosManageViewModel@b10d.uploadMixChange$1$3")
                val throwable = value as Throwable
                val apiException = throwable as? ApiException2
                val message = apiException?.errorMsg
                // A server message is shown only when the error is an ApiException2 whose errorMsg
                // is not null. Every other error shows a fixed string resource instead.
                if (apiException != null && message != null) {
                    val activity = target as Activity
                    val toast = ToastBuilder(activity)
                    toast.setText(message)
                    toast.show()
                } else {
                    val activity = target as Activity
                    val toast = ToastBuilder(activity)
                    toast.setTextRes(2131850206)
                    toast.show()
                }
                TraceLogger.end("MixVideosManageViewModel@b10d.uploadMixChange$1$3")
            }
        }
    }
}
