/*
 * Binds a streak sticker cell to its streak flow. Each time the cell reaches RESUMED, the flow is
 * collected into a StreakStickerEmitter, and that collection is cancelled when the cell drops
 * below RESUMED.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.StreakStickerPageCell

suspend fun StreakStickerBindCoroutine(
  streakStickerPageCell: StreakStickerPageCell
) {
  TraceLogger.begin("StreakStickerPageCell@a307.onBindItemView$1")
  // Collects the streak flow while the cell is resumed; collection never completes normally.
  streakStickerPageCell.repeatOnLifecycle(Lifecycle.State.RESUMED) {
    TraceLogger.begin("StreakStickerPageCell@a307.onBindItemView$1$1")
    streakStickerPageCell.getStreakFlow().collect(StreakStickerEmitter(streakStickerPageCell))
  }
  // repeatOnLifecycle returns only after the lifecycle is destroyed, so the outer trace ends then.
  TraceLogger.end("StreakStickerPageCell@a307.onBindItemView$1")
}
