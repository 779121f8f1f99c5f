/*
 * Broadcast receiver registered once on the application context for two profiler actions. For
 * these actions, onReceive uses goAsync, makes an "hprof" external files directory, and on a new
 * thread writes either a heap dump or a copy of /proc/self/smaps there. The sender gets resultCode
 * 0 with the file path, or 1 with an error message. Before the action check, the thread may be
 * boosted, and connectivity broadcasts are passed to ConnectivityHelper.
 */
package com.ss.android.ugc.aweme.memory.profiler.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Debug
import X.BoostSwitch
import X.BroadcastBoostConfig
import X.ConnectivityHelper
import X.ExceptionFilter
import X.FileAnimationSource
import X.LocalFile
import X.SafeFileOutputStream
import X.StreamCopier
import X.ThreadBoost
import X.TraceLogger
import X.ViewUtils
import com.bytedance.bpea.transmit.delegate.BPEAThread
import java.io.File

class MemoryDumpReceiver : BroadcastReceiver() {

    companion object {
        @Volatile
        var registered = false

        @Synchronized
        fun register(context: Context) {
            if (registered) return
            // Below API 24 nothing is registered and the flag stays false.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
            val receiver = MemoryDumpReceiver()
            val filter = IntentFilter().apply {
                addAction("snapmemory.profiler.action.hprof")
                addAction("snapmemory.profiler.action.smaps")
            }
            val appContext = ViewUtils.getApplicationContext(context)
            // API 33 and above require an explicit flag; RECEIVER_EXPORTED lets broadcasts from
            // outside the app reach this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ViewUtils.registerReceiverWithFlags(appContext, receiver, filter, Context.RECEIVER_EXPORTED)
            } else {
                ViewUtils.registerReceiver(appContext, receiver, filter)
            }
            // Set only after registration returns, so a throwing registration leaves it false.
            registered = true
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Boost the receiving thread unless the action is excluded.
        if (!BoostSwitch.disabled && intent != null) {
            if (!BroadcastBoostConfig.excludedActions.contains(intent.action) &&
                BroadcastBoostConfig.isEnabled("onBroadcastReceiverReceive")
            ) {
                ThreadBoost.boost()
            }
        }
        // The connectivity call runs first; that action then fails the check below and returns.
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent!!.action) {
            ConnectivityHelper.onConnectivityChanged()
        }
        val action = intent.action ?: return
        if (action != "snapmemory.profiler.action.hprof" && action != "snapmemory.profiler.action.smaps") return
        // goAsync keeps the broadcast open after onReceive returns, and every path below must call
        // finish exactly once.
        val result = goAsync()
        val downloadDir = ViewUtils.getExternalFilesDir(ViewUtils.getApplicationContext(context), "hprof")
        // With no directory, failure code 1 and the message are finished at once on this thread.
        if (downloadDir == null) {
            result.resultCode = 1
            result.resultData = "getExternalFilesDir(\"hprof\") returned null"
            result.finish()
            return
        }
        // The mkdirs result is ignored; a missing directory surfaces as a dump exception instead.
        downloadDir.mkdirs()
        // The dump runs off the receiving thread, and the finally block finishes the result even
        // when the dump fails.
        BPEAThread(Runnable {
        TraceLogger.begin("MemoryDumpReceiver@432a.onReceive$1")
        try {
            try {
                // Because of the action check above, the else branch is only reached for the smaps
                // action.
                val outputPath = when (action) {
                    "snapmemory.profiler.action.hprof" -> dumpHprof(downloadDir)
                    else -> dumpSmaps(downloadDir)
                }
                result.resultCode = 0
                result.resultData = outputPath
            } catch (e: Exception) {
                result.resultCode = 1
                // For example, an IOException with message "x" gives "IOException: x", and a null
                // message gives "IOException: ".
                result.resultData = "${e.javaClass.simpleName}: ${e.message.orEmpty()}"
            } finally {
                result.finish()
            }
        } catch (e: Throwable) {
            // Errors are not caught by the Exception handler; the result is still finished, then
            // the error is rethrown unless ExceptionFilter ignores it, and in that case
            // TraceLogger.end is skipped.
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceLogger.end("MemoryDumpReceiver@432a.onReceive$1")
    }).start()
    }

    fun dumpHprof(downloadDir: File): String {
        val output = LocalFile(downloadDir, "snapmemory_cli.hprof")
        // The name is fixed, so each dump replaces the previous file.
        if (output.exists()) output.delete()
        Debug.dumpHprofData(output.absolutePath)
        return output.absolutePath
    }

    fun dumpSmaps(downloadDir: File): String {
        val output = LocalFile(downloadDir, "snapmemory_cli_smaps.txt")
        if (output.exists()) output.delete()
        // Both streams are closed by use even if the copy throws, and the exception reaches the
        // caller's catch.
        FileAnimationSource(LocalFile("/proc/self/smaps")).use { input ->
            SafeFileOutputStream(output).use { outputStream -> StreamCopier.copy(input, outputStream) }
        }
        return output.absolutePath
    }
}
