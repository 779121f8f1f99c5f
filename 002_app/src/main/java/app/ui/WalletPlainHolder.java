/*
 * Plain wallet row that shows or hides its fo0 label and routes clicks on the whole row to the
 * given callback through a ClickDispatcher.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickDispatcher;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class WalletPlainHolder extends RecyclerView.ViewHolder implements WalletGooglePayHolder {
    public final StyledTextView label;

    public WalletPlainHolder(View view) {
        super(view);
        this.label = (StyledTextView) view.findViewById(R.id.fo0);
    }

    @Override
    public final void setVisibility(boolean visible, Function0 function0) {
        StyledTextView styledTextView = this.label;
        // The lookup returns null if the layout lacks the label; visible maps to VISIBLE (0) and
        // hidden to GONE (8), which frees the label's space.
        if (styledTextView != null) {
            ViewUtils.setVisibility(styledTextView, visible ? 0 : 8);
        }
        // 3 selects the click-handler variant of the dispatcher
        ViewUtils.bindClickListener(new ClickDispatcher(function0, 3), this.itemView);
    }
}
