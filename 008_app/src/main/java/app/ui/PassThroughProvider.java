/*
 * Supplies a tab title, tab info and pass-through params for reporting, each read from the panel
 * fragment at the time of the call.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.data.PassThroughParams;
import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;

public final class PassThroughProvider implements TabInfoProvider {
    public final GanPanelFragment fragment;

    public PassThroughProvider(GanPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final String getTitle() {
        Integer titleIndex = this.fragment.getTitleIndex();
        // A missing title index falls back to 0.
        return ChangeStyleReporter.titleOf(titleIndex != null ? titleIndex.intValue() : 0);
    }

    @Override
    public final TabInfo getTabInfo() {
        Integer tabIndex = this.fragment.getTabIndex();
        if (tabIndex != null) {
            int index = tabIndex;
            return new TabInfo(index);
        }
        // Null when the fragment has no tab index, so callers get no tab info rather than a
        // default.
        return null;
    }

    @Override
    public final PassThroughParams getPassThroughParams() {
        return PassThroughLookup.lookup(this.fragment);
    }
}
