package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

public final class TermsClickSpan extends ClickableSpan {
    public final ActionTrigger action;
    public final IconDrawableViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.action.trigger(this.holder.itemView.getContext());
    }

    public TermsClickSpan(ActionTrigger action, IconDrawableViewHolder holder) {
        this.action = action;
        this.holder = holder;
    }
}
