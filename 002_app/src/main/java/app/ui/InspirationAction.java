/*
 * Immutable pair of a no-argument Unit callback and an InspirationBinding. Both fields are set
 * once in the constructor.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InspirationAction {
    public final Function0<Unit> action;
    public final InspirationBinding binding;

    public InspirationAction(Function0<Unit> function0, InspirationBinding inspirationBinding) {
        this.action = function0;
        this.binding = inspirationBinding;
    }
}
