/*
 * Defers ten kinds of work, mostly mini-program bridge calls and chat-card thumbnail callbacks,
 * behind one Runnable class whose integer type picks the work. run() sends each type to a
 * companion wrapper that opens a TraceLogger section, calls the matching instance method, and
 * swallows only exceptions that ExceptionFilter.isIgnorable accepts. The instance methods cast the
 * untyped slots (target, first through fifth) to the types their task expects, so the creator must
 * fill each slot in the layout that type reads. The six ad methods share one flow: check dispatch,
 * resolve a callback and session, build an optional ad view, then show the view.
 */
package adapters

import android.app.Activity
import android.net.Uri
import android.view.View
import app.ui.AdViewFactory
import app.ui.AsyncLease
import app.ui.BridgeCallback
import app.ui.BridgeEnvironment
import app.ui.CardImageHelper
import app.ui.CardMessageWrapper
import app.ui.ChatMessageConverter
import app.ui.CreateInterstitialAdBridge
import app.ui.CreateInterstitialAdCallback
import app.ui.CreateInterstitialAdParams
import app.ui.CreateInterstitialAdView
import app.ui.CreateRewardAdBridge
import app.ui.CreateRewardAdCallback
import app.ui.CreateRewardAdParams
import app.ui.CreateRewardAdView
import app.ui.ExceptionFilter
import app.ui.ImMessage
import app.ui.InterstitialAdBridge
import app.ui.InterstitialAdCallback
import app.ui.InterstitialAdParams
import app.ui.InterstitialAdShowHandler
import app.ui.InterstitialAdView
import app.ui.LiveReactionBinder
import app.ui.LiveReactionRenderer
import app.ui.LoadRewardedVideoAdHandler
import app.ui.ParamsResolver
import app.ui.RewardAdCallback
import app.ui.RewardAdParams
import app.ui.RewardAdView
import app.ui.RewardedVideoAdShowHandler
import app.ui.ShareAppMessageArgs
import app.ui.ShareAppMessageCallback
import app.ui.ShareAppMessageContext
import app.ui.ShareAppMessageParams
import app.ui.ShareAppMessageView
import app.ui.ShareToUserCallback
import app.ui.ShareToUserContext
import app.ui.ShareToUserParams
import app.ui.ShareToUserView
import app.ui.ShowInterstitialAdCallback
import app.ui.ShowInterstitialAdParams
import app.ui.ShowInterstitialAdView
import app.ui.ShowRewardAdCallback
import app.ui.ShowRewardAdParams
import app.ui.ShowRewardAdView
import app.ui.ThumbnailLoadListener
import app.ui.TraceLogger
import app.ui.ViewUtils
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.im.sdk.chat.ui.aweme.AwemeCardAssem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS220S0300000_29_I1
import org.json.JSONObject

// One runnable for several tasks: [type] selects the task, the other fields hold the values it captured.
open class BridgeDispatchRunnable(var target: Any?, var first: Any?, var second: Any?, var third: Any?, var fourth: Any?, var fifth: Any?, val type: Int) : Runnable {

