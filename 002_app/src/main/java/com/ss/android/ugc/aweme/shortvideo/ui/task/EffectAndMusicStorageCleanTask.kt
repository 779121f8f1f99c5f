/*
 * Clears effect and music resource storage, then records the cleanup time in the Keva repo used
 * for cleanup frequency control. LazyInitExperiment.mode decides how that repo is reached. Below
 * zero, it comes from a lazy value set up at construction. Otherwise it is opened on the first
 * clean and cached in keva. run wraps cleanStorage in a trace section and rethrows errors unless
 * ExceptionFilter swallows them.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.task

import app.ui.ExceptionFilter
import app.ui.LazyFactory
import app.ui.LazyInitExperiment
import app.ui.LazyValue
import app.ui.PreloadTask
import app.ui.Task
import app.ui.TaskType
import app.ui.TraceLogger
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.storage.impl.AVEffectStorage
import com.ss.android.ugc.aweme.storage.impl.AVMusicResStorage

class EffectAndMusicStorageCleanTask : PreloadTask(), Task {
    val threadMode = LazyInitExperiment.mode
    /**
     * kevaLazy is non-null exactly when threadMode < 0, and the !! in cleanStorage depends on
     * that.
     */
    val kevaLazy: LazyValue<Keva>? = if (threadMode < 0) LazyFactory.create {
        Keva.getRepo("effect_and_music_cleanup_frequency_control")
    } else null
    var keva: Keva? = null
    init {
        setTaskName { "EffectAndMusicStorageCleanTask" }
    }

    override val taskType: TaskType
        get() = TaskType.P1

    fun cleanStorage() {
        val uAVEffectStorage = AVEffectStorage()
        uAVEffectStorage.LIZIZ(true)
        val avMusicResStorage = AVMusicResStorage()
        avMusicResStorage.LIZIZ(true)
        // The time is stored only after both storages return; if either one throws,
        // last_clean_time keeps its old value.
        if (threadMode < 0) kevaLazy!!.value.storeLong("last_clean_time",System.currentTimeMillis()) else {
            (keva ?: Keva.getRepo("effect_and_music_cleanup_frequency_control").apply { keva = this }).storeLong("last_clean_time",System.currentTimeMillis())
        }

    }

    override fun run() {
        TraceLogger.beginSection("EffectAndMusicStorageCleanTask@c3a6.run")
        try {
        cleanStorage()
        } catch (e: Throwable) {
            if(!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.endSection("EffectAndMusicStorageCleanTask@c3a6.run")
    }

    override fun isDelayed(): Boolean {
        return false
    }

    override fun runsImmediately(): Boolean {
        return false
    }
}
