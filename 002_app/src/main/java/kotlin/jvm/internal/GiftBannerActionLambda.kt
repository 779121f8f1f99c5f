/*
 * Bundles six unrelated deferred actions into one no-argument callable. A constructor stores a
 * caseIndex and up to three values in the untyped fields PlayerValueCallback, mSeekTo and str.
 * invoke() later dispatches on caseIndex to a private runCaseN method, which casts those fields
 * back to the types it needs. The actions are: dismissing a dialog and completing a bridge call,
 * showing a recharge panel, opening a subscription page and sending a click event, opening a
 * localized web page from a VIP subscription screen, routing a message to a keyed listener, and
 * reporting a tag impression. Nothing checks the pairing at construction, so caseIndex must match
 * the constructor whose argument types that case reads, or a cast in invoke() fails.
 */
package kotlin.jvm.internal

import app.ui.BridgeCallbacks
import app.BridgeMethodHandler
import app.BridgeResultModel
import app.ui.ClickThrottle
import app.ui.CurrentDialog
import app.ui.EventBuilder3
import app.ui.EventFactory
import app.ui.FragmentNavigator2
import app.LambdaBase
import app.LiveEventParams
import app.ui.Logger13
import app.MessageDispatcher
import app.ui.MessageHolder
import app.MessageListener
import app.ModelFactory
import app.ui.NegativeTagsViewHolder
import app.ui.SeriesVipSubscriptionState
import app.ui.SeriesVipSubscriptionTracker
import app.ui.ServiceLocator7
import app.ui.SparkLauncher
import app.StringBuilderUtils
import app.ui.SubscribeIconBanner
import app.SubscriptionNavigator
import app.ViewUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.panels.CampaignRechargePanel
import com.bytedance.android.livesdk.model.GiftPanelBanner
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ICrossPlatformLegacyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.VipSubscriptionDetailResponse
import com.ss.android.ugc.aweme.series.vip.fragment.SeriesVipSubscriptionFragment

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

import kotlin.jvm.functions.Function0

// Each constructor captures the values used by one case of invoke().
open class GiftBannerActionLambda : LambdaBase, Function0<Any?> {
    /**
     * Selects the branch in invoke(); any value outside 0 to 5 makes invoke() return null with no
     * side effects.
     */
    @JvmField
    val caseIndex: Int

    /**
     * First captured value; depending on the constructor it holds a banner, dispatcher, view
     * holder, fragment manager, fragment or completion block.
     */
    @JvmField
    var PlayerValueCallback: Any? = null

    /**
     * Second captured value: a gift panel banner, message, message holder, bundle, nav bar or
     * bridge handler, depending on the constructor.
     */
    @JvmField
    var mSeekTo: Any? = null

    /**
     * Captured string used as user type, listener key, tag, panel tag, page URL or dialog key,
     * depending on the case.
     */
    @JvmField
    var str: String? = null

    /**
     * Captures the banner, gift panel banner and user type read by runCase2.
     */
    constructor(banner: SubscribeIconBanner?, giftPanelBanner: GiftPanelBanner?, userType: String?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.PlayerValueCallback = banner
        this.mSeekTo = giftPanelBanner
        this.str = userType
    }

    /**
     * Captures the dispatcher, listener key and message read by runCase4.
     */
    constructor(dispatcher: MessageDispatcher?, key: String?, message: Any?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.PlayerValueCallback = dispatcher
        this.str = key
        this.mSeekTo = message
    }

    /**
     * Captures the view holder, message holder and tag read by runCase5.
     */
    constructor(viewHolder: NegativeTagsViewHolder?, messageHolder: MessageHolder?, tag: String?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.PlayerValueCallback = viewHolder
        this.mSeekTo = messageHolder
        this.str = tag
    }

    /**
     * Captures the values read by runCase1; the manager goes into PlayerValueCallback and the
     * bundle into mSeekTo, not in parameter order.
     */
    constructor(bundle: Bundle?, manager: FragmentManager?, panelTag: String?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.PlayerValueCallback = manager
        this.str = panelTag
        this.mSeekTo = bundle
    }

