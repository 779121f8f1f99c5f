/*
 * Holds a chat list row and caches its CaptionLoadingPanel, which is looked up once by a fixed
 * view id when the holder is created.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChatItemViewHolder2 extends RecyclerView.ViewHolder {
    public final CaptionLoadingPanel contentView;

    public ChatItemViewHolder2(View view) {
        super(view);
        this.contentView = (CaptionLoadingPanel) view.findViewById(2063859755);
    }
}
