/*
 * Supplies a singleton route whose getTag always returns its own fixed constant tag string.
 */
package app.ui;

public final class ContextToVideoTagProvider implements BusinessRoute {
    public static final ContextToVideoTagProvider INSTANCE = new ContextToVideoTagProvider();

    @Override
    public String getTag() {
        return "TIKTOK_CONTEXT_TO_VIDEO";
    }
}
