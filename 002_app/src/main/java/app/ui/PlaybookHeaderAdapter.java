/*
 * The header delegate for the flow list. It inflates the header layout into a
 * PlaybookHeaderViewHolder tied to the step listener. On bind it chooses between a partial refresh
 * and a full bind, depending on whether payloads were sent.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import online.lihon.tiktok.R;

/**
 * 玩法流程头部 Adapter，负责创建和绑定 PlaybookHeaderViewHolder
 */
public final class PlaybookHeaderAdapter extends BaseDelegate {

    /**
     * The detail view passed in is kept as the step listener and handed to each holder this
     * delegate creates.
     */
    public final PlaybookStepListener listener;

    public PlaybookHeaderAdapter(PlaybookDetailView listener) {
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item, List payloads) {
        PlaybookHeaderViewHolder headerViewHolder = (PlaybookHeaderViewHolder) holder;
        PlaybookEventData data = (PlaybookEventData) item;
        // Any non-empty payload list leads to bindPayload with the current item, and the payload
        // contents are never read. Only an empty list, as on a first bind or a change notice with
        // no payload, goes through onBindItem.
        if (!payloads.isEmpty()) {
            // 有 payload 时走增量刷新
            headerViewHolder.getLayoutPosition();
            headerViewHolder.bindPayload(data);
        } else {
            // 无 payload 时走全量刷新
            onBindItem(headerViewHolder, data);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PlaybookHeaderViewHolder(ViewUtils.inflate(inflater, R.layout.hig, parent, false), listener);
    }
}
