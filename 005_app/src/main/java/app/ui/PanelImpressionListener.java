/*
 * Logs the panel impression event the first time the panel reports a positive value. The event
 * carries the panelImprId, enterGroupId, auto-trigger flag, pause position and enter-from values
 * held in the root view model's SearchPanelInfo.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.component.SmartSearchTitlePanelListAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.vm.SmartSearchRootVMNew;

public final class PanelImpressionListener implements NavCallback {
    public final SmartSearchTitlePanelListAssem assem;

    public PanelImpressionListener(SmartSearchTitlePanelListAssem smartSearchTitlePanelListAssem) {
        this.assem = smartSearchTitlePanelListAssem;
    }

    @Override
    public final void onPanelVisible(int i) {
        // Zero or negative values are ignored and leave the one-time flag unset.
        if (i > 0) {
            SmartSearchRootVMNew vm = this.assem.getRootVM();
            // Report the panel impression only once
            if (!vm.panelImpressionLogged) {
                // The flag is set before panelInfo is checked, so if panelInfo is still null on
                // that first call, the impression is never logged afterwards.
                vm.panelImpressionLogged = true;
                SearchPanelInfo searchPanelInfo2 = vm.panelInfo;
                if (searchPanelInfo2 != null) {
                    PanelImpressionEvent reporter = new PanelImpressionEvent();
                    reporter.put("panel_impr_id", searchPanelInfo2.panelImprId);
                    reporter.put("enter_group_id", searchPanelInfo2.enterGroupId);
                    reporter.setAutoTriggered(searchPanelInfo2.autoTriggered);
                    reporter.put("visual_pause_time_pos", searchPanelInfo2.visualPauseTimePos);
                    reporter.setEnterFrom(searchPanelInfo2.enterFrom);
                    reporter.post();
                }
            }
        }
    }
}
