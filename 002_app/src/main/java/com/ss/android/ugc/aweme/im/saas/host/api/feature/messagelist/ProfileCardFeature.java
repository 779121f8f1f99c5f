/*
 * Declares the "profile_card" feature contract for a profile card view. createProfileCard takes
 * the parent ViewGroup, bindProfile joins a User, a RelationButton and a LifecycleOwner, and
 * updateCard takes an existing card View with a reason string. The Companion field holds the
 * shared holder instance.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist;

import app.ui.ProfileCardFeatureHolder;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;

@Feature(id = "profile_card", name = "ProfileCard")
public interface ProfileCardFeature {
    public static final ProfileCardFeatureHolder Companion = ProfileCardFeatureHolder.INSTANCE;

    void bindRelationButton(RelationButton btn);

    View createProfileCard(ViewGroup parent);

    void bindProfile(User user, RelationButton btn, LifecycleOwner owner);

    void updateCard(View cardView, String reason);
}
