/*
 * Reacts to tab changes in the filter-adjust panel fragment. Selecting a tab highlights it, stores
 * its index on the fragment, shows or hides the effect panel, refreshes the title and records an
 * entry-click event. Unselecting a tab dims it and, if the tab being left is the filter tab, saves
 * the panel's visibility. onTabUnselected reads fragment.currentTabIndex, so it must run before
 * onTabSelected overwrites that field for the new tab.
 */
package app.ui;

import android.view.View;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.FilterAdjustPanelFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class FilterTabSelectionListener implements TabSelectionListener5 {
    public final FilterAdjustPanelFragment fragment;

    public FilterTabSelectionListener(FilterAdjustPanelFragment filterAdjustPanelFragment) {
        super();
        this.fragment = filterAdjustPanelFragment;
    }

    public final void onTabReselected(FaceStretchCallback faceStretchCallback) {
    }

    public final void onTabSelected(FaceStretchCallback faceStretchCallback, boolean isFromViewPager) {
        // The index is stored first because the log line and the filter-tab check below both read
        // currentTabIndex.
        fragment.currentTabIndex = faceStretchCallback.index;
        Logger41.log("FilterAdjustPanelFragment", "onTabSelected: curSelectedTabIndex： " + this.fragment.currentTabIndex + ", isFromViewPager: " + isFromViewPager);
        View view = faceStretchCallback.view;
        if (view != null) {
            TuxTextView tuxTextView = (TuxTextView) view.findViewById(R.id.tvEffect);
            if (tuxTextView != null) {
                tuxTextView.setTextColorRes(R.color.PrimaryFact);
            }
        }
        View view2 = faceStretchCallback.view;
        if (view2 != null) {
            View mIndicator = view2.findViewById(R.id.mSelectedBg);
            if (mIndicator != null) {
                // 0 is View.VISIBLE. The unselect path uses 4, View.INVISIBLE, so the indicator
                // keeps its layout space.
                ViewUtils.setVisibility(0, mIndicator);
            }
        }
        // Selecting the filter tab reapplies the visibility that onTabUnselected saved; if nothing
        // was saved (null), the panel is left as it is. Any other tab hides the panel with 8,
        // View.GONE.
        if (ListProtector.get(fragment.getTabs(), this.fragment.currentTabIndex) == FilterTab.TAB_FILTER) {
            Integer pendingTabIndex = fragment.pendingTabIndex;
            if (pendingTabIndex != null) {
                EffectPanelBinding effectPanelBinding = fragment.binding;
                if (effectPanelBinding != null) {
                    PanelView panel = effectPanelBinding.panel;
                    if (panel != null) {
                        ViewUtils.setPanelVisibility(panel, pendingTabIndex);
                    }
                }
            }
        } else {
            EffectPanelBinding effectPanelBinding = this.fragment.binding;
            if (effectPanelBinding != null) {
                PanelView panel = effectPanelBinding.panel;
                if (panel != null) {
                    ViewUtils.setPanelVisibility(panel, 8);
                }
            }
        }
        fragment.updateTitle();
        int index = faceStretchCallback.index;
        // The event's single parameter, tab_name, comes from the tab looked up again in the tabs
        // list by the callback's index.
        HashMap map = new LinkedHashMap<>();
        map.put("tab_name", ((FilterTab) ListProtector.get(fragment.getTabs(), index)).getStringValue());
        EventTracker.track(PageContexts.of(fragment), "filter_adjust_entry_click", map);
    }

    public final void onTabUnselected(FaceStretchCallback faceStretchCallback) {
        // The log shows the callback's index, while the filter check below uses the stored
        // currentTabIndex.
        Logger41.log("FilterAdjustPanelFragment", "onTabUnselected: curSelectedTabIndex： " + faceStretchCallback.index);
        View view = faceStretchCallback.view;
        if (view != null) {
            TuxTextView tuxTextView = (TuxTextView) view.findViewById(R.id.tvEffect);
            if (tuxTextView != null) {
                tuxTextView.setTextColorRes(R.color.SecondaryFact);
            }
        }
        View view2 = faceStretchCallback.view;
        if (view2 != null) {
            View mIndicator = view2.findViewById(R.id.mSelectedBg);
            if (mIndicator != null) {
                ViewUtils.setVisibility(4, mIndicator);
            }
        }
        // The check uses currentTabIndex from the last selection, not the callback's index.
        if (ListProtector.get(fragment.getTabs(), this.fragment.currentTabIndex) == FilterTab.TAB_FILTER) {
            // remember the panel's visibility so it can be restored when the filter tab is selected again
            FilterAdjustPanelFragment filterAdjustPanelFragment = this.fragment;
            EffectPanelBinding effectPanelBinding = filterAdjustPanelFragment.binding;
            // If the binding or panel is missing, null is stored, and the next filter-tab
            // selection skips the restore.
            filterAdjustPanelFragment.pendingTabIndex = (effectPanelBinding == null || effectPanelBinding.panel == null) ? null : Integer.valueOf(effectPanelBinding.panel.getVisibility());
        }
    }
}
