/*
 * Manages per-owner voice directories under the app root and applies retention rules to them.
 * Downloads go to a shared download directory. The draft, pending and process directories sit
 * under a bbId subdirectory and need a non-empty bbId. Each directory accessor creates its
 * directory when called. Pending recordings are m4a/wav pairs keyed by bulletin id. markPublished
 * renames them with a .published suffix, and the cleanup methods delete files by age, count, total
 * size or suffix.
 */
package app.ui

import android.content.Context
import java.io.File

class VoiceFileStorage(
        val context: Context,
        val ownerId: String,
        val bbId: String
) {
    fun baseDir(): LocalFile =
            LocalFile(AppDirs.rootDir(context), "bulletin_board/voice/${ownerId}").apply { mkdirs() }

    fun bulletinDir(): LocalFile {
        // If bbId is empty this throws, and so do draftDir, pendingDir and the pending file
        // helpers, since they all build on it.
        require(bbId.isNotEmpty()) { "bbId required for draft/pending/process directories" }
        return LocalFile(baseDir(), bbId).apply { mkdirs() }
    }

    fun downloadDir(): LocalFile =
            LocalFile(baseDir(), "download").apply { mkdirs() }

        fun downloadFile(vid: String, fileKey: String): LocalFile =
                LocalFile(downloadDir(), "${vid}_${fileKey}.m4a")

    fun pendingDir(): LocalFile =
        LocalFile(bulletinDir(), "pending").apply { mkdirs() }

        fun pendingM4a(bulletinId: String): LocalFile =
                LocalFile(pendingDir(), "${bulletinId}.m4a")

        fun pendingWav(bulletinId: String): LocalFile =
                LocalFile(pendingDir(), "${bulletinId}.wav")

    fun cleanExpired() {
        // Files older than 30 days are removed.
        val cutoff = System.currentTimeMillis() - 2592000000L
        // With an empty bbId only downloads are cleaned, which avoids the require in bulletinDir.
        val dirs = if (bbId.isEmpty()) {
            listOf(downloadDir())
        } else {
            listOf(downloadDir(), draftDir(), pendingDir(), LocalFile(bulletinDir(), "process").apply { mkdirs() })
        }
        dirs.forEach { dir ->
            dir.listFiles()?.forEach { file ->
                        if (file.lastModified() < cutoff) {
                            BulletinLogger.info("BulletinVoiceFileStorage: cleaning expired ${file.name}")
                            file.delete()
                        }
                    }
        }
    }

        fun reapStalePairs() {
        // Pending pairs untouched for 7 days are removed.
        val cutoff = System.currentTimeMillis() - 604800000L
        // The id is the name up to the first dot. For example, both 42.m4a and 42.wav.published
        // map to 42, so the whole pair is reaped together.
        val staleIds = pendingDir().listFiles()?.asSequence()
            ?.filter { it.lastModified() < cutoff }
            ?.map { it.name.substringBefore('.') }
            ?.toSet() ?: emptySet()
        staleIds.forEach { id ->
                                BulletinLogger.info("BulletinVoiceFileStorage: stale-reaping pair $id")
            deletePair(id)
        }
    }

    fun cleanPublished() {
        pendingDir().listFiles()
            ?.filter { it.name.endsWith(".published") }
            ?.forEach { file ->
                                BulletinLogger.info("BulletinVoiceFileStorage: cleaning published pending ${file.name}")
                file.delete()
            }
    }

    fun markPublished(bulletinId: String) {
        listOf(pendingM4a(bulletinId), pendingWav(bulletinId)).forEach { source ->
            if (source.exists()) {
                val dest = LocalFile(source.parentFile, source.name + ".published")
                // Any existing published copy is deleted first, so the rename can replace it.
                if (dest.exists()) dest.delete()
                if (source.renameTo(dest)) {
                        BulletinLogger.info("BulletinVoiceFileStorage: marked published ${source.name}")
                }
            }
        }
    }

    fun deletePair(bulletinId: String) {
        pendingM4a(bulletinId).delete()
        pendingWav(bulletinId).delete()
        // Both published variants are deleted too, so a pair is fully removed whatever its state.
        LocalFile(pendingDir(), "${bulletinId}.m4a.published").delete()
        LocalFile(pendingDir(), "${bulletinId}.wav.published").delete()
    }

    fun draftDir(): LocalFile =
            LocalFile(bulletinDir(), "draft").apply { mkdirs() }

    fun evictLru() {
        val files: Array<File> = downloadDir().listFiles() ?: return
        // Worked example: with 60 MiB total, files are deleted oldest first until the total is at
        // or below 40 MiB. Any remaining files are then skipped.
        var total = files.sumOf { it.length() }
        // Downloads are capped at 50 MiB and trimmed back down to 40 MiB.
        if (total <= 52428800L) return
        files.sortedBy { it.lastModified() }.forEach { file ->
            if (total <= 41943040L) return@forEach
                    BulletinLogger.info("BulletinVoiceFileStorage: LRU evicting download ${file.name} (${file.length()} bytes)")
            total -= file.length()
            file.delete()
        }
    }

    fun evictFifo() {
        val dir = pendingDir()
        val files = dir.listFiles()?.filter { it.name.endsWith(".m4a") && !it.name.endsWith(".published") } ?: return
        // At most 20 unpublished recordings are kept pending.
        if (files.size <= 20) return
        // Worked example: with 23 pending m4a files, the 3 oldest are evicted. deletePair also
        // removes their wav and published companions.
        val toDelete = files.sortedBy { it.lastModified() }.take(files.size - 20)
        toDelete.forEach { file ->
            val id = file.nameWithoutExtension
                    BulletinLogger.info("BulletinVoiceFileStorage: FIFO evicting pending $id")
            deletePair(id)
        }
    }

}
