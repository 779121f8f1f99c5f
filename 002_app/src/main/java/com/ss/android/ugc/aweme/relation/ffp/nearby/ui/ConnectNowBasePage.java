/*
 * Base for connect-now page UI pieces bound to nearby-users state. popOrFinish leaves the page: it
 * finishes the host activity when its fragment back stack is empty and otherwise calls the
 * fragment manager. In both cases it then clears ConnectNowFragment's static foreground flag.
 */
package com.ss.android.ugc.aweme.relation.ffp.nearby.ui;

import app.ui.HostActivity;
import app.ui.NearByUsersVMState;

import androidx.fragment.app.FragmentManager;

import contextutil.ContextUtil;

import tiktok.compose.assem.UiComposableAssem;

public abstract class ConnectNowBasePage extends UiComposableAssem<NearByUsersVMState> {
    public final void popOrFinish() {
        HostActivity activity = ContextUtil.requireActivity(getContext());
        FragmentManager fm = activity.getSupportFragmentManager();
        // An empty back stack has nothing to pop, so the whole activity is finished instead.
        if (fm.getBackStackEntryCount() == 0) {
            activity.finish();
        } else {
            fm.LJLLILLLL();
        }
        ConnectNowFragment.Companion.getClass();
        // The shared static flag is cleared after either branch, so any code reading it sees the
        // page as no longer in the foreground.
        ConnectNowFragment.foreground = false;
    }
}
