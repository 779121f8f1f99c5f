/*
 * Collects dialog launch settings in mutable fields and passes them all to a new DialogLauncher4
 * when launch is called. softInputMode starts at -1.
 */
package app.ui;

import android.view.View;
import android.view.Window;

public final class DialogLaunchParams {


    public DialogAbilityHost config;

    public View view;

    public Window window;

    public boolean cancelable;

    public int softInputMode = -1;

    public final void launch() {
        new DialogLauncher4(config, view, window, cancelable, softInputMode);
    }
}
