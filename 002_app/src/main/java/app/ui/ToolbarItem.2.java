/*
 * Contract for a toolbar item that is also a click listener: binding and updating from a
 * DataChannel, show, hide, expand and collapse, mute state, touch handling and item actions.
 */
package app.ui;

import android.view.View;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface ToolbarItem extends View.OnClickListener {
    long getDurationMs();

    void bindChannel(DataChannel channel);

    void onCollapse();

    void onExpand();

    void onRefresh();

    boolean canShow();

    void setMuted(boolean muted);

    boolean onViewTouched(View view);

    boolean isAnimating();

    void onItemClicked(ItemHost host, DataChannel channel);

    void onHide();

    void onShow();

    void updateData(DataChannel channel);

    void onItemAction(ItemHost host, DataChannel channel);
}
