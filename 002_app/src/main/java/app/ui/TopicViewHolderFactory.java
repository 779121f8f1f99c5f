/*
 * Creates view holders by inflating layout hpy without attaching it to the parent, then wrapping
 * it in an EditorViewHolder that also holds the selection listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class TopicViewHolderFactory extends BaseDelegate {
    public final TopicSelectionListener listener;

    public TopicViewHolderFactory(TopicSelectionAction listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new EditorViewHolder(
                ViewUtils.inflate(inflater, R.layout.hpy, parent, false),
                this.listener
        );
    }
}
