/*
 * Audio selection priority levels, each carrying an int code from 0 to 3 equal to its position,
 * with fromId mapping a code back to its constant.
 */
package app.ui;

/**
 * Downlink audio selection priority
 */
public enum DownLinkAudioSelectionPriority2 {
    /**
     * Normal
     */
    DOWN_LINK_AUDIO_SELECTION_PRIORITY_NORMAL(0),
    /**
     * Medium
     */
    DOWN_LINK_AUDIO_SELECTION_PRIORITY_MEDIUM(1),
    /**
     * High
     */
    DOWN_LINK_AUDIO_SELECTION_PRIORITY_HIGH(2),
    /**
     * Critical
     */
    DOWN_LINK_AUDIO_SELECTION_PRIORITY_CRITICAL(3);

    public final int priority;

    DownLinkAudioSelectionPriority2(int priority) {
        this.priority = priority;
    }

    public int value() {
        return priority;
    }

    /**
     * Linear search over all constants; an unmatched code such as 7 or -1 falls back to NORMAL, so
     * the result is never null.
     */
    public static DownLinkAudioSelectionPriority2 fromId(int priority) {
        for (DownLinkAudioSelectionPriority2 p : DownLinkAudioSelectionPriority2.values()) {
            if (p.value() == priority) {
                return p;
            }
        }
        return DOWN_LINK_AUDIO_SELECTION_PRIORITY_NORMAL;
    }
}
