/*
 * Function implementation for the preview: it reports readiness, provides its Surface and View,
 * and takes a surface listener.
 */
package app.ui;

import android.view.Surface;
import android.view.View;

public interface PreviewController7 extends FunctionImpl {

    boolean isReady();

    Surface getSurface();

    View getPreviewView();

    void setSurfaceListener(PreviewSurfaceListener4 listener);

}
