/*
 * Zero-argument function that returns a new, empty ArrayList each time it is invoked.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ArrayListFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }

    public ArrayListFactory() {
        super(0);
    }
}
