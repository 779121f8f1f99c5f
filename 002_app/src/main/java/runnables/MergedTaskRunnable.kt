/*
 * Bundles four unrelated background jobs into one Runnable whose kind picks the job, and reuses
 * the generic subject, callback, key, extra and owner fields differently for each kind. Kind 0
 * fetches a JSON document from a URL, stores one named field into an ObjectRef, and then signals a
 * Condition so that a waiting thread can resume. Kinds 1 and 2 push a MixUpdate into the mix
 * layout of the legacy or the newer stream mix manager. Kind 3 resolves a resource URL by its
 * scheme and reports the result through a ResCallback. Kinds 1 to 3 run through wrappers that
 * trace the call and rethrow only exceptions that ExceptionFilter does not accept as ignorable.
 */
package runnables

import shared.AppContextHolder
import app.ui.EditTextUtils
import shared.EncodedText
import shared.ExceptionFilter
import shared.FileInputStreamWrapper
import app.ui.FilesDirCache
import shared.LegacyStreamMixManager
import shared.LocalFile
import app.ui.MixCallback
import app.ui.MixStatus
import app.ui.MixUpdate
import shared.ObjectRef
import shared.ResCallback
import shared.ResManager
import shared.ResRequest
import shared.ResResponse
import app.ui.StreamMixManager
import app.ui.StreamText
import shared.StringBuilderUtils
import shared.TraceLogger
import shared.ViewUtils

import android.app.Application
import android.content.Context

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.lynx.base.log.LynxLog
import com.lynx.tasm.LynxEnv

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

/**
 * Field roles by kind. For kind 0, subject is the URL, callback the ObjectRef result, key the JSON
 * field name, extra the ReentrantLock and owner its Condition. For kinds 1 and 2, subject is the
 * MixUpdate, callback a MixStatus, extra a MixCallback and owner the manager. For kind 3, key is
 * the URL, subject the ResRequest, callback the ResCallback and owner the ResManager; extra must
 * be a ResResponse when the URL is illegal.
 */
