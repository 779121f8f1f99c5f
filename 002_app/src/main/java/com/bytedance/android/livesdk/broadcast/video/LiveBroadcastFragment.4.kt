/*
 * Hosts the live broadcast screen: during view creation it finds a BroadcastViewProvider, first
 * from an enclosing SAF fragment and otherwise from the activity, then inflates its layout and
 * keeps its inner container. It routes the anchor's finish requests to the pre-finish dialog,
 * either directly or through RoomInfoUtils with callbacks bound to this fragment. Interaction
 * state changes go to the interaction fragment only while a feature gate and the status view allow
 * it.
 */
package com.bytedance.android.livesdk.broadcast.video

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ui.AbilityHost2
import app.ui.AssetDownloader
import app.ui.BattleStateListener
import shared.BroadcastLifecycle
import shared.BroadcastStatusListener
import app.ui.BroadcastViewProvider
import shared.CloseCallback
import shared.ColorUtils3
import app.ui.EmptyExtras
import shared.ErrorCallback
import shared.ExitCallback
import app.ui.FeatureFlags75
import app.ui.FeatureGate57
import shared.FinishTypeChecker
import shared.FinishTypeMapper
import app.ui.FragmentHolder7
import app.ui.LayoutInflateHelper
import shared.PreFinishCallback
import app.ui.RoomInfoUtils
import shared.RoomStateListener
import app.ui.SafActivity
import app.ui.SafFragment
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import shared.TimeoutCallback
import app.ui.UltimateInflater
import shared.VisibilityListener
import shared.isSafEnabledDevice
import adapters.StatusViewCallback
import com.bytedance.android.live.broadcast.BaseBroadcastFragment
import com.bytedance.android.livesdk.chatroom.model.AnchorPreFinishData
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastReuseSurfaceView
import com.bytedance.android.livesdk.livesetting.performance.LiveUltimateInflateSwitchSetting
import com.bytedance.common.utility.collection.WeakHandler
import com.ss.android.ugc.aweme.findActivity
import online.lihon.tiktok.R

