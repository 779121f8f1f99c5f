/*
 * Contract for an overlay panel that is placed by bounds, can be reset, and can have its alpha and
 * progress set with or without animation.
 */
package app.ui;

import android.graphics.Rect;

public interface OverlayPanel extends ApiComponent {
    void hide();

    void refreshLayout();

    void reset();

    void setAlphaAnimated(boolean z, float f);

    void setBounds(Rect rect);

    void setProgressAnimated(boolean z, float f);

    void show();
}
