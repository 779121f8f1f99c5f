/*
 * Getters a rival card exposes on top of InteractViews: two styled buttons, close and divider
 * views, a description, a text-info button and a live icon.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;

public interface RivalCardViews extends InteractViews {

    StyledTextView getPrimaryButton();

    View getCloseView();

    StyledTextView getSecondaryButton();

    View getDividerView();

    StyledTextView getDescriptionView();

    ActionButton3 getTextInfo();

    LiveIconView getLiveIcon();
}
