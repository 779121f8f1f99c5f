/*
 * Observes an integer player state and keeps playback inside the kept ranges of
 * fragment.candidateRanges, which hold editor-time pairs. State 0 resets the seek controller.
 * State 3 resets it and copies the player position to the timeline. State 1 checks whether the
 * playhead lies in a range at least 100 long; if it does not, or if it sits exactly on the end of
 * the last such range, it seeks to the next qualifying range start, wrapping to the first. Any
 * other state does nothing.
 */
package app.ui;

import android.os.SystemClock;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.gamora.editorpro.capabilities.video.smarttrim.SmartTrimFragment;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.Pair;

/** Reacts to player state changes and keeps the playhead inside the kept ranges. */
public final class SmartTrimPlayerObserver<T> implements Observer {

    public final SmartTrimFragment fragment;

    public SmartTrimPlayerObserver(SmartTrimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int intValue = ((Number) obj).intValue();
        if (intValue != 0) {
            if (intValue != 1) {
                if (intValue == 3) {
                    this.fragment.seekController.reset();
                    EditorHost3 editorHost = this.fragment.editorHost;
                    if (editorHost != null) {
                        // The timeline takes an int, so the player position is narrowed here.
                        int position = (int) editorHost.getPlayer().getPosition();
                        TimelineView timelineView = this.fragment.timelineView;
                        if (timelineView != null) {
                            timelineView.setPlayPosition(position);
                        }
                    }
                }
                return;
            }
            EditorHost3 editorHost = this.fragment.editorHost;
            // With no host the position is 0, which then lies in a range only if a qualifying
            // range starts at 0.
            long position = TimeConverter2.toPlayerTime(editorHost != null ? editorHost.getPlayer().getPosition() : 0L);
            // Is the playhead inside a range of at least 100?
            boolean inRange = false;
            for (Pair<Long, Long> pair : this.fragment.candidateRanges) {
                long first = ((Number) pair.getFirst()).longValue();
                long second = ((Number) pair.getSecond()).longValue();
                long editorTime = TimeConverter2.toEditorTime(position);
                // Both ends are inclusive, and short ranges never count; for example, (1000,1050)
                // is ignored even when the playhead is at 1020.
                if (first <= editorTime && editorTime <= second
                        && ((Number) pair.getSecond()).longValue() - ((Number) pair.getFirst()).longValue() >= 100L) {
                    inRange = true;
                    break;
                }
            }
            // Last range of at least 100.
            ArrayList<Pair<Long, Long>> list = this.fragment.candidateRanges;
            // Walks backwards from the end, so the first qualifying pair found is the last one in
            // the list.
            ListIterator<Pair<Long, Long>> listIterator = list.listIterator(list.size());
            Pair<Long, Long> lastRange = null;
            while (listIterator.hasPrevious()) {
                Pair<Long, Long> previous = listIterator.previous();
                if (((Number) previous.getSecond()).longValue() - ((Number) previous.getFirst()).longValue() >= 100L) {
                    lastRange = previous;
                    break;
                }
            }
            // Exact equality: a playhead one unit before that end does not count as at the end.
            boolean atEnd = lastRange != null
                    && position == TimeConverter2.toPlayerTime(((Number) lastRange.getSecond()).longValue());
            // Example with ranges (0,2000), (3000,3050) and (4000,6000): at 2500 the next start at
            // or after it is 4000, and (3000,3050) is skipped as too short. At exactly 6000 no
            // later range qualifies, so the search falls back to the first range, (0,2000).
            if (!inRange || atEnd) {
                Pair<Long, Long> nextRange = null;
                for (Pair<Long, Long> pair : this.fragment.candidateRanges) {
                    if (TimeConverter2.toEditorTime(position) <= ((Number) pair.getFirst()).longValue()
                            && ((Number) pair.getSecond()).longValue() - ((Number) pair.getFirst()).longValue() >= 100L) {
                        nextRange = pair;
                        break;
                    }
                }
                if (nextRange != null) {
                    SmartTrimFragment smartTrimFragment = this.fragment;
                    SmartTrimFragment.seekTo(
                            smartTrimFragment,
                            TimeConverter2.toPlayerTime(((Number) nextRange.getFirst()).longValue()),
                            new SeekDoneHandler2(smartTrimFragment, 8),
                            6
                    );
                } else {
                    SmartTrimFragment smartTrimFragment2 = this.fragment;
                    Pair<Long, Long> firstRange = null;
                    for (Pair<Long, Long> pair : smartTrimFragment2.candidateRanges) {
                        if (((Number) pair.getSecond()).longValue() - ((Number) pair.getFirst()).longValue() >= 100L) {
                            firstRange = pair;
                            break;
                        }
                    }
                    // If no range is at least 100 long, no seek is made and playback continues
                    // where it is.
                    if (firstRange != null) {
                        SmartTrimFragment.seekTo(
                                smartTrimFragment2,
                                TimeConverter2.toPlayerTime(((Number) firstRange.getFirst()).longValue()),
                                new SeekDoneHandler2(smartTrimFragment2, 9),
                                6
                        );
                    }
                }
            }
            SystemClock.elapsedRealtime();
            return;
        }
        this.fragment.seekController.reset();
        SystemClock.elapsedRealtime();
    }
}
