/*
 * Contract for one bottom-bar panel handler. PanelHandlerRegistry picks a handler through accepts,
 * then triggers its menu and handleClick, or onActivate, and later sends it onBack.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public interface PanelHandler {
    ClickMenu getMenu();
    void handleClick(BottomItem bottomItem, View view, Map<String, String> map);
    boolean accepts(BottomItem bottomItem);
    boolean isCompatible(BottomItem bottomItem);
    void onActivate();
    void onBack();
}
