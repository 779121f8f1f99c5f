/*
 * Gives the smart search title panel list assem a fragment host. The context comes from the
 * assem's container view, and the host fragment is looked up through FragmentUtils2 on every call.
 * The identifier is tied to the hosting activity instance.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.titlepanel.component.SmartSearchTitlePanelListAssem;

public final class PanelFragmentHost implements FragmentHost2 {
    public final SmartSearchTitlePanelListAssem assem;

    @Override
    public final Context getContext() {
        return ((UIAssem) this.assem).getContainerView().getContext();
    }

    @Override
    public final String getIdentifier() {
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("SmartSearchTitlePanelList_");
        // The identifier is the prefix plus the activity's hashCode, e.g.
        // SmartSearchTitlePanelList_12345; with no fragment or no activity, the null Integer is
        // appended as the text null.
        Fragment hostFragment = FragmentUtils2.findHostFragment(this.assem);
        FragmentActivity activity;
        Integer activityHash = null;
        if (!(hostFragment == null || (activity = hostFragment.getActivity()) == null)) {
            activityHash = Integer.valueOf(activity.hashCode());
        }
        builder.append(activityHash);
        return StringBuilderUtils.release(builder);
    }

    @Override
    public final Fragment getHostFragment() {
        // Unlike getIdentifier, this method throws IllegalStateException when the fragment is
        // missing.
        Fragment fragment = FragmentUtils2.findHostFragment(this.assem);
        if (fragment != null) {
            return fragment;
        }
        "host fragment is null".toString();
        throw new IllegalStateException("host fragment is null");
    }

    public PanelFragmentHost(SmartSearchTitlePanelListAssem smartSearchTitlePanelListAssem) {
        this.assem = smartSearchTitlePanelListAssem;
    }
}
