/*
 * Gives the video share sheet an empty action list, so this protocol adds no actions to the sheet.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import common.ShareAction;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.config.TTSheetActionProtocol;

import java.util.ArrayList;
import java.util.List;

public final class TakoVideoSheetActionProtocol extends TTSheetActionProtocol {
    public TakoVideoSheetActionProtocol(final BaseSharePackage baseSharePackage) {
        super(baseSharePackage);
    }

    @Override // com.ss.android.ugc.aweme.share.config.TTSheetActionProtocol
    public final List<ShareAction> getShareActions(final BaseSharePackage baseSharePackage) {
        // The package argument is ignored, and a new list per call lets a caller add to it without
        // touching another caller's list.
        return new ArrayList<>();
    }
}
