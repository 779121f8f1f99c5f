/*
 * Reacts to the Lemon8 link switch on the profile edit screen. It writes the setting onto the
 * fragment's current user, refreshes the Lemon8 row text and accessory, updates the link through
 * LocationAuthManager and logs a click event. Both branches follow the same order, with 1, true
 * and open for the on state and 0, false and close for the off state.
 */
package app.ui;

import android.widget.CompoundButton;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.ur.ui.ProfileEditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Lemon8SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfileEditFragment fragment;
    public final HostActivity activity;

    public Lemon8SettingsToggleListener(HostActivity hostActivity, ProfileEditFragment profileEditFragment) {
        this.fragment = profileEditFragment;
        this.activity = hostActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final ProfileEditFragment profileFragment = this.fragment;
        final HostActivity hostActivity = this.activity;
        if (isChecked) {
            // currentUser must be non-null, since it is dereferenced without a check.
            User user = profileFragment.currentUser;
            user.setLemon8ProfileSettings(1);
            User user3 = profileFragment.currentUser;

            boolean hasText = StringEmptyChecker.hasText(user3.getLemon8UserName());
            String string = null;
            // The row shows the user's Lemon8 name when it has text; otherwise it shows the string
            // resource that also serves as the off-state label.
            if (hasText) {
                User user5 = profileFragment.currentUser;
                string = user5.getLemon8UserName();
            } else {
                string = profileFragment.getString(2131821849);
            }

            ProfileEditFragment frag = profileFragment;
            int socialType = SocialLinkType.LEMON8.getType();
            // Text setters are looked up by social link type; a missing entry just skips the row
            // text update.
            Function1<String, Unit> textSetter = frag.textSetters.get(Integer.valueOf(socialType));
            if (textSetter != null) {
                textSetter.invoke(string);
            }

            ProfileEditFragment frag2 = profileFragment;
            AccessoryHolder accessoryHolder = frag2.lemon8Accessory;

            User user6 = frag2.currentUser;

            // Unlike the row text, the accessory gets the raw Lemon8 name even when it is empty.
            frag2.updateTwitterField(accessoryHolder, user6.getLemon8UserName(), true);

            LocationAuthManager.instance.updateLemon8Link(1, hostActivity);
            ParamBuilder params = new ParamBuilder();
            params.putEncoded("click_type", "open");
            EventTracker2.logEvent("click_lemon8_link_settings", params.values);
        } else {
            User user = profileFragment.currentUser;
            user.setLemon8ProfileSettings(0);

            ProfileEditFragment frag = profileFragment;
            int socialType = SocialLinkType.LEMON8.getType();
            // In the off state, the fixed resource string replaces any stored name in both the row
            // text and the accessory.
            String string = profileFragment.getString(2131821849);

            Function1<String, Unit> textSetter = frag.textSetters.get(Integer.valueOf(socialType));
            if (textSetter != null) {
                textSetter.invoke(string);
            }

            ProfileEditFragment frag2 = profileFragment;
            AccessoryHolder accessoryHolder = frag2.lemon8Accessory;

            String string2 = frag2.getString(2131821849);

            frag2.updateTwitterField(accessoryHolder, string2, false);

            LocationAuthManager.instance.updateLemon8Link(0, hostActivity);
            ParamBuilder params = new ParamBuilder();
            params.putEncoded("click_type", "close");
            EventTracker2.logEvent("click_lemon8_link_settings", params.values);
        }
    }
}
