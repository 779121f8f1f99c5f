/*
 * Returns the shared FollowingUserAvatar singleton through the avatar service interface, and gives
 * the same instance on every call.
 */
package com.ss.android.ugc.aweme.business.followinguser.avatar;

import app.ui.FollowingUserAvatar;

import com.ss.android.ugc.aweme.service.IFollowingUserAvatarService;

public final class FollowingUserAvatarServiceImpl implements IFollowingUserAvatarService {
    @Override
    public final FollowingUserAvatar getAvatar() {
        return FollowingUserAvatar.INSTANCE;
    }
}
