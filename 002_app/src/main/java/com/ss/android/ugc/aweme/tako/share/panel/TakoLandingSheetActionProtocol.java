/*
 * Builds sheet actions for landing shares: each call returns a new, empty, mutable list, whatever
 * package is passed, including null. Unlike the batch protocol, it does not consult the registry.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import app.ui.ShareAction;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.config.TTSheetActionProtocol;

import java.util.ArrayList;
import java.util.List;

public final class TakoLandingSheetActionProtocol extends TTSheetActionProtocol {
    public TakoLandingSheetActionProtocol(BaseSharePackage baseSharePackage) {
        super(baseSharePackage);
    }

    @Override
    public final List<ShareAction> createSheetActions(BaseSharePackage baseSharePackage) {
        return new ArrayList<>();
    }
}
