/*
 * Delegate for the "chat" item type. It picks a layout by the landscape flag and builds a
 * ChatHolder from the view, an inner holder, the landscape flag, a false flag and the room.
 */
package app.ui;

import android.view.View;

import online.lihon.tiktok.R;

public final class ChatDelegate extends BaseItemDelegate {

    @Override public final int getLayoutId() {
        return getState().landscape ? R.layout.htb : R.layout.hta;
    }

    @Override public final String getTypeName() {
        return "chat";
    }

    @Override
    public final PublicScreenViewHolder createHolder(View view) {
        return new ChatHolder(view, createInnerHolder(view), getState().landscape, false, getState().room);
    }
}
