/*
 * Single-method callback that is handed an updated EditProfileBadgeModel.
 */
package app.ui;

import com.ss.android.ugc.aweme.badge.EditProfileBadgeModel;

public interface EditProfileBadgeListener {
    void onBadgeUpdated(EditProfileBadgeModel editProfileBadgeModel);
}
