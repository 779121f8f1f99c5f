/*
 * Declares lifecycle callbacks for a panel, plus access to a per-key statistics map and its
 * current state name.
 */
package app.ui;

import java.util.Map;

public interface PanelStateController {

    void onAttach();

    void onDetach();

    void onShow();

    void onHide();

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    Map<String, Long> getStatistics();

    void reset();

    void release();

    String getCurrentState();
}
