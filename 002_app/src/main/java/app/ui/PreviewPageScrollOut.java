/*
 * The singleton scene for page preview_page_scroll with action slide_out, the counterpart of
 * PreviewPageScrollIn.
 */
package app.ui;

public final class PreviewPageScrollOut extends PreviewScene {
    public static final PreviewPageScrollOut INSTANCE = new PreviewPageScrollOut();

    public PreviewPageScrollOut() {
        super("preview_page_scroll", "slide_out");
    }
}
