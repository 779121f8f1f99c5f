/*
 * Callbacks for an export flow: dismissal, a request carrying images with integer values, and a
 * confirmation carrying the chosen options and tag.
 */
package app.ui;

import java.util.Map;

public interface ExportActionListener {
    void onDismiss();

    void onExportConfirmed(boolean externalToken, int publishSource, ImageItem2 imageItemWithMaterial, Map<ImageItem2, Integer> imageItems, ExportOptions exportOptions, boolean isImageMode, String finalExportTag);

    void onExportRequested(Map<ImageItem2, Integer> imageItems, boolean isImageMode, ExportOptions exportOptions);
}
