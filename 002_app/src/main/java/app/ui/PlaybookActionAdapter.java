/*
 * A RecyclerView delegate that inflates the task row layout and wraps it in a
 * PlaybookDetailTaskViewHolder, with the detail view wired in as the task listener. Binding is
 * left to BaseDelegate.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import online.lihon.tiktok.R;

/**
 * 玩法任务列表 Adapter，负责创建 PlaybookDetailTaskViewHolder
 */
public final class PlaybookActionAdapter extends BaseDelegate {

    /**
     * Every holder this delegate creates gets this same listener, which is the detail view passed
     * to the constructor.
     */
    public final PlaybookTaskListener listener;

    public PlaybookActionAdapter(DataChannel channel, boolean isHost, PlaybookDetailView listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PlaybookDetailTaskViewHolder(ViewUtils.inflate(inflater, R.layout.hj2, parent, false), listener);
    }
}
