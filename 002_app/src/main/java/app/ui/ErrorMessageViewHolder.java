/*
 * Holds the views of one ErrorMessageItem row: the base class inflates R.layout.hbo into the
 * parent, and the constructor looks up the header, title, action button and footer once so binding
 * code can reuse them, keeping the given listener as the callback.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import online.lihon.tiktok.R;

public final class ErrorMessageViewHolder extends BaseViewHolder6<ErrorMessageItem> {
    public final View headerView;
    public final StyledTextView titleView;
    public final ActionButton3 actionButton;
    public final View footerView;
    public final OrderCallback callback;

    public ErrorMessageViewHolder(ViewGroup viewGroup, VoucherActionProvider listener) {
        super(R.layout.hbo, viewGroup);
        this.callback = listener;
        this.headerView = this.itemView.findViewById(R.id.x64);
        this.titleView = (StyledTextView) this.itemView.findViewById(R.id.title);
        this.actionButton = (ActionButton3) this.itemView.findViewById(R.id.dcw);
        this.footerView = this.itemView.findViewById(R.id.t7r);
    }
}
