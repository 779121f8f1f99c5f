/*
 * Creates the click handler for the share panel contact list, or null when no fragment can be
 * found for the assem. It reads the entry source, share package, session id, contacts, action
 * handler and callbacks from the assem's panel state into a ClickContext, together with the
 * fragment and the contact list view model. That context is then paired with the assem's protocol
 * manager, so clicks can be routed through the contact protocols.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.OnClickHandler;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.assem.SharePanelContactListAssem;
import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ClickHandlerFactory extends LambdaBase implements Function0 {
    public final SharePanelContactListAssem assem;

    @Override
    public final Object invoke() {
        Fragment fragment = FragmentFinder.findFragment(assem);
        ShareCallbacks callbacks = null;
        Object obj = null;
        // With no fragment nothing is built and invoke returns null, so callers must handle a
        // missing handler.
        if (fragment != null) {
            SharePanelContactListAssem sharePanelContactListAssem = assem;
            Fragment fragment2 = fragment;
            // Each field fetches the panel state again and guards it for null, so a missing state
            // leaves enterFrom, the share package, the action handler and the callbacks null.
            ShareState panelState = sharePanelContactListAssem.getPanelState();
            String str = panelState != null ? panelState.enterFrom : null;
            ShareState panelState2 = sharePanelContactListAssem.getPanelState();
            SharePackage sharePackage = panelState2 != null ? panelState2.sharePackage : null;
            ShareState panelState3 = sharePanelContactListAssem.getPanelState();
            String str3 = panelState3 != null ? panelState3.sessionId : null;
            // Only the session id and the contact list get defaults, an empty string and the
            // shared empty list, so the context never holds null for these two.
            if (str3 == null) {
                str3 = "";
            }
            ShareState panelState4 = sharePanelContactListAssem.getPanelState();
            List list = panelState4 != null ? panelState4.contacts : null;
            if (list == null) {
                list = EmptyListHolder.INSTANCE;
            }
            ShareState panelState5 = sharePanelContactListAssem.getPanelState();
            ShareActionHandler shareActionHandler = panelState5 != null ? panelState5.actionHandler : null;
            ShareContactListViewModel contactListViewModel2 = sharePanelContactListAssem.getContactListViewModel2();
            ShareState panelState6 = sharePanelContactListAssem.getPanelState();
            if (panelState6 != null) {
                callbacks = panelState6.callbacks;
                obj = callbacks;
            }
            ClickContext clickContext = new ClickContext(fragment2, str, sharePackage, str3, list, shareActionHandler, contactListViewModel2, callbacks);
            ContactProtocolManager protocolManager = sharePanelContactListAssem.getProtocolManager();
            obj = new OnClickHandler(protocolManager, clickContext);
        }
        return obj;
    }

    public ClickHandlerFactory(SharePanelContactListAssem assem) {
        super(0);
        this.assem = assem;
    }
}
