/*
 * SharePanelListener whose callbacks all do nothing, for callers that must supply a listener but
 * need no completion, package or dismiss handling.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import java.util.List;

public final class EmptySharePanelListener implements SharePanelListener {

    @Override
    public final void onShareComplete(ShareChannel shareChannel, boolean succeeded, BaseSharePackage sharePackage, Context context) {
    }

    @Override
    public final void onPackagesReady(BaseSharePackage sharePackage, List extraPackages) {
    }

    @Override
    public final void onDismiss() {
    }
}
