/*
 * Predicate that is true only when its argument is the very DataCallback stored at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMatcher extends Lambda implements Function1 {
    public final DataCallback target;

    @Override
    public final Object invoke(Object obj) {
        // This is a reference comparison, so an equal but distinct object does not match.
        return Boolean.valueOf(obj == this.target);
    }

    public IdentityMatcher(DataCallback dataCallback) {
        super(1);
        this.target = dataCallback;
    }
}
