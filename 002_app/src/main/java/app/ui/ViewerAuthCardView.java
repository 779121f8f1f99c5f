/*
 * Card view holding a viewer authorization switch and a description text. Both children are found
 * by id on first access and cached. The constructor inflates the layout before checking the
 * switch, because the lookup needs the inflated children.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class ViewerAuthCardView extends FrameLayout {
    public SwitchView viewerAuthSwitch;
    public TuxTextView profileView;

    public ViewerAuthCardView(Context context) {
        super(context, null, 0);

        FrameLayout.inflate(context, R.layout.eq2, this);
        // Each new card starts with the switch checked.
        getViewerAuthSwitchFromXml().setChecked(true);
    }

    public final TuxTextView getProfileFromXml() {
        TuxTextView tuxTextView = profileView;
        // On a cache miss the view is looked up; if the layout lacks the id, null is returned and
        // cached, so the lookup repeats next time.
        if (tuxTextView == null) {
            View view = findViewById(R.id.t18);
            tuxTextView = (TuxTextView) view;
            this.profileView = tuxTextView;
        }

        return tuxTextView;
    }

    public final SwitchView getViewerAuthSwitchFromXml() {
        SwitchView switchView = viewerAuthSwitch;
        if (switchView == null) {
            View view = findViewById(R.id.viewer_auth_switch);
            switchView = (SwitchView) view;
            this.viewerAuthSwitch = switchView;
        }

        return switchView;
    }

    /**
     * Setters replace the cached views, so later getters return the given view without any lookup.
     */
    public final void setProfileFromXml(TuxTextView view) {
        this.profileView = view;
    }

    public final void setSwitchDescription(String description) {
        // Goes through the lazy getter, so it works whether or not the cache is filled yet.
        getProfileFromXml().setText(description);
    }

    public final void setViewerAuthSwitchFromXml(SwitchView view) {
        this.viewerAuthSwitch = view;
    }
}
