/*
 * A set of static helpers that each take an untyped argument and return one value as Any?. Most
 * cast the argument to ServiceLocator13 and read a single field from the AdWebContext,
 * PageCounters or IndexPair it holds. There are two lookup styles. Required lookups throw
 * MissingServiceException when find yields null. Optional lookups use a safe call and yield null
 * instead. Some helpers check a switch first and return null or the empty string when it is off.
 * pageInfoId and webExtraInfo catch every failure and return the text "error". No helper depends
 * on another having been called first.
 */
package kotlin.jvm.internal

import app.ui.AdPaymentStore
import app.ui.AdWebContext
import app.ui.ClassReflection
import app.ui.ErrorLogger
import app.ui.ExtraFormatter
import app.ui.FeatureGate
import app.ui.FeatureState
import app.ui.IndexPair
import app.ui.KeyFactory
import app.ui.LambdaBase
import app.ui.MissingServiceException
import app.ui.PageCounters
import app.ui.PageInfoSwitch
import app.ui.PaymentAutofillSwitch
import app.ui.ResultHolder
import app.ui.ServiceLocator13
import app.ui.SparkCompanion
import app.ui.SparkContextInfo
import app.ui.StateDefaults
import app.ui.StateSource
import app.ui.VisibilityClock
import com.ss.android.ugc.aweme.ad.preload.network.SingletonWebView
import com.ss.android.ugc.aweme.autofill.AdPaymentList
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.PreWarmAdSparkHybridContext
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.NonAdWebModel
import com.ss.android.ugc.aweme.inbox.followerv2.FollowerPageWidgetContainer
import org.json.JSONObject
import unnamed.ButtonStyle2
import unnamed.RepostFeedEntranceState

/**
 * Declared as a one-argument function over Any?. Each companion helper takes an instance of this
 * class as its first parameter, but none of them reads it.
 */
open class FieldIdTable : LambdaBase(), Function1<Any?, Any?> {

