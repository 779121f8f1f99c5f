package app.ui;

/**
 * Presentation state of a frame.
 */
public enum PresentState {
    /**
     * The default phase of a new FrameState.
     */
    IRRELEVANT,

    PENDING,

    PRESENTED
}
