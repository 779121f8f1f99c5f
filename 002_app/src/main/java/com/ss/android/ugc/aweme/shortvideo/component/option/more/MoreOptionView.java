/*
 * Contract for the more-options view: enable it, show or hide it, react to showing and hiding, and
 * refresh it.
 */
package com.ss.android.ugc.aweme.shortvideo.component.option.more;

import app.ui.ApiComponent;

public interface MoreOptionView extends ApiComponent {
    void setEnabled(boolean enabled);
    
    void setVisible(boolean visible);
    
    void onShow();
    
    void onHide();
    
    void refresh();
}
