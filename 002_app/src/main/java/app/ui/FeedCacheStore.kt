/*
 * Reads and deletes feed items that are cached as files in one directory, matched by a substring
 * of the file name. Both deleteCache and loadAweme go through findCacheFile. It first calls
 * ensureDir, then takes the first matching name and tags it as protobuf or JSON by
 * FileCopier.getType. loadAweme then parses JSON into a CacheEntry or decodes the protobuf into an
 * Aweme. Every failure is logged through CacheLog and becomes null or a no-op.
 */
package app.ui

import com.google.gson.e
import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeBizFieldDeserializer
import com.ss.android.ugc.tiktok.ConvertHelper
import java.io.File

class FeedCacheStore(val cacheDir: LocalFile) {

    /**
     * A plain file at the directory path is deleted first, because otherwise mkdirs could not
     * create the directory there.
     */
    fun ensureDir() {
        if (cacheDir.exists() && !cacheDir.isDirectory) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
    }

    fun deleteCache(key: String?) {
        val result = findCacheFile(key) ?: return
        val file = result.first
        try {
            file.delete()
            CacheLog.logger.info("deleteCacheByAid $key")
        } catch (throwable: Throwable) {
            CacheLog.logger.error(DeleteCacheError(key, throwable))
        }
    }

    // Looks up the first cache file whose name contains the key; a "pb" type means protobuf, anything else JSON.
    fun findCacheFile(key: String?): Pair<File, CacheType>? {
        // A null or empty key returns null before the directory is touched, since an empty key
        // would match every name.
        if (key == null || key.isEmpty()) {
            return null
        }
        try {
            ensureDir()
            val list = cacheDir.list()
            if (list != null) {
                for (name in list) {
                    if (name == null) {
                        continue
                    }
                    // The match is a case-sensitive substring test: key "123" also matches
                    // "a1234.pb", and the first name in list() order wins.
                    if (name.contains(key, false)) {
                        val fullPath = cacheDir.path + File.separator + name
                        val file: File = LocalFile(fullPath)
                        // If the first match no longer exists, the search ends with null and later
                        // names are not tried.
                        if (!file.exists()) {
                            return null
                        }
                        return if (FileCopier.getType(file) == "pb") {
                            Pair(file, CacheType.PB)
                        } else {
                            Pair(file, CacheType.JSON)
                        }
                    }
                }
            }
            return null
        } catch (throwable: Throwable) {
            CacheLog.logger.error(FindCacheError(key, throwable))
            return null
        }
    }

    fun loadAweme(key: String?): Aweme? {
        val result = findCacheFile(key) ?: return null
        val file = result.first
        val cacheType = result.second
        try {
            return when (cacheType) {
                CacheType.JSON -> {
                    val fileBytes = FileReader.readBytes(file)
                    // An empty JSON file gives null without any parsing.
                    if (fileBytes.isEmpty()) {
                        null
                    } else {
                        val gson = JsonParser2.gson()
                        val builder = e(gson)
                        builder.LIZJ(AwemeBizFieldDeserializer(), Aweme::class.java)
                        val gsonInstance = builder.LIZ()
                        val cacheEntry = gsonInstance.LJI(String(fileBytes), CacheEntry::class.java) as CacheEntry
                        cacheEntry.value
                    }
                }
                CacheType.PB -> {
                    val animationSource = FileAnimationSource(file)
                    // A null decode result returns null from loadAweme itself. A decoded proto is
                    // also stored on the Aweme under "g_cache_pb".
                    val obj = AwemeProto.ADAPTER.decode(animationSource) ?: return null
                    val aweme = ConvertHelper.convertAwemeStruct(obj, null)
                    ExtraFieldReader.put(aweme, "g_cache_pb", obj)
                    aweme
                }
            }
        } catch (throwable: Throwable) {
            CacheLog.logger.error(LoadCacheError(key, throwable))
            return null
        }
    }
}
