/*
 * Ability2 contract that binds and unbinds AwemeCellHolder instances and reports the current one.
 * It also maps a View to a FragmentHolder and has a detach callback.
 */
package com.ss.android.ugc.aweme.feed.collection.collection.ability;

import app.ui.Ability2;
import app.ui.AwemeCellHolder;
import app.ui.FragmentHolder;

import android.view.View;

public interface UserFeedVHProxyAbility extends Ability2 {
    void bindHolder(AwemeCellHolder awemeCellHolder);

    AwemeCellHolder getCurrentHolder();

    FragmentHolder findFragmentHolder(View view);

    void onDetach();

    void unbindHolder(AwemeCellHolder awemeCellHolder);
}
