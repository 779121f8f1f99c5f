/*
 * Process-wide stopwatch for four link-mic phases: bind, display, load and render. Each phase has
 * a static start timestamp in milliseconds and a list of measured durations. Outside code sets a
 * start, as SeiEventHandler does for display, and the matching record call appends the elapsed
 * time and zeroes the start.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class LinkMicTimings {
    public static final LinkMicTimings INSTANCE = new LinkMicTimings();

    /**
     * Zero means no measurement is open for that phase.
     */
    public static long bindStartMs;
    public static long displayStartMs;
    public static long loadStartMs;
    public static long renderStartMs;

    public static final List<Long> bindDurations = new ArrayList<>();
    public static final List<Long> displayDurations = new ArrayList<>();
    public static final List<Long> loadDurations = new ArrayList<>();
    public static final List<Long> renderDurations = new ArrayList<>();

    public static void recordBindEnd() {
        // A start of 0 means nothing is open, so an end without a start, or a second end, adds
        // nothing; start 1000 and end at 1250 records 250.
        if (bindStartMs > 0) {
            bindDurations.add(System.currentTimeMillis() - bindStartMs);
            bindStartMs = 0;
        }
    }

    public static void recordDisplayEnd() {
        if (displayStartMs > 0) {
            displayDurations.add(System.currentTimeMillis() - displayStartMs);
            displayStartMs = 0;
        }
    }

    public static void recordLoadEnd() {
        if (loadStartMs > 0) {
            loadDurations.add(System.currentTimeMillis() - loadStartMs);
            loadStartMs = 0;
        }
    }

    public static void recordRenderEnd() {
        if (renderStartMs > 0) {
            renderDurations.add(System.currentTimeMillis() - renderStartMs);
            renderStartMs = 0;
        }
    }

    /**
     * Clears both the open starts and every recorded duration.
     */
    public static void reset() {
        bindStartMs = 0;
        displayStartMs = 0;
        loadStartMs = 0;
        renderStartMs = 0;
        bindDurations.clear();
        displayDurations.clear();
        loadDurations.clear();
        renderDurations.clear();
    }
}
