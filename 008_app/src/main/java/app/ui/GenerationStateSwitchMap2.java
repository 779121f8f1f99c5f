/*
 * Numbers GenerationState from IDLE 1 through DOWNLOADING 5, and EditSource with REPLAY 1 and
 * TEMPLATE_EDIT 2, so one switch can branch on each listed state and another on both draft
 * sources.
 */
package app.ui;

// Ordinal lookup tables for switches over GenerationState and EditSource.
public final class GenerationStateSwitchMap2 {

    public static final int[] $SwitchMap$app$ui$GenerationState;
    public static final int[] $SwitchMap$app$ui$EditSource;

    static {
        int[] states = new int[GenerationState.values().length];
        // A NoSuchFieldError for a constant absent at run time is swallowed and leaves that slot
        // 0, so the remaining entries are still filled.
        try {
            states[GenerationState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[GenerationState.GENERATING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[GenerationState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            states[GenerationState.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            states[GenerationState.DOWNLOADING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GenerationState = states;
        // The EditSource table is separate and restarts at 1; its two entries are the sources
        // refreshState builds draft cards with.
        int[] sources = new int[EditSource.values().length];
        try {
            sources[EditSource.REPLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sources[EditSource.TEMPLATE_EDIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EditSource = sources;
    }
}
