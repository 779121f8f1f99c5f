/*
 * Views a rival panel exposes on top of InteractViews. Several getters take a boolean flag whose
 * meaning is left to implementers, alongside fixed icon and title getters.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public interface RivalPanelViews extends InteractViews {

    ViewGroup getFooterContainer(boolean multiColumn);

    ViewGroup getHeaderContainer(boolean small);

    ImageView getIconView();

    ImageView getAvatarView(boolean grid);

    TextView getCountView(boolean columnLayout);

    ImageView getBadgeView(boolean small);

    TextView getSubtitleView(boolean grid);

    TextView getTitleView();
}
