/*
 * Concrete basic-info container that inherits the ConstraintLayout root, lifecycle registration
 * and binding, and only supplies three children: avatar, account info and info management,
 * registered in that order.
 */
package com.ss.android.ugc.profile.platform.business.header.business.info.business.basicinfo.container;

import app.ui.ClassRefs;

import com.ss.android.ugc.profile.platform.business.header.business.avatar.assemble.ProfileHeaderAvatarComponent;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.container.ProfileHeaderAccountInfoComponent;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.container.ProfileUserInfoManageComponent;

public final class ProfileHeaderUserBasicInfoComponent extends ProfileHeaderUserBasicInfoContainer {
    @Override
    public final void registerComponents() {
        // The null, -1 and false arguments are the same for every child here; only the key and the
        // class differ.
        addChild("header_avatar", ClassRefs.of(ProfileHeaderAvatarComponent.class), null, -1, false);
        addChild("user_info", ClassRefs.of(ProfileHeaderAccountInfoComponent.class), null, -1, false);
        addChild("user_info_manage", ClassRefs.of(ProfileUserInfoManageComponent.class), null, -1, false);
    }
}
