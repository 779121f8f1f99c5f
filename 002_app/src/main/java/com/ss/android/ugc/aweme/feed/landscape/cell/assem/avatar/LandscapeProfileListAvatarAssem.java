/*
 * Avatar assem for the landscape profile list. It inflates its own layout and puts a click
 * listener on one icon. It binds avatar data only when the fragment's profile panel ability
 * reports that the panel is showing. It exposes no abilities.
 */
package com.ss.android.ugc.aweme.feed.landscape.cell.assem.avatar;

import app.ui.Ability2;
import app.ui.AbilityLocator;
import app.ui.FragmentUtils2;
import app.ui.FragmentUtils3;
import app.ui.VideoEvent;
import app.ui.ViewUtils;

import Y.ACListenerS153S0100000_26_I1;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeProfilePanelAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import online.lihon.tiktok.R;

public final class LandscapeProfileListAvatarAssem extends LandscapeAvatarAssem {

    @Override
    public final int getLayoutId() {
        // Replaces the base avatar layout; the bsg view looked up in onViewCreated must exist in
        // this layout.
        return R.layout.d55;
    }

    @Override
    public final Ability2 provideAbility(String str) {
        // Touching str throws NullPointerException on a null key; every other key gets null, so
        // this assem offers no ability.
        str.getClass();
        return null;
    }

    @Override
    public final void onViewCreated(View view) {
        super.onViewCreated(view);
        // Runs after the superclass has set up the view; the cast needs bsg to be a TuxIconView,
        // or it throws ClassCastException.
        ViewUtils.setClickListener((TuxIconView) view.findViewById(R.id.bsg), new ACListenerS153S0100000_26_I1(this, 69));
    }

    // Only binds while the profile panel is showing
    @Override
    public final void bindAvatar(Aweme aweme, String str, boolean flag, int i, VideoEvent videoEvent) {
        LandscapeProfilePanelAbility landscapeProfilePanelAbility;
        Fragment fragment = FragmentUtils3.findFragment(this);
        // The check stops early at the first failure: no fragment, no LandscapeProfilePanelAbility
        // in the fragment's ability scope, or a panel that is not showing. In each of these cases
        // the call is dropped.
        if (!(fragment == null || (landscapeProfilePanelAbility = AbilityLocator.find(FragmentUtils2.getAbilityScope(fragment, null), LandscapeProfilePanelAbility.class, null)) == null || !landscapeProfilePanelAbility.isProfilePanelShowing())) {
            super.bindAvatar(aweme, str, flag, i, videoEvent);
        }
    }
}
