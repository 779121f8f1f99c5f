/*
 * Holds one process-wide list of transcoder features that is merged by feature name and wiped when
 * the observed lifecycle is destroyed. addStreamFeatures turns StreamFeature models into
 * LyraxTranscoderFeature values and passes them to addFeatures, which returns a copy of the merged
 * list. Of the lifecycle callbacks, only onDestroy acts: it unregisters this object and clears
 * both the owner and the list.
 */
package com.bytedance.android.livesdk.common

import app.Logger

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.livesdkapi.depend.model.live.StreamFeature
import com.ss.lyrax.transcoder.LyraxTranscoderFeature

object StreamFeatureManager : DefaultLifecycleObserver, GenericLifecycleObserver {

    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    @JvmField
    val features: MutableList<LyraxTranscoderFeature> = mutableListOf()

    fun addFeatures(features: List<LyraxTranscoderFeature>?): List<LyraxTranscoderFeature> {
        val beforeSize = this.features.size

        // A new feature replaces any stored one with the same name.
        features?.forEach {
            // For example, stored [A, B] plus incoming [B2, C] gives [A, B2, C] and logs
            // beforeSize=2, afterSize=3. The replaced entry moves to the end, and when one input
            // holds duplicates, the last one wins.
            this.features.removeAll { feature ->
                feature.featureName == it.featureName
            }
            this.features.add(it)
        }
        Logger.i(
            "StreamFeatureManager",
            "addAndGet beforeSize=$beforeSize, afterSize=${this.features.size}"
        )

        // Returns a copy, so callers cannot change the stored list through it.
        return this.features.toList()
    }

    fun addStreamFeatures(streamFeatures: List<StreamFeature>?): List<LyraxTranscoderFeature> {
        val features = streamFeatures?.map {
            LyraxTranscoderFeature(it.featureName, it.projectKey, it.options)
        }
        return addFeatures(features)
    }

    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        this.lifecycleOwner = null
        this.features.clear()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = Unit
}
