/*
 * A BooleanSink that ignores every value it receives and does nothing.
 */
package app.ui;

public final class EmptyBooleanListener implements BooleanSink {
    @Override
    public final void accept(boolean z) {
    }
}
