/*
 * Drives a single action button on the live preview page whose label, click action and analytics
 * follow the user's live-studio permission and login state. In bindChannels, a global permission
 * flag picks the mode. When live studio is enabled, updateButtonState derives a cast, monitor or
 * download state from the game anchor service and reruns it when room-create or access channels
 * fire. Otherwise the button asks for access, and onLoad fetches permission info whose response
 * picks the web page a click opens. Each state is stored in the shared companion buttonName, and
 * onStop disposes the in-flight requests.
 */
package com.bytedance.android.livesdk.broadcast.preview.widget

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import common.ActionButton
import app.ui.AssetDownloader
import common.CastReporter
import common.ClickHelper
import app.ui.DetailLivePermissionChannel
import common.DisposableTask
import common.EncodedText
import app.ui.EventFactory
import app.ui.IntentLauncher
import common.IntentMonitor
import app.ui.IoScheduler
import common.LazyFactory
import common.LazyInitSwitch
import common.LazyValue
import common.LiveLogger
import app.ui.LiveModeParamChannel
import app.ui.ManagedDialog
import common.PermissionReporter
import app.ui.RequestConfig
import app.ui.RequestPriority
import common.ResourceUtils
import common.ServiceLocator
import app.ui.SourceChannel
import app.ui.ValueParser
import common.ViewExtensions
import common.ApiFactory
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.broadcast.preview.PreviewWidget
import com.bytedance.android.livesdk.api.LiveStudioGetPermissionInfoApi
import com.bytedance.android.livesdk.comp.api.gameanchor.IGameAnchorService
import com.bytedance.android.livesdk.dataChannel.AccessLiveStudioSucceedChannel
import com.bytedance.android.livesdk.dataChannel.DeepLinkLiveModeChannel
import com.bytedance.android.livesdk.dataChannel.GameRoomCreateInfoChannel
import com.bytedance.android.livesdk.dataChannel.LiveCastStateChannel
import com.bytedance.android.livesdk.livesetting.game.LiveStudioGetPermissionWebUrlSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.user.DetailLivePermission
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.monitor.RouterPageMonitor
import online.lihon.tiktok.R
import webcast.api.game.JudgeActivityPermissionResponse

class PreviewSeeMoreDetailWidget : PreviewWidget() {

    private var isFirstLoad = true
    /**
     * Set only in bindChannels: true means the access-request mode, which is the only case where
     * onLoad fetches permission info.
     */
    private var needsPermissionRequest = false
    /**
     * Holds the permission-info subscription; it is disposed before a new fetch starts and again
     * in onStop.
     */
    private var permissionRequest: DisposableTask? = null
    private var pendingRequest: DisposableTask? = null

    /**
     * Null until a fetch succeeds and set back to null on failure; a non-null value makes a later
     * onLoad skip the network call.
     */
    private var permissionData: JudgeActivityPermissionResponse.ResponseData? = null
    private var accessState: ManagedDialog? = null
    /**
     * Cache for the id, used only when anchorIdMode is zero or positive.
     */
    private var anchorId: String? = null
    private val anchorIdMode = LazyInitSwitch.value
    /**
     * Non-null exactly when anchorIdMode is negative, which getAnchorId relies on when it
     * dereferences it with !!.
     */
    private val anchorIdLazy: LazyValue<String>? =
        if (anchorIdMode < 0) LazyFactory.create { UserService.getInstance().user().getCurrentUserId().toString() } else null

    private var isOpeningPage = false
    /**
     * Read once when the widget is built; a null permission or a null enableLiveStudio counts as
     * false through orFalse.
     */
    private val livePermission: DetailLivePermission? = DataChannelGlobal.instance.get(DetailLivePermissionChannel::class.java)
    private var buttonView: ActionButton? = null

    companion object {
        // 可取值类型："cast" | "monitor" | "get_download_ticket" | "get_access"
        var buttonName: String = ""
    }

    override fun bindChannels() {
        super.bindChannels()
        // Registered before the view check so it runs even when the view is not an ActionButton;
        // in access mode with an activity rule hit it keeps the access button instead of
        // recomputing the state.
        dataChannel?.observe(this, DeepLinkLiveModeChannel::class.java) {
            if (buttonName == "get_access" && isActivityRuleHit()) {
                isOpeningPage = false
                return@observe
            }
            updateButtonState()
        }
        // Any other view type ends binding here, so neither mode's setup nor the access-success
        // observer below is registered.
        val buttonView = view as? ActionButton ?: return
        this.buttonView = buttonView
        if (ViewExtensions.orFalse(livePermission?.enableLiveStudio)) {
            needsPermissionRequest = false
            updateButtonState()
            dataChannel?.listen(
                this,
                GameRoomCreateInfoChannel::class.java
            ) { updateButtonState() }
        } else {
            // Access mode sets the label, records buttonName, reports one show event and routes
            // clicks to onGetAccessClick.
            needsPermissionRequest = true
            buttonView.text = ResourceUtils.getString(2131844246)
            buttonName = "get_access"
            reportButtonEvent("get_access", false)
            ClickHelper.setOnClick(buttonView, View.OnClickListener {
                isOpeningPage = true
                onGetAccessClick()
            })
        }
        // Once access succeeds, updateButtonState replaces the access button with the cast,
        // monitor or download state.
        dataChannel?.observe(this, AccessLiveStudioSucceedChannel::class.java) {
            updateButtonState()
        }
    }

