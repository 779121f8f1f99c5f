/*
 * Suspends until the uploader's preuploadDeferred completes and returns its result, with begin and
 * end profiling sections around the wait.
 */
package app.ui

/**
 * 文件概要：DMAlbumUploader 的等待器，把内部协程任务暴露给调用方的挂起点。
 */
class PREUPLOADRESULTAWAITER(val uploader: DMAlbumUploader) {

    public suspend fun await(): PreuploadResult {
        CpuMaxTask.beginSection("DMAlbumPreuploadManager@aeda.awaitResultInternal\$res\$1\$1")
        val res = uploader.preuploadDeferred.await()
        CpuMaxTask.endSection("DMAlbumPreuploadManager@aeda.awaitResultInternal\$res\$1\$1")
        return res
    }
}
