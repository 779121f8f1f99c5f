/*
 * Provides one shared, stateless HandlerPolicy instance with no methods of its own.
 */
package app.ui;

public final class IdlePolicy implements HandlerPolicy {
    public static final IdlePolicy INSTANCE = new IdlePolicy();
}
