/*
 * Single shared instance of an EnqueueState subclass that adds no members of its own.
 */
package app.ui;

public final class DefaultEnqueueState extends EnqueueState {
    public static final DefaultEnqueueState INSTANCE = new DefaultEnqueueState();
}