open class MergedTaskRunnable(
    @JvmField var subject: Any?,
    @JvmField var callback: Any?,
    @JvmField var key: String?,
    @JvmField var extra: Any?,
    @JvmField var owner: Any?,
    kind: Int
) : Runnable {

    /** Selects which of the merged tasks [run] performs. */
    @JvmField
    val kind: Int = kind

    /**
     * Does nothing while the legacy manager has no layout. Otherwise it passes the update's
     * regions and the key to applyUpdate with the fixed flags true, false and true, a null fourth
     * argument, and the optional status and callback.
     */
    fun updateMixStream() {
        val layout = (owner as LegacyStreamMixManager).mixLayout
        if (layout != null) {
            val update = subject as MixUpdate
            layout.applyUpdate(update.regions, key, true, false, true, null, callback as MixStatus?, update, extra as MixCallback?)
        }
    }

    /**
     * Mirrors updateMixStream with identical arguments but reads the layout from the newer
     * StreamMixManager, so any change to one call should be made to both.
     */
    fun updateMixStreamNewArch() {
        val layout = (owner as StreamMixManager).mixLayout
        if (layout != null) {
            val update = subject as MixUpdate
            layout.applyUpdate(update.regions, key, true, false, true, null, callback as MixStatus?, update, extra as MixCallback?)
        }
    }

    fun requestResource() {
        val url = key!!
        if ((url.startsWith("http://") || url.startsWith("https://")) && url.length > 8) {
            val provider = LynxEnv.inst().resProvider
            LynxLog.DCHECK(provider != null)
            if (provider != null) {
                provider.request(subject as ResRequest?, callback as ResCallback?)
                return
            }
            // With no registered provider, the callback gets a failure response instead of the
            // request being sent.
            val response = ResResponse()
            response.error = "don't have ResProvider.Can't Get Resource."
            (callback as ResCallback).onFailure(response)
        } else if (url.startsWith("asset:///") && url.length > 9) {
            val resCallback = callback as ResCallback
            val response = ResResponse()
            var stream: InputStream? = null
            try {
                val asset = LynxEnv.inst().appContext.assets.open(url.substring(9))
                stream = asset
                // available() only sizes the builder; the loop keeps reading 1024-byte chunks
                // until read returns -1.
                val builder = StringBuilder(asset.available())
                val buffer = ByteArray(1024)
                while (true) {
                    val read = asset.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(String(buffer, 0, read, Charset.defaultCharset()))
                }
                // The whole text is re-encoded into an in-memory stream, so the callback receives
                // a stream that does not depend on the asset stream closed in finally.
                val copy = ByteArrayInputStream(builder.toString().toByteArray(Charset.defaultCharset()))
                response.stream = copy
                resCallback.onSuccess(response)
                copy.close()
            } catch (e: IOException) {
                response.error = e.toString()
                resCallback.onFailure(response)
            } finally {
                // The asset stream is closed on both the success and failure paths, and close
                // errors are swallowed so they cannot replace a result that was already reported.
                if (stream != null) {
                    try {
                        stream.close()
                    } catch (ignored: IOException) {
                    }
                }
            }
        } else if (url.startsWith("res:///") && url.length > 7) {
            val manager = owner as ResManager
            val resCallback = callback as ResCallback
            val appContext = LynxEnv.inst().appContext
            val name = url.substring(7)
            var resId: Int? = null
            if (name.isNotEmpty()) {
                try {
                    // A purely numeric name such as "12345" is used directly as the id, with no
                    // cache or lookup.
                    resId = CastIntegerProtector.parseInt(name)
                } catch (e: NumberFormatException) {
                    // The name is lower-cased and then hyphens become underscores, so spellings
                    // that differ only in these ways share one cache key. For example,
                    // "Drawable/My-Icon.png" becomes "drawable/my_icon.png".
                    val normalized = name.lowercase(Locale.getDefault()).replace("-", "_")
                    val cached = manager.cache[normalized]
                    if (cached != null) {
                        resId = cached
                    } else {
                        // Names look like "type/entry[.ext]"
                        val slash = normalized.indexOf('/')
                        // The type before the slash and the entry after it must both be non-empty.
                        // "drawable/" or "/icon" leave resId null and end in "resource not
                        // found!".
                        if (slash > 0 && slash != normalized.length - 1) {
                            val type = normalized.substring(0, slash)
                            var entry = normalized.substring(slash + 1)
                            val dot = entry.lastIndexOf('.')
                            // Only the last extension is dropped, and only when the dot is not the
                            // first character: "my_icon.png" becomes "my_icon", while ".hidden"
                            // stays whole.
                            if (dot > 0) {
                                entry = entry.substring(0, dot)
                            }
                            // The cache is checked again while holding the manager's monitor, so
                            // two threads that both missed the first check do not both run the
                            // lookup and write the cache.
                            synchronized(manager) {
                                val cachedAgain = manager.cache[normalized]
                                if (cachedAgain != null) {
                                    resId = cachedAgain
                                } else {
                                    val identifier = ViewUtils.getIdentifier(appContext.resources, entry, type, appContext.packageName)
                                    // A result of 0 counts as not found. It is not cached, so the
                                    // same name is looked up again on the next request.
                                    if (identifier != 0) {
                                        manager.cache[normalized] = identifier
                                        resId = identifier
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val response = ResResponse()
            val foundId = resId
            if (foundId == null) {
                response.error = "resource not found!"
                resCallback.onFailure(response)
                return
            }
            // openRawResource throws Resources.NotFoundException for an id that cannot be opened.
            // That exception is not caught here, so it reaches the wrapper's ExceptionFilter
            // check.
            val stream = LynxEnv.inst().appContext.resources.openRawResource(foundId)
            response.stream = stream
            resCallback.onSuccess(response)
            // The raw stream is closed as soon as onSuccess returns, so the callback has to
            // consume it before returning.
            try {
                stream.close()
            } catch (ignored: IOException) {
            }
        } else if (url.startsWith("file://") && url.length > 7) {
            val resCallback = callback as ResCallback
            val path = url.substring(7)
            val localFile: LocalFile
            if (path.startsWith("/")) {
                localFile = LocalFile(path)
            } else {
                val appContext = LynxEnv.inst().appContext
                var filesDir = FilesDirCache.filesDir
                // The cached files directory is fetched again when it is missing or not marked
                // ready.
                if (filesDir == null || !FilesDirCache.filesDirReady) {
                    try {
                        FilesDirCache.filesDir = appContext.filesDir
                    } catch (e: Throwable) {
                        // Fall back to the application held by ActivityThread
                        var context: Context? = null
                        // Reflection on ActivityThread reads mInitialApplication. Every failure
                        // here is only printed, which leaves context null.
                        try {
                            val activityThread = Class.forName("android.app.ActivityThread")
                            val current = activityThread.getDeclaredMethod("currentActivityThread").invoke(null)
                            val field = activityThread.getDeclaredField("mInitialApplication")
                            field.isAccessible = true
                            val application = field.get(current)
                            if (application is Application) {
                                context = application.applicationContext
                                println(StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                                        .append("Application context obtained through ActivityThread: ")
                                        .append(context)))
                            } else {
                                println("Error: mInitialApplication is not an instance of Application")
                            }
                        } catch (e2: Exception) {
                            println(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("Error: ")
                                    .append(e2.message)))
                        }
                        // With no context from either source, a plain Throwable is thrown. It
                        // carries the first error's message and AppContextHolder.describe(), and
                        // it goes on to the wrapper's ExceptionFilter check.
                        if (context == null) {
                            throw Throwable(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(e.message).append(":")
                                    .append(AppContextHolder.describe()).append(" applicationContext is null")))
                        }
                        FilesDirCache.filesDir = context.filesDir
                        // A context recovered this way is also stored in AppContextHolder for
                        // later callers.
                        AppContextHolder.setContext(context)
                    }
                    // The local is reloaded so the LocalFile below uses the directory just
                    // fetched.
                    filesDir = FilesDirCache.filesDir
                }
                localFile = LocalFile(filesDir, path)
            }
            val response = ResResponse()
            try {
                // The file is read fully into memory and handed on as a byte stream.
                // FileNotFoundException is caught before IOException because it is a subclass, so
                // it gets the more specific message.
                val input = FileInputStreamWrapper(localFile)
                val builder = StringBuilder(input.available())
                val buffer = ByteArray(1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) {
                        break
                    }
                    builder.append(String(buffer, 0, read, Charset.defaultCharset()))
                }
                response.stream = ByteArrayInputStream(builder.toString().toByteArray(Charset.defaultCharset()))
                resCallback.onSuccess(response)
                input.close()
            } catch (e: FileNotFoundException) {
                response.error = "file not found!"
                resCallback.onFailure(response)
            } catch (e: IOException) {
                response.error = "IO failed"
                resCallback.onFailure(response)
            }
        } else {
            // Any other scheme, or a URL no longer than its prefix, is reported through DTHROW.
            // The failure is then sent on the ResResponse supplied in extra rather than on a new
            // one.
            val message = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("illegal url:").append(key))
            LynxLog.DTHROW(RuntimeException(message))
            val response = extra as ResResponse
            response.error = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("url is illegal:").append(key))
            (callback as ResCallback).onFailure(response)
        }
    }

    /**
     * Kinds outside 0 to 3 return without doing anything.
     */
    final override fun run() {
        when (kind) {
            0 -> runGetRawKeyFromEndPoint(this)
            1 -> runUpdateMixStream(this)
            2 -> runUpdateMixStreamNewArch(this)
            3 -> runRequestResource(this)
            else -> return
        }
    }

    /**
     * Prefixes the kind, giving for example "3_" followed by the default Object text, so the
     * string shows which merged task the instance runs.
     */
    override fun toString(): String {
        return "${kind}_" + super.toString()
    }

    companion object {
        /**
         * Reads the response body as UTF-8 text, parses it as JSON and stores the string under key
         * into result.element. Any exception from reading or parsing is swallowed and leaves
         * result.element unchanged.
         */
        @JvmStatic
        fun runGetRawKeyFromEndPoint(runnable: MergedTaskRunnable) {
            val url = runnable.subject as URL
            val result = runnable.callback as ObjectRef
            val keyName = runnable.key
            val lock = runnable.extra as ReentrantLock
            val condition = runnable.owner as Condition
            TraceLogger.begin("OidcSecurityUtil@e468.getRawKeyFromEndPoint\$1L")
            val connection = EditTextUtils.openConnection(url,
                    EncodedText("dzBzEgQ7XM/eWlgqCxuKcsSh7EXilqCc7nS0JW+Si2ZMJVQ5lhQJE89mlS2xNkNUuebSxuZxerOIFNUCA8HMNMa3QHh42JMbMGymitQYhkxzI+B+qDUcSDjO1dQvAcRJMlprHJSIiM3J/LbAYN5yG0tOfA8HRV/DPAvRDzgZ+pshKEWMzuBeL9U1wECzts1ah0BXYFOIWp3cXd8fqVGWXU4voAqUpEkuVBqvCVSdMDq5IyBaz6OVv0owM7fKiISa7DXTMSHMgDflu3IYdcvMTCnXKvJ47JNZ9y6oQhc=",
                            arrayOf("019e5"))) as HttpURLConnection
            try {
                try {
                    val text = StreamText.readText(BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8), 8192))
                    connection.inputStream.close()
                    result.element = JSONObject(text).optString(keyName)
                } catch (e: Exception) {
                    e.message
                }
            } finally {
                connection.disconnect()
                // Condition.signal requires the thread to hold the lock the condition belongs to,
                // so lock() comes first. The finally block disconnects and signals whether the
                // read succeeded or failed, so a thread waiting on the condition is woken in both
                // cases.
                lock.lock()
                try {
                    condition.signal()
                } finally {
                    // unlock sits in its own finally, so the lock is released even if signal
                    // throws.
                    lock.unlock()
                }
            }
            // TraceLogger.end runs only when nothing escapes the try and finally blocks above.
            TraceLogger.end("OidcSecurityUtil@e468.getRawKeyFromEndPoint\$1L")
        }

        /**
         * Each wrapper brackets its task with TraceLogger begin and end and swallows a Throwable
         * only when ExceptionFilter.isIgnorable accepts it. A rethrown exception skips
         * TraceLogger.end.
         */
        @JvmStatic
        fun runUpdateMixStream(runnable: MergedTaskRunnable) {
            TraceLogger.begin("StreamMixManager@3191.updateMixStream\$1")
            try {
                runnable.updateMixStream()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("StreamMixManager@3191.updateMixStream\$1")
        }

        /**
         * Same tracing and filtering pattern as runUpdateMixStream, applied to the newer manager's
         * update path.
         */
        @JvmStatic
        fun runUpdateMixStreamNewArch(runnable: MergedTaskRunnable) {
            TraceLogger.begin("StreamMixManagerNewArch@16a7.updateMixStream\$1")
            try {
                runnable.updateMixStreamNewArch()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("StreamMixManagerNewArch@16a7.updateMixStream\$1")
        }

        /**
         * Same tracing and filtering pattern, applied to requestResource, including the Throwable
         * raised when no files directory can be found.
         */
        @JvmStatic
        fun runRequestResource(runnable: MergedTaskRunnable) {
            TraceLogger.begin("ResManager@2baa.requestResource\$1")
            try {
                runnable.requestResource()
            } catch (e: Throwable) {
                if (!ExceptionFilter.isIgnorable(e)) {
                    throw e
                }
            }
            TraceLogger.end("ResManager@2baa.requestResource\$1")
        }
    }
}
