package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Gift panel plugin.
 */
public interface GiftPanelPlugin {
    /**
     * View ready, init layout.
     *
     * @param rootView root view
     */
    void onBind(ConstraintLayout rootView);

    /**
     * Gift panel is ready to use.
     */
    void onReady();

    void onStateChanged(ErrorState16 state);

    void onStart();

    void onEnd();



    /**
     * The panel calls this on detach and then drops the plugin from its list.
     */
    void onUnRegister();
}
