/*
 * Lets a preview page check readiness and selection, change page and refresh.
 */
package app.ui;

public interface EditPreviewHost extends MessageFeatureBase {

    boolean isReady();

    boolean isSelected();

    void setCurrentPage(int page);

    void onRefresh();
}
