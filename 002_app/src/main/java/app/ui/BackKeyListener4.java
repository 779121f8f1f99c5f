/*
 * Handles key presses for a multi-column template screen. The back key closes the screen through
 * the host's back click listener unless a template search is in progress, in which case the key is
 * left unhandled.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener4 implements BackPressListener2 {
    public final MultiColTemplateUIComponent host;

    public BackKeyListener4(MultiColTemplateUIComponent multiColTemplateUIComponent) {
        this.host = multiColTemplateUIComponent;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; any other key returns false.
        if (i == 4) {
            TemplateSearchView templateApi = this.host.getTemplateApi();
            if (templateApi == null || !templateApi.isSearching()) {
                MultiColTemplateUIComponent multiColTemplateUIComponent = this.host;
                View view2 = multiColTemplateUIComponent.host.mView;
                if (view2 != null) {
                    multiColTemplateUIComponent.backClickListener.onClick(view2);
                }
                // The press is consumed even when the host view is null and no click is sent.
                return true;
            }
        }
        return false;
    }
}