    override fun getLayoutId(): Int = R.layout.ias

    override fun onLoad() {
        super.onLoad()
        if (needsPermissionRequest) {
            // A fetched response is kept across reloads, so re-entry only repeats the show event.
            if (permissionData != null) {
                // 重进，只展示
                reportGetAccessShow()
                return
            }
            // The trace exit runs only when enter returned true, which keeps the two calls paired.
            val traced = MethodIDManager.enter(202474)
            // Drops any unfinished earlier call so at most one permission request is alive at a
            // time.
            permissionRequest?.takeUnless { it.isDisposed() }?.dispose()
            // Runs on the IO scheduler and retries up to three times before the error handler
            // clears the cached data.
            permissionRequest = ApiFactory.create(LiveStudioGetPermissionInfoApi::class.java)
                .getLiveStudioPermissionInfo()
                .withRequestConfig(
                    RequestConfig.create(
                        "broadcast_preview_seemore_update",
                        0,
                        RequestPriority.NORMAL,
                        true
                    )
                ).subscribeOn(IoScheduler.create())
                .retry(3L)
                .subscribe(
                    {
                        this.permissionData = it.data
                        // Reported after the data is stored, so show_reason reflects the fresh
                        // activity-rule result.
                        reportGetAccessShow()
                    },
                    {
                        permissionData = null
                    })
            if (traced) {
                MethodIDManager.exit()
            }
        }
    }

    /**
     * Three outcomes: login with monitoring gives "monitor", login without monitoring gives
     * "cast", and no login gives "get_download_ticket". A missing service or missing create info
     * reads as both flags false and lands in the download case.
     */
    fun updateButtonState() {
        val (hasLiveStudioLogin, enableLiveStudioMonitor) = ServiceLocator.get(IGameAnchorService::class.java)?.getCreateInfoData().let {
            ViewExtensions.orFalse(it?.hasLiveStudioLogin) to ViewExtensions.orFalse(it?.enableLiveStudioMonitor)
        }

        if (hasLiveStudioLogin) {
            // 是否不支持多路监看，fallback到已有直播码投放流程
            if (!enableLiveStudioMonitor) {
                buttonName = "cast"
                buttonView?.also { buttonView ->
                    buttonView.text = ResourceUtils.getString(2131843048)
                    reportButtonEvent("cast", false)
                    // The click reports with its click flag true; the call below reports a
                    // non-click event with the current casting state each time this state is
                    // applied.
                    ClickHelper.setOnClick(buttonView, View.OnClickListener {
                        CastReporter.report(
                            dataChannel,
                            "live_take_page_LS",
                            true,
                            DataChannelGlobal.instance.get(LiveCastStateChannel::class.java) == true
                        )
                    })
                }
                val isCasting = DataChannelGlobal.instance.get(LiveCastStateChannel::class.java) == true
                CastReporter.report(dataChannel, "live_take_page_LS", false, isCasting)
                return
            }
            buttonName = "monitor"
            buttonView?.also { buttonView ->
                buttonView.text = ResourceUtils.getString(2131855926)
                reportButtonEvent("monitor", false)
                // The 500 ms throttle keeps a quick double tap from starting the monitor screen
                // twice.
                ViewExtensions.setThrottledClickListener(500L, buttonView) { openLiveStudioMonitor() }
            }
        } else {
            buttonName = "get_download_ticket"
            buttonView?.also { buttonView ->
                buttonView.text = ResourceUtils.getString(2131844257)
                // The event label here is "get_download_link", while buttonName holds
                // "get_download_ticket".
                reportButtonEvent("get_download_link", false)
                ClickHelper.setOnClick(buttonView, View.OnClickListener {
                    reportButtonEvent("get_download_link", true)
                })
            }
        }
    }

    override fun onStateChanged(owner: LifecycleOwner?, event: Lifecycle.Event?) {
        super.onStateChanged(owner, event)

    }

    /**
     * Marks the widget inactive and cancels both network subscriptions so no callback runs after
     * stop.
     */
    override fun onStop() {
        this.isActive = false
        pendingRequest?.dispose()
        permissionRequest?.dispose()
    }

    /**
     * A negative mode reads through the lazy value; otherwise the first lookup is cached in
     * anchorId and reused.
     */
    fun getAnchorId(): String {
        if (anchorIdMode < 0) {
            return anchorIdLazy!!.getValue()
        }
        return anchorId
            ?: UserService.getInstance().user().getCurrentUserId().toString()
                .also { anchorId = it }
    }

    /**
     * False when no response is cached; true only when the rule is hit and activityUrl is
     * non-empty.
     */
    fun isActivityRuleHit() = permissionData?.let { it.hitActivityRule && it.activityUrl.isNotEmpty() } == true

