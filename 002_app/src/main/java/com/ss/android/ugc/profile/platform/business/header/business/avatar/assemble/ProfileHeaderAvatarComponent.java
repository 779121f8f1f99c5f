/*
 * Concrete avatar slot that fills the base component with a single HeaderAvatarMyComponent child
 * tagged "avatar_normal" at position 0.
 */
package com.ss.android.ugc.profile.platform.business.header.business.avatar.assemble;

import app.ui.KotlinClassLookup;

import com.ss.android.ugc.profile.business.avatar.HeaderAvatarMyComponent;

public final class ProfileHeaderAvatarComponent extends ProfileHeaderAvatarBaseComponent {
    @Override
    public final void setupCard() {
        addChildComponent("avatar_normal", KotlinClassLookup.classOf(HeaderAvatarMyComponent.class), null, 0, false);
    }
}
