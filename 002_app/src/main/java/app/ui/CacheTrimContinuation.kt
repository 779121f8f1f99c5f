package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.IMVoiceMessageUtil
import kotlinx.coroutines.CoroutineScope
import java.io.File

// Runs after a voice file was downloaded: adds its size to the cache total and trims the cache when over the limit.
internal fun voiceCacheTrimTask(context: Context, file: File): suspend CoroutineScope.() -> Unit = task@{
    // A file whose length cannot be read counts as 0 bytes.
    val fileSize = runCatching { file.length() }.getOrElse { 0L }
    val cacheDir = IMVoiceMessageUtil.cacheDir(context)
    synchronized(IMVoiceMessageUtil) {
        // A negative total means the size is not known yet. It is computed from the directory
        // under the lock, so concurrent downloads neither compute it twice nor lose additions.
        if (IMVoiceMessageUtil.cachedSize < 0L) {
            IMVoiceMessageUtil.cachedSize = IMVoiceMessageUtil.calculateCacheSize(cacheDir)
        }
        IMVoiceMessageUtil.cachedSize += fileSize
    }
    val now = System.currentTimeMillis()
    // A limit of 50 gives 52,428,800 bytes.
    val limitBytes = (CacheSizeConfig2.sizeLimitMb.value as Number).toInt() * 1024L * 1024L
    // at most one trim every 15 seconds
    if (now - IMVoiceMessageUtil.lastTrimTime < 15000L) return@task
    if (IMVoiceMessageUtil.cachedSize <= limitBytes) return@task
    // Only one trim runs at a time. Other callers return instead of waiting.
    if (!IMVoiceMessageUtil.trimming.compareAndSet(false, true)) return@task
    try {
        IMVoiceMessageUtil.trimCache(context)
    } finally {
        // This is in finally so that a failed trim still resets the flag and starts the throttle
        // window.
        IMVoiceMessageUtil.lastTrimTime = System.currentTimeMillis()
        IMVoiceMessageUtil.trimming.set(false)
    }
}
