/*
 * Contract for routing bottom-bar item clicks and back presses to registered panel handlers, and
 * for finding a handler by class.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public interface PanelHandlerRegistryApi {
    void onItemClick(BottomItem bottomItem, View view);

    void onBackPressed();

    void register(HandlerListener handlerListener);

    boolean handleItemClick(BottomItem bottomItem, View view, Map<String, String> map);

    <T extends PanelHandler> T findHandler(Class<T> cls);
}
