/*
 * Describes the Looks tab of the makeup panel. It reads the tab ID and pass-through params from
 * the fragment on every call and returns a fixed tab name.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;
import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment;

public final class MakeupLooksTabInfo implements TabInfoProvider {
    public final MakeupPanelFragment fragment;

    public MakeupLooksTabInfo(MakeupPanelFragment makeupPanelFragment) {
        this.fragment = makeupPanelFragment;
    }

    @Override
    public TabInfo getTabInfo() {
        Integer tabId = this.fragment.getTabId();
        // No TabInfo is returned while the fragment has no tab ID.
        if (tabId == null) {
            return null;
        }
        return new TabInfo(tabId.intValue());
    }

    @Override
    public PassThroughParams getPassThroughParams() {
        return this.fragment.getPassThroughParams();
    }

    @Override
    public String getTabName() {
        return "Looks";
    }
}
