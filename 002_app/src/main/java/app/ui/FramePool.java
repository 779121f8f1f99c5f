/*
 * Holds a list of FrameItem2 records; each FrameScheduler2 creates one.
 */
package app.ui;

import java.util.LinkedList;

public final class FramePool {
    public final LinkedList<FrameItem2> tasks = new LinkedList<FrameItem2>();
}