class LiveBroadcastFragment : BaseBroadcastFragment(),
    FragmentHolder7,
    WeakHandler.IHandler,
    VisibilityListener,
    BroadcastLifecycle,
    RoomStateListener,
    BroadcastStatusListener,
    BattleStateListener,
    Handler.Callback,
    AbilityHost2,
    ScopeProvider {

    /**
     * 互动使用界面 fragment
     */
    @JvmField
    var interactionFragment: VideoBroadcastInteractionFragment? = null
    /**
     * Both finish paths clear this once they have shown the dialog or handed off to RoomInfoUtils.
     */
    @JvmField
    var pendingFinish: Boolean = false
    /**
     * Set in onCreateView; stays null when no SAF fragment or activity provides one, so later uses
     * go through safe calls.
     */
    @JvmField
    var broadcastViewProvider: BroadcastViewProvider? = null
    @JvmField
    var isActive: Boolean = false

    @JvmField
    var interactionStartTime = 0L
    /**
     * Inner frame with id f16 from the inflated layout; the onCreateView parameter of the same
     * name shadows it.
     */
    @JvmField
    var container: FrameLayout? = null


    fun handleAnchorFinish(
        finishTitle: String?,
        reason: String?,
        countDown: Long,
        dialogData: AnchorPreFinishData?
    ) {
        // The reason prefers a non-empty confirm-box title, then a non-empty reason; if neither
        // exists, the let yields null and the outer elvis falls back to reason unchanged.
        val reasonNew = dialogData?.let {
            // Finish type 4 also releases the AssetDownloader singleton before any dialog is
            // shown.
            if (it.finishType == 4) {
                AssetDownloader.getInstance().release()
            }
            return@let it.confirmBox?.title?.takeIf { title ->
                title.isNotEmpty()
            } ?: reason?.takeIf { reasonOld ->
                reasonOld.isNotEmpty()
            }
        } ?: reason
        // Without dialog data, reasonNew is just reason, and the dialog gets a null payload.
        if (dialogData == null) {
            showPreFinishDialog(finishTitle, reasonNew, countDown, true, dialogData)
            pendingFinish = false
            return
        }
        // For finish types 5 and 6, the subscription manager is fetched and its result dropped. If
        // the mapped type is already handled, the original reason replaces the confirm-box title.
        val reasonProcessed = if (dialogData.finishType == 6 || dialogData.finishType == 5) {
            ServiceLocator7.getService(ISubscribeService::class.java).getSubscriptionManager()
            if (!FinishTypeChecker.isHandled(FinishTypeMapper.mapFinishType(dialogData.finishType))) reasonNew else reason
        } else reasonNew
        showPreFinishDialog(finishTitle, reasonProcessed, countDown, true, dialogData)
        pendingFinish = false
    }

    fun requestFinish(dueTime: Long, reason: String) {
        // Does nothing while detached; pendingFinish is left as is in that case.
        val context = context ?: return

        if (!RoomInfoUtils.handleRoomInfo(
                context,
                dataChannel,
                PreFinishCallback(this),
                ExitCallback(this),
                ErrorCallback(this),
                TimeoutCallback(this),
                CloseCallback(this)
        )) {
            // Runs only when RoomInfoUtils reports it did not take the request, showing an
            // untitled dialog without dialog data.
            showPreFinishDialog("", reason, dueTime, false, null)
        }
        pendingFinish = false
    }

    override fun refreshStatusView() {
        // The listener is added only while the status view is valid, and each call adds another
        // one.
        if (mStatusViewValid) {
            statusView().addListener(StatusViewCallback(this, 2))
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        if (FeatureFlags75.isEnabled) {
            // Look for the nearest enclosing SAF fragment when the host activity has SAF enabled
            val hostActivity = context?.findActivity()
            var safFragment: Fragment? = null
            // On SAF-enabled devices any SafActivity qualifies; otherwise the activity must also
            // have enableSAF set.
            if (if (isSafEnabledDevice.isEnabled()) hostActivity is SafActivity
                else hostActivity is SafActivity && hostActivity.enableSAF) {
                safFragment = this
                // Walks up parent fragments until a SafFragment is found or the chain ends in
                // null.
                while (safFragment != null && safFragment !is SafFragment) {
                    safFragment = safFragment.parentFragment
                }
            }
            // The second walk repeats the same search, so the provider is the nearest SafFragment
            // ancestor.
            if (safFragment is BroadcastViewProvider) {
                val currentActivity = context?.findActivity()
                var attachedSafFragment: SafFragment? = null
                if (if (isSafEnabledDevice.isEnabled()) currentActivity is SafActivity
                    else currentActivity is SafActivity && currentActivity.enableSAF) {
                    var current: Fragment? = this
                    while (current != null) {
                        if (current is SafFragment) {
                            attachedSafFragment = current
                            break
                        }
                        current = current.parentFragment
                    }
                }
                broadcastViewProvider = attachedSafFragment as? BroadcastViewProvider
            } else if (activity is BroadcastViewProvider) {
                broadcastViewProvider = activity as? BroadcastViewProvider
            } else {
                val map: Map<String, Any> = EmptyExtras.EMPTY
            }
        } else if (activity is BroadcastViewProvider) {
            broadcastViewProvider = activity as BroadcastViewProvider
        } else {
            val map: Map<String, Any> = EmptyExtras.EMPTY
        }

        // The setting chooses between the two inflaters for the same layout.
        val view = if (LiveUltimateInflateSwitchSetting.value) UltimateInflater.inflate(
            inflater.context, R.layout.grf, container, false
        ) else {
            LayoutInflateHelper.inflate(R.layout.grf, container)
        }
        this.container = view.findViewById(R.id.f16)
        // The provider's content background is painted from the theme attribute only when
        // surface-view reuse is disabled.
        if (!LiveBroadcastReuseSurfaceView.enable) {
            broadcastViewProvider?.contentContainer?.setBackgroundColor(ColorUtils3.resolveAttrColor(R.attr.caz, view.context))
        }

        return view
    }

    override fun onVisibilityChanged(visible: Boolean) = Unit

    override fun onInteractionStateChanged(status: Int) {
        // Both checks must pass; otherwise the status change is dropped, as is any when
        // interactionFragment is null.
        if (FeatureGate57.isEnabled()) {
            if (mStatusViewValid) {
                interactionFragment?.onInteractionStateChanged(status)
            }
        }
    }

}
