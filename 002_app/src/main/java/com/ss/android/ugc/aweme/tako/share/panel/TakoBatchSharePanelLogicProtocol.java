/*
 * Provides panel logic for batch-message shares: it supplies no custom view and picks a panel
 * delegate from the package's runtime type.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import app.ui.SharePanelDelegate;
import app.ui.TakoBatchMessageSharePanelDelegate;
import app.ui.TakoBatchDefaultSharePanelDelegate;

import android.view.View;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.config.TTSharePanelLogicProtocol;

public final class TakoBatchSharePanelLogicProtocol extends TTSharePanelLogicProtocol {

    @Override
    public final View createCustomView() {
        // null here means the panel gets no custom view for batch shares.
        return null;
    }

    public TakoBatchSharePanelLogicProtocol(BaseSharePackage baseSharePackage) {
        super(baseSharePackage);
    }

    @Override
    public final SharePanelDelegate createSharePanelDelegate() {
        // A TakoBatchMessageSharePackage is wrapped in TakoBatchMessageSharePanelDelegate. Any
        // other package, including null, falls through to TakoBatchDefaultSharePanelDelegate, so
        // this method never returns null.
        BaseSharePackage baseSharePackage = this.sharePackage;
        SharePanelDelegate delegate = null;
        if (!(baseSharePackage instanceof TakoBatchMessageSharePackage)) {
            baseSharePackage = null;
        }
        TakoBatchMessageSharePackage batchPackage = (TakoBatchMessageSharePackage) baseSharePackage;
        if (batchPackage != null) {
            delegate = new TakoBatchMessageSharePanelDelegate(batchPackage);
        }
        return delegate != null ? delegate : new TakoBatchDefaultSharePanelDelegate();
    }
}
