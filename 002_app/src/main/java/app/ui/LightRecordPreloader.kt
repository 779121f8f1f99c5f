/*
 * Reacts to lifecycle callbacks for the page tied to ShootScene. Loading registers ShootScene with
 * SceneTracker and starts RunnableBlockMonitor. Either view destruction or the end of the enter
 * animation stops the monitor, and both also drop the pending click_plus_btn_shoot task. When
 * FeatureToggle4 is on, LightRecordHelper is prepared at preload, start and animation end. Its
 * isActive flag is set true at start and false at animation end.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.optimization.IAlbumPlusClickPreloadService
import scene.SceneTracker
import settings.CostTimeSettings
import settings.RunnableBlockSettings

object LightRecordPreloader : PageLifecycleListener {

    override fun onPreload() {
        if (FeatureToggle4.isEnabled()) {
            LightRecordHelper.prepare()
        }
    }

    override fun onLoad() {
        SceneTracker.register(ShootScene)
        RunnableBlockMonitor.start(ShootScene, RunnableBlockSettings.config.value)

        if (CostTimeSettings.config.value.isOpen) {
            // Negative configured times are clamped, so -20 becomes 0 before it is logged and
            // passed to LogConfig.
            val costTime = CostTimeSettings.config.value.costTime.coerceAtLeast(0)
            Logger6.info("LightRecordServiceImpl", "InhibitLogInPhotoFirstFrame time = $costTime")
            LogConfig.setCostTime(costTime, true)
        }

        if (FeatureGate11.isEnabled()) {
            pluggableSpi(IAlbumPlusClickPreloadService::class.java)?.preloadCreateTabCelebrationOnPlusClick()
        }
    }

    override fun onStart() {
        if (FeatureToggle4.isEnabled()) {
            LightRecordHelper.prepare()
            LightRecordHelper.isActive = true
        }
    }

    override fun onDestroyView() {
        PendingTaskMap.tasks.remove("click_plus_btn_shoot")
        RunnableBlockMonitor.stop()
    }

    override fun onEnterAnimationComplete() {
        PendingTaskMap.tasks.remove("click_plus_btn_shoot")
        SceneTracker.setEnabled(ShootScene, false)
        RunnableBlockMonitor.stop()

        if (FeatureToggle4.isEnabled()) {
            LightRecordHelper.prepare()
            LightRecordHelper.isActive = false
        }
    }
}
