/*
 * Static state shared with the report block: duration, entry labels and a scope; the report clears
 * the first three after it runs.
 */
package app.ui;

import X._03Sq;
import X._03Vl;
import X._03W1;

public final class StoryViewerListPerf {
    public static long duration;
    public static String enterFrom = "";
    public static String enterMethod = "";
    public static final _03W1 scope = _03Vl.LIZ(_03Sq.LIZJ);
}
