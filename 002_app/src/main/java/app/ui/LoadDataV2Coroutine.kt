/*
 * Runs MediaLoader.load on the caller's dispatcher and, if it succeeds, passes the resulting list
 * to the fragment's loadData on Dispatchers.Main.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 协程：loadDataV2 — 加载全量媒体数据，成功后切到主线程交给 fragment 处理。
 */
class LoadDataV2Coroutine(
    private val component: MvChooseAlbumFragment2,
    private val context: Context
) {
    suspend fun invokeSuspend() {
        // runCatching turns any thrown error into null, so a failed load skips the fragment update
        // without logging anything.
        val mediaInfoList = kotlin.runCatching {
            app.utils.MediaLoader.load(
                context,
                false,
                -1,
                -1,
                null,
                true,
                true,
                false,
                -1
            )
        }.getOrNull() as MutableList<app.model.MediaInfo>?
        if (mediaInfoList != null) {
            withContext(Dispatchers.Main) { component.loadData(mediaInfoList) }
        }
    }
}
