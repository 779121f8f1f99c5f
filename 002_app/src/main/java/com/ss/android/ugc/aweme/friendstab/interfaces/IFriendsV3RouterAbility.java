/*
 * Declares navigation for the friends V3 surface: opening a URL with a context, opening a scheme
 * tagged with a source, or opening the surface itself.
 */
package com.ss.android.ugc.aweme.friendstab.interfaces;

import app.ui.Ability2;

import android.content.Context;

public interface IFriendsV3RouterAbility extends Ability2 {
    void openUrl(Context context, String url);
    void openSchemeWithSource(String scheme, String source);
    void openFriendsV3();
}
