/*
 * Ties input focus on the publish cell's input panel to whether the watched view is attached.
 * Attaching sets focus on the cell's input panel ability and detaching clears it. Either callback
 * does nothing when the ability resolves to null.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.publish.FriendsV3PublishCell;
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3InputPanelAbility;

public final class PublishCellAttachListener implements View.OnAttachStateChangeListener {
    public final FriendsV3PublishCell cell;

    public PublishCellAttachListener(FriendsV3PublishCell cell) {
        this.cell = cell;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // The ability is fetched again on each callback, so one that was missing at attach time
        // can still be found at detach.
        FriendsV3InputPanelAbility friendsV3InputPanelAbility = (FriendsV3InputPanelAbility) this.cell.inputPanelAbility.getValue();
        if (friendsV3InputPanelAbility != null) {
            friendsV3InputPanelAbility.setInputFocused(true);
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        FriendsV3InputPanelAbility friendsV3InputPanelAbility = (FriendsV3InputPanelAbility) this.cell.inputPanelAbility.getValue();
        if (friendsV3InputPanelAbility != null) {
            friendsV3InputPanelAbility.setInputFocused(false);
        }
    }
}
