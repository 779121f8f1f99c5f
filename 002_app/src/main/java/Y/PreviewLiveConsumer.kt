/*
 * Implements a value consumer whose behaviour is picked by dispatchIndex, with its captured
 * arguments held in six untyped fields whose meaning depends on which constructor built the
 * object. Handler 0 gets a map of red dot configs and looks up the config for the current type. It
 * then shows or hides the view depending on whether the assets are still effective, may schedule a
 * refresh at expiry, and subscribes the view to red dot status events. Handler 1 turns a mock room
 * response into a started try-mode broadcast: it fills global data channel keys, prepares the
 * broadcast engine, then opens the start page as either a fragment or an activity.
 */
package Y

import X.ActivityStarter
import X.AppContextHolder
import X.AudiencePeriodTracker
import X.BroadcastEngineHolder
import X.BroadcastStateReset
import X.ContextResolver
import X.CoroutineLauncher
import X.EncodedText
import X.EnterRoomStartTimeKey
import X.EnterRoomTiming
import X.FragmentNavigator
import X.FrameworkCalls
import X.HostServices
import X.IntentHook
import X.LinkModeChecker
import X.LiveConfigHelper
import X.LiveEntranceChannel
import X.LiveModeHelper
import X.LiveModeRecorder
import X.ManagedDialog
import X.PracticeLiveChannel
import X.RedDotExpiryTask
import X.RedDotManager
import X.RedDotRefreshAction
import X.RedDotType
import X.RequestPageChannel
import X.RoomDataKey
import X.ScreenSizeUtils
import X.ServiceLocator
import X.StartBroadcastConfig
import X.StartLiveModeKey
import X.StartLiveParamsBuilder
import X.StartLiveParamsKey
import X.StartLiveResultKey
import X.StartPageArguments
import X.TraceLogger
import X.TryModeStartedKey
import X.ValueConsumer
import X.ViewUtils
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt
import com.bytedance.android.live.uikit.reddot.RedDotStatusChangeEvent
import com.bytedance.android.livesdk.broadcast.CommentFeaturePreviewChannel
import com.bytedance.android.livesdk.broadcast.StartLiveSuccessChannel
import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.PreviewContinueLiveHelper
import com.bytedance.android.livesdk.broadcast.setting.TTLHVideoResolutionPortraitSettings
import com.bytedance.android.livesdk.livesetting.broadcast.M2LEnableInitTimeCostOpt
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHLiveABSettings
import com.bytedance.android.livesdk.livesetting.model.LiveMessagePlatformRedDotConfig
import com.bytedance.android.livesdk.model.RoomAuthStatus
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostBridge
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.router.monitor.RouterPageMonitor
import webcast.api.room.MockResponse

/**
 * Consumer shared by several callbacks; [dispatchIndex] selects the handler:
 *
 * - **Dispatch 0** (RedDotExtensionKt `observeAssetsDecision`): applies an observed red dot config to a view.
 * - **Dispatch 1** (PreviewTryModeGoLiveHelper `onClick`): starts the try-mode live room from a mock room response.
 */
class PreviewLiveConsumer : ValueConsumer<Any?> {
    /**
     * Fixed at construction; accept does nothing for any index other than 0 or 1.
     */
    @JvmField
    val dispatchIndex: Int

    /**
     * Which object primary, secondary, context, target and extra hold depends on the constructor,
     * and each handler casts them back to the types its own constructor stored.
     */
    @JvmField
    var primary: Any?

    @JvmField
    var secondary: Any?

    @JvmField
    var context: Any?

    @JvmField
    var target: Any?

    @JvmField
    var extra: Any?

    @JvmField
    var tag: String?

    constructor(
        currentType: RedDotType?,
        observer: Any?,
        observedType: RedDotType?,
        owner: LifecycleOwner?,
        view: View?,
        function: Function1<Boolean?, Unit?>?,
        tag: String?,
        dispatchIndex: Int
    ) {
        // In this layout context holds a LifecycleOwner, not a Context, and extra holds the
        // visibility callback; the observer argument is not kept in any field.
        this.dispatchIndex = dispatchIndex
        primary = currentType
        secondary = observedType
        context = owner
        target = view
        extra = function
        this.tag = tag
    }

    /**
     * Constructor for dispatch 1: here context holds an Android Context, target the params builder
     * and extra the fragment.
     */
    constructor(
        managedDialog: ManagedDialog?,
        channel: DataChannel?,
        context: Context?,
        paramsBuilder: StartLiveParamsBuilder?,
        tag: String?,
        fragment: Fragment?,
        dispatchIndex: Int
    ) {
        this.dispatchIndex = dispatchIndex
        primary = managedDialog
        secondary = channel
        this.context = context
        target = paramsBuilder
        this.tag = tag
        extra = fragment
    }

