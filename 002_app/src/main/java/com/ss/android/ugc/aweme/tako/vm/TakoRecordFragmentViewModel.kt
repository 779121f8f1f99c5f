/*
 * Holds recording session data beside a TakoRecordState. Callers wait on the job for the output
 * URI, and release resets the session.
 */
package com.ss.android.ugc.aweme.tako.vm

import android.net.Uri
import android.view.View
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File
import kotlinx.coroutines.Job
import app.ui.ScopeProvider
import shared.TakoRecordState

class TakoRecordFragmentViewModel:AssemViewModel<TakoRecordState>() {
    var bottomSheet: BottomSheetBehavior<View>? = null
    var job:Job?=null
    var outputUri:Uri?=null
    var hasRecorded:Boolean = false
    var recorder: ScopeProvider?=null
    var tempFile:File?=null
    var fileCreated = false


    /**
     * Suspends until the current job, if any, completes, then returns outputUri. The result is
     * null if no URI was set or the session was released.
     */
    suspend fun awaitOutputUri():Uri?{
        job?.join()
        return outputUri
    }

    fun release(deleteFile:Boolean) {
        job?.cancel()
        job = null
        outputUri = null
        // Only when deleteFile is true is the file deleted and fileCreated reset; delete errors
        // are swallowed. tempFile is dropped either way.
        if (deleteFile) {
            runCatching {
                tempFile?.delete()
            }
        }
        tempFile = null
        if (deleteFile) {
            fileCreated = false
        }
    }

    override fun defaultState(): TakoRecordState {
        return TakoRecordState()
    }
}
