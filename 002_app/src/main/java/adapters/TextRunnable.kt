/*
 * Runs one of seven small tasks (toasts, a file delete, analytics events and a mirror-camera flag)
 * on a single captured string, with the integer type choosing the task. run() sends each type to a
 * companion wrapper that calls the task and rethrows only exceptions that
 * ExceptionFilter.isIgnorable rejects. All wrappers but the gift-queue one also bracket the task
 * with TraceLogger begin and end labels.
 */
package adapters

import app.ui.AppLogger
import app.ui.ExceptionFilter
import app.ui.LocalFile
import app.ui.MobEventTracker
import app.ui.ParamBuilder
import app.ui.ToastUtils
import app.ui.TraceLogger
import com.bytedance.android.live.broadcast.SchemaMirrorCameraEvent
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import java.io.File

// One runnable for several tasks on a single string: [type] selects the task.
open class TextRunnable(var text: String?, val type: Int) : Runnable {
    /**
     * Fills text with "homepage_explore". That is the value type 4 would send as enter_from.
     */
    constructor(type: Int) : this("homepage_explore", type)

    /**
     * If a wrapper rethrows, its TraceLogger.end is skipped. Types 0 and 1 show the same toast and
     * differ only in their trace label.
     */
    companion object {
        @JvmStatic
        fun runMockToast(runnable: TextRunnable) {
            TraceLogger.begin("MockImageVideoWidget@8b2f.showToastOnUiThread\$1")
            try {
                ToastUtils.showToast(runnable.text)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("MockImageVideoWidget@8b2f.showToastOnUiThread\$1")
        }

        @JvmStatic
        fun runToastLater(runnable: TextRunnable) {
            TraceLogger.begin("ToastHelp@4be3.showToastLater\$1")
            try {
                ToastUtils.showToast(runnable.text)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("ToastHelp@4be3.showToastLater\$1")
        }

        @JvmStatic
        fun runDeleteCropFile(runnable: TextRunnable) {
            TraceLogger.begin("GenerateTask@b0b7.deleteCropFile\$1")
            try {
                runnable.deleteCropFile()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("GenerateTask@b0b7.deleteCropFile\$1")
        }

        // This wrapper opens no trace section. A null text is appended as the literal "null" after
        // the prefix.
        @JvmStatic
        fun runGiftQueueToast(runnable: TextRunnable) {
            try {
                ToastUtils.showToast(buildString { append("GiftQueue client disconnected: "); append(runnable.text) })
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

        }

        @JvmStatic
        fun runLogShowText2Image(runnable: TextRunnable) {
            TraceLogger.begin("ExploreMobUtils@18af.logShowText2Image\$1")
            try {
                val builder = ParamBuilder()
                builder.putEncoded("enter_from", runnable.text)
                MobEventTracker.track("ttexp_text2image_post_quick_entrance_show", builder.values)
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("ExploreMobUtils@18af.logShowText2Image\$1")
        }

        @JvmStatic
        fun runSetMirrorCamera(runnable: TextRunnable) {
            TraceLogger.begin("SetCameraSchemaDispatcher@b4b.setCamera\$2\$1")
            try {
                // Stores true for any text other than exactly "0", null included. Only "0" stores
                // false.
                DataChannelGlobal.INSTANCE.put(SchemaMirrorCameraEvent::class.java, runnable.text != "0")
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("SetCameraSchemaDispatcher@b4b.setCamera\$2\$1")
        }

        @JvmStatic
        fun runNetworkToastEvent(runnable: TextRunnable) {
            TraceLogger.begin("MobToastUtils@e39e.onEvent\$1\$1")
            try {
                runnable.logNetworkToast()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }

            TraceLogger.end("MobToastUtils@e39e.onEvent\$1\$1")
        }
    }

    /**
     * Deletes the path only when it exists as a regular file, so directories and missing paths are
     * left alone. The boolean result of delete() is ignored. Any throwable is logged under the
     * "GenerateTask" tag and not rethrown, so runDeleteCropFile's filter never sees it.
     */
    fun deleteCropFile() {
        try {
            val file: File = LocalFile(text)
            if (file.exists() && file.isFile) {
                file.delete()
            }
        } catch (e: Throwable) {
            AppLogger.error("GenerateTask", "delete crop image fail:" + e.message)
        }

    }

    /**
     * Looks up the network service on every call. The effective connection type, or -2 when no
     * service is found, is sent as a string, so a missing service is logged as "-2".
     */
    fun logNetworkToast() {
        val service = ServiceManager.get().getService(INetworkStateService::class.java)
        // -2 when the network service is not available
        val connectionType = if (service != null) service.getEffectiveConnectionType() else -2

        val params = mapOf(
            "network_status" to connectionType.toString(),
            "toast_content" to text
        )
        // toast_content carries text unchanged and may be null.
        MobEventTracker.track("network_toast_show", params)
    }

    /**
     * Types 0 to 6 map onto the wrappers. Any other value does nothing.
     */
    final override fun run() {
        when (type) {
            0 -> runMockToast(this)
            1 -> runToastLater(this)
            2 -> runDeleteCropFile(this)
            3 -> runGiftQueueToast(this)
            4 -> runLogShowText2Image(this)
            5 -> runSetMirrorCamera(this)
            6 -> runNetworkToastEvent(this)
        }

    }

    /**
     * Prefixes the type to the default identity string, for example "5_" followed by the class
     * name and hash.
     */
    override fun toString(): String {
        return type.toString() + "_" + super.toString()
    }
}