    /**
     * An index paired with the wrong constructor fails inside the handler with a
     * ClassCastException from its casts.
     */
    @Throws(Throwable::class)
    override fun accept(it: Any?) {
        when (dispatchIndex) {
            0 -> accept0(it)
            1 -> accept1(it)
        }
    }

    /**
     * Dispatch 0: Configure red dot view with observed state.
     */
    @Throws(Throwable::class)
    private fun accept0(it: Any?) {
        TraceLogger.begin("RedDotExtensionKt@beb3.observeAssetsDecision\$1\$onCreate\$1")
        // The input must be a Map keyed by red dot id; a missing entry or a null value both fall
        // through to the hidden state below.
        val config: LiveMessagePlatformRedDotConfig? =
            (it as Map<*, *>)[(primary as RedDotType).getCurrentId()] as LiveMessagePlatformRedDotConfig?
        if (config != null) {
            // Stores the config on the observed type and reports whether a status observer was
            // registered.
            val observing = configureRedDot(
                primary as RedDotType,
                secondary as RedDotType,
                context as LifecycleOwner?,
                target as View?,
                extra as Function1<Boolean?, Unit?>?,
                tag,
                config
            )
            // Returning early leaves the display to configureRedDot and the registered observer,
            // so the view is not hidden below.
            if (observing) {
                TraceLogger.end("RedDotExtensionKt@beb3.observeAssetsDecision\$1\$onCreate\$1")
                return
            }
        }
        // No config, or no data channel to observe: hide the dot
        val view = target as View?
        val function = extra as Function1<Boolean?, Unit?>?
        ViewUtils.hide(view)
        // The callback gets false so the caller learns that the dot is not shown.
        function?.invoke(false)
        TraceLogger.end("RedDotExtensionKt@beb3.observeAssetsDecision\$1\$onCreate\$1")
    }

    /**
     * Configure red dot view with observed state.
     *
     * @return true when a data channel was found and the view now follows red dot status changes
     */
    private fun configureRedDot(
        targetType: RedDotType,
        observedType: RedDotType,
        owner: LifecycleOwner?,
        view: View?,
        function: Function1<Boolean?, Unit?>?,
        str: String?,
        config: LiveMessagePlatformRedDotConfig
    ): Boolean {
        // The config is written to observedType, but the end time below is read from targetType,
        // so the two agree only when both refer to the same type.
        observedType.setLiveMessagePlatformRedDotConfig(config)

        val manager = RedDotManager
        val assetsEndTimeS = targetType.getLiveMessagePlatformRedDotConfig().assetsEndTimeS
        // Converted to whole seconds to compare with assetsEndTimeS, for example 5,000,999 ms
        // becomes 5,000.
        val now: Long = ServiceLocator.get(IHostAppContext::class.java).currentTimeMillis() / 1000
        // An end time of 0 or less means no expiry; otherwise assets count only while the end is
        // still ahead, for example end 1,000 with now 999 is effective, but with now 1,000 it is
        // not.
        val isAssetsEffective: Boolean =
            manager.isAssetsEffective(targetType) &&
                    (assetsEndTimeS <= 0L || assetsEndTimeS > now)

        // Example: end 1,060 and now 1,000 leave 60 seconds, so the refresh task is launched; 61
        // seconds left, or no owner, takes the plain show branch instead.
        if (isAssetsEffective && assetsEndTimeS > 0L && assetsEndTimeS - now <= 60L && owner != null) {
            // Assets expire within a minute: schedule a refresh at expiry
            CoroutineLauncher.launchDefault(
                owner.lifecycleScope,
                null,
                null,
                RedDotExpiryTask(assetsEndTimeS, now, targetType, null),
                3
            )
            // Same showRedDot call as in the last branch; only the scheduled refresh differs.
            RedDotExtensionKt.showRedDot(targetType, view, function, true, null, str, 8)
        } else if (!isAssetsEffective) {
            ViewUtils.hide(view)
            function?.invoke(false)
        } else {
            RedDotExtensionKt.showRedDot(targetType, view, function, true, null, str, 8)
        }

        // observe refresh events and keep view state in sync
        val channel: DataChannel = RedDotManager.dataChannelOf(manager) ?: return false
        // The observer is bound to owner's lifecycle, and RedDotRefreshAction gets both types, the
        // view and the callback so later status events can update them.
        channel.observe(
            owner,
            RedDotStatusChangeEvent::class.java,
            RedDotRefreshAction(view, owner, observedType, targetType, str, function)
        )
        return true
    }

