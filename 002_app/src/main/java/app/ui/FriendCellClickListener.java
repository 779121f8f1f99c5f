/*
 * Click listener bound to one InboxHorizontalFriendCell; every click calls that cell's
 * handleClick, and the clicked view argument is ignored.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.chatlist.impl.skylight.InboxHorizontalFriendCell;

public final class FriendCellClickListener implements View.OnClickListener {
    public final InboxHorizontalFriendCell cell;

    public FriendCellClickListener(InboxHorizontalFriendCell cell) {
        this.cell = cell;
    }
    @Override
    public final void onClick(View view) {
        this.cell.handleClick();
    }
}
