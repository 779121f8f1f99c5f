/*
 * View holder for a card item. On each bind it sizes the row to the item's height and wires the
 * action view to the card callback.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import online.lihon.tiktok.R;

public final class PlaybookCardViewHolder extends BaseBindingViewHolder<CardItem> {
    public final CardActionCallback callback;
    public final View actionView;

    public PlaybookCardViewHolder(View view, CardActionCallback callback) {
        super(view);
        this.callback = callback;
        // Looked up once per holder. If the layout lacks this id the field is null.
        this.actionView = view.findViewById(R.id.d39);
    }

    @Override
    public final void bind(int position, Object item) {
        CardItem cardItem = (CardItem) item;
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        layoutParams.height = cardItem.height;
        ViewUtils.setLayoutParams(this.itemView, layoutParams);
        // A new listener is bound on every bind, and it reads the callback from this holder when
        // the click happens.
        ViewUtils.bindClickListener(new PlaybookCardActionClickListener(this), this.actionView);
    }
}
