/*
 * Shared singleton BaseHandler that adds nothing to its base class.
 */
package app.ui;

public final class DefaultHandlerB extends BaseHandler {
    public static final DefaultHandlerB INSTANCE = new DefaultHandlerB();
}
