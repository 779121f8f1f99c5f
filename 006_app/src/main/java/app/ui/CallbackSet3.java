/*
 * Bundles up to five optional Kotlin callbacks as final fields, and any of them may be null. A
 * second constructor takes a bit mask that nulls out selected arguments.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds optional callbacks for cross-component communication.
 */
public final class CallbackSet3<T> {
    public final Function1<T, Unit> onValueChanged;
    public final Function1<String, Unit> onText;
    public final Function0<Unit> onCancel;
    public final Function2<Integer, Integer, Unit> onSizeChanged;
    public final Function1<UiEvent2, Unit> onAction;

    // A set bit in the mask replaces the matching argument with null.
    public CallbackSet3(Function1 onValueChanged, Function1 onText, Function2 onSizeChanged, int mask) {
        this((mask & 1) != 0 ? null : onValueChanged, (mask & 2) != 0 ? null : onText, null,
                (mask & 8) != 0 ? null : onSizeChanged, null);
    }

    /**
     * Unchecked casts narrow the wildcard function types to the exact field types.
     */
    public CallbackSet3(Function1<? super T, Unit> onValueChanged, Function1<? super String, Unit> onText,
            Function0<Unit> onCancel, Function2<? super Integer, ? super Integer, Unit> onSizeChanged,
            Function1<? super UiEvent2, Unit> onAction) {
        this.onValueChanged = (Function1<T, Unit>) onValueChanged;
        this.onText = (Function1<String, Unit>) onText;
        this.onCancel = onCancel;
        this.onSizeChanged = (Function2<Integer, Integer, Unit>) onSizeChanged;
        this.onAction = (Function1<UiEvent2, Unit>) onAction;
    }

    public CallbackSet3() {
        // Mask 31 sets bits 1, 2, 4, 8 and 16, so every callback ends up null.
        this(null, null, null, 31);
    }
}