    /**
     * Dispatch 1: Handle the mock room response and open the start broadcast page.
     */
    @Throws(Throwable::class)
    private fun accept1(it: Any?) {
        TraceLogger.begin("PreviewTryModeGoLiveHelper@27ad.onClick\$2\$1\$1")
        // The response may be null; then the dialog is still dismissed and only the trace is
        // closed.
        val response = it as BaseResponse<*>?
        val finalHost = primary as ManagedDialog?
        if (finalHost != null) {
            ViewUtils.dismissSafely(finalHost)
        }
        if (response != null && response.data != null) {
            val globalChannel = DataChannelGlobal.INSTANCE
            // Try mode is flagged globally as soon as the response has data, before the room is
            // prepared.
            globalChannel.put(TryModeStartedKey::class.java, true)
            val data = response.data as MockResponse.Data
            // mock data房间数据
            var mockRoom: Room? = data.room
            // A missing room is created and written back into the response data so later reads of
            // data.room see the same object.
            if (mockRoom == null) {
                mockRoom = Room()
                data.room = mockRoom
            }

            val dataChannel = secondary as DataChannel
            // Id 0 is what the success pair and room key published below carry.
            mockRoom.setId(0L)
            mockRoom.setOwner(UserService.getInstance().user().getCurrentUser())
            mockRoom.setOwnerUserId(UserService.getInstance().user().getCurrentUserId())

            // Auth status is created when absent so that enableChat can be set from the preview
            // comment flag.
            if (mockRoom.getRoomAuthStatus() == null) {
                mockRoom.setRoomAuthStatus(RoomAuthStatus())
            }
            mockRoom.getRoomAuthStatus().enableChat =
                ViewUtils.isTrue(dataChannel.get(CommentFeaturePreviewChannel::class.java) as Boolean?)
            // The engine is prepared with the screen size obtained from the application context.
            val screenSize: Point = ScreenSizeUtils.getScreenSize(AppContextHolder.getContext())
            val screenWidth = screenSize.x
            val screenHeight = screenSize.y
            val engine = BroadcastEngineHolder.engine
            // The prepared flag is set on the config before prepare runs.
            engine.config.prepared = true
            // The fourth argument is true only when the init cost option is enabled and the data
            // channel's live mode is a link mode.
            engine.prepare(
                screenWidth, screenHeight,
                TTLHLiveABSettings.value(), M2LEnableInitTimeCostOpt.enabled() && LinkModeChecker.isLinkMode(
                    LiveModeHelper.getLiveMode(
                        this.secondary as DataChannel
                    )
                ),
                TTLHVideoResolutionPortraitSettings.anchorEverLinked()
            )

            AudiencePeriodTracker.reset()
            val owner: User? = mockRoom.getOwner()
            // Records mode VIDEO under the owner's id; a null owner turns into the string "null".
            LiveModeRecorder.record(
                context as Context?,
                "VIDEO",
                (owner?.getId()).toString()
            )

            globalChannel.put(StartLiveModeKey::class.java, 3)
            // The same pair is posted on the local channel and stored globally as the start
            // result.
            val result = Pair(true, mockRoom.getId())
            (this.secondary as DataChannel).post(StartLiveSuccessChannel::class.java, result)
            globalChannel.put(StartLiveResultKey::class.java, result)
            globalChannel.put(RoomDataKey::class.java, mockRoom)
            // -1 is stored when enter room timing is disabled for this data channel.
            val enterRoomStartTime =
                if (EnterRoomTiming.isEnabled(this.secondary as DataChannel)) SystemClock.elapsedRealtime() else -1L
            globalChannel.put(EnterRoomStartTimeKey::class.java, enterRoomStartTime)

            // Start params are built from the context and channel before the start page is opened.
            globalChannel.put(
                StartLiveParamsKey::class.java,
                (target as StartLiveParamsBuilder).build(
                    context as Context?,
                    secondary as DataChannel?,
                    null
                )
            )
            LiveConfigHelper.startSource = tag
            LiveConfigHelper.markStarted(1, false)

            BroadcastStateReset.reset()

            // The same independent live page check sets go_multi_tab_page in both branches below.
            if ("independent_live_page" == dataChannel.get(LiveEntranceChannel::class.java)) {
                ServiceLocator.get(IHostBridge::class.java).saveOpenLiveMultiTabPageParamsOnce()
            }
            // Both branches pass the same extras: request page, try mode, multi tab flag, practice
            // mode and mock room id.
            if (StartBroadcastConfig.openAsFragment) {
                val mockRoomId = data.mockRoomId
                val startFragment: Fragment? = this.extra as Fragment?
                val page = HostServices.hostAction()
                    .createStartBroadcastFragment(
                        PreviewContinueLiveHelper.buildStartParams(
                            LiveMode.VIDEO
                        )
                    )
                // If the host returns no page, nothing is shown and no navigator is closed.
                if (page != null) {
                    // A page that is not a Fragment, or has no arguments, gets a fresh Bundle,
                    // which is handed to show together with the page.
                    val arguments = (page as? Fragment)?.arguments ?: Bundle()
                    FrameworkCalls.putString(
                        "request_page",
                        dataChannel.get(RequestPageChannel::class.java) as String?,
                        arguments
                    )
                    arguments.putBoolean("is_try_mode", true)
                    arguments.putBoolean(
                        "go_multi_tab_page",
                        "independent_live_page" == dataChannel.get(
                            LiveEntranceChannel::class.java
                        )
                    )
                    // Comparing with true makes a missing or null channel value read as false.
                    arguments.putBoolean(
                        "start_practice_mode_from_practice_live",
                        dataChannel.get(
                            PracticeLiveChannel::class.java
                        ) == true
                    )
                    arguments.putLong("room_mock_id", mockRoomId)
                    StartPageArguments.fill(arguments, startFragment, dataChannel)
                    // The new page is shown through the primary navigator before the secondary one
                    // is closed; each step is skipped when its navigator is absent.
                    val navigator = FragmentNavigator.from(ContextResolver.resolvePrimary(context as Context?))
                    if (navigator != null) {
                        FragmentNavigator.show(navigator, page, arguments, null, 24)
                    }
                    val previousNavigator = FragmentNavigator.from(ContextResolver.resolveSecondary(context as Context?))
                    if (previousNavigator != null) {
                        FragmentNavigator.close(previousNavigator)
                    }
                }
            } else {
                val mockRoomId = data.mockRoomId
                // Activity path: the intent is built against the activity found from the context.
                val intent = HostServices.hostAction()
                    .createStartBroadcastIntent(
                        ViewUtils.findActivity(
                            context as Context?
                        ), PreviewContinueLiveHelper.buildStartParams(
                            LiveMode.VIDEO
                        )
                    )
                intent.putExtra(
                    "request_page",
                    dataChannel.get(RequestPageChannel::class.java) as String?
                )
                intent.putExtra("is_try_mode", true)
                intent.putExtra(
                    "go_multi_tab_page",
                    "independent_live_page" == dataChannel.get(
                        LiveEntranceChannel::class.java
                    )
                )
                intent.putExtra("room_mock_id", mockRoomId)
                intent.putExtra(
                    "start_practice_mode_from_practice_live",
                    dataChannel.get(
                        PracticeLiveChannel::class.java
                    ) == true
                )
                // The launch is reported to router monitoring and passed through the intent hook
                // before the activity starts.
                RouterPageMonitor.dispatcher
                    .dispatchActivityOpReached(context as Context?, intent, "Context_startActivity_1")
                IntentHook.beforeStart(intent, context as Context?)
                ActivityStarter.startActivity(
                    context as Context?,
                    intent,
                    EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6Thf6sjOPGmeD+wUluZhfAftz+7ymtvHQqyWq4lqd1QtMgqPWKxFpCtGqSgh3ZTCNJoXvSCydxPVuqX/evcBMHMjHC7cH2iBEcAw4Z+xPEkXu2dlYwlRe5k4RjKynnTnmG0t6OvFWlxv6GfDOhxKuvKIKBjZU2oXlFVA2/YfcgXbg417GyZV9QNZnGyCwxvOXHyou0c1oGpJBKltAzaxGQdlLoku6d6qTozt+a6Y6zP0MipEaTJ2bJ+LQ1qySLMTh5zGgbUrY4Z6SoZKCHtKn8+ZPTlLO+hT/mTe/Su9dqo/dS9P7qMLr/qm97LbOZAxvCRqUZdg8G+qBub1Qk4qphGHJxcPnlUOKSKX6IWmLIL0s/9gmPoeRi2CQ0Mk", null)
                )
                // The source activity is finished after the launch; a second lookup supplies the
                // activity for the 0, 0 transition override, which is skipped when none is found.
                val ct: Activity? = ViewUtils.findActivity(context as Context?)
                ct?.finish()
                val currentActivity = ViewUtils.findActivity(context as Context?)
                if (currentActivity != null) {
                    FrameworkCalls.overridePendingTransition(currentActivity, 0, 0)
                }
            }
            // Reached in both branches whenever the response had data.
            HostServices.liveService().startLiveManager().setActive(false)
        }
        // Closes the trace on every path, including a null response.
        TraceLogger.end("PreviewTryModeGoLiveHelper@27ad.onClick\$2\$1\$1")
    }

}
