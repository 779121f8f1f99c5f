/*
 * Immutable wrapper holding one Runnable reference.
 */
package app.ui;

public final class RunnableHolder {
    public final Runnable runnable;

    public RunnableHolder(Runnable runnable) {
        this.runnable = runnable;
    }
}
