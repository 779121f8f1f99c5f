package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS161S0000000_36_I1

object RecordProgressStore {

    val kevaRepo: Lazy<Any?> = lazy(AFwS161S0000000_36_I1.`get$arr$`(439))

    fun saveProgress(color: Int, progress: Int) {
        if (!RecordMemorySettings.getConfig().persistMemory) {
            return
        }
        if (progress !in 1..100) {
            return
        }
        (kevaRepo.value as Keva).storeInt("color", color)
        (kevaRepo.value as Keva).storeInt("progress", progress)
    }
}
