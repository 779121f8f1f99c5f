/*
 * Assem view model whose default state is a permission snapshot: whether the app context holds
 * storage permission and whether it holds media permission, both read when the default state is
 * built.
 */
package com.ss.android.ugc.aweme.ecommerce.base.selector.viewmodel;

import app.ui.AppContextHolder;
import app.ui.PermissionUtils4;
import helpers.PermissionState;
import app.ui.ViewState;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class EcPermissionVM
extends AssemViewModel {
    @Override
    public final ViewState defaultState() {
        return new PermissionState(PermissionUtils4.INSTANCE.hasStoragePermission(AppContextHolder.appContext), PermissionUtils4.INSTANCE.hasMediaPermission(AppContextHolder.appContext));
    }
}
