/*
 * The singleton scene for page preview_page_scroll with action slide_in, the counterpart of
 * PreviewPageScrollOut.
 */
package app.ui;

public final class PreviewPageScrollIn extends PreviewScene {
    public static final PreviewPageScrollIn INSTANCE = new PreviewPageScrollIn();

    public PreviewPageScrollIn() {
        super("preview_page_scroll", "slide_in");
    }
}