    /**
     * Builds the target URL, hands it to the action handler and then always sends the click event,
     * even when no URL was dispatched.
     */
    fun onGetAccessClick() {
        isOpeningPage = false
        val source: String = dataChannel?.get(SourceChannel::class.java) ?: ""
        val data = permissionData
        // For example, no response or a rule miss uses the configured default URL, and a hit uses
        // activityUrl with from=android appended.
        val webUrl = if (data != null) {
            if (!isActivityRuleHit()) {
                LiveLogger.i("PreviewSeeMoreDetailWidget", "open default page")
                LiveStudioGetPermissionWebUrlSetting.getWebUrl()
            } else {
                LiveLogger.i("PreviewSeeMoreDetailWidget", "open activity page")
                UriProtector.parse(data.activityUrl).buildUpon().appendQueryParameter("from", "android").build().toString()
            }
        } else {
            LiveLogger.i("PreviewSeeMoreDetailWidget", "open default page")
            LiveStudioGetPermissionWebUrlSetting.getWebUrl()
        }
        // Adds source and auth parameters; has_ls_auth is 1 or 0 from the permission flag. A null
        // parse or an empty result skips navigation.
        UriProtector.parse(webUrl)?.buildUpon()
            ?.appendQueryParameter("app_source", "preview_page")
            ?.appendQueryParameter("enter_from", source)
            ?.appendQueryParameter("has_ls_auth", (if (ViewExtensions.orFalse(livePermission?.enableLiveStudio)) 1 else 0).toString())
            ?.build()
            ?.toString()
            ?.let { if (TextUtils.isEmpty(it)) null else it }
            ?.also { ServiceLocator.get(IActionHandlerService::class.java).handle(context, it) }

        // A missing message id becomes "0", so from_message is 1 only when the parsed id is
        // greater than zero.
        val fromMessage = dataChannel?.get(LiveModeParamChannel::class.java)?.messageId ?: "0"
        val event = EventFactory.create("livesdk_live_studio_get_access_click")
        event.param(UserService.getInstance().user().getCurrentUserId().toString(), "user_id")
        event.param(getAnchorId(), "anchor_id")
        event.param(if (isActivityRuleHit()) "activity" else "normal", "show_reason")
        event.param(if (ValueParser.parse(fromMessage) > 0) 1 else 0, "from_message")
        event.send()
    }

    /**
     * Every call sends the page-button event; only show events (isClick false) also go to the
     * permission reporter along with the source.
     */
    fun reportButtonEvent(buttonName: String, isClick: Boolean) {
        val event = EventFactory.create("livesdk_livetake_page_button")
        event.setStreamingType(LiveMode.LIVE_STUDIO.logStreamingType)
        event.setAnchorId(getAnchorId())
        event.param(if (isClick) "click" else "show", "action_type")
        event.param(buttonName, "button_name")
        event.send()
        if (!isClick) {
            PermissionReporter.report(
                livePermission,
                dataChannel?.get(SourceChannel::class.java),
                "show",
                buttonName
            )
        }
    }

    /**
     * Its show_reason uses the cached response, so it reads "normal" until permission data has
     * loaded.
     */
    fun reportGetAccessShow() {
        val event = EventFactory.create("livesdk_live_studio_get_access_show")
        event.param(getAnchorId(), "anchor_id")
        event.param(if (isActivityRuleHit()) "activity" else "normal", "show_reason")
        event.send()
    }

    /**
     * Does nothing without a context or an activity found from it; otherwise both monitors are
     * notified of the intent before it is launched.
     */
    fun openLiveStudioMonitor() {
        val currentContext = context
        if (currentContext != null) {
            val activity = ViewExtensions.findActivity(currentContext)
            if (activity != null) {
                val intent = AssetDownloader.getInstance().createLiveStudioMonitorIntent(activity)
                intent.putExtras(Bundle())
                RouterPageMonitor.INSTANCE.getDispatcher()
                    .dispatchActivityOpReached(context, intent, "Context_startActivity_1")
                IntentMonitor.onStartActivity(intent, context)
                IntentLauncher.startActivity(
                    context,
                    intent,
                    EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD+wUluZhfAftz+7ymtvHQo+Qr413fkoIMliD4i/D4BztWV+xatDf5wLOsi5nlvAyYUtnbLTS/RyThrIQ/NZ+bgnX6TWMOQFzIVbUM+QNRiMcEwKfLHG6jxj39MQJtQsmyG+IMCtKPB8YQjZOFx5xOZ0YXoaBK6jcE2K2mGXZFGl6xF0jFxcdPqLzunQtSLtz3zK68KYCRPdtCAE2nzJWvzyXALjCks206ovuhDP8z8yK1dCgTaW9wihIAESMRXoyEZ19WncjfIcPCHESc3/2MsLVIXcJnJziFcrzQ6tFzWPtGZuH4xdZb1tM4XfyDfNICyy6P76A9AqRgzbBGrZ61g==", null)
                )
            }
        }
    }
}
