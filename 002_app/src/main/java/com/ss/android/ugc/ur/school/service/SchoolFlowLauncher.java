/*
 * Contract for the school flow: two launch variants that take a HostActivity and CampusFlowParams,
 * plus a method exposing the flow's Fragment class. DowngradeSchoolFlowLauncher implements all
 * three as no-ops, and its class method returns null.
 */
package com.ss.android.ugc.ur.school.service;

import app.ui.CampusFlowParams;
import app.HostActivity;

import androidx.fragment.app.Fragment;

public interface SchoolFlowLauncher {
    void launchFlow(HostActivity hostActivity, CampusFlowParams campusFlowParams);

    void launchFlowWithResult(HostActivity hostActivity, CampusFlowParams campusFlowParams);

    Class<? extends Fragment> getFlowFragmentClass();
}
