/*
 * Zero-argument factory that builds a fresh ListHolder on every invocation, so no two callers
 * share one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ListHolderFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new ListHolder<>();
    }

    public ListHolderFactory() {
        super(0);
    }
}