    /**
     * Captures the fragment, nav bar and base URL read by runCase3.
     */
    constructor(fragment: SeriesVipSubscriptionFragment?, navBar: TuxNavBar?, url: String?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.PlayerValueCallback = fragment
        this.mSeekTo = navBar
        this.str = url
    }

    /**
     * Captures the dialog key and completion block read by runCase0; the handler stored in mSeekTo
     * is not read there.
     */
    constructor(key: String?, block: CompletionBlock<*>?, handler: BridgeMethodHandler?, caseIndex: Int) : super(0) {
        this.caseIndex = caseIndex
        this.str = key
        this.PlayerValueCallback = block
        this.mSeekTo = handler
    }

    /**
     * Scans the throttle's events in order and dismisses the dialog registered under key str in
     * the first event that has one, then completes the bridge call with a freshly created result
     * model.
     */
    private fun runCase0(): Any? {
        for (dataChannelEvent in ClickThrottle.instance.events) {
            val currentDialog = (dataChannelEvent.dialogs as HashMap<String?, Any?>)[str] as CurrentDialog?
            if (currentDialog != null) {
                currentDialog.dismiss()
                // Stops after one dismissal, so a later event holding the same key keeps its
                // dialog.
                break
            }
        }
        // Completion runs whether or not a dialog matched, so the bridge caller gets an answer in
        // both cases.
        BridgeCallbacks.complete(
            PlayerValueCallback as CompletionBlock<*>?,
            ModelFactory.create(BridgeResultModel::class.java, null) as XBaseResultModel?,
        )
        return Unit
    }

    private fun runCase1(): Any? {
        // Shows CampaignRechargePanel through the captured manager, with str as the tag and the
        // captured bundle as arguments.
        FragmentNavigator2.showPanel(PlayerValueCallback as FragmentManager, CampaignRechargePanel::class.java, str, null, mSeekTo as Bundle?)
        return Unit
    }

    /**
     * Resolves the live room from the banner's data channel, or null when there is no channel,
     * then opens a page from the gift bar and sends a click event tagged with the user type.
     */
    private fun runCase2(): Any? {
        val channel: DataChannel? = (PlayerValueCallback as SubscribeIconBanner).dataChannel
        val room: Room? = if (channel != null) {
            channel.get(RoomChannel::class.java) as Room?
        } else {
            null
        }
        val subscribeIconBanner = PlayerValueCallback as SubscribeIconBanner
        val context = subscribeIconBanner.hostContext
        val giftPanelBanner = mSeekTo as GiftPanelBanner
        val userType = str
        // With a schema URL, a null owner or an owner not marked subscribed leads to the subscribe
        // page and a subscribed owner to the subscription page; without a schema URL the
        // subscription page opens. With no room, no page opens.
        if (giftPanelBanner.schemaUrl != null) {
            if (room != null) {
                val owner: User? = room.owner
                if (owner == null || !owner.isSubscribed) {
                    ServiceLocator7.getService(ISubscribeService::class.java).getSubscribeController()
                        .openSubscribePage(context, room, "gift_bar", null, null, 0L, 0L)
                } else {
                    ServiceLocator7.getService(ISubscribeService::class.java).getSubscribeController()
                    SubscriptionNavigator.openSubscriptionPage(context, room, "gift_bar", null)
                }
            }
        } else if (room != null) {
            ServiceLocator7.getService(ISubscribeService::class.java).getSubscribeController()
            SubscriptionNavigator.openSubscriptionPage(context, room, "gift_bar", null)
        }
        // The click event is sent even when no page was opened, for example when the room is null.
        val event: EventBuilder3 = EventFactory.create("livesdk_subscribe_icon_click")
        event.setDataChannel(subscribeIconBanner.dataChannel)
        event.putParam("gift_bar", "click_position")
        event.putParam(userType, "user_type")
        LiveEventParams.appendRoomParams(event, subscribeIconBanner.dataChannel)
        event.send()
        return Unit
    }

