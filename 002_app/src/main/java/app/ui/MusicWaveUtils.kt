/*
 * Helpers for music waveform data: NaN cleanup, a pixel-sized wave style, and cached loading of
 * wave samples. loadWaveData checks the path-keyed cache first, then requires the creative tools
 * plugin to be available and a music duration of at least 0 and at most 90000 before sampling
 * through VEUtils. requestWaveData runs that load inline when sync is true. Otherwise it submits
 * the load to TaskExecutor and hands the result to the callback.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.ss.android.ttve.model.VEMusicWaveBean
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.AVMusicWaveBean
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.vesdk.VEUtils

object MusicWaveUtils {
    @JvmStatic
    fun sanitizeWaveData(data: VEMusicWaveBean?) {
        // A null bean or an empty array leaves nothing to do. Otherwise each NaN entry of the
        // returned array is set to 0 in place.
        val points: FloatArray? = data?.getWaveBean()
        if (points != null && points.size != 0) {
            for (index in points.indices) {
                if (points[index].isNaN()) {
                    points[index] = 0.0f
                }
            }
        }
    }

    @JvmStatic
    fun makeWaveStyle(context: Context?): WaveStyleConfig {
        val config = WaveStyleConfig()
        // With no context there is nothing to convert to pixels, so the default WaveStyleConfig is
        // returned unchanged.
        if (context == null) {
            return config
        }
        config.bgRadius = ViewVisibility.toPx(16.0f, context).toInt()
        config.shadowRadius = ViewVisibility.toPx(6.0f, context).toInt()
        config.barSpacing = ViewVisibility.toPx(10.0f, context).toInt()
        config.shadowColor = -0x40000000
        config.textColor = -0x1
        config.lineGap = ViewVisibility.toPx(4.0f, context).toInt()
        config.lineWidth = ViewVisibility.toPx(2.0f, context).toInt()
        config.textSize = ViewVisibility.toPx(11.0f, context).toInt()
        config.iconSize = ViewVisibility.toPx(8.0f, context).toInt()
        return config
    }

    @JvmStatic
    fun loadWaveData(musicPath: String?): AVMusicWaveBean? {
        val cache = MusicWaveCache.cache
        val cached = cache[musicPath]
        if (cached != null) {
            // A cache hit returns MusicWaveCache.copy of the stored entry, not the entry itself.
            return MusicWaveCache.copy(cached)
        }

        val service = pluggableSpi(CreativeToolsPluginService::class.java)
        val pluginReady = service != null && service.isAvailable(PluginContextProvider.current())
        if (!pluginReady) {
            return null
        }

        val musicDuration = AVServiceHolder.instance.getMusicService().getMusicDuration(musicPath)
        // A duration of -1 or less returns null without sampling.
        if (musicDuration <= -1) {
            return null
        }
        // Only tracks with a duration of at most 90000 are sampled.
        if (musicDuration > 90000) {
            return null
        }

        // 2000 points are used when the duration is 0 or when the calculator returns 0 or less.
        // For example, a duration of 30000 with a positive computed count uses that count instead.
        var pointCount = 2000
        if (musicDuration > 0) {
            val computed = MusicWaveCache.pointCalculator.getPointCount(musicDuration, true)
            if (computed > 0) {
                pointCount = computed
            }
        }

        val waveData = MusicWaveCache.fromVEBean(VEUtils.getMusicWaveData(musicPath, 0, pointCount))
        // The cache receives a copy, and the freshly built object is what goes back to the caller.
        cache[musicPath] = MusicWaveCache.copy(waveData)
        return waveData
    }

    @JvmStatic
    fun hasWaveData(data: FloatArray?): Boolean {
        return data != null && data.size != 0
    }

    @JvmStatic
    fun requestWaveData(musicPath: String?, sync: Boolean, callback: WaveCallback?): AVMusicWaveBean? {
        // In sync mode, a null or empty path returns null without touching the cache.
        if (sync) {
            var waveData: AVMusicWaveBean? = null
            if (!TextUtils.isEmpty(musicPath)) {
                waveData = loadWaveData(musicPath)
            }
            return waveData
        }

        // In async mode this method always returns null. The loaded data reaches the callback
        // through WaveResultConsumer on TaskExecutor.executor.
        TaskExecutor.submit(WaveRequestSource(musicPath))
            .then(WaveResultConsumer(callback), TaskExecutor.executor, null as Cancellation?)

        return null
    }
}
