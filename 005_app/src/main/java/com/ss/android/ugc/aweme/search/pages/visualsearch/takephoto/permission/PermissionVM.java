/*
 * Holds permission state whose default is filled from the application context's current camera,
 * album and storage grants.
 */
package com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.permission;

import app.ui.AppContextHolder3;
import app.ui.PermissionChecker;
import app.ui.PermissionState;
import app.ui.ViewState;

import android.content.Context;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class PermissionVM extends AssemViewModel<PermissionState> {
    /**
     * The three flags record the grants as they stand when the default state is requested; each
     * comes from its own PermissionChecker call.
     */
    @Override
    public final ViewState defaultState() {
        Context context = AppContextHolder3.getAppContext();
        return new PermissionState(PermissionChecker.isCameraGranted(context), PermissionChecker.isAlbumGranted(context), PermissionChecker.isStorageGranted(context));
    }
}
