/*
 * Zero-argument function that returns a newly built EmptyHolder45 on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EmptyHolderFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new EmptyHolder45();
    }

    public EmptyHolderFactory() {
        super(0);
    }
}
