/*
 * Keeps the auto mute strip setting as an int in a namespaced cache store and reconciles it with
 * the sound check service. A read returns the cached value at once. If that value is still
 * NOT_QUERIED or lower and the caller asks for a check, the read registers a listener on
 * IAutoSoundCheckService. The listener's answer is written back through setAutoMuteStripSetting.
 * Writes run on the background dispatcher and report the stored int on the main dispatcher.
 * getProfileSnackType separately picks a snack type from two flags.
 */
package com.ss.android.ugc.gamora.editor.audio.copyrightdetect

import app.ui.AppCoroutineScope
import app.ui.CacheNamespaceFactory
import app.ui.CacheStoreFactory
import app.ui.Dispatchers2
import app.ui.ExperimentFlag12
import app.ui.RemoveEditSetting
import app.ui.launchCoroutine
import app.ui.runWithContext
import com.ss.android.ugc.aweme.audio.copyrightdetect.AudioCopyrightDetectAPI
import com.ss.android.ugc.aweme.check.IAutoSoundCheckService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.edit.CachedAutoMuteStripSettingStatus
import com.ss.android.ugc.aweme.services.edit.IMuteStripSettingService
import com.ss.android.ugc.aweme.services.edit.toCachedMuteStripSettingStatus

class MuteStripSettingService : IMuteStripSettingService {
    private val soundRemovalRepo =
            CacheStoreFactory.create(
                CacheNamespaceFactory.create(
                    "intelligentCreation",
                    "editorPro"
                ),
                "sound_removal_repo_name"
            )

    val api: AudioCopyrightDetectAPI by lazy {
        AudioCopyrightDetectAPI()
    }


    override fun getCachedAutoMuteStripSetting(withCheckSoundCheckStatus: Boolean): CachedAutoMuteStripSettingStatus {
        val autoMuteStripSetting = soundRemovalRepo.getInt(
            "auto_mute_strip_setting_key",
            CachedAutoMuteStripSettingStatus.NOT_QUERIED.value
        )

        // Not queried yet: ask the sound check service for its status.
        if (autoMuteStripSetting <= CachedAutoMuteStripSettingStatus.NOT_QUERIED.value && withCheckSoundCheckStatus) {
            // This call still returns the old cached status, and the listener's answer only
            // affects later reads. If the plugin is absent, no listener is registered.
            pluggableSpi(IAutoSoundCheckService::class.java)?.addCheckListener({
                setAutoMuteStripSetting(it) {}
            })
        }
        return autoMuteStripSetting.toCachedMuteStripSettingStatus()
    }

    override fun storeAutoMuteStripSetting(status: Int) {
        soundRemovalRepo.storeInt("auto_mute_strip_setting_key", status)
    }

    override fun setAutoMuteStripSetting(
        enableAutoMuteStrip: Boolean,
        function: Function1<Int, Unit>
    ) {
        AppCoroutineScope.GLOBAL.launchCoroutine(Dispatchers2.BACKGROUND) {
            val result =
                if (enableAutoMuteStrip) {
                    // Enabling stores NOT_QUERIED rather than a distinct enabled value. So the
                    // next getCachedAutoMuteStripSetting with the check flag set asks the service
                    // again.
                    CachedAutoMuteStripSettingStatus.NOT_QUERIED
                } else {
                    CachedAutoMuteStripSettingStatus.DISABLED
                }.value
            // The store finishes before function is invoked, so the callback never sees an older
            // value in the cache.
            storeAutoMuteStripSetting(result)
            runWithContext(Dispatchers2.MAIN) {
                function.invoke(result)
            }
        }
    }

    override fun getProfileSnackType(): String {
        // The order decides ties: the remove setting wins over the experiment flag. "replace" is
        // used only when neither holds, for example with the setting off and the flag at 0.
        return when {
            RemoveEditSetting.isProfileEnableDefaultRemove() -> "remove_edit"
            ExperimentFlag12.getValue() > 0 -> "remove_view"
            else -> "replace"
        }
    }
}
