/*
 * Implements SchoolFlowLauncher with no behavior. Both launch methods return without using their
 * arguments, and getFlowFragmentClass returns null, so callers get null and must check it before
 * use.
 */
package com.ss.android.ugc.ur.school.downgrade;

import app.ui.CampusFlowParams;
import app.HostActivity;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.ur.school.service.SchoolFlowLauncher;

public final class DowngradeSchoolFlowLauncher implements SchoolFlowLauncher {
    @Override
    public final void launchFlow(HostActivity hostActivity, CampusFlowParams campusFlowParams) {}

    @Override
    public final void launchFlowWithResult(HostActivity hostActivity, CampusFlowParams campusFlowParams) {}

    @Override
    public final Class<? extends Fragment> getFlowFragmentClass() {
        return null;
    }
}
