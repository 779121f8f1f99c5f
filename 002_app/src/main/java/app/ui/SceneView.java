package app.ui;

import android.view.View;

/**
 * Scene UI API: enable or disable its panel, and show a given view.
 */
public interface SceneView extends UiComponentApi {
    void setPanelEnabled(boolean z);

    void showView(View view);
}
