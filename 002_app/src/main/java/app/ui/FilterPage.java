package app.ui;

import com.bytedance.scene.group.UserVisibleHintGroupScene;

import online.lihon.tiktok.R;

/**
 * Base for theme-styled filter pages. Subclasses supply the panel config and refresh their own
 * content.
 */
abstract public class FilterPage extends UserVisibleHintGroupScene {
    public Lambda callback;

    public FilterPage() {
        // The theme is applied in the constructor, so it is already set before any view is
        // created.
        setTheme(R.style.y1);
    }

    public abstract EditorPanelView2 createConfig();

    public abstract void refreshPage();
}
