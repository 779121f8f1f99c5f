/*
 * Keeps one shared list of transcoder features, keyed by featureName, for the whole process.
 * addFeatures and removeFeatures both change that list and return a copy of it, and both hold the
 * companion lock while they do so. onDestroy unregisters this observer from the owner's lifecycle
 * and then empties the list. The list lives in the companion object, so clearing it affects every
 * caller of instance.
 */
package com.bytedance.android.livesdk.broadcast.aicoach

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.Logger13
import com.ss.lyrax.transcoder.LyraxTranscoderFeature

class StreamFeatureManager private constructor() : DefaultLifecycleObserver, GenericLifecycleObserver {
    companion object {
        @JvmField
        val instance = StreamFeatureManager()

        // 所有访问都在 lock 内进行
        @JvmField
        val features = mutableListOf<LyraxTranscoderFeature>()
        /**
         * lock guards features. Any code that reads or changes the list directly must synchronize
         * on this same object.
         */
        @JvmField
        val lock = Any()
    }

    /**
     * 批量添加特效，并返回更新后的列表
     */
    fun addFeatures(newFeatures: List<LyraxTranscoderFeature>?): List<LyraxTranscoderFeature> {
        synchronized(lock) {
            val oldSize = features.size
            // A null argument adds nothing, and the call still returns a copy of the list. Each
            // incoming feature first removes any entry with the same name and is then appended.
            // For example, [A, B] plus [B', C] becomes [A, B', C], so the size goes from 2 to 3.
            newFeatures?.forEach { feature ->
                features.removeAll { it.featureName == feature.featureName }
                features.add(feature)
            }
            Logger13.i("StreamFeatureManager", "addAndGet beforeSize=$oldSize, afterSize=${features.size}")
            // toList returns a copy, so callers can iterate it after the lock is released without
            // seeing later changes.
            return features.toList()
        }
    }

    /**
     * 移除特效，并返回更新后的列表
     */
    fun removeFeatures(removeFeatures: List<LyraxTranscoderFeature>?): List<LyraxTranscoderFeature> {
        synchronized(lock) {
            if (removeFeatures == null) return features.toList()
            // Only names matter here. Duplicate names in the argument collapse into one set entry,
            // and the set makes each membership check quick.
            val removeFeatureNames = removeFeatures.mapTo(HashSet()) { it.featureName }
            val oldSize = features.size
            features.removeAll { it.featureName in removeFeatureNames }
            Logger13.i("StreamFeatureManager", "removeAndGet beforeSize=$oldSize, afterSize=${features.size}")
            return features.toList()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The observer is removed before the list is cleared, so the same owner cannot call it
        // again.
        owner.lifecycle.removeObserver(this)
        synchronized(lock) {
            features.clear()
        }
    }

    /**
     * This callback does nothing. All the cleanup work happens in onDestroy.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}