    companion object {

        @JvmStatic
        fun applyFollowerWidgetState(instance: FieldIdTable, o: Any?): Any? {
            // The argument must be a ResultHolder; any other type throws ClassCastException before
            // anything is written.
            val holder = o as ResultHolder
            holder.state = StateSource(StateDefaults.INITIAL)
            // The key comes from the type name of FollowerPageWidgetContainer, not from anything
            // in the argument, so every holder passed here gets the same key.
            holder.key = KeyFactory.create(ClassReflection.of(FollowerPageWidgetContainer::class.java).typeName())
            // Returns Unit rather than null once both fields are set.
            return Unit
        }

        @JvmStatic
        fun primaryCountText(instance: FieldIdTable, o: Any?): Any? {
            // Required lookup: if find yields null for PageCounters, MissingServiceException is
            // thrown instead of returning a null result.
            val counters = (o as ServiceLocator13).find(PageCounters::class.java)
                ?: throw MissingServiceException(PageCounters::class.java)
            // A null primaryCount returns null rather than the text "null"; a non-null count is
            // returned as its toString text.
            return counters.primaryCount?.toString()
        }

        @JvmStatic
        fun consumeFlag(instance: FieldIdTable, o: Any?): Any? {
            // Only checks that the argument is a Boolean; the value is dropped and null is
            // returned in every case.
            o as Boolean
            return null
        }

        @JvmStatic
        fun pageInfoId(instance: FieldIdTable, o: Any?): Any? {
            val locator = o as ServiceLocator13
            // When the switch is off the lookup is skipped entirely and the empty string is
            // returned.
            if (!PageInfoSwitch.isEnabled()) {
                return ""
            }
            // Any failure here, including a missing AdWebContext, becomes the literal "error"
            // instead of propagating. Callers therefore see "", "error" or the context's id.
            return try {
                val context = locator.find(AdWebContext::class.java)
                    ?: throw MissingServiceException(AdWebContext::class.java)
                context.pageInfoId
            } catch (e: Throwable) {
                "error"
            }
        }

        @JvmStatic
        fun loginNeFirstPage(instance: FieldIdTable, o: Any?): Any? {
            // Optional lookup: a missing AdWebContext yields null instead of throwing, unlike the
            // required lookups used by most helpers here.
            return (o as ServiceLocator13).find(AdWebContext::class.java)?.neFirstPage
        }

        @JvmStatic
        fun loginChangeToUrl(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            return context.changeToUrl
        }

        @JvmStatic
        fun loginNeStrategy(instance: FieldIdTable, o: Any?): Any? {
            return (o as ServiceLocator13).find(AdWebContext::class.java)?.neStrategy
        }

        @JvmStatic
        fun loginNeSilent(instance: FieldIdTable, o: Any?): Any? {
            return (o as ServiceLocator13).find(AdWebContext::class.java)?.neSilent
        }

        @JvmStatic
        fun loginId(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            // There are two levels of absence: a missing context throws, while a context with no
            // loginModel yields null.
            return context.loginModel?.loginId
        }

        @JvmStatic
        fun loginNeUiType(instance: FieldIdTable, o: Any?): Any? {
            return (o as ServiceLocator13).find(AdWebContext::class.java)?.neUiType
        }

        @JvmStatic
        fun loginPageSource(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            return context.pageSource
        }

        @JvmStatic
        fun loginMethod(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            return context.loginModel?.loginMethod
        }

        @JvmStatic
        fun secondaryCountLong(instance: FieldIdTable, o: Any?): Any? {
            val counters = (o as ServiceLocator13).find(PageCounters::class.java)
                ?: throw MissingServiceException(PageCounters::class.java)
            // A non-null secondaryCount is converted with toLong, and null stays null.
            return counters.secondaryCount?.toLong()
        }

        @JvmStatic
        fun containerTypeH5(instance: FieldIdTable, o: Any?): Any? {
            // A constant tag; the argument is ignored and not even cast, so any value, including
            // null, is accepted.
            return "h5"
        }

        @JvmStatic
        fun loginType(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            return context.loginModel?.loginType
        }

        @JvmStatic
        fun containerTypeIab(instance: FieldIdTable, o: Any?): Any? {
            // A constant tag, like containerTypeH5; the argument is never read.
            return "iab"
        }

        @JvmStatic
        fun fromJsbFlag(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            // The Boolean flag is mapped to an Int, giving 1 for true and 0 for false, rather than
            // being returned as a Boolean.
            return if (context.isFromJsb) 1 else 0
        }

        @JvmStatic
        fun paymentId(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            // paymentModel is read without a safe call, unlike loginModel, so only a missing
            // context or a null paymentId leads to an exception or a null result.
            return context.paymentModel.paymentId
        }

        @JvmStatic
        fun paymentMethod(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            return context.paymentModel.paymentMethod
        }

        @JvmStatic
        fun paymentType(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            return context.paymentModel.paymentType
        }

        @JvmStatic
        fun paymentFirstPage(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            // firstPage is read from the context itself, not from paymentModel, even though the
            // helper sits with the payment readers.
            return context.firstPage
        }

        @JvmStatic
        fun paymentNodeName(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            return context.paymentModel.nodeName
        }

        @JvmStatic
        fun featureSnapshot(instance: FieldIdTable, o: Any?): Any? {
            // With FeatureGate off no snapshot is taken and null is returned; the argument is
            // never used.
            if (FeatureGate.isEnabled()) {
                return FeatureState.snapshot()
            }
            return null
        }

        @JvmStatic
        fun extraValue(instance: FieldIdTable, o: Any?): Any? {
            val counters = (o as ServiceLocator13).find(PageCounters::class.java)
                ?: throw MissingServiceException(PageCounters::class.java)
            return counters.extraValue
        }

        @JvmStatic
        fun paymentNodeStatus(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            // nodeStatus is turned into text; a null status stays null rather than becoming
            // "null".
            return context.paymentModel.nodeStatus?.toString()
        }

        @JvmStatic
        fun nineScreen(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            return context.isNineScreen
        }

        @JvmStatic
        fun featureCurrentValue(instance: FieldIdTable, o: Any?): Any? {
            if (FeatureGate.isEnabled()) {
                return FeatureState.current
            }
            return null
        }

        @JvmStatic
        fun currentTabIndex(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            // The index is returned as a Long, so an index of 2 comes back boxed as 2L, not as an
            // Int.
            return context.multiTapModel.currentTabIndex.toLong()
        }

        @JvmStatic
        fun autofillPaymentCount(instance: FieldIdTable, o: Any?): Any? {
            // With the switch on, a missing store list or a missing inner list counts as 0, so the
            // result is a non-null Int. With the switch off the result is null.
            if (PaymentAutofillSwitch.isEnabled()) {
                val paymentList: AdPaymentList? = AdPaymentStore.paymentList()
                return paymentList?.list?.size ?: 0
            }
            return null
        }

        @JvmStatic
        fun totalTabCount(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            return context.multiTapModel.totalTabCount.toLong()
        }

        @JvmStatic
        fun iabType(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            return context.iabType
        }

        @JvmStatic
        fun redirectTypeAtPageStart(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            return context.redirectTypeAtPageStart
        }

        @JvmStatic
        fun singletonWebViewState(instance: FieldIdTable, o: Any?): Any? {
            // Reports whether the shared WebView exists, as 1L or 0L. No context is looked up and
            // the argument is ignored.
            return if (SingletonWebView.webview == null) 0L else 1L
        }

        @JvmStatic
        fun visibleDuration(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            // The provider is invoked only when it is set; with no provider the result is null and
            // nothing is called.
            return context.visibleDurationProvider?.invoke()
        }

        @JvmStatic
        fun selectButtonStyle(instance: FieldIdTable, o: Any?): Any? {
            // Unlike the other helpers, the argument is a RepostFeedEntranceState, not a locator.
            // The result is whatever copyDefault returns for it with ButtonStyle2.BUTTON; the
            // other arguments are passed as shown.
            return RepostFeedEntranceState.copyDefault(o as RepostFeedEntranceState, null, ButtonStyle2.BUTTON, false, 1)
        }

        @JvmStatic
        fun firstIndex(instance: FieldIdTable, o: Any?): Any? {
            val pair = (o as ServiceLocator13).find(IndexPair::class.java)
                ?: throw MissingServiceException(IndexPair::class.java)
            // Required IndexPair lookup; the first element is returned as a Long.
            return pair.first.toLong()
        }

        @JvmStatic
        fun visibilityTimestamp(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            // The clock is read only under the same condition in which visibleDuration invokes the
            // provider. With no provider the result is null.
            if (context.visibleDurationProvider != null) {
                return VisibilityClock.now()
            }
            return null
        }

        @JvmStatic
        fun originalWebUrl(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            return context.originalWebUrl
        }

        @JvmStatic
        fun loadNeSessionId(instance: FieldIdTable, o: Any?): Any? {
            return (o as ServiceLocator13).find(AdWebContext::class.java)?.neSessionId
        }

        @JvmStatic
        fun nonAdExtra(instance: FieldIdTable, o: Any?): Any? {
            val locator = o as ServiceLocator13
            // This lookup is optional: a missing context falls through to the registered
            // NonAdWebModel instead of throwing.
            val context = locator.find(AdWebContext::class.java)
            // Prefer the extra of the context's non-ad model, then a registered NonAdWebModel, else empty.
            val extra: Any = context?.nonAdWebModel?.extra
                ?: locator.find(NonAdWebModel::class.java)?.extra
                ?: ""
            // When neither source has an extra, ExtraFormatter receives "" rather than null.
            return ExtraFormatter.toText(extra)
        }

        @JvmStatic
        fun leaveNeFromRetry(instance: FieldIdTable, o: Any?): Any? {
            // An optional read, like the login variants, so a missing context gives null.
            return (o as ServiceLocator13).find(AdWebContext::class.java)?.neFromRetry
        }

        @JvmStatic
        fun leaveNeFirstPage(instance: FieldIdTable, o: Any?): Any? {
            // Reads the same field as loginNeFirstPage; the two differ only in name.
            return (o as ServiceLocator13).find(AdWebContext::class.java)?.neFirstPage
        }

        @JvmStatic
        fun webViewVisible(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            // Returns the current value held by webViewVisible, not the holder itself.
            return context.adCommonData.webViewVisible.value
        }

        @JvmStatic
        fun scrollPercentText(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            // Returns scroll percent as text, in the same form webExtraInfo writes under
            // scroll_percent.
            return context.adCommonData.scrollPercent.toString()
        }

        @JvmStatic
        fun leaveNeStrategy(instance: FieldIdTable, o: Any?): Any? {
            return (o as ServiceLocator13).find(AdWebContext::class.java)?.neStrategy
        }

        @JvmStatic
        fun isBackNavigation(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            return context.isBack
        }

        @JvmStatic
        fun secondIndex(instance: FieldIdTable, o: Any?): Any? {
            val pair = (o as ServiceLocator13).find(IndexPair::class.java)
                ?: throw MissingServiceException(IndexPair::class.java)
            // Required IndexPair lookup; the second element is returned as a Long, mirroring
            // firstIndex.
            return pair.second.toLong()
        }

        @JvmStatic
        fun leaveNeSilent(instance: FieldIdTable, o: Any?): Any? {
            return (o as ServiceLocator13).find(AdWebContext::class.java)?.neSilent
        }

        @JvmStatic
        fun leaveNeUiType(instance: FieldIdTable, o: Any?): Any? {
            return (o as ServiceLocator13).find(AdWebContext::class.java)?.neUiType
        }

        @JvmStatic
        fun preloadStatus(instance: FieldIdTable, o: Any?): Any? {
            val context = (o as ServiceLocator13).find(AdWebContext::class.java)
                ?: throw MissingServiceException(AdWebContext::class.java)
            return context.preloadStatus
        }

        @JvmStatic
        fun webExtraInfo(instance: FieldIdTable, o: Any?): Any? {
            val locator = o as ServiceLocator13
            // The context lookup also runs inside the try, so a missing AdWebContext is logged and
            // turned into "error" instead of thrown.
            try {
                val json = JSONObject()
                val context = locator.find(AdWebContext::class.java)
                    ?: throw MissingServiceException(AdWebContext::class.java)
                // The first three keys are written whenever the context is found. preconnected is
                // added only when SparkCompanion finds a context for the container id; otherwise
                // the key is absent.
                json.put("stop_loading", context.webLoadStatusModel.stopLoading)
                json.put("scroll_percent", context.adCommonData.scrollPercent.toString())
                json.put("hit_ssp_data_when_enter", context.adCommonData.hitSSPDataWhenEnter)
                val sparkContext: SparkContextInfo? = SparkCompanion.findContext(context.containerId)
                if (sparkContext != null) {
                    // If the Spark context is of another type, preWarmContext is null, so
                    // preconnectUrl is null and preconnected is written as false.
                    val preWarmContext = sparkContext as? PreWarmAdSparkHybridContext
                    val preconnectUrl = preWarmContext?.lastPreconnectWebUrl
                    // Suppose the ad URL is u1. If the last preconnected URL is also u1,
                    // preconnected is true; if it is u2, it is false. A null or empty ad URL
                    // always gives false.
                    val webUrl = context.awemeRawAd?.webUrl
                    // Preconnected only when the ad's web URL is the one that was preconnected.
                    if (!webUrl.isNullOrEmpty() && webUrl == preconnectUrl) {
                        json.put("preconnected", true)
                    } else {
                        json.put("preconnected", false)
                    }
                }
                // The JSON is returned in string form, not as the JSONObject.
                return json.toString()
            } catch (e: Throwable) {
                // The exception is logged before the same "error" marker that pageInfoId uses is
                // returned.
                ErrorLogger.log(e, "web_extra_info generate failed")
                return "error"
            }
        }

        @JvmStatic
        fun leaveNeSessionId(instance: FieldIdTable, o: Any?): Any? {
            // The same optional read as loadNeSessionId; the load and leave variants differ only
            // in name.
            return (o as ServiceLocator13).find(AdWebContext::class.java)?.neSessionId
        }
    }
}
