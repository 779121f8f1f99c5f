/*
 * Contract for opening and closing the preference panel; provider is implicitly public static
 * final and fixed to DEFAULT.
 */
package app.ui;

import android.content.Context;

public interface PreferencePanelLauncher {
    PreferenceProviders provider = PreferenceProviders.DEFAULT;

    void close();

    void open(Context context, PreferenceEntry entry);
}
