/*
 * Share-panel channel that gates an AI remix entry on a login flag and on the state flow of a
 * CameoPermissionChecker. onShow records the adapter position and reports the show, holding back
 * the ready report until the state leaves PermissionStatusDefaults. onClick first makes sure the
 * creative-tools plugin is ready, then reports the click and branches on the current state value.
 * All coroutines run in one scope built at construction, and remixJob and enterJob each keep at
 * most one pending wait.
 */
package com.ss.android.ugc.aweme.share.improve.channel

import X._03RD
import X._05IB

import app.ui.CameoPermissionChecker
import app.ui.ContextUtils
import app.ui.CreativeToolsBizPluginHolder
import app.ui.EntranceMobServiceHolder
import app.ui.FeatureFlags10
import app.ui.IconLoader
import app.ui.IgnoredValue
import app.ui.PermissionResultDefaults
import app.ui.PermissionStatusDefaults
import app.ui.ShareContext
import app.ui.ShareDismissedEvent
import app.ui.ShareExtra
import app.ui.ShareScene
import app.ui.StringBuilderUtils
import app.ui.ToastBuilder

import android.content.Context
import android.os.Looper

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.airemix.api.service.IAIRemixEntranceMobService
import com.ss.android.ugc.aweme.channel.share.model.PureLogicChannel
import com.ss.android.ugc.aweme.feed.model.Aweme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class AIRemixChannel(
    val aweme: Aweme,
    val context: Context,
    val remixState: CameoPermissionChecker,
    val sharePanelSource: String?,
    val loginRequired: Boolean
) : PureLogicChannel() {
    /**
     * Set only in onShow, where an active job blocks starting another one.
     */
    var remixJob: Job? = null
    /**
     * Set only in the loading branch of onClick; while it is active, later clicks are swallowed.
     */
    var enterJob: Job? = null
    val coroutineScope = CoroutineScope(_05IB.LIZ.plus(_03RD.LIZ()))
    val bpeaHandler = BPEAHandler(Looper.getMainLooper())

    override fun key() = "ai_remix"

    /**
     * Disabled when loginRequired is false or the checker reports isAllowed; every report sends
     * the negation of this as its enabled flag.
     */
    override fun isDisabled() = !loginRequired || remixState.isAllowed

    override fun getLabel() = context.getString(2131847549)

    /**
     * Stays -1 until onShow records a position, so refreshItem does nothing before the item has
     * been shown.
     */
    var itemPosition = -1

    val shareScene = ShareScene.SHARE_PANEL

    /**
     * Takes the same arguments as the show report in onShow but reads isDisabled at call time, so
     * a deferred call sees the loaded state.
     */
    fun sendEntranceEvent(service: IAIRemixEntranceMobService) {
        service.reportShowReady(
            sharePanelSource,
            !isDisabled(),
            shareScene.mobName,
            aweme.aid,
            aweme.aiRemixInfo?.getFirstGid(),
            aweme.aiRemixInfo?.getGamePlay(),
            aweme
        )
    }

    fun refreshItem(recyclerView: RecyclerView) {
        val animator = recyclerView.itemAnimator
        // Clearing the animator makes notifyItemChanged rebind without a change animation until
        // the animator is restored below.
        recyclerView.itemAnimator = null
        try {
            // Skips stale positions, for example itemPosition 3 with an adapter of 3 items; any
            // throw is caught so the animator restore still runs.
            if (itemPosition >= 0 && itemPosition < (recyclerView.adapter?.itemCount ?: 0)) {
                recyclerView.adapter?.notifyItemChanged(itemPosition)
            }
        } catch (e: Throwable) {
        }
        // Restore the original animator once the change has been posted
        HandlerHook.viewPost(recyclerView, Runnable { recyclerView.itemAnimator = animator })
    }


    override fun onShow(position: Int) {
        itemPosition = position
        // Captured before any waiting, so remixJob can compare it with the disabled result after
        // the state changes.
        val disabledOnShow = isDisabled()
        val entranceMob = EntranceMobServiceHolder.getInstance()
        entranceMob.reportShow(
            sharePanelSource,
            !isDisabled(),
            shareScene.mobName,
            aweme.aid,
            aweme.aiRemixInfo?.getFirstGid(),
            aweme.aiRemixInfo?.getGamePlay(),
            aweme
        )

        // The ready report is delayed only while login is required and the state is still loading;
        // otherwise it goes out at once, so each show schedules exactly one ready report.
        if (loginRequired && remixState.state.value == PermissionStatusDefaults) {
            // Report once the state has finished loading
            coroutineScope.launch {
                remixState.state.first { it != PermissionStatusDefaults }
                sendEntranceEvent(entranceMob)
            }
        } else {
            sendEntranceEvent(entranceMob)
        }

        // The wait below starts only when login is required, the state is still loading and no
        // earlier remixJob is active.
        if (!loginRequired) return

        if (remixState.state.value != PermissionStatusDefaults) return

        if (remixJob?.isActive == true) return

        remixJob = coroutineScope.launch {
            remixState.state.first { isDisabled() != disabledOnShow }
        }
    }

    override fun getIcon(context: Context?, showRedDot: Boolean) = context?.let {
        IconLoader.load(R.raw.icon_ai_remix_fill, it)
    }

    override fun onClick(
        shareContext: ShareContext,
        context: Context,
        shareExtra: ShareExtra?
    ): Boolean {
        val creativeToolsBizPluginService = CreativeToolsBizPluginHolder.get()
        // If the plugin service exists but is not ready, a load is requested with the tag
        // "airemix_" plus the share-panel mob name, and the click is consumed without sending any
        // report.
        if (creativeToolsBizPluginService != null && !creativeToolsBizPluginService.isPluginReady()) {
            val creativeToolsService = CreativeToolsBizPluginHolder.get()
            if (creativeToolsService != null) {
                val builder = StringBuilderUtils.obtain()
                builder.append("airemix_")
                builder.append(ShareScene.SHARE_PANEL.mobName)
                creativeToolsService.loadPlugin(
                    context,
                    StringBuilderUtils.release(builder),
                    true
                )
            }
            return true
        }

        val activity = ContextUtils.getActivity(context)
        // A click while enterJob is still waiting for the state is consumed before any report is
        // sent.
        if (enterJob?.isActive == true) {
            return true
        }
        val entranceMob = EntranceMobServiceHolder.getInstance()
        entranceMob.reportClick(
            sharePanelSource,
            !isDisabled(),
            shareScene.mobName,
            aweme.aid,
            aweme.aiRemixInfo?.getFirstGid(),
            aweme.aiRemixInfo?.getGamePlay(),
            aweme
        )
        EntranceMobServiceHolder.getInstance().reportClickState(aweme.aid, remixState.state.value)

        if (!loginRequired) {
            activity?.let {
                val builder = ToastBuilder(it)
                builder.setText(2131847625)
                builder.show()
            }
            return true
        }

        // The state value is read once here; a value that matches none of the three cases falls
        // through to return true with no action.
        when (remixState.state.value) {
            PermissionStatusDefaults -> {
                enterJob = coroutineScope.launch {
                    remixState.state.first { it != PermissionStatusDefaults }
                }
            }

            PermissionResultDefaults -> {
                // The panel is dismissed from inside the coroutine scope rather than inline.
                val dismissPanel = { shareExtra?.getPanel()?.onDismiss(ShareDismissedEvent()) }
                coroutineScope.launch {
                    dismissPanel()
                }
            }

            IgnoredValue -> {
                // A flag read that throws counts as disabled, which selects the first toast.
                val isCreativeToolsSettings = try {
                    FeatureFlags10.isEnabled()
                } catch (e: Exception) {
                    false
                }
                if (!isCreativeToolsSettings) {
                    activity?.let {
                        val builder2 = ToastBuilder(it)
                        builder2.setText(2131859667)
                        builder2.show()
                    }
                } else {
                    activity?.let {
                        val builder3 = ToastBuilder(it)
                        builder3.setText(2131847624)
                        builder3.show()
                    }
                }
            }
        }

        return true
    }

    override fun interceptsClick() = true

    override fun isVisible(context: Context, shareContext: ShareContext) = true

}
