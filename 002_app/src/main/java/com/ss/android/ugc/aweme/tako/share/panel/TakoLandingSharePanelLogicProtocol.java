/*
 * Provides panel logic for landing shares and picks a panel delegate from the package's runtime
 * type.
 */
package com.ss.android.ugc.aweme.tako.share.panel;

import app.ui.SharePanelDelegate;
import app.ui.TakoLandingDefaultSharePanelDelegate;
import app.ui.TakoLandingSharePanelDelegate;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.aweme.share.config.TTSharePanelLogicProtocol;

public final class TakoLandingSharePanelLogicProtocol extends TTSharePanelLogicProtocol {
    public TakoLandingSharePanelLogicProtocol(BaseSharePackage baseSharePackage) {
        super(baseSharePackage);
    }

    @Override
    public final SharePanelDelegate createSharePanelDelegate() {
        BaseSharePackage baseSharePackage = this.sharePackage;
        TakoLandingSharePanelDelegate delegate = null;
        // A TakoLandingSharePackage is wrapped in TakoLandingSharePanelDelegate. Any other
        // package, or null, leaves delegate null, so the result falls back to
        // TakoLandingDefaultSharePanelDelegate and is never null.
        if (baseSharePackage instanceof TakoLandingSharePackage) {
            if (!(baseSharePackage instanceof TakoLandingSharePackage)) {
                baseSharePackage = null;
            }
            // The cast is reached only for TakoLandingSharePackage instances, so it cannot throw.
            TakoLandingSharePackage landingPackage = (TakoLandingSharePackage) baseSharePackage;
            if (landingPackage != null) {
                delegate = new TakoLandingSharePanelDelegate(landingPackage);
            }
        }
        return delegate != null ? delegate : new TakoLandingDefaultSharePanelDelegate();
    }
}
