/*
 * Supplies the prompt strings for a server URL, cached in a file in the app's files directory
 * whose name is the encoded URL, so each URL maps to one file. loadDesignations pushes results to
 * a callback, possibly twice: the built-in defaults first when no cache file exists, then the
 * cached list once a download finishes. readCachedPrompts turns the file into a list and falls
 * back to the defaults, deleting the file, when the file yields no prompts.
 */
package app.ui

import android.content.Context
import com.ss.android.socialbase.downloader.model.DownloadTask
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import java.io.File
import java.io.IOException
import kotlin.coroutines.suspendCoroutine
import kotlin.text.Charsets

object PromptRepository {
    private val cacheDir: String by lazy { ApplicationHolder.application.filesDir.absolutePath }
    private val defaultPrompts = listOf(
        "Building sandcastles",
        "Exploring new cities",
        "Playing with kids",
        "Dancing in clubs",
        "Going on a camping trip"
    )

    // 1. Load cached
    // 2. When no cache present immediately return the defaults
    // 3. Load latest and return
    suspend fun loadDesignations(context: Context, serverUrl: String, receiver: (List<String>, Boolean) -> Unit) {
        val cacheFileName = serverUrl.urlEncode()
        val cacheFile = File("$cacheDir/$cacheFileName")
        // With no cache file, the receiver gets the defaults flagged true, then the downloaded
        // list flagged false; if the download result is null, the receiver is called only once.
        if (!cacheFile.exists()) {
            receiver.invoke(defaultPrompts, true)
            // Download the prompts into the cache directory
            val result = suspendCoroutine<Any?> { cont ->
                val downloader: DownloadTask = Downloader.with(context)
                downloader.url(serverUrl)
                downloader.savePath(cacheDir)
                downloader.name(cacheFileName)
                downloader.subThreadListener(DownloadCallbackAdapter(cont, 7))
                downloader.download()
            }
            if (result != null) {
                val designations: List<String> = readCachedPrompts(serverUrl)
                receiver.invoke(designations, false)
            }
        } else {
            val cachedPrompts = readCachedPrompts(serverUrl)
            receiver.invoke(cachedPrompts, false)
        }
    }

    private fun readCachedPrompts(serverUrl: String): List<String> {
        val cacheFileName = serverUrl.urlEncode()
        // A read error is treated as empty content rather than thrown.
        val cachedContent = try {
            File("$cacheDir/$cacheFileName").readText(Charsets.UTF_8)
        } catch (e: IOException) {
            ""
        }
        val designations: List<String> = try {
            JsonParseUtils.stringToList(String::class.java, cachedContent)
        } catch (e: JsonParseException) {
            emptyList()
        } catch (e: RuntimeException) {
            emptyList()
        }
        // An empty or unparsable cache is deleted, so the next load finds no file and downloads
        // again; delete failures are ignored and the defaults are returned either way.
        if (designations.isEmpty()) {
            try {
                File("$cacheDir/$cacheFileName").delete()
            } catch (e: SecurityException) {
            } catch (e: NullPointerException) {
            } catch (e: IllegalArgumentException) {
            } catch (e: IOException) {
            }
            return defaultPrompts
        }
        return designations
    }
}
