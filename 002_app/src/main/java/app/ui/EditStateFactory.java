/*
 * Creates a new TextStyleCollection on each call, so no two callers ever share an instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EditStateFactory extends Lambda2 implements Function0 {
    public EditStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TextStyleCollection();
    }
}
