package app.ui;

import kotlin.jvm.functions.Function1;

/** Copies a boolean into the first element of the pair. */
public final class BooleanCopyFn extends _02pH implements Function1 {
    public final boolean value;

    public BooleanCopyFn(final boolean value) {
        super(1);
        this.value = value;
    }

    @Override
    public final Object invoke(final Object input) {
        // Throws ClassCastException for any input that is not a BooleanPair.
        BooleanPair pair = (BooleanPair) input;
        // Builds a new pair; the input pair is left unchanged.
        return new BooleanPair(Boolean.valueOf(value), pair.second);
    }
}
