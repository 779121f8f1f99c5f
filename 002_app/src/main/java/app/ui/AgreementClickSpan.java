package app.ui;

import android.text.style.ClickableSpan;
import android.view.View;

public final class AgreementClickSpan extends ClickableSpan {
    public final ActionTrigger action;
    public final StatusIconViewHolder holder;

    @Override
    public final void onClick(View view) {
        this.action.trigger(this.holder.itemView.getContext());
    }

    public AgreementClickSpan(ActionTrigger action, StatusIconViewHolder holder) {
        this.action = action;
        this.holder = holder;
    }
}
