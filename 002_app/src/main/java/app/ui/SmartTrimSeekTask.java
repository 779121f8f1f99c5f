/*
 * Processes each rendered position, stored first in fragment.currentPosition. The stop point is
 * the player-time end of the last kept range at least 100 long, or the track's max end if no range
 * qualifies. A position just short of that end seeks to the end with a listener that pauses there,
 * and a negative position goes to 0. Otherwise, a position inside a qualifying range updates the
 * seek controller and cover time, while one outside it skips forward to the next qualifying range
 * start.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.ss.android.ugc.gamora.editorpro.capabilities.video.smarttrim.SmartTrimFragment;

import java.util.ArrayList;
import java.util.ListIterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Handles a rendered position: stops at the end of the kept ranges or skips to the next one. */
public final class SmartTrimSeekTask extends LambdaBase implements Function0 {

    public final SmartTrimFragment fragment;

    /** Rendered position. */
    public final long position;

    public SmartTrimSeekTask(SmartTrimFragment fragment, long position) {
        super(0);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public Object invoke() {
        // Stored before any seek, because SmartTrimSeekDoneListener compares currentPosition with
        // its target when the seek completes.
        this.fragment.currentPosition = this.position;
        EditorHost3 editorHost = this.fragment.editorHost;
        NLETrack track;
        long maxEnd;
        if (editorHost != null && (track = editorHost.getCurrentTrack()) != null) {
            maxEnd = track.getMaxEnd();
        } else {
            // A missing host or track leaves maxEnd at 0, which later rules out both the end
            // fallback and the range checks.
            maxEnd = 0L;
        }
        // Last range of at least 100.
        ArrayList<Pair<Long, Long>> list = this.fragment.candidateRanges;
        ListIterator<Pair<Long, Long>> listIterator = list.listIterator(list.size());
        Pair<Long, Long> lastRange = null;
        while (listIterator.hasPrevious()) {
            Pair<Long, Long> previous = listIterator.previous();
            if (((Number) previous.getSecond()).longValue() - ((Number) previous.getFirst()).longValue() >= 100L) {
                lastRange = previous;
                break;
            }
        }
        long end;
        if (lastRange != null) {
            end = TimeConverter2.toPlayerTime(((Number) lastRange.getSecond()).longValue());
        } else {
            end = maxEnd;
        }
        // The near-end window is 50 editor units expressed in player time.
        long playerTime = TimeConverter2.toPlayerTime(50L);
        // The window is half-open: with end 10000 and width w, positions from 10000 minus w up to
        // 9999 trigger. A position exactly at end falls through to the later branches, and end 0
        // never triggers.
        if (this.position >= end - playerTime && this.position < end && end != 0L) {
            SmartTrimFragment smartTrimFragment3 = this.fragment;
            // Flag 6 seek to the end; the listener pauses once currentPosition has reached end
            // minus the window, and the seek controller is moved to the same end in editor time.
            SmartTrimFragment.seekTo(smartTrimFragment3, end,
                    new SmartTrimSeekDoneListener(smartTrimFragment3, end, playerTime),
                    6);
            this.fragment.seekController.seekTo(TimeConverter2.toEditorTime(end));
        } else if (this.position < 0L) {
            this.fragment.seekController.seekTo(0);
            SmartTrimFragment smartTrimFragment = this.fragment;
            SmartTrimFragment.seekTo(smartTrimFragment, 0L, new SeekDoneHandler2(smartTrimFragment, 10),
                    6);
        } else if (maxEnd != 0L) {
            boolean inRange = false;
            for (Pair<Long, Long> pair : this.fragment.candidateRanges) {
                long first = ((Number) pair.getFirst()).longValue();
                long second = ((Number) pair.getSecond()).longValue();
                long editorTime = TimeConverter2.toEditorTime(this.position);
                if (first <= editorTime && editorTime <= second
                        && ((Number) pair.getSecond()).longValue() - ((Number) pair.getFirst()).longValue() >= 100L) {
                    inRange = true;
                    break;
                }
            }
            // Inside a range, only the seek controller and cover time follow the playhead; no seek
            // is issued.
            if (inRange) {
                this.fragment.seekController.seekTo(TimeConverter2.toEditorTime(this.position));
                ConsoleBarApi consoleBarApi = this.fragment.trimService;
                if (consoleBarApi != null) {
                    consoleBarApi.setCoverTime(
                            TimeConverter2.toEditorTime(this.position),
                            null
                    );
                }
                return Unit.INSTANCE;
            }
            // Searches forward for the first qualifying range that starts at or after the
            // position. If there is none, nothing is done. This path seeks with flag 4, while the
            // other seeks in this class use 6.
            Pair<Long, Long> nextRange = null;
            for (Pair<Long, Long> pair : this.fragment.candidateRanges) {
                if (TimeConverter2.toEditorTime(this.position) <= ((Number) pair.getFirst()).longValue()
                        && ((Number) pair.getSecond()).longValue() - ((Number) pair.getFirst()).longValue() >= 100L) {
                    nextRange = pair;
                    break;
                }
            }
            if (nextRange != null) {
                SmartTrimFragment smartTrimFragment2 = this.fragment;
                SmartTrimFragment.seekTo(smartTrimFragment2,
                        TimeConverter2.toPlayerTime(((Number) nextRange.getFirst()).longValue()),
                        new SeekDoneHandler2(smartTrimFragment2, 11),
                        4
                );
            }
        }
        return Unit.INSTANCE;
    }
}
