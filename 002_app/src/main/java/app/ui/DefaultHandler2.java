/*
 * Shared singleton BaseHandler that adds nothing to its base class.
 */
package app.ui;

public final class DefaultHandler2 extends BaseHandler {
    public static final DefaultHandler2 INSTANCE = new DefaultHandler2();
}
