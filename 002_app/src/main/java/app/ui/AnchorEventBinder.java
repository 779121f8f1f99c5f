/*
 * Lets a component attach itself to an anchor event center.
 */
package app.ui;

import com.ss.android.ugc.aweme.platform.AnchorEventCenter;

public interface AnchorEventBinder {
    void bindEventCenter(AnchorEventCenter anchorEventCenter);
}
