/*
 * Holds camera state for the Tako recorder: the recorder and capture handles, the preview size,
 * zoom and flash settings, and a lazily built ParamsProvider whose map getParams returns.
 * zoomRatioFor turns a mode into a zoom factor and stores the resulting zoomMode as a side effect.
 */
package com.ss.android.ugc.aweme.tako.camera.record

import app.ui.AppContextHolder6
import app.ui.EmptyState
import app.ui.FeatureFlags52
import app.ui.FlashMode
import app.ui.ParamsProvider
import app.ui.ViewState

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.vesdk.VECameraCapture
import com.ss.android.vesdk.VERecorder
import com.ss.android.vesdk.VESize

class TakoRecordCoreViewModel : AssemViewModel() {
    var paramsHelper: ParamsProvider? = null
    var mRecorder: VERecorder? = null
    var mCapture: VECameraCapture? = null
    var zoomRatio = 0f
    var mPreviewSize: VESize? = null

    /**
     * Read once per instance. A negative value sends getParams to the lazy sharedParams; otherwise
     * getParams creates paramsHelper on its first call. Either way, at most one provider is built
     * per view model.
     */
    val featureFlagValue = FeatureFlags52.value

    var zoomMode = 1

    var flashMode = FlashMode.OFF

    var flashEnabled = true
    val sharedParams = if (featureFlagValue < 0) {
        lazy { ParamsProvider(AppContextHolder6.context.getApplicationContext()) }
    } else {
        null
    }

    fun getParams(): Map<String, Any> {
        val helper = if (featureFlagValue < 0) {
            // sharedParams is non-null exactly when featureFlagValue is negative, because both are
            // fixed at construction, so !! holds here.
            sharedParams!!.value
        } else {
            this.paramsHelper ?: let {
                this.paramsHelper = ParamsProvider(AppContextHolder6.context.getApplicationContext())
                this.paramsHelper!!
            }
        }
        return helper.toParamMap()

    }

    override fun defaultState(): ViewState {
        return EmptyState(null)
    }

    /**
     * 根据变焦模式获取对应的变焦倍率
     */

    fun zoomRatioFor(mode: Int): Float {
        //1. 目标模式对齐到范围
        zoomMode = when (mode) {
            // Input 1 becomes zoomMode 2, input 2 becomes 3, and every other input, including 0
            // and negatives, becomes 1; the field keeps this value after the call.
            1 -> 2
            2 -> 3
            else -> 1
        }

        //2. 换算对应模式的倍率
        return if (zoomRatio > 0f) {
            // With a positive zoomRatio, zoomMode 2 gives half of it and zoomMode 3 gives all of
            // it. For example, zoomRatio 6 yields 3.0 and 6.0, while zoomMode 1 gives 1.0.
            when (zoomMode) {
                2 -> zoomRatio / 2.0
                1 -> 1.0
                3 -> zoomRatio.toDouble()
                else -> zoomRatio.toDouble()
            }.toFloat()
        } else {
            // When zoomRatio is 0 or negative, fixed factors 1, 2 and 3 are used instead.
            when (zoomMode) {
                1 -> 1.0
                2 -> 2.0
                else -> 3.0
            }.toFloat()
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
