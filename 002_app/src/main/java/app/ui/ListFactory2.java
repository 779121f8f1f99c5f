/*
 * Zero-argument function that returns a new, empty ArrayList each time it is invoked.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListFactory2 extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }

    public ListFactory2() {
        super(0);
    }
}