    /**
     * Logs a "more_info" click with the entry source and the current detail response, then opens
     * the page at str with the language appended, wrapped in an app webview scheme.
     */
    private fun runCase3(): Any? {
        val activity: Activity? = (PlayerValueCallback as SeriesVipSubscriptionFragment).activity
        val intent: Intent? = activity?.intent
        // A missing activity, intent or extra, or a failed read, all end up as an empty entry
        // source.
        var s: String? = if (intent != null) getStringExtraSafely(intent, "enter_from") else null
        if (s == null) {
            s = ""
        }
        val response: VipSubscriptionDetailResponse? =
            ((PlayerValueCallback as SeriesVipSubscriptionFragment).getSeriesViewModel().getState() as SeriesVipSubscriptionState).detailResponse
        SeriesVipSubscriptionTracker.logClick(s, response?.detail, "more_info", null, null)
        val context: Context? = (mSeekTo as TuxNavBar).context
        // With no context on the nav bar nothing opens, though the click has already been logged.
        if (context != null) {
            val proxy = pluggableSpi(ICrossPlatformLegacyService::class.java) as ICrossPlatformLegacyService?
            val locale: Locale? = proxy?.getLocale()
            var lang: String? = if (locale != null) ViewUtils.toLanguageString(locale) else null
            // Falls back to "en" when there is no locale service, no locale, or an empty language
            // string.
            if (lang == null || lang.length <= 0) {
                lang = "en"
            }
            // Adds the language as a final path segment: a path /help with language fr becomes
            // /help/fr. The whole URL is then URL-encoded into the webview scheme's url parameter.
            val string = UriProtector.parse(str).buildUpon().appendPath(lang).build().toString()
            val scheme = try {
                val encoded = URLEncoder.encode(string, "UTF-8")
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("aweme://webview/?url=").append(encoded))
            } catch (ex: UnsupportedEncodingException) {
                return Unit
            }
            val sparkContext = SparkContext()
            sparkContext.setScheme(scheme)
            SparkLauncher(context, sparkContext).open()
        }
        return Unit
    }

    /**
     * Delivers mSeekTo to the listener registered under key str; a missing key is only logged
     * under the dispatcher's tag.
     */
    private fun runCase4(): Any? {
        val dispatcher = PlayerValueCallback as MessageDispatcher
        if ((dispatcher.listeners as Map<String?, Any?>).containsKey(str)) {
            // A key that is present but maps to null is skipped silently, whereas a missing key is
            // logged.
            val messageListener = (dispatcher.listeners as LinkedHashMap<String?, Any?>)[str] as MessageListener?
            messageListener?.onMessage(mSeekTo)
        } else {
            Logger13.log(
                (PlayerValueCallback as MessageDispatcher).getTag(),
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("No listener for the message, key: ").append(str)),
            )
        }
        return Unit
    }

    /**
     * Reports that tag str was shown for the captured message holder.
     */
    private fun runCase5(): Any? {
        (PlayerValueCallback as NegativeTagsViewHolder).reportFeedTagShow(mSeekTo as MessageHolder, str)
        return Unit
    }

    /**
     * Runs the action chosen at construction; each known case returns Unit.
     */
    final override fun invoke(): Any? {
        when (caseIndex) {
            5 -> {
                return runCase5()
            }
            4 -> {
                return runCase4()
            }
            3 -> {
                return runCase3()
            }
            2 -> {
                return runCase2()
            }
            1 -> {
                return runCase1()
            }
            0 -> {
                return runCase0()
            }
            else -> {
                return null
            }
        }
    }

    companion object {
        // Reads a string extra, treating a failure to read the intent as a missing value.
        @JvmStatic
        fun getStringExtraSafely(intent: Intent, name: String?): String? {
            return try {
                intent.getStringExtra(name)
            } catch (e: Exception) {
                null
            }
        }
    }
}
