/*
 * The singleton scene for preview_page_watch with an empty action; PerformanceReportTask2 reports
 * with it.
 */
package app.ui;

public final class PreviewPageWatchScene extends PreviewScene {
    public static final PreviewPageWatchScene INSTANCE = new PreviewPageWatchScene();

    public PreviewPageWatchScene() {
        super("preview_page_watch", "");
    }
}
