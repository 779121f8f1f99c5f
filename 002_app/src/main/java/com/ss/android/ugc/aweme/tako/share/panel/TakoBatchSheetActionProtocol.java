/*
 * Builds the sheet actions for a batch-message share from the actions registered for that package
 * in ShareActionRegistry.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import X._02td;

import app.ui.ShareAction;
import app.ui.ShareActionRegistry;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.config.TTSheetActionProtocol;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class TakoBatchSheetActionProtocol extends TTSheetActionProtocol {
    public TakoBatchSheetActionProtocol(BaseSharePackage baseSharePackage) {
        super(baseSharePackage);
    }

    @Override
    public final List<ShareAction> createSheetActions(BaseSharePackage baseSharePackage) {
        // Any other package type, or null, yields a fresh empty list.
        if (!(baseSharePackage instanceof TakoBatchMessageSharePackage) || baseSharePackage == null) {
            return new ArrayList<>();
        }
        // The registry map is cast to LinkedHashMap and looked up by the package object itself; if
        // there is no entry, the lookup falls back to _02td.INSTANCE.
        LinkedHashMap map = (LinkedHashMap) ShareActionRegistry.actionMap;
        Collection actions = (Collection) map.get(baseSharePackage);
        if (actions == null) {
            actions = _02td.INSTANCE;
        }
        // Copied into a new ArrayList, so the caller's changes never touch the registry's
        // collection.
        return new ArrayList<>(actions);
    }
}
