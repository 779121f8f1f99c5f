/*
 * Creates new instances of the moderator fragments, sheets and dialogs for IModeratorService, one
 * per call, with nothing cached. Factories that take an entrance copy it into the arguments bundle
 * under the key "entrance" only when it is non-null, but they always attach the bundle. The
 * moderator list sheet always gets an empty entrance. The remaining factories set no arguments.
 */
package com.bytedance.android.livesdk.moderator;

import shared.ViewUtils;

import android.os.Bundle;

import com.bytedance.android.live.moderator.IModeratorService;
import com.bytedance.android.livesdk.moderator.removeself.ModeratorHostIModerateDialog;
import com.bytedance.android.livesdk.moderator.removeself.ModeratorHostIModeratorListFragment;

public class ModeratorService implements IModeratorService {
    @Override
    public final ModeratorListFragment getModeratorListFragment(String entrance) {
        ModeratorListFragment moderatorListFragment = new ModeratorListFragment();
        Bundle bundle = new Bundle();
        // A null entrance leaves the key absent, so the fragment receives arguments either with or
        // without an entrance.
        if (entrance != null) {
            ViewUtils.putString(bundle, "entrance", entrance);
        }
        moderatorListFragment.setArguments(bundle);
        return moderatorListFragment;
    }

    @Override
    public final ModeratorPermissionEditFragment getModeratorPermissionFragment() {
        // Returned without any arguments bundle, unlike the factories that take an entrance.
        return new ModeratorPermissionEditFragment();
    }

    @Override
    public final AddModeratorFragment getAddModeratorFragment(String entrance) {
        AddModeratorFragment addModeratorFragment = new AddModeratorFragment();
        Bundle bundle = new Bundle();
        if (entrance != null) {
            ViewUtils.putString(bundle, "entrance", entrance);
        }
        addModeratorFragment.setArguments(bundle);
        return addModeratorFragment;
    }

    @Override
    public final NewModeratorListSheet getNewModeratorListSheet(String entrance) {
        NewModeratorListSheet sheet = new NewModeratorListSheet();
        Bundle bundle = new Bundle();
        if (entrance != null) {
            ViewUtils.putString(bundle, "entrance", entrance);
        }
        sheet.setArguments(bundle);
        return sheet;
    }

    @Override
    public final ModeratorListFragmentSheet getModeratorListSheet() {
        ModeratorListFragmentSheet sheet = new ModeratorListFragmentSheet();
        Bundle bundle = new Bundle();
        // This factory has no entrance parameter, so the key is always present with an empty
        // string value.
        ViewUtils.putString(bundle, "entrance", "");
        sheet.setArguments(bundle);
        return sheet;
    }

    @Override
    public final ModeratorPermissionEditFragmentSheet getModeratorPermissionSheet() {
        return new ModeratorPermissionEditFragmentSheet();
    }

    @Override
    public final ModeratorHostIModeratorListFragment getSelfRemoveListFragment() {
        return new ModeratorHostIModeratorListFragment();
    }

    @Override
    public final ModeratorHostIModerateDialog getSelfRemoveDialog() {
        return new ModeratorHostIModerateDialog();
    }

}
