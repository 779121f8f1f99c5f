/*
 * Builds the custom view for each monitor tab. It pads the tab view, inflates an item layout, and
 * fills the item's title from the fragment's monitorTabs entry at the tab's position. It then
 * limits the title width and shrinks the text when the title hits that limit, and finally installs
 * the view on the tab.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.broadcast.livestudio.LiveStudioMonitorFragment;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import online.lihon.tiktok.R;

public final class StudioMonitorItemBinder implements TabBinder {
    public final LiveStudioMonitorFragment fragment;

    public StudioMonitorItemBinder(LiveStudioMonitorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bind(TabItem6 tab, int position) {
        LiveTabView liveTabView = tab.tabView;
        Integer num = 0;
        RtlUtils.updateSpacing(liveTabView, num, num, num, num, 16);
        LayoutInflater inflater = InflateHelper.getInflater(this.fragment.getContext());
        View tabContent = null;
        View itemView = InflateHelper.inflate(R.layout.hem, inflater, null);
        // If inflation returns null, tabContent stays null and the tab is given a null custom
        // view.
        if (itemView != null) {
            LiveStudioMonitorFragment fragment = this.fragment;
            TextView tvTitle = (TextView) itemView.findViewById(R.id.nwz);
            // A position past the end of monitorTabs returns before setCustomView, so the tab
            // keeps whatever view it already had.
            if (position >= fragment.monitorTabs.size()) {
                return;
            }
            if (tvTitle != null) {
                tvTitle.setText(ListProtector.get(fragment.monitorTabs, position).first);
            }
            // The width cap is half the screen minus dpToPx(84). For example, on a 1080-pixel
            // screen where dpToPx(84) returns 252, the cap is 540 - 252 = 288 pixels.
            tvTitle.setMaxWidth((ScreenUtils6.getScreenWidth() / 2) - ViewHider2.dpToPx(84));
            tvTitle.setMinWidth(ViewHider2.dpToPx(44));
            // Both measure specs are 0, which means unspecified, so the title takes its natural
            // width within the minimum and maximum set above. Reaching the maximum then triggers
            // the 12sp text size.
            tvTitle.measure(0, 0);
            // Use a smaller text size when the title reaches the maximum width
            if (tvTitle.getMeasuredWidth() == tvTitle.getMaxWidth()) {
                tvTitle.setTextSize(2, 12.0f);
            }
            tabContent = itemView;
        }
        tab.setCustomView(tabContent);
    }
}
