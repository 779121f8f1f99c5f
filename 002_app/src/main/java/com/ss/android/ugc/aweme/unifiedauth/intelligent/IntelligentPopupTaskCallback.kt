/*
 * Turns each Pitaya task result into a PitayaPackageResult and passes it to an optional Kotlin
 * lambda after logging it. With no lambda, results are only logged.
 */
package com.ss.android.ugc.aweme.unifiedauth.intelligent

import app.ui.PitayaPackageResult
import com.bytedance.pitaya.api.PTYTaskResultCallback
import com.bytedance.pitaya.api.bean.PTYError
import com.bytedance.pitaya.api.bean.PTYPackageInfo
import com.bytedance.pitaya.api.bean.PTYTaskData

internal class IntelligentPopupTaskCallback(private val callback: ((PitayaPackageResult) -> Unit)?) :
    PTYTaskResultCallback {
    override fun onResult(
        isSuccess: Boolean,
        ptyError: PTYError?,
        taskData: PTYTaskData?,
        ptyPackageInfo: PTYPackageInfo?
    ) {
        IntelligentPopupHelper.logTaskResult {
            "onResult success=$isSuccess error=$ptyError data=$taskData packageInfo=$ptyPackageInfo"
        }
        // All four values pass through unchanged, including null error, data or package info.
        callback?.invoke(PitayaPackageResult(isSuccess, ptyError, taskData, ptyPackageInfo))
    }
}
