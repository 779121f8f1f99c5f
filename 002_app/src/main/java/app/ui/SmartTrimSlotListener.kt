/*
 * Relays track gestures to the fragment's player. Edge drags reload the clip list, log the trim
 * change and move both playback and track progress to the dragged edge. Seeks pass straight
 * through, and both drag start and drag end pause playback.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.SeekInfo

class SmartTrimSlotListener(val fragment: SmartTrimFragment2) :
    TrackListener {
    /**
     * The clip list is pushed to the player before the slot lookup. So when the slot or index has
     * no range, only that refresh happens.
     */
    override fun onClipEdgeChanged(edge: DragEdge, slot: NLETrackSlot, index: Int, time: Long) {
        fragment.getPlayer().prepareSeek()
        val trimClips = fragment.trackView?.getClips() ?: arrayListOf()
        fragment.getPlayer().setTrackList(trimClips)
        val trimClip = trimClips.find { it.slot == slot }
        val range = trimClip?.range
        range?.getOrNull(index)?.let { pair ->
            EditModelHolder.get().editModel?.let {
                TrimLogger.logTrimChange(time, pair.second - pair.first, it, fragment.getPlayer().getTrackIndex(), "smart_trim")
            }
            // START jumps to the range's first value and END to its second; any other edge changes
            // nothing.
            if (edge == DragEdge.START) {
                val start = pair.first
                fragment.getPlayer().setPlaybackPosition(start)
                fragment.trackView?.setProgress(start.toInt())
            } else if (edge == DragEdge.END) {
                val end = pair.second
                fragment.getPlayer().setPlaybackPosition(end)
                fragment.trackView?.setProgress(end.toInt())
            }
        }
    }

    override fun onScrollStart() {}

    override fun onSeek(seekInfo: SeekInfo) {
        fragment.getPlayer().seek(seekInfo)
    }

    override fun onScrollEnd() {}

    override fun onDragStart() {
        fragment.getPlayer().pause()
    }

    override fun onDragEnd() {
        fragment.getPlayer().pause()
    }
}
