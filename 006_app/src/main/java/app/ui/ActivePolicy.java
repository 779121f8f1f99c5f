/*
 * Provides one shared HandlerPolicy instance that has no state or methods.
 */
package app.ui;

public final class ActivePolicy implements HandlerPolicy {
    public static final ActivePolicy INSTANCE = new ActivePolicy();
}
