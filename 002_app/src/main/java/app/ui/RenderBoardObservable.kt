/*
 * Single source that prepares the template session on the main thread and schedules a
 * RenderBoardTask after the configured delay. The task gets the session, both affiliate lists, the
 * bitmap provider, the merger, the base state and the emitter; subscribe itself never signals the
 * emitter.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.template.MultiGuestBoardTemplateOfficialConfigSetting
import java.util.concurrent.TimeUnit

class RenderBoardObservable<T>(
    baseState: BoardState,
    session: BoardTemplateConfig,
    affiliateInfos: List<AffiliateInfo>,
    pendingItems: List<AffiliateInfo>,
    bitmapProvider: () -> Bitmap,
    bitmapMerger: (BoardState, Bitmap) -> BoardState
) : SingleSource<T> {
    val session: BoardTemplateConfig = session
    val baseState: BoardState = baseState
    /**
     * Takes a state and a rendered bitmap and returns the resulting BoardState; only passed on to
     * the task.
     */
    val bitmapMerger: (BoardState, Bitmap) -> BoardState = bitmapMerger
    val bitmapProvider: () -> Bitmap = bitmapProvider
    val affiliateInfos: List<AffiliateInfo> = affiliateInfos
    val pendingItems: List<AffiliateInfo> = pendingItems
    override fun subscribe(emitter: SingleEmitter<in T>) {
        // Prepare is handed to the main thread while the render task is scheduled separately, so
        // nothing here waits for prepare to finish before the delay starts.
        ViewUtils.runOnMainThread { session.prepare(affiliateInfos, pendingItems) }
        // Rendering starts after the configured delay.
        Observable.runDelayed(
            RenderBoardTask(session, affiliateInfos, pendingItems, bitmapProvider, emitter as ObservableEmitter<BoardState>, bitmapMerger, baseState),
            MultiGuestBoardTemplateOfficialConfigSetting.value.renderMillSecondInternal,
            TimeUnit.MILLISECONDS
        )
    }
}
