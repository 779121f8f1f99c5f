/*
 * A delegate that inflates the status row and gives each new PlaybookStatusViewHolder the data
 * channel. The holder uses that channel to find the anchor service and to decide whether the
 * status is visible.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

public final class PlaybookStatusAdapter extends BaseDelegate {
    public final DataChannel channel;

    public PlaybookStatusAdapter(DataChannel channel) {
        this.channel = channel;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup root) {
        return new PlaybookStatusViewHolder(ViewUtils.inflate(inflater, R.layout.hj1, root, false), this.channel);
    }
}
