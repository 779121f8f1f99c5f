/*
 * Contract for a multi-tab panel. It keeps a string-to-id map and an id-to-view map, builds its
 * fragment around PanelCallbacks, and exposes UI-state and event flows. Its layout-apply and
 * timeout-wait calls take a Continuation.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Map;

import kotlin.Unit;

public interface MultiTabPanelController {

    MutableStateFlow2 getCoroutineScope();

    Map<String, Integer> getIdMap();

    Map<Integer, View> getViewMap();

    void setIdMap(Map<String, Integer> idMap);

    void setViewMap(Map<Integer, ? extends View> viewMap);

    boolean isShowing();

    Fragment createFragment(PanelCallbacks callbacks);

    EventFlow getUiStateFlow();

    EventFlow getEventFlow();

    void preload();

    Object applyLayout(PanelLayoutParams params, Continuation<? super Unit> continuation);

    Unit setFullscreen(boolean b);

    void setVisible(boolean b);

    Object waitForTimeout(Long timeout, Continuation<? super Unit> continuation);
}
