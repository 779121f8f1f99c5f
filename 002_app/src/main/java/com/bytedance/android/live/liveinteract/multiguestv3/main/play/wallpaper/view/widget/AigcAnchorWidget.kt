/*
 * Anchor-side widget that links an AigcWallpaperAnchorViewModel to the data channel, the
 * shared-background view model and a banner event bus, and opens the create and guide dialogs.
 * onCreate gets the view model through AigcViewModelFactory and must run before refresh,
 * showGuideDialog or end, which read aigcViewModel and pass null to the dialogs otherwise.
 * onDestroy undoes each onCreate registration.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.widget

import app.ui.AigcAnchorOnCreateCoroutine
import app.ui.AigcEventReporter
import app.ui.AigcViewModelFactory
import app.ui.CoroutineLauncher
import app.ui.DialogShowUtil
import app.ui.FragmentManagerKey
import app.ui.Logger13
import app.ui.EventBus5
import app.ui.MainHandler2
import app.ui.ViewModelOwnerHolder

import Y.ARunnableS69S0200000_18_I1

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bytedance.android.live.liveinteract.multiguestv3.AigcWallpaperStatus
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AnchorClickAigcWallpaperEntranceEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperAnchorCreateDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperAnchorGuideDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel

import kotlin.jvm.internal.AwS181S0000000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1

class AigcAnchorWidget(model: MultiGuestSharedBgAnchorViewModel?) : AbsAigcAnchorWidget() {
    /**
     * Removed from the main handler in onDestroy so a callback still queued there does not run
     * after the widget is gone.
     */
    var pendingRunnable: ARunnableS69S0200000_18_I1? = null
    /**
     * Every use is null-safe, so the widget still works without a shared-background view model.
     */
    val sharedBgViewModel: MultiGuestSharedBgAnchorViewModel? = model
    var aigcViewModel: AigcWallpaperAnchorViewModel? = null
    override fun refresh() {
        // Shows nothing if the data channel is null or holds no FragmentManager under
        // FragmentManagerKey.
        val fragmentManager = dataChannel?.get(FragmentManagerKey::class.java) as? FragmentManager ?: return
        val vm = aigcViewModel
        val dialog = AigcWallpaperAnchorCreateDialog().apply { this.aigcViewModel = vm }
        DialogShowUtil.show(dialog, fragmentManager, "AigcAnchorWidget_create")
    }

    fun showGuideDialog() {
        val dataChannel2 = dataChannel
        val fragmentManager = dataChannel2?.get(FragmentManagerKey::class.java) as? FragmentManager ?: return
        val vmNullable = aigcViewModel
        // The guide dialog also gets this widget as anchorWidget, not only the view model.
        val dialog = AigcWallpaperAnchorGuideDialog().apply { this.aigcViewModel = vmNullable; this.anchorWidget = this@AigcAnchorWidget }
        DialogShowUtil.show(dialog, fragmentManager, "AigcAnchorWidget_guide")
    }

    override fun end() {
        Logger13.info("AigcAnchorWidget", "ILinkMicAbility#end")
        aigcViewModel?.setStatus(2)
        AigcEventReporter.report(0, "anchor_mutex_end")
        sharedBgViewModel?.setState(AwS181S0000000_18_I1(1))
    }

    override fun onCreate() {
        super.onCreate()
        val viewModelStoreOwner = ViewModelOwnerHolder.owner
        val factory = AigcViewModelFactory(dataChannel)
        // Scoped to ViewModelOwnerHolder.owner rather than to this widget, so callers using the
        // same owner get the same instance and it can outlive the widget.
        aigcViewModel = ViewModelProvider(viewModelStoreOwner, factory).get(AigcWallpaperAnchorViewModel::class.java)
        // Registered with this widget as the observer, so removeObservers in onDestroy detaches
        // it.
        dataChannel.observe(this, AigcWallpaperStatus::class.java, AwS552S0100000_18_I1(this, 313))
        // Cleared back to null in onDestroy.
        sharedBgViewModel?.aigcViewModel = aigcViewModel
        // Tied to lifecycleScope, so the coroutine is cancelled when the lifecycle is destroyed.
        CoroutineLauncher.launch(lifecycleScope, null, null, AigcAnchorOnCreateCoroutine(this, null), 3)
        dataChannel?.observeEvent(AnchorClickAigcWallpaperEntranceEvent::class.java, this, AwS552S0100000_18_I1(this, 314))
        // onDestroy unregisters with vm.bannerModel.bannerKey, so that key must stay the same for
        // unregistering to match.
        aigcViewModel?.let { vm ->
            EventBus5.register("multi_guest_banner_ready", vm.bannerModel.bannerKey)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        aigcViewModel?.let { vm ->
            EventBus5.unregister("multi_guest_banner_ready", vm.bannerModel.bannerKey)
        }
        dataChannel?.removeObservers(this)
        sharedBgViewModel?.aigcViewModel = null
        pendingRunnable?.let { MainHandler2.getHandler().removeCallbacks(it) }
    }

}
