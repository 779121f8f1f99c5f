/*
 * Builds an active-status request for the share panel's contact list from the owning assem and the
 * share package. The scene and the source label are picked together from where the package came
 * from. The session id is read from the assem's panel state each time the request is built.
 */
package app.ui;

import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelContactListAssem;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public final class ActivityStatusSourceImpl implements ActivityStatusSource {
    public final SharePanelContactListAssem assem;
    public final SharePackage sharePackage;

    @Override
    public final ActiveStatusRequest getActivityStatusParams() {
        SharePanelContactListAssem sharePanelContactListAssem = assem;
        SharePackage sharePackage = this.sharePackage;
        String str = null;
        ActiveStatusScene2 activeStatusScene2;
        String str2;
        // Scene and source string always come as a pair: a share-panel package gives SHARE_PANEL
        // with "share_panel", and any other package gives LONG_PRESS_PANEL with
        // "long_press_panel".
        if (ShareSourceChecks.isSharePanel(sharePackage)) {
            activeStatusScene2 = ActiveStatusScene2.SHARE_PANEL;
            str2 = "share_panel";
        } else {
            activeStatusScene2 = ActiveStatusScene2.LONG_PRESS_PANEL;
            str2 = "long_press_panel";
        }
        ActiveStatusRequest activeStatusRequest = new ActiveStatusRequest(FragmentFinder.findFragment(sharePanelContactListAssem));
        activeStatusRequest.setScene(activeStatusScene2);
        ShareState panelState = sharePanelContactListAssem.getPanelState();
        if (panelState != null) {
            str = panelState.sessionId;
        }
        // A missing panel state or a missing session id both become an empty string, so sessionId
        // is never set to null.
        if (str == null) {
            str = "";
        }
        activeStatusRequest.sessionId = str;
        activeStatusRequest.source = str2;
        return activeStatusRequest;
    }

    public ActivityStatusSourceImpl(SharePanelContactListAssem sharePanelContactListAssem, SharePackage sharePackage) {
        this.assem = sharePanelContactListAssem;
        this.sharePackage = sharePackage;
    }
}
