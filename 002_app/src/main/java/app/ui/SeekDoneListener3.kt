/*
 * Reacts to a finished seek by running one of twelve handlers chosen by mode, using master and
 * context as untyped inputs that each handler casts to what it needs. The caller must pass objects
 * that match the mode, because a wrong type throws ClassCastException at the first cast. Depending
 * on the mode, a handler plays a range of a slot, clears a seeking flag and stops playback,
 * selects a slot in the track manager, or passes the event on to another INLEListenerSeek. Modes
 * outside 0 to 11 ignore the event.
 */
package app.ui

import Y.SmartTrimState
import com.bytedance.ies.nle.editor_jni.INLEListenerSeek
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.gamora.editorpro.capabilities.video.crop.common.logic.VideoCropService
import com.ss.android.ugc.gamora.editorpro.capabilities.video.smarttrim.SmartTrimFragment
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS118S0201000_23_I1

/**
 * 按 mode 分派处理的 SeekDone 监听器。
 */
class SeekDoneListener3(
    var master: Any?,
    var context: Any?,
    val mode: Int,
) : INLEListenerSeek {

    /**
     * 处理单个Seek完成事件
     */
    override fun onSeekDone(position: Int) {
        when (mode) {
            0 -> seekIntoSlot(this, position)
            1 -> resetSeeking(this, position)
            2 -> markResumePending(this, position)
            3 -> postSeekCallback5(this, position)
            4 -> resetCropAfterSeek(this, position)
            5 -> onSmartTrimSeek(this, position)
            6 -> selectSlotOnSeek(this, position)
            7 -> selectSlotOnSeekEnd(this, position)
            8 -> resetPlayerAfterSeek(this, position)
            9 -> playSegmentRange(this, position)
            10 -> postSeekCallback13(this, position)
            11 -> onceSeekDone(this, position)
            else -> {
            }
        }
    }

    companion object {
        fun seekIntoSlot(self: SeekDoneListener3, pos: Int) {
            val player = self.master as Player2
            val slot = self.context as NLETrackSlot
            // The range is narrowed inside the slot: a slot from 0 to 100000 plays from 1000 to
            // 70000. Mode 9, by contrast, plays the whole slot.
            player.playRange(slot.startTime + 1000, slot.endTime - 30000, false, true)
            return
        }

        fun resetSeeking(self: SeekDoneListener3, pos: Int) { (self.master as SmartTrimState).let { st ->
            if (st.seeking) {
                // Playback stops only when a seek was in progress. The flag is cleared first, so a
                // repeated seek-done does nothing.
                st.seeking = false
                val player = self.context as Player2
                player.setPlaying(false)
            }
        }
            return
        }

        fun markResumePending(self: SeekDoneListener3, pos: Int) {
            val master = self.master as SeekState
            // Unlike resetSeeking, this sets resumePending and stops playback without checking any
            // earlier state.
            master.resumePending = true
            val player = self.context as Player2
            player.setPlaying(false)
            return
        }

        fun postSeekCallback5(self: SeekDoneListener3, pos: Int) {
            val flag = self.master as SeekCallbackState
            val listener = self.context as INLEListenerSeek
            // Modes 3 and 10 differ only in the last int given to the lambda, 5 or 13, and both
            // pass the seek position along.
            val lambda = AwS118S0201000_23_I1(flag, listener, pos, 5)
            MainHandler3.post(0L, lambda)
            return
        }

        fun resetCropAfterSeek(self: SeekDoneListener3, pos: Int) {
            val master = self.master as VideoCropService
            // The panel flag is cleared, then the crop bounds read from the player are written
            // back unchanged; this is skipped when getCropBounds returns null.
            master.isCropPanelShowing = false
            val host = self.context as EditorHost3
            val bounds = host.player.getCropBounds()
            if (bounds != null) {
                host.player.setCropBounds(bounds[0], bounds[1], bounds[2], bounds[3], null)
            }
            PlayerUpdater.update(host, false, false, 0L, null, 28)
            return
        }

        fun onSmartTrimSeek(self: SeekDoneListener3, pos: Int) {
            val holder = (self.master as SmartTrimFragment).editorHost
            // The update runs with editorHost as it is, even if it is null. The selection below
            // needs a non-null host and suppressSelect set to false.
            PlayerUpdater.update(holder, false, true, 0L, null, 24)
            val base = self.master as SmartTrimFragment
            if (!base.suppressSelect) {
                val host = base.editorHost
                host?.let { h ->
                    val slot2 = self.context as NLETrackSlot
                    val params = SlotEditParams(slot = slot2, selectFlags = 0)
                    // This passes true as the last argument, while modes 6 and 7 pass false and
                    // leave selectFlags at its default.
                    h.trackManager.select(params, "select_slot_event", true)
                }
            }
            return
        }

        fun selectSlotOnSeek(self: SeekDoneListener3, pos: Int) { (self.master as SlotSelector).let { target ->
            target.state.host?.let { h ->
                val slot2 = self.context as NLETrackSlot
                val params = SlotEditParams(slot = slot2)
                h.trackManager.select(params, "select_slot_event", false)
            }
        }
            return
        }

        fun selectSlotOnSeekEnd(self: SeekDoneListener3, pos: Int) { (self.master as SlotSelector).let { target ->
            target.state.host?.let { h ->
                val slot2 = self.context as NLETrackSlot
                val params = SlotEditParams(slot = slot2)
                // Mode 7 runs exactly the same steps as mode 6.
                h.trackManager.select(params, "select_slot_event", false)
            }
        }
            return
        }

        fun resetPlayerAfterSeek(self: SeekDoneListener3, pos: Int) { val stateVal = (self.master as SmartTrimState)
                // This uses the same guard as resetSeeking, but the player comes from the
                // TrackSlotHolder's host and may be null, in which case only the flag is cleared.
                if (stateVal.seeking) {
            stateVal.seeking = false
            (self.context as TrackSlotHolder).state.host?.let { h ->
                 h.player?.setPlaying(false)
            }
                }
            return
        }

        fun playSegmentRange(self: SeekDoneListener3, pos: Int) {
            val player = (self.master as SegmentOps).player
            val slot = self.context as NLETrackSlot
            player.playRange(slot.startTime, slot.endTime, false, true)
            return
        }

        fun postSeekCallback13(self: SeekDoneListener3, pos: Int) {
            val flag = self.master as SeekCallbackState
            val listener = self.context as INLEListenerSeek
            val lambda = AwS118S0201000_23_I1(flag, listener, pos, 13)
            MainHandler3.post(0L, lambda)
            return
        }

        fun onceSeekDone(self: SeekDoneListener3, pos: Int) {
            // 双重检查：只把第一次 Seek 完成转发给 delegate
            if (!(self.master as AtomicBoolean).get()) {
                val latch = self.master as AtomicBoolean
                val delegate = self.context as INLEListenerSeek
                // The unlocked read skips the lock once the latch is set, and the re-check inside
                // the lock lets only one thread forward. The latch is never cleared here, so every
                // later seek-done is dropped, and the delegate runs while the lock is held.
                synchronized(latch) {
                    if (!latch.get()) {
                        latch.set(true)
                        delegate.onSeekDone(pos)
                    }
                }
            }
            return
        }
    }
}
