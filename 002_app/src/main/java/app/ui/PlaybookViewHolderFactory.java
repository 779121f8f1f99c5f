/*
 * Builds playbook list rows. Each view holder wraps a newly made AnimatedTextView that spans the
 * full width, is 36 dp tall, centers its text and carries the shared text style. Every holder
 * receives the same ItemSelectListener that was given to the factory.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaybookViewHolderFactory extends BaseDelegate {
    public final ItemSelectListener listener;

    public PlaybookViewHolderFactory(ItemSelectListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup view) {
        AnimatedTextView animatedTextView = new AnimatedTextView(view.getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, ViewHider2.dpToPx(36));
        animatedTextView.setGravity(17);
        ViewUtils2.applyTextStyle(animatedTextView);
        animatedTextView.setLayoutParams(layoutParams);
        ItemSelectListener listener = this.listener;
        return new PlaybookItemViewHolder(animatedTextView, listener);
    }
}
