/*
 * Reacts when the live tab of the shoot tab bar is selected, left or changed. Selecting it pauses
 * the preload scheduler if the experiment flag is 1 or 2, applies a 9:16 video ratio, and switches
 * the beauty UI to "live". It may also put the recorder into live mode, and it reports an entrance
 * click. Unselecting resumes the scheduler, clears the live mark, and switches the beauty UI back
 * to "record". Both handlers share their state through holder and recordHolder, and both return
 * false.
 */
package app.ui

import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import beauty.BeautyPanelHost
import com.ss.android.ugc.aweme.commerce.tools.mission.service.ICommerceToolsMissionService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import kotlin.jvm.internal.AwS416S0200000_20_I1
import online.lihon.tiktok.R
import panel.core.StickerApiComponent
import record.RecordHolder
import scene.AppContextHolder6

class LiveTabSelectListener(
    val holder: AppContextHolder6,
    val recordHolder: RecordHolder,
) : TabEventListener {

    override fun onCelebrationStyleApplied(styleId: String) {}

    /**
     * The delayed work is scheduled only while the holder is neither destroyed nor has live
     * entrance disabled; it runs 1500 ms later and receives the tab bar and the holder.
     */
    override fun onTabChanged(prev: Any?, next: Any?, shootTabBar: ShootTabBar) {
        if (!holder.destroyed && !holder.liveEntranceDisabled) {
            MainThreadExecutor4.postDelayed(
                1500L,
                AwS416S0200000_20_I1(shootTabBar, holder, 123),
            )
        }
    }

    override fun onTabSelected(
        tabModel: TabTipConfig,
        stateModel: TabStateModel,
    ): Boolean {
        // The flag is read as a Number and compared as an Int. Any other value, such as 0, leaves
        // the scheduler running and only logs.
        val flagVal = PreloadTaskSchedulerFlag.value.getValue() as Number
        if (flagVal.toInt() == 1 || flagVal.toInt() == 2) {
            // A null sceneContext is only logged as a failure, so the rest of the selection still
            // runs.
            if (holder.sceneContext == null) {
                Logger11.log(PreloadLog.TAG, "pause preload TaskScheduler FAILED, scheduler is null")
            } else {
                holder.sceneContext?.pause()
                Logger11.log(PreloadLog.TAG, "pause preload TaskScheduler SUCCESS")
            }
        } else {
            Logger11.log(PreloadLog.TAG, "skip pause preload TaskScheduler, exp off")
        }

        // The camera spec comes from a property delegate and may be null, in which case no ratio
        // is applied. The action event value is passed only when it is a String, otherwise null.
        val cameraSpec = holder.cameraSpecDelegate.getValue(holder, AppContextHolder6.propertyRefs[0]) as CameraSpecApi?
        if (cameraSpec != null) {
            val ratioKey = RatioMapper.ratioFor(ModeType.VIDEO_MODE, CameraRatio.RATIO_9_16, false)
            val actionValue = stateModel.actionEvent?.value
            cameraSpec.applyRatio(ratioKey, actionValue as? String, stateModel.tabKey, TabEvent2.TAB_CHANGED)
        }

        TabTracker.select(TabType.LIVE)

        // isNewPanel chooses between the new beauty filter and the older beauty panel;
        // onTabUnselected repeats the same split, so the two must stay in step.
        if (recordHolder.isNewPanel) {
            recordHolder.beautyFilter?.switchTab("live")
        } else {
            recordHolder.beautyPanel?.switchTab("live")
        }

        val viewModel = holder.editPreviewApi.resolve(ViewModelProvider::class.java, null)
            .get(ShortVideoContextViewModel::class.java)
        holder.editPreviewApi.resolve(ShortVideoComponentApi::class.java, null).setProgressVisible(false)

        // Live-mode setup runs only when the camera model holds no recorded segments; if segments
        // exist, the recorder mode and the mToLive flag stay untouched.
        if (viewModel.featureEnabledCache.cameraComponentModel.mDurings.isEmpty()) {
            TabStateUtils.apply(stateModel, recordHolder)
            recordHolder.recorder().setMode(0)
            viewModel.featureEnabledCache.mToLive = true
            // On the new-panel path, the host is the adapter's current panel. Either source may be
            // null, and then setLive is skipped.
            val panelHost: BeautyPanelHost? = if (recordHolder.isNewPanel) {
                recordHolder.recordAdapter?.getPanelHolder()?.current()
            } else {
                recordHolder.beautyPanel
            }
            panelHost?.setLive(false)
        }

        val missionService = ServiceManager.get().getService(ICommerceToolsMissionService::class.java)
        val host = recordHolder.host()
        missionService.bindMission(recordHolder.tag(), host)

        // Every selection seeks the session's media controller back to position 0.
        recordHolder.recorder().sessionView().mediaController.seek(0, null)

        if (viewModel.featureEnabledCache.cameraComponentModel.curBackgroundVideo != null) {
            val apiComp = recordHolder.panelLiveData().getValue() as StickerApiComponent?
            apiComp?.player()?.pause()
            val apiComp2 = recordHolder.panelLiveData().getValue() as StickerApiComponent?
            apiComp2?.player()?.resume()
        }

        if (!holder.liveEntranceDisabled || !holder.pendingLiveEntrance) {
            EventReporter6.list
            val rp = EventParams3()
            rp.putString("enter_from", LiveTabParams.enterFrom)
            rp.putString("live_entrance_name", LiveTabParams.enterFrom)
            rp.putString("live_tab_show_type", LiveTabParams.showType)
            rp.putAll3(LiveTabParams.extras)
            EventReporter6.report("livesdk_live_entrance_click", rp.values)
        }

        // pendingLiveEntrance is cleared after every selection, whether or not the click event was
        // reported.
        holder.pendingLiveEntrance = false
        return false
    }

    override fun onTabUnselected(
        tabModel: TabTipConfig,
        stateModel: TabStateModel,
    ): Boolean {
        // Uses the same flag values as onTabSelected, so a scheduler paused on select is resumed
        // here.
        val flagVal = PreloadTaskSchedulerFlag.value.getValue() as Number
        if (flagVal.toInt() == 1 || flagVal.toInt() == 2) {
            if (holder.sceneContext == null) {
                Logger11.log(PreloadLog.TAG, "resume preload TaskScheduler FAILED, scheduler is null")
            } else {
                holder.sceneContext?.resume()
                Logger11.log(PreloadLog.TAG, "resume preload TaskScheduler SUCCESS")
            }
        } else {
            Logger11.log(PreloadLog.TAG, "skip resume preload TaskScheduler, exp off")
        }

        // Clears the mToLive mark unconditionally, even if selection never set it.
        holder.editPreviewApi.resolve(ViewModelProvider::class.java, null)
            .get(ShortVideoContextViewModel::class.java).featureEnabledCache.mToLive = false

        val rootLayout = recordHolder.host().findViewById<FrameLayout>(R.id.n55)
        rootLayout?.let { ViewUtils.setVisibility(0, it) }

        TabStateUtils.release(stateModel, recordHolder)

        // Returns the beauty UI to the record tab and releases the current panel, following the
        // same isNewPanel split as selection.
        if (recordHolder.isNewPanel) {
            recordHolder.beautyFilter?.switchTab("record")
            recordHolder.recordAdapter?.getPanelHolder()?.current()?.release()
        } else {
            recordHolder.beautyPanel?.switchTab("record")
            recordHolder.beautyPanel?.release()
        }
        return false
    }
}
