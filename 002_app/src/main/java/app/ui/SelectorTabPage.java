/*
 * A broadcastable tab page that can be shown, refreshed and turned into a tab item.
 */
package app.ui;

import android.content.Context;

public interface SelectorTabPage extends Broadcastable, MixStudioEventDispatcher {
    void onShow();

    void refresh();

    SelectorTabItem createTabItem(Context context);
}
