/*
 * Pairs a list of timed frames with a separately supplied count, which is not checked against the
 * list size.
 */
package app.ui;

import java.util.List;

public final class FrameBatch {
    public final int count;
    public final List<TimedFrame> frames;

    public FrameBatch(List<TimedFrame> list, int i) {
        this.frames = list;
        this.count = i;
    }
}
