/*
 * The shared INSTANCE returns progressDot from the FilterState2 passed to get; the boxed Integer
 * is returned as stored.
 */
package app.ui;

import X._02qU;

// Property reference to FilterState2.progressDot
public final class ProgressDotProperty extends _02qU {
    public static final ProgressDotProperty INSTANCE = new ProgressDotProperty();

    public ProgressDotProperty() {
        super(FilterState2.class, "progressDot", "getProgressDot()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FilterState2) obj).progressDot;
    }
}
