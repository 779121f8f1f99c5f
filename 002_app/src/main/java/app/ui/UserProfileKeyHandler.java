/*
 * Pairs an activity with a profile fragment for key dispatch.
 */
package app.ui;

import com.bytedance.ies.foundation.activity.BaseActivity;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.ui.UserProfileFragment;

public final class UserProfileKeyHandler implements ActivityKeyEventHandler {
    public final BaseActivity activity;
    /**
     * Read by KeyDownDispatchFunction2, which asks it whether keys are active and passes it
     * key-down events.
     */
    public final KeyDispatchTarget fragment;

    public UserProfileKeyHandler(BaseActivity baseActivity, UserProfileFragment userProfileFragment) {
        this.activity = baseActivity;
        this.fragment = userProfileFragment;
    }
}
