package app.ui

import android.app.Activity
import android.media.AudioManager
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.gamora.editor.volume.SystemVolumeWarningToastConfig
import kotlin.jvm.internal.AFwS156S0000000_31_I1

object SystemVolumeWarningHelper {
    val minOffset = LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(592))
    val maxOffset = LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(593))
    val toastRepo: Keva = Keva.getRepo("system_volume_warning_toast_config")
    val preShowTimeKey = "pre_show_time"

    fun applyMinOffset(minThreshold: Int): Int {
        return (minThreshold - (minOffset.value as Number).toInt()).coerceAtLeast(0)
    }

    fun applyMaxOffset(maxThreshold: Int): Int {
        return (maxThreshold - (maxOffset.value as Number).toInt()).coerceAtLeast(0)
    }

    fun maybeShowVolumeWarning(activity: Activity?) {
        activity ?: return
        val config = VolumeWarningConfigHolder.config.value as SystemVolumeWarningToastConfig
        if (!config.enable) return

        val lastShowTime = toastRepo.getLong(preShowTimeKey, 0L)
        if (System.currentTimeMillis() - lastShowTime < 24 * 60 * 60 * 1000L) return

        val audioManager = activity.getSystemService(AudioManager::class.java)
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val maxVolume = ViewUtils.getStreamMaxVolume(audioManager, AudioManager.STREAM_MUSIC)
        val volumePercent = if (maxVolume > 0) currentVolume * 100 / maxVolume else 0
        // The warning is only shown when the volume is at or beyond one of the thresholds.
        if (volumePercent > config.minThreshold && volumePercent < config.maxThreshold) return

        toastRepo.storeLong(preShowTimeKey, System.currentTimeMillis())
        val builder = CreativeToastBuilder()
        builder.messageRes(2131828573)
        (CreativeToastFactory.INSTANCE.createToast(activity, 12003, builder) as CreativeToast).show()
        val params = EventParams3()
        params.put("scene", "volume_adjust")
        EventReporter6.report("ttcrt_creation_popup_show", params.map)
    }

    fun clampWithMinOffset(original: Int, restore: Int): Int {
        return clampToRange(original, applyMinOffset(restore))
    }

    fun clampWithMaxOffset(original: Int, restore: Int): Int {
        return clampToRange(original, applyMaxOffset(restore))
    }

    fun clampToRange(original: Int, restore: Int): Int {
        if (restore <= 0) return original
        if (original <= 0) return 0
        if (original < restore) {
            if (original >= restore / 2) return restore
            return 0
        }
        return original
    }
}
