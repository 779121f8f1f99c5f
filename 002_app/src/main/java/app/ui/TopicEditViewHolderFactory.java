/*
 * Creates view holders by inflating layout hpx without attaching it to the parent, then wrapping
 * it in a TitleViewHolder2 that also holds the add listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import online.lihon.tiktok.R;

public final class TopicEditViewHolderFactory extends BaseDelegate {
    public final TopicAddListener listener;

    public TopicEditViewHolderFactory(TopicAddAction listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup root) {
        return new TitleViewHolder2(
                ViewUtils.inflate(layoutInflater, R.layout.hpx, root, false),
                this.listener
        );
    }
}
