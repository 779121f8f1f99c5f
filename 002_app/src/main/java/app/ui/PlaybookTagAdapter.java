/*
 * The delegate for playbook tag rows. It creates PlaybookTagViewHolder instances that share the
 * host flag, interaction listener, channel and label. On bind it always rebinds the whole row
 * through bindItem.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import online.lihon.tiktok.R;

/**
 * 玩法标签列表 Adapter，负责创建和绑定 PlaybookTagViewHolder
 */
public final class PlaybookTagAdapter extends BaseDelegate {

    public final boolean isHost;
    public final PlaybookInteractionListener listener;
    public final DataChannel channel;
    public final String label;

    /**
     * The detail view is stored as the interaction listener, so it must implement
     * PlaybookInteractionListener.
     */
    public PlaybookTagAdapter(boolean isHost, PlaybookDetailView listener, DataChannel channel, String label) {
        this.isHost = isHost;
        this.listener = listener;
        this.channel = channel;
        this.label = label;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List payloads) {
        // Payloads are ignored, so partial updates also rebind the whole row.
        // getBindingAdapterPosition can be NO_POSITION (-1) for a holder that is no longer bound.
        BaseItemViewHolder viewHolder = (BaseItemViewHolder) holder;
        viewHolder.bindItem(viewHolder.getBindingAdapterPosition(), item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PlaybookTagViewHolder(ViewUtils.inflate(inflater, R.layout.hpd, parent, false), isHost, listener, channel, label);
    }
}
