/*
 * Only GENERATING (1) and FAILED (2) get case numbers; IDLE, SUCCESS, DOWNLOADING and any other
 * GenerationState keep slot 0 and so match neither case.
 */
package app.ui;

// Ordinal lookup table for switches over GenerationState.
public final class GenerationStateSwitchMap1 {

    public static final int[] $SwitchMap$app$ui$GenerationState;

    static {
        int[] states = new int[GenerationState.values().length];
        try {
            states[GenerationState.GENERATING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[GenerationState.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GenerationState = states;
    }
}
