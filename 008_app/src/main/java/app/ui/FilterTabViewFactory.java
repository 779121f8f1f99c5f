/*
 * Builds the view for each tab in the filter-adjust panel. It inflates a tab layout and sets its
 * tvEffect label from a string resource, chosen by whether the tab at that position is the filter
 * tab or the adjust tab.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.FilterAdjustPanelFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class FilterTabViewFactory implements TabViewFactory {
    public final FilterAdjustPanelFragment fragment;

    public FilterTabViewFactory(FilterAdjustPanelFragment filterAdjustPanelFragment) {
        super();
        this.fragment = filterAdjustPanelFragment;
    }

    public final void createTabView(FaceStretchCallback faceStretchCallback, int position) {
        Context context;
        Context context2;
        String filterTitle;
        Object tab = ListProtector.get(fragment.getTabs(), position);
        FilterTab filterTab = FilterTab.TAB_FILTER;
        // Any other tab, or a fragment with no context, leaves the label empty.
        String str = "";
        if (tab == filterTab && (context2 = fragment.getContext()) != null && (filterTitle = context2.getString(2131821137)) != null) {
            str = filterTitle;
        }
        if (tab == FilterTab.TAB_ADJUST && (context = fragment.getContext()) != null) {
            String string = context.getString(2131821069);
            if (string != null) {
                str = string;
            }
        }
        // This step uses requireContext, so unlike the label lookup above it throws if the
        // fragment is not attached.
        View inflate = ViewUtils.inflate(ViewUtils.inflaterFor(fragment.requireContext()), 1678180596, null, false);
        ((TextView) inflate.findViewById(R.id.tvEffect)).setText(str);
        faceStretchCallback.setView(inflate);
    }
}
