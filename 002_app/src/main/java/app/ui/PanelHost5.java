/*
 * Gives panel code a host's container and panel view, whichever class backs them.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public interface PanelHost5 {
    ViewGroup getPanelContainer();

    View getPanelView();
}