    /**
     * Every wrapper below has the same shape and differs only in its trace label and the instance
     * method it calls. TraceLogger.end is reached when the method returns or when its exception is
     * swallowed. An exception that is not ignorable is rethrown before end runs, so that trace
     * section is left open.
     */
    companion object {
        @JvmStatic
        fun runShareToUser(runnable: BridgeDispatchRunnable) {
            TraceLogger.begin("MinisShareToUserMethodNative@6d96.handle\$1")
            try {
                runnable.shareToUser()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("MinisShareToUserMethodNative@6d96.handle\$1")
        }

        @JvmStatic
        fun runShareAppMessage(runnable: BridgeDispatchRunnable) {
            TraceLogger.begin("MinisShareAppMessageMethodNative@5cd9.handle\$1")
            try {
                runnable.shareAppMessage()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("MinisShareAppMessageMethodNative@5cd9.handle\$1")
        }

        @JvmStatic
        fun runLoadInterstitialAd(runnable: BridgeDispatchRunnable) {
            TraceLogger.begin("MinisLoadInterstitialAdMethodNative@e34d.handle\$1")
            try {
                runnable.loadInterstitialAd()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("MinisLoadInterstitialAdMethodNative@e34d.handle\$1")
        }

        @JvmStatic
        fun runLoadRewardedVideoAd(runnable: BridgeDispatchRunnable) {
            TraceLogger.begin("MinisLoadRewardedVideoAdMethodNative@8753.handle\$1")
            try {
                runnable.loadRewardedVideoAd()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("MinisLoadRewardedVideoAdMethodNative@8753.handle\$1")
        }

        @JvmStatic
        fun runCreateInterstitialAd(runnable: BridgeDispatchRunnable) {
            TraceLogger.begin("MinisCreateInterstitialAdMethodNative@373.handle\$1")
            try {
                runnable.createInterstitialAd()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("MinisCreateInterstitialAdMethodNative@373.handle\$1")
        }

        @JvmStatic
        fun runShowRewardedVideoAd(runnable: BridgeDispatchRunnable) {
            TraceLogger.begin("MinisRewardedVideoShowMethodNative@d46d.handle\$1")
            try {
                runnable.showRewardedVideoAd()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("MinisRewardedVideoShowMethodNative@d46d.handle\$1")
        }

        @JvmStatic
        fun runCreateRewardedVideoAd(runnable: BridgeDispatchRunnable) {
            TraceLogger.begin("MinisCreateRewardedVideoAdMethodNative@a2cf.handle\$1")
            try {
                runnable.createRewardedVideoAd()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("MinisCreateRewardedVideoAdMethodNative@a2cf.handle\$1")
        }

        @JvmStatic
        fun runShowInterstitialAd(runnable: BridgeDispatchRunnable) {
            TraceLogger.begin("MinisInterstitialShowMethodNative@dad6.handle\$1")
            try {
                runnable.showInterstitialAd()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("MinisInterstitialShowMethodNative@dad6.handle\$1")
        }

        @JvmStatic
        fun runThumbnailFailed(runnable: BridgeDispatchRunnable) {
            TraceLogger.begin("AwemeCardAssem@3383.loadThumbnail\$2\$onFailed\$1")
            try {
                runnable.onThumbnailFailed()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("AwemeCardAssem@3383.loadThumbnail\$2\$onFailed\$1")
        }

        @JvmStatic
        fun runThumbnailStart(runnable: BridgeDispatchRunnable) {
            TraceLogger.begin("AwemeCardAssem@3383.loadThumbnail\$2\$onStart\$1")
            try {
                runnable.onThumbnailStart()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("AwemeCardAssem@3383.loadThumbnail\$2\$onStart\$1")
        }
    }

    /**
     * Slot layout: target is the LiveReactionBinder, first is the request id, second holds the
     * JSON params, third is an optional BridgeCallback, fourth is the Activity and fifth is the
     * BridgeEnvironment.
     */
    fun shareToUser() {
        // The binder can turn this dispatch off per request id under the
        // "share_to_user_ui_dispatch" key. When it is off, the method returns before any cast of
        // the remaining slots, so a wrong slot type goes unnoticed in that case.
        if (!(target as LiveReactionBinder).isDispatchEnabled(first as Number, "share_to_user_ui_dispatch")) {
            return
        }
        val binder = target as LiveReactionBinder
        val json = second as JSONObject
        val params = ShareToUserParams(json, binder)
        val bridgeCallback = third as BridgeCallback?
        val view = if (bridgeCallback != null) ShareToUserView(fourth as Activity, bridgeCallback.key) else ShareToUserView()
        // The bridge context is attached before show() so that the view already has its Activity
        // and environment when it starts. Both view variants read fourth and fifth here, even the
        // one built without a callback.
        view.setBridgeContext(ShareToUserContext(fourth as Activity, fifth as BridgeEnvironment))
        // The result callback is bound to the same binder and request id that the dispatch check
        // used, so the reply is routed back to the originating call.
        view.show(params, ShareToUserCallback(target as LiveReactionBinder, first as Number))
    }

    /**
     * Follows shareToUser with the same slot layout, but with a LiveReactionRenderer as target. A
     * present callback key is wrapped in ShareAppMessageArgs together with the Activity.
     */
    fun shareAppMessage() {
        if (!(target as LiveReactionRenderer).isDispatchEnabled(first as Number, "share_app_message_ui_dispatch")) {
            return
        }
        val renderer = target as LiveReactionRenderer
        val json = second as JSONObject
        val params = ShareAppMessageParams(json, renderer)
        val bridgeCallback = third as BridgeCallback?
        val view = if (bridgeCallback != null) ShareAppMessageView(ShareAppMessageArgs(fourth as Activity, bridgeCallback.key)) else ShareAppMessageView()
        view.setBridgeContext(ShareAppMessageContext(fourth as Activity, fifth as BridgeEnvironment))
        view.show(params, ShareAppMessageCallback(target as LiveReactionRenderer, first as Number))
    }

    /**
     * Slot layout differs from the share tasks: third is the Activity, fourth is an AsyncLease and
     * fifth is a two-argument function. Target is the bridge and first is the request id.
     */
    fun loadInterstitialAd() {
        if (!(target as InterstitialAdBridge).isDispatchEnabled(first as Number, "load_interstitial_ad_ui_dispatch")) {
            return
        }
        val params = InterstitialAdParams(second as JSONObject)
        // A lease registered for this request id supplies the callback and session. If there is no
        // lease, or its callback or session is null, the elvis operators fall back to the bridge's
        // own defaults, each one independently.
        val lease = (target as InterstitialAdBridge).findAsyncLease(first as Number)
        val bridgeCallback = lease?.callback ?: (target as InterstitialAdBridge).defaultCallback
        val session = lease?.state?.session ?: (target as InterstitialAdBridge).defaultSession

        // The ad view is built only when both a callback and a session were found. Otherwise null
        // goes to InterstitialAdView, and the show still runs, so the result callback still fires.
        val adView = if (bridgeCallback != null && session != null) {
            val adLease = fourth as AsyncLease
            // The lease in fourth is handed both to the factory and to the final helper object.
            // The trailing integer differs between the ad methods (21 here, then 22, 23, 25, 24
            // and 26 in the methods below).
            AdViewFactory.create(third as Activity, session, bridgeCallback, adLease, fifth as Function2<Any, Any, Any>, AwS220S0300000_29_I1(target as InterstitialAdBridge, adLease, first as Number, 21))
        } else {
            null
        }

        InterstitialAdView((target as InterstitialAdBridge).config, adView).show(params, InterstitialAdCallback(target as InterstitialAdBridge, first as Number))
    }

    /**
     * Same flow and slot layout as loadInterstitialAd. The target is a LoadRewardedVideoAdHandler,
     * and its config and the built view feed RewardAdView.
     */
    fun loadRewardedVideoAd() {
        if (!(target as LoadRewardedVideoAdHandler).isDispatchEnabled(first as Number, "load_reward_ad_ui_dispatch")) {
            return
        }
        val params = RewardAdParams(second as JSONObject)
        val lease = (target as LoadRewardedVideoAdHandler).findAsyncLease(first as Number)
        val bridgeCallback = lease?.callback ?: (target as LoadRewardedVideoAdHandler).defaultCallback
        val session = lease?.state?.session ?: (target as LoadRewardedVideoAdHandler).defaultSession

        val adView = if (bridgeCallback != null && session != null) {
            val adLease = fourth as AsyncLease
            AdViewFactory.create(third as Activity, session, bridgeCallback, adLease, fifth as Function2<Any, Any, Any>, AwS220S0300000_29_I1(target as LoadRewardedVideoAdHandler, adLease, first as Number, 22))
        } else {
            null
        }

        RewardAdView((target as LoadRewardedVideoAdHandler).config, adView).show(params, RewardAdCallback(target as LoadRewardedVideoAdHandler, first as Number))
    }

    /**
     * Same flow as loadInterstitialAd. The bridge's enabled flag is read before the view is built
     * and goes to CreateInterstitialAdView in place of a config.
     */
    fun createInterstitialAd() {
        if (!(target as CreateInterstitialAdBridge).isDispatchEnabled(first as Number, "create_interstitial_ad_ui_dispatch")) {
            return
        }
        val params = CreateInterstitialAdParams(second as JSONObject)
        val lease = (target as CreateInterstitialAdBridge).findAsyncLease(first as Number)
        val bridgeCallback = lease?.callback ?: (target as CreateInterstitialAdBridge).defaultCallback
        val session = lease?.state?.session ?: (target as CreateInterstitialAdBridge).defaultSession

        val bridge = target as CreateInterstitialAdBridge
        val enabled = bridge.enabled
        val adView = if (bridgeCallback != null && session != null) {
            val adLease = fourth as AsyncLease
            AdViewFactory.create(third as Activity, session, bridgeCallback, adLease, fifth as Function2<Any, Any, Any>, AwS220S0300000_29_I1(bridge, adLease, first as Number, 23))
        } else {
            null
        }

        CreateInterstitialAdView(enabled, adView).show(params, CreateInterstitialAdCallback(target as CreateInterstitialAdBridge, first as Number))
    }

    /**
     * Same flow as the load methods. ShowRewardAdView also takes the handler's adUnit besides its
     * config.
     */
    fun showRewardedVideoAd() {
        if (!(target as RewardedVideoAdShowHandler).isDispatchEnabled(first as Number, "show_reward_ad_ui_dispatch")) {
            return
        }
        val params = ShowRewardAdParams(second as JSONObject)
        val lease = (target as RewardedVideoAdShowHandler).findAsyncLease(first as Number)
        val bridgeCallback = lease?.callback ?: (target as RewardedVideoAdShowHandler).defaultCallback
        val session = lease?.state?.session ?: (target as RewardedVideoAdShowHandler).defaultSession

        val adView = if (bridgeCallback != null && session != null) {
            val adLease = fourth as AsyncLease
            AdViewFactory.create(third as Activity, session, bridgeCallback, adLease, fifth as Function2<Any, Any, Any>, AwS220S0300000_29_I1(target as RewardedVideoAdShowHandler, adLease, first as Number, 25))
        } else {
            null
        }

        val handler = target as RewardedVideoAdShowHandler
        ShowRewardAdView(handler.config, handler.adUnit, adView).show(params, ShowRewardAdCallback(target as RewardedVideoAdShowHandler, first as Number))
    }

    /**
     * Mirrors createInterstitialAd for rewarded ads: the enabled flag is read first and passed to
     * CreateRewardAdView with the optional view.
     */
    fun createRewardedVideoAd() {
        if (!(target as CreateRewardAdBridge).isDispatchEnabled(first as Number, "create_reward_ad_ui_dispatch")) {
            return
        }
        val params = CreateRewardAdParams(second as JSONObject)
        val lease = (target as CreateRewardAdBridge).findAsyncLease(first as Number)
        val bridgeCallback = lease?.callback ?: (target as CreateRewardAdBridge).defaultCallback
        val session = lease?.state?.session ?: (target as CreateRewardAdBridge).defaultSession

        val bridge = target as CreateRewardAdBridge
        val enabled = bridge.enabled
        val adView = if (bridgeCallback != null && session != null) {
            val adLease = fourth as AsyncLease
            AdViewFactory.create(third as Activity, session, bridgeCallback, adLease, fifth as Function2<Any, Any, Any>, AwS220S0300000_29_I1(bridge, adLease, first as Number, 24))
        } else {
            null
        }

        CreateRewardAdView(enabled, adView).show(params, CreateRewardAdCallback(target as CreateRewardAdBridge, first as Number))
    }

    /**
     * Same flow as showRewardedVideoAd, but ShowInterstitialAdParams also receives the handler
     * along with the JSON.
     */
    fun showInterstitialAd() {
        if (!(target as InterstitialAdShowHandler).isDispatchEnabled(first as Number, "show_interstitial_ad_ui_dispatch")) {
            return
        }
        val showHandler = target as InterstitialAdShowHandler
        val params = ShowInterstitialAdParams(second as JSONObject, showHandler)
        val lease = (target as InterstitialAdShowHandler).findAsyncLease(first as Number)
        val bridgeCallback = lease?.callback ?: (target as InterstitialAdShowHandler).defaultCallback
        val session = lease?.state?.session ?: (target as InterstitialAdShowHandler).defaultSession

        val adView = if (bridgeCallback != null && session != null) {
            val adLease = fourth as AsyncLease
            AdViewFactory.create(third as Activity, session, bridgeCallback, adLease, fifth as Function2<Any, Any, Any>, AwS220S0300000_29_I1(target as InterstitialAdShowHandler, adLease, first as Number, 26))
        } else {
            null
        }

        val handler = target as InterstitialAdShowHandler
        ShowInterstitialAdView(handler.config, handler.adUnit, adView).show(params, ShowInterstitialAdCallback(target as InterstitialAdShowHandler, first as Number))
    }

    /**
     * Slot layout: target is the ImMessage the load started for, first is the card assem, second
     * is the listener, third is the Uri, fourth is the View and fifth is the failure. If the
     * message the assem resolves to now has a different uuid, the method returns without touching
     * the spinner or the listener.
     */
    fun onThumbnailFailed() {
        if ((target as ImMessage).uuid != ChatMessageConverter.convert(ParamsResolver.resolve(first as AwemeCardAssem) as CardMessageWrapper).uuid) {
            return
        }
        val spinner: TuxSpinner? = (first as AwemeCardAssem).getLoadingSpinner()
        if (spinner != null) {
            // 4 is Android's View.INVISIBLE, so the spinner is hidden but keeps its layout space.
            ViewUtils.setVisibility(spinner, 4)
        }
        (second as ThumbnailLoadListener).onFailure(third as Uri, fourth as View, fifth as Throwable)
    }

    /**
     * Uses the same uuid guard as onThumbnailFailed, but its slots differ: second is a
     * CardImageHelper and fifth is the listener. third and fourth are still the Uri and View.
     */
    fun onThumbnailStart() {
        if ((target as ImMessage).uuid != ChatMessageConverter.convert(ParamsResolver.resolve(first as AwemeCardAssem) as CardMessageWrapper).uuid) {
            return
        }
        // The image helper is prepared with the Uri and View before the spinner shows and before
        // the listener hears onStart.
        CardImageHelper.prepare(second as CardImageHelper, third as Uri, fourth as View)
        val spinner: TuxSpinner? = (first as AwemeCardAssem).getLoadingSpinner()
        if (spinner != null) {
            // 0 is Android's View.VISIBLE, so the spinner appears while the thumbnail loads.
            ViewUtils.setVisibility(spinner, 0)
        }
        (fifth as ThumbnailLoadListener).onStart(third as Uri, fourth as View)
    }

    /**
     * Types 0 to 9 map one-to-one onto the wrappers. Any other value makes run() do nothing. run()
     * is final, so subclasses cannot change this routing.
     */
    final override fun run() {
        when (type) {
            0 -> runShareToUser(this)
            1 -> runShareAppMessage(this)
            2 -> runLoadInterstitialAd(this)
            3 -> runLoadRewardedVideoAd(this)
            4 -> runCreateInterstitialAd(this)
            5 -> runShowRewardedVideoAd(this)
            6 -> runCreateRewardedVideoAd(this)
            7 -> runShowInterstitialAd(this)
            8 -> runThumbnailFailed(this)
            9 -> runThumbnailStart(this)
        }

    }

    /**
     * Prefixes the type to the default identity string. For example, type 3 yields "3_" followed
     * by the class name, "@" and the hash in hex.
     */
    override fun toString(): String {
        return type.toString() + "_" + super.toString()
    }
}
